// Stand-in, on this machine, for the servers the app reads: the Firebase database (through its REST interface,
// GET /<path>.json) and the host of the channel data, pages and logos. It serves stubs/data, with "${server}" in
// the text files replaced by its own address, and answers 404 for what is not there.
package com.sytatix.malaysia.stubs

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class StubServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:${server.address.port}"

    /** Requests received, by path. */
    val hits = ConcurrentHashMap<String, AtomicInteger>()

    /** Status and body to answer for a path instead of the served files. */
    val overrides = ConcurrentHashMap<String, Pair<Int, String>>()

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.computeIfAbsent(path) { AtomicInteger() }.incrementAndGet()
            // Only the path is read: query parameters such as shallow or orderBy, which the
            // Firebase REST interface honors, are ignored here.
            val (status, body) = overrides[path] ?: file(path) ?: databaseNode(path) ?: (404 to "")
            val bytes = body as? ByteArray ?: body.toString().toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun resource(name: String): ByteArray? =
        StubServer::class.java.getResourceAsStream("/stubs/$name")?.use { it.readBytes() }

    private fun text(bytes: ByteArray) = String(bytes).replace("\${server}", url)

    private fun file(path: String): Pair<Int, Any>? {
        val bytes = resource(path.trimStart('/')) ?: return null
        return 200 to if (path.endsWith(".png")) bytes else text(bytes)
    }

    /** The value at a database path, as the REST interface answers GET /a/b.json: JSON null where there is none. */
    private fun databaseNode(path: String): Pair<Int, Any>? {
        if (!path.endsWith(".json")) return null
        var node: JsonElement? = JsonParser.parseString(text(resource("database.json")!!))
        path.removeSuffix(".json").split('/').filter { it.isNotEmpty() }.forEach {
            node = node?.takeIf { n -> n.isJsonObject }?.asJsonObject?.get(it)
        }
        return 200 to Gson().toJson(node)
    }

    override fun close() = server.stop(0)
}
