/*
 * Records search screen events as INFO log messages whose text is the event name.
 */
package com.m360.mobile.search.ui.main

import com.m360.mobile.util.log.Logger

class SearchAnalytics {
    fun filterButtonTapped() = record("filterButtonTapped")

    fun sortButtonTapped() = record("sortButtonTapped")

    fun quickSearchResultSelected() = record("quickSearchResultSelected")

    fun fullSearchResultSelected() = record("fullSearchResultSelected")

    private fun record(event: String) {
        val level = Logger.Level.INFO
        // Nothing is logged when no printer is set or when the printer rejects INFO.
        Logger.printer?.takeIf { it.isLoggable(level) }
            ?.log(level, Logger.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), null, event)
    }
}
