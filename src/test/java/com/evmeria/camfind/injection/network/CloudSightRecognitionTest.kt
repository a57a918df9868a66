/*
 * Draws two photos in code and uploads each through the recognition client, sending the language
 * and device id from SharedPreferencesHelper. It then polls by token until the status is
 * "completed". photo builds the JPEG file, recognise sends and polls it, and the test checks that
 * each returned name mentions its colour and that the two names differ. LocalServers is started
 * before each test.
 */
package com.evmeria.camfind.injection.network

import android.graphics.Bitmap
import android.graphics.Color
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.utils.SharedPreferencesHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileOutputStream

/**
 * A photo goes to recognition the way CameraUploadViewModel sends it (the JPEG file as a multipart
 * part, through NetworkModule's CloudSight client) and is polled by its token until it completes.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSightRecognitionTest {

    @Before
    fun startServers() {
        LocalServers.start()
    }

    /** A 320x240 JPEG, each pixel coloured by the given function, compressed as the app stores photos. */
    private fun photo(name: String, colour: (Int, Int) -> Int): File {
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        // Pixels are filled row by row: index i maps to x = i % 320 and y = i / 320, so index 645
        // is (5, 2).
        bitmap.setPixels(IntArray(320 * 240) { colour(it % 320, it / 320) }, 0, 320, 0, 0, 320, 240)
        val file = File.createTempFile(name, ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    private fun recognise(file: File): String {
        val api = NetworkModule.provideCloudSightApi()
        val text = { value: String -> RequestBody.create(MediaType.parse("text/plain"), value) }
        val upload = api.uploadImageForRecognition(text(SharedPreferencesHelper.language), text(SharedPreferencesHelper.language),
            text(SharedPreferencesHelper.deviceId), RequestBody.create(MediaType.parse("multipart/form-data"), file)).blockingFirst()
        assertTrue(upload.token.isNotEmpty())
        var result = api.getRecognitionByImageToken(upload.token, SharedPreferencesHelper.deviceId).blockingFirst()
        // Up to ten more polls, each with the token of the latest answer, skipped once the status
        // is "completed"; if it never completes, the next assertion fails.
        repeat(10) { if (result.status != "completed") result = api.getRecognitionByImageToken(result.token, SharedPreferencesHelper.deviceId).blockingFirst() }
        assertEquals("completed", result.status)
        return result.name
    }

    @Test
    fun photosGetNamesReadFromTheirPictures() {
        // A red disc of radius 80 centred at (160, 120): a pixel is red when its squared distance
        // is under 6400, e.g. (200, 150) gives 1600 + 900 = 2500.
        val red = recognise(photo("red-ball") { x, y -> if ((x - 160) * (x - 160) + (y - 120) * (y - 120) < 80 * 80) Color.RED else Color.WHITE })
        // The square spans 121 pixels each way, since both ranges include their ends.
        val blue = recognise(photo("blue-box") { x, y -> if (x in 100..220 && y in 60..180) Color.BLUE else Color.WHITE })

        // The returned name is also the failure message, so a failing run shows what came back.
        assertTrue(red, red.contains("red"))
        assertTrue(blue, blue.contains("blue"))
        assertNotEquals(red, blue)
    }
}
