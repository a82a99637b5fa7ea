/*
 * Global logging settings: the levels, a Printer interface and a settable printer, which is null
 * until assigned.
 */
package com.m360.mobile.util.log

object Logger {
    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    interface Printer {
        fun isLoggable(level: Level): Boolean
        fun log(level: Level, tag: String, throwable: Throwable?, message: String)
    }

    var printer: Printer? = null

    /**
     * Drops the package and everything from the first '$': com.x.Outer$Inner gives Outer.
     */
    fun outerClassSimpleNameInternalOnlyDoNotUseKThxBye(any: Any): String =
        any::class.java.name.substringAfterLast('.').substringBefore('$')
}
