/*
 * Answers the recognised-name searches from the shared data set, LocalServers.data. Each handler
 * checks its fixed key through key(), matches a route with Exchange.on and replies with maps
 * shaped like the service's JSON. find() ranks entries by words shared with the query, and files()
 * answers the links built by picture().
 */
package com.evmeria.camfind.stubs.servers

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stands in for the searches the result screen runs on a recognised name, each over its part of
 * the data set in data.json and each refusing a call without its stand-in key: Sherlock web search
 * (SherlockApi), the ad feed (ADSCloudSightApi), Bing image search v5 (BingApi), Google Places
 * nearby search, details and photos (GoogleMapsApi), YouTube search and Translate's language list
 * (GoogleApis), and ISBNdb books (IsbnDbAPI). files() serves the data set's pictures and pages.
 */
class Searches {

    private val data get() = LocalServers.data

    fun sherlock(x: Exchange) {
        key(x.header("Authorization") == "CloudSight local-sherlock-key")
        x.on("POST", "v1/search") ?: throw HttpError(404, "no such route")
        val query = x.param("query").orEmpty()
        val page = x.param("page")?.toIntOrNull() ?: 0
        val found = find("web", query)
        val pages = found.drop(page * 10).take(10)
        x.reply(200, mapOf("_type" to "SearchResponse", "queryContext" to mapOf("originalQuery" to query),
            "searchUrl" to LocalServers.url("sherlock.cloudsight.ai/search?q=${URLEncoder.encode(query, "UTF-8")}"),
            "rankingResponse" to mapOf("mainline" to mapOf("items" to pages.mapIndexed { i, it ->
                mapOf("answerType" to "WebPages", "resultIndex" to i, "value" to mapOf("id" to it.s("id")))
            })),
            "webPages" to if (pages.isEmpty()) null else mapOf("totalEstimatedMatches" to found.size,
                "webSearchUrl" to LocalServers.url("sherlock.cloudsight.ai/search?q=${URLEncoder.encode(query, "UTF-8")}"),
                "value" to pages.map {
                    mapOf("id" to it.s("id"), "name" to it.s("name"), "url" to LocalServers.url(it.s("url")),
                        "displayUrl" to it.s("url").removePrefix("https://"), "snippet" to it.s("snippet"),
                        "dateLastCrawled" to it.s("crawled"), "itemType" to "COMMON_ITEM",
                        "about" to listOf(mapOf("name" to it.s("name"))), "deepLinks" to emptyList<Any>(),
                        "snippetAttribution" to mapOf("license" to mapOf("name" to "CC-BY-SA", "url" to LocalServers.url("licenses.example/by-sa")),
                            "licenseNotice" to "Text under CC-BY-SA licence"))
                })))
    }

    fun ads(x: Exchange) {
        key(x.header("Authorization") == "CloudSight local-cloudsight-key")
        x.on("POST", "v1/search") ?: throw HttpError(404, "no such route")
        x.reply(200, mapOf("LISTING" to find("ads", x.param("query").orEmpty()).mapIndexed { i, it ->
            mapOf("RANK" to "${i + 1}", "TITLE" to it.s("title"), "DESCRIPTION" to it.s("description"),
                "LINK" to LocalServers.url(it.s("link")), "SITEHOST" to it.s("link").removePrefix("https://").substringBefore('/'),
                "ID1" to it.s("id"), "VCWTAG" to "local")
        }))
    }

    fun bing(x: Exchange) {
        key(x.header("Ocp-Apim-Subscription-Key") == "local-bing-key")
        x.on("GET", "bing/v5.0/images/search") ?: throw HttpError(404, "no such route")
        val query = x.param("q").orEmpty()
        // Bing's offset parameter is not read, nextOffsetAddCount is always 0, and
        // totalEstimatedMatches counts only the entries left after count is applied.
        val found = find("images", query).take(x.param("count")?.toIntOrNull() ?: 35)
        x.reply(200, mapOf("_type" to "Images", "readLink" to LocalServers.url("api.cognitive.microsoft.com/bing/v5.0/images/search?q=${URLEncoder.encode(query, "UTF-8")}"),
            "webSearchUrl" to LocalServers.url("www.bing.com/images/search?q=${URLEncoder.encode(query, "UTF-8")}"), "totalEstimatedMatches" to found.size,
            "nextOffsetAddCount" to 0, "displayShoppingSourcesBadges" to false, "displayRecipeSourcesBadges" to false,
            "value" to found.map {
                val (w, h) = it.i("width") to it.i("height")
                mapOf("name" to it.s("name"), "imageId" to it.s("id"), "imageInsightsToken" to "insights-${it.s("id")}",
                    "contentUrl" to picture(it, w, h), "thumbnailUrl" to picture(it, w / 4, h / 4),
                    "thumbnail" to mapOf("width" to w / 4, "height" to h / 4), "width" to w, "height" to h,
                    "hostPageUrl" to LocalServers.url(it.s("page")), "hostPageDisplayUrl" to it.s("page").removePrefix("https://"),
                    "webSearchUrl" to LocalServers.url("www.bing.com/images/search?q=${it.s("id")}"),
                    "contentSize" to "${w * h / 10} B", "encodingFormat" to "png", "datePublished" to "2020-05-01T10:00:00Z",
                    "accentColor" to it.s("color").removePrefix("#"))
            }))
    }

    fun maps(x: Exchange) {
        key(x.param("key") == "local-google-api-key")
        x.on("GET", "maps/api/place/photo")?.let {
            val place = data.getAsJsonArray("places").map { it.asJsonObject }.firstOrNull { it.s("id") == x.param("photoreference") }
                ?: throw HttpError(404, "no such photo")
            val width = x.param("maxwidth")?.toIntOrNull() ?: 400
            // Google's photo service needs maxwidth or maxheight. Here a missing maxwidth gives
            // 400, maxheight is never read, and the height is always three quarters of the width.
            return x.reply(200, Pictures.draw(place.s("color"), place.s("shape"), width, width * 3 / 4), "image/png")
        }
        x.on("GET", "maps/api/place/nearbysearch/json")?.let {
            // Google's nearby search requires location, and radius unless results are ranked by
            // distance. Here an unreadable location part becomes 0.0 and a missing radius becomes
            // 500 metres.
            val (lat, lng) = x.param("location").orEmpty().split(',').map { it.trim().toDoubleOrNull() ?: 0.0 }.let { it[0] to it.getOrElse(1) { 0.0 } }
            val radius = x.param("radius")?.toDoubleOrNull() ?: 500.0
            val found = find("places", x.param("keyword").orEmpty()).filter { metres(lat, lng, it.d("lat"), it.d("lng")) <= radius }
            // All matches come back in one reply with next_page_token null, whereas Google gives
            // at most 20 results a page plus a token.
            return x.reply(200, mapOf("html_attributions" to emptyList<String>(), "next_page_token" to null,
                "status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "results" to found.map { place(it, false) }))
        }
        x.on("GET", "maps/api/place/details/json")?.let {
            val place = data.getAsJsonArray("places").map { it.asJsonObject }.firstOrNull { it.s("id") == x.param("placeid") }
            return x.reply(200, mapOf("html_attributions" to emptyList<String>(), "status" to if (place == null) "NOT_FOUND" else "OK",
                "result" to place?.let { place(it, true) }))
        }
        throw HttpError(404, "no such route")
    }

    fun google(x: Exchange) {
        // YouTube's required part parameter is not read. pageToken is a plain item offset, so
        // token "5" with maxResults 5 gives items 5 to 9. With nothing after them, nextPageToken
        // is "" rather than left out.
        x.on("GET", "youtube/v3/search")?.let {
            key(x.param("key") == "local-youtube-key")
            val found = find("videos", x.param("q").orEmpty())
            val from = x.param("pageToken")?.toIntOrNull() ?: 0
            val size = x.param("maxResults")?.toIntOrNull() ?: 5
            return x.reply(200, mapOf("nextPageToken" to if (from + size < found.size) "${from + size}" else "",
                "items" to found.drop(from).take(size).map {
                    mapOf("id" to mapOf("videoId" to it.s("id")), "snippet" to mapOf("title" to it.s("name"),
                        "thumbnails" to mapOf("medium" to mapOf("url" to picture(it, 320, 180), "width" to 320, "height" to 180))))
                }))
        }
        x.on("GET", "language/translate/v2/languages")?.let {
            key(x.param("key") == "local-translate-key")
            // Without target, Google's list holds only codes. Here English names are still given.
            val target = x.param("target") ?: "en"
            return x.reply(200, mapOf("data" to mapOf("languages" to data.getAsJsonArray("languages").map { it.asJsonObject }.map {
                val names = it.getAsJsonObject("names")
                mapOf("language" to it.s("language"), "name" to (names.get(target) ?: names.get("en")).asString)
            })))
        }
        throw HttpError(404, "no such route")
    }

    fun isbndb(x: Exchange) {
        key(x.header("x-api-key") == "local-isbndb-key")
        val (isbn) = x.on("GET", "book/*") ?: throw HttpError(404, "no such route")
        val digits = isbn.filter { it.isDigit() || it == 'X' }
        val book = data.getAsJsonArray("books").map { it.asJsonObject }.firstOrNull { it.s("isbn") == digits || it.s("isbn13") == digits }
            ?: throw HttpError(404, "Not Found")
        x.reply(200, mapOf("book" to mapOf("title" to book.s("name"), "title_long" to book.s("title_long"), "isbn" to book.s("isbn"),
            "isbn13" to book.s("isbn13"), "authors" to book.getAsJsonArray("authors").map { it.asString }, "publisher" to book.s("publisher"),
            "language" to "en", "subjects" to book.getAsJsonArray("subjects").map { it.asString }, "synopsys" to book.s("synopsys"),
            "format" to "Paperback", "dimensions" to book.s("dimensions"), "image" to picture(book, 300, 450))))
    }

    /** Any other host: the data set's pictures (".../<id>.png") and its web pages, by URL. */
    fun files(x: Exchange) {
        if (x.method != "GET") throw HttpError(404, "no such route")
        val file = x.path.lastOrNull().orEmpty()
        if (file.endsWith(".png")) {
            val item = item(file.removeSuffix(".png")) ?: throw HttpError(404, "no such picture")
            return x.reply(200, Pictures.draw(item.s("color"), item.s("shape"), x.param("w")?.toIntOrNull() ?: 400, x.param("h")?.toIntOrNull() ?: 400), "image/png")
        }
        val url = "https://" + (listOf(x.host) + x.path).joinToString("/")
        data.getAsJsonArray("docs").map { it.asJsonObject }.firstOrNull { it.s("url") == url }
            ?.let { return x.reply(200, it.s("markdown").toByteArray(), "text/markdown; charset=utf-8") }
        val page = listOf("web", "ads").flatMap { data.getAsJsonArray(it).map { it.asJsonObject } }.firstOrNull { it.s("url", "link") == url }
            ?: throw HttpError(404, "no such page")
        x.reply(200, "<html><head><title>${page.s("name", "title")}</title></head><body><h1>${page.s("name", "title")}</h1><p>${page.s("snippet", "description")}</p></body></html>"
            .toByteArray(), "text/html; charset=utf-8")
    }

    /** Google's place result; the details add phone, website, opening hours and reviews. */
    private fun place(p: JsonObject, details: Boolean): Map<String, Any?> {
        val now = Instant.now().atOffset(ZoneOffset.ofTotalSeconds(p.i("utc_offset") * 60))
        val minute = (now.dayOfWeek.value % 7) * 1440 + now.hour * 60 + now.minute
        val periods = p.getAsJsonArray("periods").map { it.asString.split(' ', '-') }.map { (day, open, close) ->
            mapOf("open" to mapOf("day" to day.toInt(), "time" to open), "close" to mapOf("day" to day.toInt(), "time" to close))
        }
        val openNow = periods.any {
            val day = (it["open"]!!["day"] as Int) * 1440
            minute in day + hhmm(it["open"]!!["time"] as String) until day + hhmm(it["close"]!!["time"] as String)
        }
        val location = mapOf("lat" to p.d("lat"), "lng" to p.d("lng"))
        return mapOf("itemType" to "COMMON_ITEM", "place_id" to p.s("id"), "id" to p.s("id"), "reference" to p.s("id"), "scope" to "GOOGLE",
            "name" to p.s("name"), "vicinity" to p.s("address"), "formatted_address" to p.s("address"), "adr_address" to p.s("address"),
            "geometry" to mapOf("location" to location, "viewport" to mapOf("northeast" to location, "southwest" to location)),
            "rating" to p.d("rating"), "types" to p.getAsJsonArray("types").map { it.asString },
            "icon" to LocalServers.url("maps.gstatic.com/mapfiles/place_api/icons/${p.s("id")}.png"),
            "photos" to listOf(mapOf("photo_reference" to p.s("id"), "width" to 400, "height" to 300, "html_attributions" to emptyList<String>())),
            "opening_hours" to mapOf("open_now" to openNow, "periods" to periods, "weekday_text" to periods.map {
                // weekday_text has one line per period, not Google's seven days.
                DayOfWeek.of((it["open"]!!["day"] as Int + 6) % 7 + 1).getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ": " +
                    (it["open"]!!["time"] as String).chunked(2).joinToString(":") + " – " + (it["close"]!!["time"] as String).chunked(2).joinToString(":")
            }),
            "plus_code" to null, "utc_offset" to p.i("utc_offset"), "address_components" to null,
            "formatted_phone_number" to p.s("phone").takeIf { details }, "international_phone_number" to p.s("phone").takeIf { details },
            "website" to LocalServers.url(p.s("website")).takeIf { details },
            "url" to LocalServers.url("maps.google.com/?cid=${p.s("id")}").takeIf { details },
            "reviews" to if (!details) null else p.getAsJsonArray("reviews").map { it.asJsonObject }.map {
                // Each review gets a fixed relative time, timestamp and profile photo.
                mapOf("author_name" to it.s("author"), "author_url" to LocalServers.url("maps.google.com/contrib/${it.s("author")}"),
                    "language" to "en", "profile_photo_url" to picture(p, 64, 64), "rating" to it.d("rating"),
                    "relative_time_description" to "a month ago", "text" to it.s("text"), "time" to 1588327200L)
            })
    }

    /** The data set's entries of a section that share words with the query, most shared words first. */
    private fun find(section: String, query: String): List<JsonObject> {
        val words = words(query)
        return data.getAsJsonArray(section).map { it.asJsonObject }
            .map { it to words(it.s("name", "title") + " " + it.s("tags")).count { w -> w in words } }
            .filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
    }

    private fun item(id: String) = data.entrySet().filter { it.value.isJsonArray }.flatMap { it.value.asJsonArray }
        .filter { it.isJsonObject }.map { it.asJsonObject }.firstOrNull { it.has("id") && it.s("id") == id }

    private fun picture(item: JsonObject, w: Int, h: Int) = LocalServers.url("${item.s("host")}/${item.s("id")}.png?w=$w&h=$h")

    private fun key(present: Boolean) {
        if (!present) throw HttpError(403, "missing or wrong API key")
    }

    private fun hhmm(time: String) = time.take(2).toInt() * 60 + time.drop(2).toInt()

    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
        return 2 * 6371000 * asin(sqrt(a))
    }

    companion object {
        fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length > 1 }.toSet()

        /** The first of the named string fields the entry has, or "". */
        fun JsonObject.s(vararg names: String) = names.firstNotNullOfOrNull { get(it)?.takeIf { v -> !v.isJsonNull }?.asString } ?: ""
        fun JsonObject.i(name: String) = get(name).asInt
        fun JsonObject.d(name: String) = get(name).asDouble
    }
}
