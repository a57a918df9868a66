/*
 * Shows the loading screen for a barcode lookup and passes the outcome to the host activity.
 * newInstance packs the code and recognition type into arguments. onActivityCreated gets the view
 * model and starts the lookup, while onViewCreated sets the title and runs the launch animation;
 * the view model's LiveData is observed only after that animation ends. A result goes to
 * showRecognitionResult, which sends a bitmap to the Parent host, plays the result animation and
 * then, a second later, the finish animation before openResult forwards it. Errors and cancel go
 * straight to a RecognitionFragmentParent host.
 */
package com.evmeria.camfind.ui.main.recognition

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentRecognitionBinding
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.ui.main.recognition.animation.RecognitionViewAnimator
import com.evmeria.camfind.utils.camera.BarcodeOpenHelper
import com.evmeria.camfind.utils.getBitmap

class RecognitionIsbnFragment : Fragment() {

    private lateinit var binding: FragmentRecognitionBinding
    private lateinit var animator: RecognitionViewAnimator
    private lateinit var viewModel: RecognitionIsbnViewModel
    /**
     * Both arguments are read with a non-null assertion, so the fragment must be built through
     * newInstance. They are read lazily, once the arguments are attached.
     */
    private val isbnCode: String by lazy { arguments!!["isbn_code"] as String }
    private val recognitionType: Int by lazy { arguments!!["RECOGNITION_TYPE"] as Int }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders keeps the same view model across configuration changes, so calling
        // getIsbnResult again here does not restart the lookup.
        viewModel = ViewModelProviders.of(this).get(RecognitionIsbnViewModel::class.java)
        viewModel.getIsbnResult(isbnCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recognition, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only TYPE_BOOK gets the book title; every other type gets the product title.
        if (recognitionType == BarcodeOpenHelper.TYPE_BOOK) {
            binding.title.text = getString(R.string.search_for_book)
        } else {
            binding.title.text = getString(R.string.search_for_product)
        }
        binding.photo.setImageResource(R.drawable.ic_isbn_search)
        animator = RecognitionViewAnimator(binding)
        // Observing starts only when the launch animation ends, so a result that arrived earlier
        // is delivered from LiveData at that point instead of interrupting the animation.
        animator.animateLaunch {
            observeViewModel()
            animator.animateLoading()
        }
        binding.buttonCancel.setOnClickListener { cancelRecognition() }
    }

    private fun observeViewModel() {
        // Any error is shown under the no-internet title, with the error text as its description.
        viewModel.recognitionError.observe(this, Observer {
            if (it != null) {
                recognitionError(
                    R.string.text_no_internet_connection,
                    it
                )
            }
        })
        viewModel.recognition.observe(this, Observer {
            if (it != null) {
                showRecognitionResult(it)
            }
        })
    }

    private fun showRecognitionResult(recognitionResult: ImageRecognitionResponse) {
        // With a url, the host gets the downloaded bitmap only when it is non-null, but the photo
        // view is set either way. The host activity must implement Parent or the cast throws.
        recognitionResult.url?.let {
            context!!.getBitmap(it) { bitmap ->
                bitmap?.let { (activity as Parent).onImageLoaded(bitmap) }
                binding.photo.setImageBitmap(bitmap)
            }
        } ?: run {
            val drawable = context!!.getDrawable(R.drawable.ic_isbn_search)!!
            // The placeholder icon is scaled to the root's height while keeping its aspect ratio:
            // a 150×200 icon in a 600-pixel-tall root gives scale 3 and a 450×600 bitmap.
            val scale = binding.root.height.toFloat() / drawable.intrinsicHeight
            val width = (drawable.intrinsicWidth * scale).toInt()
            (activity as Parent).onImageLoaded(drawable.toBitmap(width, binding.root.height))
        }

        animator.animateShowResult(recognitionResult.name) {
            // The result name stays on screen for 1000 ms before the finish animation and the
            // hand-off to the host.
            binding.root.postDelayed({ animator.animateFinish { openResult(recognitionResult) } }, 1000)
        }
    }

    private fun cancelRecognition() {
        val parent = activity
        if (parent is RecognitionFragmentParent) {
            // Fails if the view model has not been set up yet
            viewModel
            parent.cancelRecognition()
        }
    }

    internal fun openResult(result: ImageRecognitionResponse) {
        val parent = activity
        if (parent is RecognitionFragmentParent) parent.openResult(result)
    }

    private fun recognitionError(
        @StringRes title: Int, description: String? = null
    ) {
        val parent = activity
        if (parent is RecognitionFragmentParent) parent.recognitionError(title, description)
    }

    companion object {
        fun newInstance(isbnCode: String, type: Int) =
            RecognitionIsbnFragment().apply {
                arguments = Bundle().apply {
                    putString("isbn_code", isbnCode)
                    putInt("RECOGNITION_TYPE", type)
                }
            }
    }

    interface Parent {
        fun onImageLoaded(bitmap: Bitmap)
    }
}
