/*
 * Drives the older content-provider storage directly. Image records are inserted through the
 * ContentResolver, a barcode recognition request stores keywords for them, and the keyword and
 * record queries read them back. History entries go through HistoryProviderHelper's add, list and
 * remove calls. The record id from newImageRecord is what links a record to the keyword rows
 * stored under image_id.
 */
package com.evmeria.camfind.provider

import android.content.ContentValues
import android.content.Context
import com.evmeria.camfind.authorization.Authorization
import com.evmeria.camfind.contracts.ImageKeywordsContract
import com.evmeria.camfind.contracts.ImageRecordsContract
import com.evmeria.camfind.provider.history.HistoryModel
import com.evmeria.camfind.provider.history.HistoryProviderHelper
import com.evmeria.camfind.request.AsyncNetworkRequest
import com.evmeria.camfind.request.ImageRecognitionRequest
import com.evmeria.camfind.request.ProgressListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The older version's storage behind its content providers, as its screens use it.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A new image record as the camera screen makes one (CameraActivity.InitImageRecord). */
    private fun newImageRecord(): Long {
        val values = ContentValues()
        values.put("search_date", "2020-01-02 03:04:05")
        // The insert returns the new row's Uri; querying that Uri reads back the _id that keywords
        // are stored under.
        val uri = context.contentResolver.insert(ImageRecordsContract.ImageRecords.CONTENT_URI, values)!!
        context.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            return it.getLong(it.getColumnIndex("_id"))
        }
    }

    /** A scanned barcode (type 64) is stored as the record's keywords without an upload. */
    private fun recogniseBarcode(imageId: Long, text: String) {
        // No image bytes and no listener: the text and its type go in as the fifth and sixth
        // arguments, with zero focus values, and execute runs the request.
        ImageRecognitionRequest(context, null as AsyncNetworkRequest.Listener?, imageId, null, text, "64",
            Authorization(context, null, 0f, 0f, false),
            ProgressListener(object : ProgressListener.ProgressRequestListener() {}), 0f, 0f, false).execute()
    }

    /** The keywords query of ImageKeywordsFragment's loader. */
    private fun keywordsOf(imageId: Long): List<String> {
        val keywords = mutableListOf<String>()
        context.contentResolver.query(ImageKeywordsContract.ImageKeywords.CONTENT_URI, arrayOf("_id", "keyword"),
            "((keyword NOTNULL) AND (image_id=?))", arrayOf("" + imageId), null)!!.use {
            while (it.moveToNext()) keywords.add(it.getString(it.getColumnIndex("keyword")))
        }
        return keywords
    }

    @Test
    fun imageRecordKeywordsAreReadBackByTheKeywordsQuery() {
        val first = newImageRecord()
        val second = newImageRecord()
        // The text is split on spaces: "red apple" yields the keywords "red" and "apple", stored
        // under the first record only.
        recogniseBarcode(first, "red apple")
        recogniseBarcode(second, "blue apple mug")

        // The loader's query has no sort order: the keywords come in no set order.
        assertEquals(setOf("red", "apple"), keywordsOf(first).toSet())
        // "apple" appears again under the second record, so a word is kept once per record, not
        // once overall.
        assertEquals(setOf("blue", "apple", "mug"), keywordsOf(second).toSet())
        context.contentResolver.query(ImageRecordsContract.ImageRecords.CONTENT_URI, null, "_id = ?",
            arrayOf(first.toString()), null)!!.use {
            it.moveToFirst()
            // The record keeps the whole text as its description, with both flags combined by or.
            assertEquals("red apple", it.getString(it.getColumnIndex("description")))
            assertEquals(ImageRecordsContract.ImageRecords.FLAG_VALID_KEYWORD or ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE,
                it.getInt(it.getColumnIndex("recognition_flag")))
        }
    }

    private fun history(id: String, timestamp: String, description: String) = HistoryModel().apply {
        this.id = id
        this.timestamp = timestamp
        this.description = description
        // Token and id are the same string, so the value later passed to removeHistory matches
        // either.
        token = id
        url = "https://example.invalid/$id.jpg"
        setIsFocused(true)
        focusX = 0.25f
        focusY = 0.75f
    }

    @Test
    fun historyEntryIsListedNewestFirstAndRemoved() {
        HistoryProviderHelper.addHistory(context, history("token-1", "2020-01-01 10:00:00", "red apple"))
        HistoryProviderHelper.addHistory(context, history("token-2", "2020-01-02 10:00:00", "blue mug"))

        val listed = HistoryProviderHelper.getAllHistory(context)
        // Newest first: token-2's timestamp is a day later, so blue mug comes before red apple and
        // listed[1] is token-1.
        assertEquals(listOf("blue mug", "red apple"), listed.map { it.description })
        assertEquals(0.25f, listed[1].focusX)
        // The focus values and focused flag set in history() come back from storage.
        assertEquals(true, listed[1].isFocused)

        // Returns the number of removed entries.
        assertEquals(1, HistoryProviderHelper.removeHistory(context, "token-2"))
        assertEquals(listOf("token-1"), HistoryProviderHelper.getAllHistory(context).map { it.id })
    }

    @Test
    fun historyEntryWithAStoredTimestampIsNotAddedTwice() {
        HistoryProviderHelper.addHistory(context, history("token-1", "2020-01-01 10:00:00", "red apple"))

        // A second add with the same timestamp returns null and stores nothing, leaving one entry.
        assertNull(HistoryProviderHelper.addHistory(context, history("token-1", "2020-01-01 10:00:00", "red apple")))
        assertEquals(1, HistoryProviderHelper.getAllHistory(context).size)
    }
}
