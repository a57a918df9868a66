/*
 * Hosts recognition of an ISBN code. The code and the recognition type come from intent extras,
 * and RecognitionIsbnFragment is shown first. When that fragment calls openResult, the activity
 * swaps in the result fragment and keeps the result URL. It also acts as the image provider: the
 * bitmap comes from onImageLoaded, and there is never a file. Errors close the activity and return
 * a result code to the caller.
 */
package com.evmeria.camfind.ui.main.recognition

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityRecognitionBinding
import com.evmeria.camfind.model.ImageRecognitionResponse
import java.io.File

const val RECOGNITION_TYPE = "RECOGNITION_TYPE"
const val ISBN_CODEKEY_INTENT = "isbn_code"

class RecognitionIsbnActivity : AppCompatActivity(),
    RecognitionFragmentParent, RecognitionImageProvider,
    RecognitionIsbnFragment.Parent {

    private lateinit var binding: ActivityRecognitionBinding
    private var imageBitmap: Bitmap? = null
    private var imageUrl: String? = null
    /**
     * Read lazily, on first creation inside onCreate. It throws if the extras or this key are
     * missing, or if the value has another type.
     */
    private val isbnCode by lazy { intent.extras!![ISBN_CODEKEY_INTENT] as String }
    private val recognitionType by lazy { intent.extras!![RECOGNITION_TYPE] as Int }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recognition)

        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment that was in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    RecognitionIsbnFragment.newInstance(isbnCode, recognitionType)
                )
                .commit()
        }
    }

    override fun cancelRecognition() {
        onBackPressed()
    }

    /**
     * The error value becomes the activity result code, and the message goes under
     * "error_message".
     */
    override fun recognitionError(error: Int, message: String?) {
        setResult(error, Intent().putExtra("error_message", message))
        finish()
    }

    override fun openResult(result: ImageRecognitionResponse) {
        imageUrl = result.url
        // Replaced without adding to the back stack, so back from the result leaves the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, RecognitionImageResultFragment.newInstance(result))
            .commit()
    }

    /**
     * This flow has no local file, so callers always get null.
     */
    override fun getRecognitionFile(): File? = null

    override fun onImageLoaded(bitmap: Bitmap) {
        imageBitmap = bitmap
    }


    /**
     * Null until onImageLoaded has been called.
     */
    override fun getRecognitionBitmap(): Bitmap? = imageBitmap

    /**
     * Null until openResult has stored the result URL.
     */
    override fun getRecognitionUri(): String? = imageUrl

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
