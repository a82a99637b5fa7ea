/*
 * Lists the manual triggers offered on a debug screen, with each constant carrying the title,
 * explanatory text and button label shown for one action.
 */
package com.m360.mobile.debug.ui.model

enum class DebugAction(
    val title: String,
    val description: String,
    val buttonText: String = "Trigger",
) {
    CleanStorage(
        title = "Clean downloaded Content",
        description = "A service starts periodically to delete unaccessible downloaded content from storage. Push the button to trigger it manually.",
    ),
    SyncAttempts(
        title = "Sync offline attempts",
        description = "Offline attemps are periodically sent to the backend. Push the button to trigger it manually.",
    ),
    SyncOfflineContent(
        title = "Sync shared mode content",
        description = "Shared mode content is periodically synced. Push the button to trigger it manually.",
    ),
    PluginWebview(
        title = "Open plugin webview",
        description = "Opens the plugin webview with a mock webpage in order to validate its behavior",
    ),
    /**
     * Unlike the first three sync or cleanup jobs, this and the two around it open a screen rather
     * than run a periodic task early.
     */
    RusticiPlayerOffline(
        title = "Rustici Player Offline",
        description = "Opens the Rustici Offline Player",
    ),
    BatchDebug(
        title = "Batch Debug",
        description = "Opens the Batch Debug Activity",
    ),
}
