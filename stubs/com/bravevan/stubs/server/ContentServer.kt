// Stands in for the app's content servers (feeds, content API, configuration, campaigns, read-it-later, notification lookup, Piano API).
package com.bravevan.stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class ContentServer(private val dataDir: File) {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val stories: List<Map<String, Any?>> = File(dataDir, "stories")
        .listFiles { f -> f.name.endsWith(".json") }.orEmpty().sortedBy { it.name }.map { read(it).asMap() }
    private val byId = stories.associateBy { it["_id"] as String }
    private val readLater = mutableMapOf<String, MutableList<String>>()
    private var server: HttpServer? = null

    val url get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Reply(val status: Int, val body: String)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val parts = uri.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").map { s -> URLDecoder.decode(s, "UTF-8") }
            k to v
        }
        val reply = route(exchange.requestMethod, parts, query, exchange.requestHeaders.getFirst("Authorization"))
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, parts: List<String>, query: Map<String, String>, auth: String?): Reply {
        val path = parts.joinToString("/")
        return when {
            parts.last() in setOf("configuration.json", "campaigns.json", "products.json") -> file(parts.last())
            path == "remote-config" -> file("remote-config.json")
            path == "api/v3/conversion/list" -> ok(mapOf("code" to 0, "conversions" to emptyList<Any>()))
            path == "api/v3/conversion/external/verify" && method == "POST" ->
                ok(mapOf("code" to 2, "message" to "Purchase not verified"))
            parts[0] == "topstories" && parts.size == 2 -> ok(mapOf("content_elements" to topStories()))
            parts[0] == "latest" && parts.getOrNull(1) == "digest" && parts.size == 3 ->
                ok(newest(stories.filter { query["tag"].isNullOrEmpty() || hasTag(it, query["tag"]!!) }))
            parts[0] == "latest" && parts.size == 3 -> ok(newest(stories.filter { inSection(it, parts[2]) }))
            path == "content/v4/stories" -> storyBy(query)
            path == "content/v4/search/published" -> {
                val section = find(json.fromJson(query["body"] ?: "{}"), "taxonomy.sections._id") as? String
                ok(mapOf("content_elements" to newest(stories.filter { section != null && inSection(it, section) }, query["size"])))
            }
            parts[0] == "search" && parts.size == 2 -> ok(search(query["q"].orEmpty(), query["size"]))
            parts[0] == "navigation" && parts.size == 3 -> file("categories.json")
            parts.getOrNull(1) == "user" && parts.size >= 5 ->
                if (auth == null) Reply(401, """{"error":"unauthorized"}""") else readItLater(method, parts)
            else -> NOT_FOUND
        }
    }

    private fun topStories(): List<Map<String, Any?>> {
        val ids = read(File(dataDir, "topstories.json")) as List<*>
        return ids.mapNotNull { byId[it] }.mapIndexed { i, s -> summary(s) + ("type" to if (i == 0) "lead" else "auto") }
    }

    private fun storyBy(query: Map<String, String>): Reply {
        val id = query["_id"]
        val path = query["website_url"]?.let { URI(it).path ?: it }
        val story = stories.firstOrNull {
            if (id != null) it["_id"] == id else path != null && listOf("website_url", "canonical", "url").any { k -> it[k] == path }
        }
        return story?.let { ok(it) } ?: NOT_FOUND
    }

    private fun search(q: String, size: String?): List<Map<String, Any?>> {
        val words = q.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return newest(stories.filter { s ->
            val text = (listOf(s.field("headlines")?.field("basic"), s.field("description")?.field("basic")) +
                texts(s["content_elements"])).joinToString(" ").lowercase()
            words.all { it in text }
        }, size)
    }

    private fun readItLater(method: String, parts: List<String>): Reply {
        val list = readLater.getOrPut(parts[2]) { mutableListOf() }
        val action = when {
            method == "GET" && parts.drop(3) == listOf("readitlater", "digest") -> null
            method == "POST" && parts.size == 6 && parts[3] == "article" && parts[5] == "readitlater" -> {
                if (parts[4] !in byId) return NOT_FOUND
                list.remove(parts[4])
                list.add(0, parts[4])
                "Added"
            }
            method == "POST" && parts.size == 6 && parts[3] == "article" && parts[5] == "read" -> {
                list.remove(parts[4])
                "Removed"
            }
            else -> return NOT_FOUND
        }
        return ok(mapOf("action" to action, "stories" to list.mapNotNull { byId[it] }.map(::summary)))
    }

    private fun newest(list: List<Map<String, Any?>>, size: String? = null) =
        list.sortedByDescending { it["display_date"] as? String }.map(::summary).let { it.take(size?.toInt() ?: it.size) }

    private fun summary(story: Map<String, Any?>) = story - "content_elements"

    private fun inSection(story: Map<String, Any?>, section: String) =
        story.field("taxonomy").list("sections").any { (it.field("_id") as? String)?.trim('/') == section.trim('/') }

    private fun hasTag(story: Map<String, Any?>, tag: String) =
        story.field("taxonomy").list("tags").any { tag.equals(it.field("slug") as? String, true) || tag.equals(it.field("text") as? String, true) }

    private fun texts(node: Any?): List<String> = when (node) {
        is List<*> -> node.flatMap { texts(it) }
        is Map<*, *> -> listOfNotNull(node["content"] as? String, node["caption"] as? String) + texts(node["items"])
        else -> emptyList()
    }

    private fun find(node: Any?, key: String): Any? = when (node) {
        is Map<*, *> -> node[key] ?: node.values.firstNotNullOfOrNull { find(it, key) }
        is List<*> -> node.firstNotNullOfOrNull { find(it, key) }
        else -> null
    }

    private fun file(name: String) = File(dataDir, name).let { if (it.isFile) Reply(200, it.readText()) else NOT_FOUND }

    private fun ok(tree: Any?) = Reply(200, json.toJson(tree))

    private fun read(file: File) = json.fromJson(file.readText())

    @Suppress("UNCHECKED_CAST")
    private fun Any?.asMap() = this as Map<String, Any?>

    private fun Any?.field(key: String) = (this as? Map<*, *>)?.get(key)

    private fun Any?.list(key: String) = field(key) as? List<*> ?: emptyList<Any?>()

    private companion object {
        val NOT_FOUND = Reply(404, """{"error":"not found"}""")
    }
}

fun main(args: Array<String>) {
    val server = ContentServer(File(args.getOrElse(0) { "stubs/server-data" }))
    server.start(args.getOrNull(1)?.toInt() ?: 0)
    println(server.url)
}
