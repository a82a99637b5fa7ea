/*
 * Turns errors into localized title and message pairs, choosing the string keys by M360Error
 * subtype.
 */
package com.m360.mobile.design

import com.m360.mobile.util.error.M360Error
import com.m360.mobile.util.ui.Strings

class ErrorUiModelMapper {

    fun mapError(e: M360Error): ErrorUiModel =
        when (e) {
            is M360Error.Network -> ErrorUiModel(Strings.get("error_network_title"), Strings.get("error_network_message"))
            is M360Error.Server -> ErrorUiModel(Strings.get("error_server_title"), Strings.get("error_server_message"))
        }

    /**
     * Any error that is not an M360Error is shown as a Server error carrying its message. For
     * example, an IOException gets the server title and message.
     */
    fun <T> mapForEmptySection(error: Throwable, map: (ErrorUiModel) -> T): T =
        map(mapError(error as? M360Error ?: M360Error.Server(0, error.message)))
}
