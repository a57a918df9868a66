/*
 * Shows the captured image while a view model shared with the activity recognizes it, animating
 * each stage and passing the outcome to the host activity. The host must implement
 * RecognitionImageProvider, which supplies the file, URI and bitmap. It may implement
 * RecognitionFragmentParent, which receives results, errors and cancel requests; those calls are
 * skipped if it does not. Observation of the view model starts only after the launch animation's
 * callback. A result then runs through the similar-objects, show-result and finish animations
 * before openResult is called.
 */
package com.evmeria.camfind.ui.main.recognition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentRecognitionBinding
import com.evmeria.camfind.injection.ViewModelRecognitionFactory
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.ui.main.recognition.animation.RecognitionViewAnimator

class RecognitionImageFragment : Fragment() {

    private lateinit var binding: FragmentRecognitionBinding

    private lateinit var viewModel: CameraUploadViewModel

    private lateinit var animator: RecognitionViewAnimator

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These hard casts throw ClassCastException unless the activity implements
        // RecognitionImageProvider. The view model is scoped to the activity, so the factory's
        // file and URI are used only when the activity has no instance yet.
        val recognitionFile = (activity as RecognitionImageProvider).getRecognitionFile()
        val recognitionUri = (activity as RecognitionImageProvider).getRecognitionUri()
        viewModel = ViewModelProviders.of(
            activity!!,
            ViewModelRecognitionFactory(recognitionFile, recognitionUri)
        )[CameraUploadViewModel::class.java]

        // binding is already set here, because onCreateView runs before this method.
        binding.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recognition, container, false)
        return binding.root
    }

    private fun getRecognitionImage() =
        (activity as? RecognitionImageProvider)?.getRecognitionBitmap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bitmap is fatal: the fragment throws rather than showing an empty photo.
        val bitmap = getRecognitionImage()
            ?: throw RuntimeException("can't get bitmap")

        Glide.with(this)
            .load(bitmap)
            .into(binding.photo)

        animator = RecognitionViewAnimator(binding)
        // observeViewModel reads viewModel, so this callback must not run before onActivityCreated
        // has assigned it.
        animator.animateLaunch {
            observeViewModel()
            animator.animateLoading()
        }

        binding.buttonCancel.setOnClickListener { cancelRecognition() }
    }

    private fun observeViewModel() {
        viewModel.recognitionStatus.observe(this, Observer {
            it?.let { showStatusRecognition(it) }
        })
        viewModel.recognitionResult.observe(this, Observer {
            it?.let { onRecognitionResultReceived(it) }
        })
        viewModel.recognitionError.observe(this, Observer {
            // Any non-null error value is reported as a missing internet connection, whatever it
            // holds.
            it?.let { recognitionError(R.string.text_no_internet_connection) }
        })
        // This is a second observer on the same status LiveData: besides the title update above, a
        // skipped-identification status is also reported to the parent as an error.
        viewModel.recognitionStatus.observe(this, Observer {
            it?.let {
                if (it == R.string.text_identification_skipped)
                    recognitionError(R.string.text_identification_skipped)
            }
        })
    }

    private fun onRecognitionResultReceived(recognitionResult: String) {
        // Words come from the similar objects when that LiveData holds a list, otherwise from the
        // result itself. For example, ["red car", "toy"] gives red, car, toy, and a null value
        // with result "blue mug" gives blue, mug. An empty list stays empty and is not replaced.
        var similarObjectsWords = getSimilarObjectsWords()
        if (similarObjectsWords == null)
            similarObjectsWords = recognitionResult.split(" ")

        animator.animateSimilarObjects(similarObjectsWords, {
            animator.animateShowResult(recognitionResult) {
                // Keep the result on screen for a moment before finishing
                binding.root.postDelayed({
                    animator.animateFinish {
                        // The view model's recognition object is what the parent receives; the
                        // result string only drives the animations.
                        openResult(viewModel.recognition)
                    }
                }, 1000)
            }
        })
    }

    private fun getSimilarObjectsWords(): List<String>? {
        val similarObjects = viewModel.recognitionSimilarObjects.value
        return similarObjects
            ?.flatMap { it.split(" ") }
    }

    private fun showStatusRecognition(recognitionStatus: Int) {
        // The status value is a string resource id, resolved to text here.
        binding.title.text = getText(recognitionStatus)
    }

    private fun cancelRecognition() {
        (activity as? RecognitionFragmentParent)?.cancelRecognition()
    }

    internal fun openResult(result: ImageRecognitionResponse) {
        (activity as? RecognitionFragmentParent)?.openResult(result)
    }

    private fun recognitionError(error: Int, message: String? = null) {
        (activity as? RecognitionFragmentParent)?.recognitionError(error, message)
    }
}
