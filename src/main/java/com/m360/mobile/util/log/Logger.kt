package com.m360.mobile.util.log

/**
 * Logs through the printer the platform installs; nothing is logged while printer is null.
 */
object Logger {
    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    interface Printer {
        fun isLoggable(level: Level): Boolean
        fun log(level: Level, tag: String, throwable: Throwable?, message: String)
    }

    var printer: Printer? = null

    /**
     * The simple name of the outermost class of any, used as the log tag.
     */
    fun outerClassSimpleNameInternalOnlyDoNotUseKThxBye(any: Any): String =
        any::class.java.name.substringAfterLast('.').substringBefore('$')
}
