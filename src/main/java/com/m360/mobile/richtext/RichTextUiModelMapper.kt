package com.m360.mobile.richtext

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.util.network.UrlConfigProvider

class RichTextUiModelMapper(
    private val urlConfigProvider: UrlConfigProvider,
    private val richTextParser: OLD_RichTextParser,
    private val accountRepository: AccountRepository,
) {

    /**
     * Parsing only runs when parse is true. baseUrl, else mediaAppUrl, is both the base the body is
     * parsed against and the URL stored in RichText.
     */
    fun map(html: String, baseUrl: String? = null, parse: Boolean = false): RichText {
        val urlConfig = urlConfigProvider.urlConfig
        val mediaBaseUrl = baseUrl ?: urlConfig.mediaAppUrl
        val body =
            if (parse) {
                richTextParser.parseRichText(mediaBaseUrl, html).newBody
            } else {
                html
            }
        // Null when there is no authentication.
        val apiToken = accountRepository.authentication?.apiTokens?.accessToken

        return RichText(mediaBaseUrl, body, apiToken)
    }
}
