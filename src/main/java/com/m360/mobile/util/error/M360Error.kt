/*
 * Errors that ApiClient returns. Network wraps the exception a request threw and reuses its
 * message, and Server keeps the HTTP status code and the response body as its message.
 */
package com.m360.mobile.util.error

sealed class M360Error(message: String?, cause: Throwable?) : Exception(message, cause) {
    class Network(cause: Throwable?) : M360Error(cause?.message, cause)
    class Server(val status: Int, message: String?) : M360Error(message, null)
}
