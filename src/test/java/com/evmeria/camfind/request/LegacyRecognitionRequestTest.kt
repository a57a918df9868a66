/*
 * Runs ImageRecognitionRequest with a drawn JPEG against LegacyServers and checks what the server
 * received and what the record and keyword providers stored. @Before starts the servers and sets
 * Constants.LOCAL_SERVERS to the address start returns. @After clears that field, puts back the
 * saved CONSUMERKEY and stops the servers, so a changed key does not carry into the next test.
 * recognise starts the request and runs the main looper until the Outcome listener reports
 * completion or error.
 */
package com.evmeria.camfind.request

import android.content.ContentValues
import android.content.Context
import android.os.Looper
import com.evmeria.camfind.authorization.Authorization
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.contracts.ImageKeywordsContract
import com.evmeria.camfind.contracts.ImageRecordsContract
import com.evmeria.camfind.stubs.legacy.LegacyServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/**
 * A photo recognised through the older version's request classes, as RecognitionActivity starts
 * them, against the local stand-in of the old backend.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyRecognitionRequestTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val servers = LegacyServers()
    /**
     * Saved when the instance is built, before any test changes the key, so stopServers can
     * restore it.
     */
    private val consumerKey = Constants.CONSUMERKEY

    @Before
    fun startServers() {
        Constants.LOCAL_SERVERS = servers.start()
    }

    @After
    fun stopServers() {
        Constants.LOCAL_SERVERS = ""
        Constants.CONSUMERKEY = consumerKey
        servers.stop()
    }

    private fun newImageRecord(): Long {
        val values = ContentValues()
        values.put("search_date", "2020-01-02 03:04:05")
        val uri = context.contentResolver.insert(ImageRecordsContract.ImageRecords.CONTENT_URI, values)!!
        // The insert's Uri ends with the new row id, so no query is needed to read it.
        return uri.lastPathSegment!!.toLong()
    }

    /** A JPEG photo of a red disc on a white table. */
    private fun redDiscPhoto(): ByteArray {
        val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 320, 240)
        g.color = Color(210, 35, 30)
        // An oval at (100, 60) sized 120 x 120 is a disc of radius 60 centred at (160, 120), the
        // image centre.
        g.fillOval(100, 60, 120, 120)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /**
     * Holds what the request reports; awaitOutcome stops once keywords is non-null or failed is
     * true.
     */
    private class Outcome : AsyncNetworkRequest.Listener {
        var keywords: String? = null
        var failed = false
        override fun onStart() {}
        override fun onComplete(data: String?) { keywords = data }
        override fun onError() { failed = true }
    }

    /** Runs the main looper (Volley's deliveries, the one-second polls) until the request ends. */
    private fun awaitOutcome(outcome: Outcome) {
        val end = System.currentTimeMillis() + 20000
        // At most 20 s of real time; each step advances the main looper by 100 ms and sleeps 10 ms
        // so network threads can answer.
        while (outcome.keywords == null && !outcome.failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun recognise(imageId: Long, outcome: Outcome, token: Array<String?>) {
        // Focus 0.5 on both axes, passed to Authorization and to the request alike.
        ImageRecognitionRequest(context, outcome, imageId, redDiscPhoto(), null, null,
            Authorization(context, null, 0.5f, 0.5f, true),
            ProgressListener(object : ProgressListener.ProgressRequestListener() {
                // The token reported on success is written into the array so the test can compare
                // it with the one the server holds.
                override fun onSuccess(result: String?) { token[0] = result }
            }), 0.5f, 0.5f, true).execute()
        awaitOutcome(outcome)
    }

    @Test
    fun uploadedPhotoReachesTheServerAndItsKeywordsReachTheListener() {
        val imageId = newImageRecord()
        val outcome = Outcome()
        val token = arrayOfNulls<String>(1)

        recognise(imageId, outcome, token)

        // The keywords arrive as one string through onComplete.
        assertEquals("red circle", outcome.keywords)
        // single() also fails if more than one image reached the server.
        val sent = servers.images().single()
        assertEquals(sent.token, token[0])
        // The float 0.5f arrives as the form field text "0.5".
        assertEquals("0.5", sent.fields["focus[x]"])
        context.contentResolver.query(ImageKeywordsContract.ImageKeywords.CONTENT_URI, arrayOf("keyword"),
            "((keyword NOTNULL) AND (image_id=?))", arrayOf("" + imageId), null)!!.use {
            val keywords = mutableListOf<String>()
            while (it.moveToNext()) keywords.add(it.getString(0))
            // The same string is stored as separate keyword rows, in no set order.
            assertEquals(setOf("red", "circle"), keywords.toSet())
        }
        context.contentResolver.query(ImageRecordsContract.ImageRecords.CONTENT_URI, null, "_id = ?",
            arrayOf(imageId.toString()), null)!!.use {
            it.moveToFirst()
            assertEquals(sent.token, it.getString(it.getColumnIndex("image_token")))
            // The stored url ends with the token plus ".jpg", e.g. token abc gives ".../abc.jpg".
            assertTrue(it.getString(it.getColumnIndex("image_url")).endsWith("/${sent.token}.jpg"))
        }
    }

    @Test
    fun requestSignedWithAnotherKeyIsRefusedAndTheRecordMarkedIncomplete() {
        // With the key changed, the server refuses the request; the @After method restores the
        // key.
        Constants.CONSUMERKEY = "not-the-consumer-key"
        val imageId = newImageRecord()
        val outcome = Outcome()

        recognise(imageId, outcome, arrayOfNulls(1))

        assertTrue(outcome.failed)
        // The refused request leaves no image on the server.
        assertTrue(servers.images().isEmpty())
        context.contentResolver.query(ImageRecordsContract.ImageRecords.CONTENT_URI, null, "_id = ?",
            arrayOf(imageId.toString()), null)!!.use {
            it.moveToFirst()
            // The record is still marked done: its description is "incomplete" and its flag is
            // FLAG_RECOGNITION_DONE alone, without FLAG_VALID_KEYWORD.
            assertEquals("incomplete", it.getString(it.getColumnIndex("description")))
            assertEquals(ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE, it.getInt(it.getColumnIndex("recognition_flag")))
        }
    }
}
