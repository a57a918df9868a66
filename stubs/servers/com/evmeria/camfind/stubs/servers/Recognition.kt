package com.evmeria.camfind.stubs.servers

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Stands in for CloudSight's recognition API (CloudSightApi, https://api.cloudsight.ai): an upload
 * (the photo, or the URL of one these servers serve) gives a token; polling the token answers
 * "completed" with a name the stand-in reads off the photo (its main colour and the shape of what
 * stands out from the background, e.g. "red circle"), or "skipped" when the bytes are no picture;
 * the refine PATCH stores the corrected name; similar_objects gives the data set's names nearest
 * to a name. Every call but the photos' own URLs needs "Authorization: CloudSight <key>".
 */
class Recognition {

    private class Upload(val bytes: ByteArray?, var name: String? = null)

    private val uploads = ConcurrentHashMap<String, Upload>()

    fun handle(x: Exchange) {
        x.on("GET", "uploads/*")?.let { (file) ->
            val bytes = uploads[file.substringBefore('.')]?.bytes ?: throw HttpError(404, "no such image")
            return x.reply(200, bytes, Pictures.type(bytes))
        }
        if (x.header("Authorization") != "CloudSight local-cloudsight-key") throw HttpError(401, "missing or wrong CloudSight key")
        x.on("POST", "v1/images")?.let {
            val bytes = x.files["image"] ?: x.param("remote_image_url")?.let { LocalServers.fetch(it) }
                ?: throw HttpError(422, "image or remote_image_url is required")
            val token = UUID.randomUUID().toString().replace("-", "").take(20)
            uploads[token] = Upload(bytes)
            return x.reply(200, result(token, "not completed"))
        }
        x.on("GET", "v1/images/*")?.let { (token) ->
            val upload = uploads[token] ?: throw HttpError(404, "no such token")
            if (upload.name == null) upload.name = upload.bytes?.let { describe(it) }
            return x.reply(200, result(token, if (upload.name == null) "skipped" else "completed"))
        }
        x.on("PATCH", "camfind/v1/images/*")?.let { (token) ->
            val upload = uploads[token] ?: throw HttpError(404, "no such token")
            upload.name = x.param("name")?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "name is required")
            return x.reply(200)
        }
        x.on("GET", "v1/similar_objects/*")?.let { (name) -> return x.reply(200, similar(name)) }
        throw HttpError(404, "no such route")
    }

    private fun result(token: String, status: String): Map<String, Any?> {
        val name = uploads[token]?.name
        return mapOf("token" to token, "ttl" to 60, "status" to status,
            "url" to LocalServers.url("api.cloudsight.ai/uploads/$token.jpg"),
            "name" to (name ?: ""), "similar_objects" to name?.let { similar(it) })
    }

    /** The data set's object names sharing most words with the name, best first. */
    private fun similar(name: String): List<String> {
        val words = Searches.words(name)
        return LocalServers.data.getAsJsonArray("objects").map { it.asString }
            .map { it to Searches.words(it).count { w -> w in words } }
            .filter { it.second > 0 && !it.first.equals(name, true) }
            .sortedByDescending { it.second }.take(8).map { it.first }
    }

    companion object {

        /**
         * "colour shape" of a picture: the pixels that differ from the border's colour are the
         * object (or the whole picture when none do); its commonest colour names it, and how much
         * of its bounding box it fills and the box's aspect give circle, square, triangle, etc.
         */
        fun describe(bytes: ByteArray): String? =
            runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()?.let { describe(it) }

        @JvmStatic
        fun describe(image: BufferedImage): String {
            val n = 64
            val grid = BufferedImage(n, n, BufferedImage.TYPE_INT_RGB)
            grid.createGraphics().apply { drawImage(image, 0, 0, n, n, null); dispose() }
            val border = (0 until n).flatMap { listOf(grid.getRGB(it, 0), grid.getRGB(it, n - 1), grid.getRGB(0, it), grid.getRGB(n - 1, it)) }
            val background = Color(border.map { it shr 16 and 255 }.average().toInt(), border.map { it shr 8 and 255 }.average().toInt(), border.map { it and 255 }.average().toInt())
            var pixels = (0 until n * n).map { it % n to it / n }.filter { (x, y) -> distance(Color(grid.getRGB(x, y)), background) > 60 }
            if (pixels.size < n * n / 100) pixels = (0 until n * n).map { it % n to it / n }
            val colour = pixels.groupingBy { (x, y) -> colourName(Color(grid.getRGB(x, y))) }.eachCount().maxByOrNull { it.value }!!.key
            val width = pixels.maxOf { it.first } - pixels.minOf { it.first } + 1
            val height = pixels.maxOf { it.second } - pixels.minOf { it.second } + 1
            // The box's aspect in the picture's own proportions.
            val aspect = width.toDouble() * image.width / (height.toDouble() * image.height)
            val fill = pixels.size.toDouble() / (width * height)
            val shape = when {
                fill > 0.9 -> if (abs(aspect - 1) < 0.15) "square" else "rectangle"
                fill > 0.65 -> if (abs(aspect - 1) < 0.15) "circle" else "oval"
                fill > 0.35 -> "triangle"
                else -> "outline"
            }
            return "$colour $shape"
        }

        private fun distance(a: Color, b: Color) = abs(a.red - b.red) + abs(a.green - b.green) + abs(a.blue - b.blue)

        private fun colourName(c: Color): String {
            val (hue, saturation, value) = Color.RGBtoHSB(c.red, c.green, c.blue, null).let { Triple(it[0] * 360, it[1], it[2]) }
            return when {
                value < 0.2 -> "black"
                saturation < 0.18 -> if (value > 0.85) "white" else "gray"
                hue < 15 || hue >= 345 -> if (value < 0.55) "brown" else "red"
                hue < 40 -> if (value < 0.6) "brown" else "orange"
                hue < 70 -> "yellow"
                hue < 170 -> "green"
                hue < 260 -> "blue"
                hue < 300 -> "purple"
                else -> "pink"
            }
        }
    }
}

/** The pictures the servers serve for the data set: a shape in a colour on white, as PNG. */
object Pictures {

    fun draw(colour: String, shape: String, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, width, height)
            color = Color.decode(colour)
            val (w, h) = (width * 6 / 10) to (height * 6 / 10)
            val (x, y) = (width - w) / 2 to (height - h) / 2
            when (shape) {
                "circle", "oval" -> fillOval(x, y, w, h)
                "triangle" -> fillPolygon(intArrayOf(x, x + w / 2, x + w), intArrayOf(y + h, y, y + h), 3)
                else -> fillRect(x, y, w, h)
            }
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    fun type(bytes: ByteArray) = if (bytes.size > 3 && bytes[1] == 'P'.code.toByte()) "image/png" else "image/jpeg"
}
