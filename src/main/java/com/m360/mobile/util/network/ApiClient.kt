/*
 * Builds each GET or POST from apiUrl plus the path, and call turns the outcome into an Either. A
 * thrown exception becomes M360Error.Network, a non-2xx status becomes M360Error.Server with the
 * body text, and a 2xx body is deserialized as T. The request functions are public inline with
 * reified T so that the caller's type reaches body<T>(), and public inline code may only call
 * public members, so prepare and call are public too.
 */
package com.m360.mobile.util.network

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Success
import com.m360.mobile.util.error.M360Error
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

/**
 * Calls the backend with the signed-in user's token. Every answer reports the minimum app
 * version the backend accepts, which goes to onMinVersion.
 */
class ApiClient(
    val httpClient: HttpClient,
    val urlConfigProvider: UrlConfigProvider,
    val accountRepository: AccountRepository,
    val onMinVersion: (String) -> Unit = {},
) {
    // path is appended to apiUrl with nothing in between. Query pairs with a null value are left
    // out.
    suspend inline fun <reified T> get(path: String, vararg query: Pair<String, Any?>): Either<T, Throwable> =
        call { httpClient.get(urlConfigProvider.urlConfig.apiUrl + path) { prepare(query) } }

    // A POST sends no query parameters, only the token and the body, marked as JSON.
    suspend inline fun <reified T, reified B : Any> post(path: String, body: B): Either<T, Throwable> =
        call {
            httpClient.post(urlConfigProvider.urlConfig.apiUrl + path) {
                prepare(emptyArray())
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }

    // The bearer token is added only when an access token exists, so signed-out calls go without
    // one. ("size", 3) adds size=3, and ("page", null) adds nothing.
    fun HttpRequestBuilder.prepare(query: Array<out Pair<String, Any?>>) {
        accountRepository.authentication?.apiTokens?.accessToken?.let { bearerAuth(it) }
        query.forEach { (name, value) -> if (value != null) parameter(name, value) }
    }

    suspend inline fun <reified T> call(request: () -> HttpResponse): Either<T, Throwable> {
        val response = try {
            request()
        } catch (e: CancellationException) {
            // A cancelled call ends its coroutine; it is no network failure.
            throw e
        } catch (e: Exception) {
            return Failure(M360Error.Network(e))
        }
        // The header is read on every answer, including error statuses, before the status is
        // checked.
        response.headers[MIN_VERSION_HEADER]?.let(onMinVersion)
        return if (response.status.isSuccess()) {
            Success(response.body<T>())
        } else {
            // The status code and the raw body text are kept, so callers can tell backend errors
            // apart.
            Failure(M360Error.Server(response.status.value, response.bodyAsText()))
        }
    }

    companion object {
        const val MIN_VERSION_HEADER = "X-Min-App-Version"
    }
}
