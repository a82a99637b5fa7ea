/*
 * Stub backend: a stand-in for the M360 platform's HTTP API, for tests, the device stand-in and
 * local runs. It answers the requests the app's *Api classes make, computed from a data file
 * (stubs/backend/data.json unless the stub.data setting names another). It is not the real
 * backend: it holds the data in memory and forgets every change when it stops.
 */
package com.m360.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Call(
    val backend: StubBackend,
    val method: String,
    val path: String,
    val match: MatchResult,
    val query: Map<String, String>,
    val body: JsonElement?,
    val token: String?,
) {
    val data: JsonObject get() = backend.data

    val user: JsonObject? get() = token?.let { t -> backend.items("users").firstOrNull { it.string("token") == t } }

    fun param(index: Int): String = match.groupValues[index]
}

class HttpError(val status: Int, message: String) : Exception(message)

class Route(val method: String, val pattern: Regex, val handler: Call.() -> Any?)

class Routes {
    val list = mutableListOf<Route>()
    fun get(path: String, handler: Call.() -> Any?) { list += Route("GET", Regex(path), handler) }
    fun post(path: String, handler: Call.() -> Any?) { list += Route("POST", Regex(path), handler) }
    fun put(path: String, handler: Call.() -> Any?) { list += Route("PUT", Regex(path), handler) }
}

fun routes(block: Routes.() -> Unit): List<Route> = Routes().apply(block).list

class StubBackend(val data: JsonObject, private val port: Int = 0) {
    private var server: HttpServer? = null
    private var boundPort = port

    val url: String get() = "http://localhost:$boundPort/"

    val isRunning: Boolean get() = server != null

    fun start(): StubBackend {
        val server = HttpServer.create(InetSocketAddress("localhost", boundPort), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        boundPort = server.address.port
        this.server = server
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun items(collection: String): List<JsonObject> =
        data[collection]?.jsonArray?.map { it.jsonObject }.orEmpty()

    fun item(collection: String, id: String): JsonObject =
        items(collection).firstOrNull { it.string("_id") == id } ?: throw HttpError(404, "No $collection/$id")

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
        val text = exchange.requestBody.readBytes().decodeToString()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        data["minAppVersion"]?.let { exchange.responseHeaders.add("X-Min-App-Version", it.jsonPrimitive.content) }
        val (status, type, bytes) = try {
            if (path.startsWith("media/")) {
                Triple(200, "image/png", Placeholders.png(path.removePrefix("media/")))
            } else {
                val route = ALL_ROUTES.firstNotNullOfOrNull { r ->
                    r.pattern.matchEntire(path)?.takeIf { r.method == exchange.requestMethod }?.let { r to it }
                } ?: throw HttpError(404, "No route for ${exchange.requestMethod} $path")
                val call = Call(this, exchange.requestMethod, path, route.second, query,
                    text.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it) }, token)
                val result = route.first.handler(call)
                val json = if (result is JsonElement) result else toJson(result)
                Triple(200, "application/json", resolveUrls(json.toString()).encodeToByteArray())
            }
        } catch (e: HttpError) {
            Triple(e.status, "text/plain", (e.message ?: "").encodeToByteArray())
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun resolveUrls(text: String) = text.replace("{base}", url)

    companion object {
        val ALL_ROUTES: List<Route> by lazy {
            listOf(
                platformRoutes,
                programRoutes,
                forumRoutes,
                searchRoutes,
                pathRoutes,
                playerRoutes,
                classroomRoutes,
                myWorkRoutes,
                discoverRoutes,
                sharedModeInboxRoutes,
                // last: the plain collections, for what no route above computes
                collectionRoutes,
            ).flatten()
        }

        fun load(file: File = dataFile()): StubBackend =
            StubBackend(Json.parseToJsonElement(file.readText()).jsonObject)

        fun dataFile(): File = File(System.getProperty("stub.data") ?: "stubs/backend/data.json")

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8360
            val backend = StubBackend(load().data, port).start()
            println("Stub backend on ${backend.url} with ${dataFile()}")
        }
    }
}
