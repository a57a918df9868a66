package com.evmeria.camfind.stubs.servers

import com.evmeria.camfind.BuildConfig
import com.evmeria.camfind.stubs.legacy.LegacyServers
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Stands in for every server the app's main version calls: one HTTP server on 127.0.0.1, at the
 * port of BuildConfig.LOCAL_SERVERS (the build's local.servers property). NetworkModule.serverUrl
 * sends each call here with its original host as the first path segment; that host picks the
 * service: the app's own backend (AppBackend), CloudSight recognition (Recognition), and Sherlock,
 * the ad feed, Bing images, Google Places, YouTube, Translate and ISBNdb (Searches, over the data
 * set in data.json). Any other host serves the data set's pictures and web pages. The older
 * version's calls (its hosts, and its paths on shared hosts) go to LegacyServers.
 */
object LocalServers {

    private var server: HttpServer? = null

    /** Where the servers listen; the app reaches them there when BuildConfig.LOCAL_SERVERS is set. */
    @JvmStatic
    val baseUrl: String = BuildConfig.LOCAL_SERVERS.ifEmpty { "http://127.0.0.1:8765" }

    val data: JsonObject by lazy {
        InputStreamReader(LocalServers::class.java.getResourceAsStream("data.json")!!, Charsets.UTF_8).use {
            JsonParser.parseReader(it).asJsonObject
        }
    }

    private val backend = AppBackend()
    private val recognition = Recognition()
    private val searches = Searches()
    private val legacy = LegacyServers()
    private val legacyHosts = setOf("api.appvendor.example", "api.mercadolibre.com", "api.themoviedb.org", "api.yelp.com",
        "checkip.dyndns.com", "feed.validclick.com", "img.local", "publisher.api.shopping.com", "sws.api.pricegrabber.com")

    /** The older version's calls, which LegacyServers answers: its hosts, and its paths on shared hosts. */
    private fun isLegacy(host: String, path: String) = host in legacyHosts || host.endsWith(".shoppingapis.kelkoo.com") ||
        (host == "api.cloudsight.ai" && path.startsWith("/api/")) ||
        (host == "api.visualsearch.example" && path.startsWith("/image_responses/")) ||
        (host == "www.googleapis.com" && (path == "/language/translate/v2" || path.startsWith("/books/")))
    private val routes: Map<String, (Exchange) -> Unit> = mapOf(
        "api.visual-search.example" to backend::handle,
        "api.visualsearch.example" to backend::handle,
        // Hosts the app puts before relative image paths; the backend's own paths are absolute.
        "api.imagesearch.example" to backend::handle,
        "api.photo-lookup.example" to backend::handle,
        "api.photosearch.example" to backend::handle,
        "api.app.example" to backend::handle,
        "api.app-server.example" to backend::handle,
        "api.cloudsight.ai" to recognition::handle,
        "sherlock.cloudsight.ai" to searches::sherlock,
        "ads.cloudsight.ai" to searches::ads,
        "api.cognitive.microsoft.com" to searches::bing,
        "maps.googleapis.com" to searches::maps,
        "www.googleapis.com" to searches::google,
        "api.isbndb.com" to searches::isbndb)

    /** Starts the servers once per process (a second start finds them running) and returns baseUrl. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server != null) return baseUrl
        System.setProperty("java.awt.headless", "true")
        try {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", URI(baseUrl).port), 0).apply {
                createContext("/") {
                    val segments = it.requestURI.rawPath.split('/', limit = 3)
                    if (isLegacy(segments.getOrElse(1) { "" }, "/" + segments.getOrElse(2) { "" })) legacy.handle(it)
                    else serve(Exchange(it))
                }
                executor = Executors.newCachedThreadPool { r -> Thread(r, "local-servers").apply { isDaemon = true } }
                start()
            }
        } catch (e: BindException) {
            // Started by another class loader of this process (each Robolectric sandbox has its own).
            if (runCatching { URL("$baseUrl/ping").readText() }.getOrNull() != "local servers") throw e
        }
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** An absolute URL of these servers for a URL of the given host (or "https://host/path"). */
    fun url(hostAndPath: String): String = "$baseUrl/" + hostAndPath.replaceFirst(Regex("^https?://"), "")

    /** The bytes at a URL of these servers (any other host is read as theirs too), or null. */
    fun fetch(url: String): ByteArray? = runCatching {
        URL(url(url.removePrefix("$baseUrl/"))).openConnection().apply { connectTimeout = 5000; readTimeout = 5000 }.getInputStream().use { it.readBytes() }
    }.getOrNull()

    private fun serve(x: Exchange) {
        try {
            when {
                x.host == "ping" -> x.reply(200, "local servers".toByteArray(), "text/plain")
                else -> (routes[x.host] ?: searches::files)(x)
            }
        } catch (e: HttpError) {
            x.reply(e.status, mapOf("error" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            x.reply(500, mapOf("error" to e.toString()))
        }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("Local servers at ${start()}")
        Thread.currentThread().join()
    }
}

/** A refusal: the status and the message the servers answer with. */
class HttpError(val status: Int, message: String) : Exception(message)

/** One request, read leniently (empty JSON bodies, quirky multipart parts, form bodies on DELETE). */
class Exchange(private val ex: HttpExchange) {
    val method: String = ex.requestMethod
    val host: String
    /** The decoded path segments after the host. */
    val path: List<String>
    val query: Map<String, List<String>> = decode(ex.requestURI.rawQuery)
    val body: ByteArray = ex.requestBody.readBytes()
    val form: Map<String, List<String>>
    /** File parts of a multipart body, by part name. */
    val files = HashMap<String, ByteArray>()
    val json: JsonObject?

    init {
        val segments = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        host = segments.firstOrNull() ?: ""
        path = segments.drop(1)
        val type = header("Content-Type") ?: ""
        form = when {
            type.startsWith("application/x-www-form-urlencoded") -> decode(String(body, Charsets.UTF_8))
            type.startsWith("multipart/") -> multipart(type.substringAfter("boundary=", "").trim('"'))
            else -> emptyMap()
        }
        json = if (body.isEmpty() || !type.contains("json")) null
        else runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrNull()
    }

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    /** A value from the query or the form body. */
    fun param(name: String): String? = query[name]?.firstOrNull() ?: form[name]?.firstOrNull()

    fun params(name: String): List<String> = query[name].orEmpty() + form[name].orEmpty()

    /** The arguments in place of each "*" when the method and the path (after the host) match. */
    fun on(method: String, pattern: String): List<String>? {
        val parts = pattern.split('/')
        if (method != this.method || parts.size != path.size) return null
        if (parts.indices.any { parts[it] != "*" && parts[it] != path[it] }) return null
        return parts.indices.filter { parts[it] == "*" }.map { path[it] }
    }

    /** A JSON answer, or none (null) as Response<Void> calls take it. */
    fun reply(status: Int, body: Any? = null) {
        if (body == null) reply(status, ByteArray(0), null)
        else reply(status, gson.toJson(body).toByteArray(), "application/json; charset=utf-8")
    }

    fun reply(status: Int, bytes: ByteArray, type: String?) {
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun multipart(boundary: String): Map<String, List<String>> {
        val fields = HashMap<String, List<String>>()
        if (boundary.isEmpty()) return fields
        // ISO-8859-1 maps bytes to chars one to one, so file parts come back byte for byte.
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) continue
            val name = Regex("(?<![a-z])name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            if (head.contains("filename=")) files[name] = content
            else fields[name] = fields[name].orEmpty() + String(content, Charsets.UTF_8)
        }
        return fields
    }

    companion object {
        private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        fun decode(encoded: String?): Map<String, List<String>> =
            encoded.orEmpty().split('&').filter { it.isNotEmpty() }.map {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }.groupBy({ it.first }, { it.second })
    }
}
