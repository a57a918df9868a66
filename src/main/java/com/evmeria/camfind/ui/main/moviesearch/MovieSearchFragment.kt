/*
 * Shows one video found for a recognized name and lets the user play it or open a longer list of
 * results. A host either calls updateFragment with a name, which starts a search in the view
 * model, or with a ready Movie, which is pushed straight into videoResult. The observers set up in
 * onActivityCreated then fill the preview, show or hide the whole view, toggle a play button owned
 * by the host and show errors in a snackbar. The host button and the recognition name and image
 * are found on the target fragment, then the ancestor fragments, then the activity. onCreateView
 * must run before updateFragment, because the view model is assigned there.
 */
package com.evmeria.camfind.ui.main.moviesearch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentMovieSearchBinding
import com.evmeria.camfind.model.Movie
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.utils.RoundRectCornerImageView
import com.evmeria.camfind.utils.SnackBarHelper

class MovieSearchFragment : Fragment() {

    companion object {
        fun newInstance(): MovieSearchFragment {
            return MovieSearchFragment()
        }
    }

    private lateinit var viewModel: MovieSearchViewModel
    /**
     * Only updateFragment assigns this, so tapping a button before any update throws
     * UninitializedPropertyAccessException in startMoviesActivity.
     */
    private lateinit var searchName: String

    private lateinit var binding: FragmentMovieSearchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_search, container, false)
        // Scoped to this fragment, so the LiveData state survives configuration changes while the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(MovieSearchViewModel::class.java)
        binding.more.setOnClickListener {
            startMoviesActivity()
        }
        return binding.root
    }

    /**
     * The host that owns the external play button this fragment enables or disables.
     */
    interface VideoSearchButtonProvider {
        val videoSearchButton: ImageView?
    }

    fun updateFragment(name: String) {
        searchName = name
        viewModel.getVideoSearchResult(name)
    }

    /**
     * Skips the network search and sets the movie directly. The !! throws NullPointerException
     * when neither the target fragment, an ancestor nor the activity implements
     * IRecognitionResponse.
     */
    fun updateFragment(value: Movie) {
        viewModel.videoResult.setValue(value)
        // Nearest IRecognitionResponse: target fragment, then the parent chain, then the activity
        searchName = ((targetFragment as? IRecognitionResponse)
                ?: generateSequence(this.parentFragment) { it.parentFragment }
                        .firstOrNull { it is IRecognitionResponse } as? IRecognitionResponse
                ?: this.activity as? IRecognitionResponse)!!.getRecognitionName()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Resolved once here; it throws RuntimeException if no host provides the button, so the
        // fragment must already be attached to such a host.
        val videoButton = this.videoButton
        viewModel.videoResult.observe(this, Observer { movie ->
            if (null != movie) {
                setVideo(movie);
                movie.movie_uid
            }
        })

        videoButton.setOnClickListener {
            this.startMoviesActivity()
        }
        // Stays disabled until the visibility LiveData emits VISIBLE.
        videoButton.isEnabled = false
        viewModel.visibility.observe(this, Observer { integer ->
            view!!.visibility = integer!!
            when (integer) {
                View.VISIBLE -> {
                    videoButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_play_black))
                    videoButton.isEnabled = true
                }
                else -> {
                    videoButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_play_gray))
                    videoButton.isEnabled = false
                }
            }
        })

        // Each error message from the search is shown as a snackbar on this fragment's root view.
        viewModel.recognitionError.observe(this, Observer { s -> SnackBarHelper.show(binding.root, s!!) })

        // Lets the layout bind directly to the view model's LiveData.
        binding.viewModel = viewModel
    }

    private fun setVideo(value: Movie) {
        Glide.with(this).load(value.image_url).into(requireView().findViewById<RoundRectCornerImageView>(R.id.video_preview))
        requireView().findViewById<TextView>(R.id.video_name).text = value.title
        // A fixed label is shown instead of a video description.
        requireView().findViewById<TextView>(R.id.video_description).text = "youtube.com"
        binding.playVideoButton.setOnClickListener { v ->
            if (value.movie_uid != null) {
                watchYoutubeVideo(v.context, value.movie_uid)
            }
        }
    }

    /**
     * Tries the app URI scheme first and falls back to the web watch URL when no activity handles
     * it. The button is disabled for 700 ms so a double tap does not launch twice.
     */
    private fun watchYoutubeVideo(context: Context, id: String) {
        binding.playVideoButton.isEnabled = false
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
        val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=$id"))
        try {
            context.startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            context.startActivity(webIntent)
        }
        binding.playVideoButton.postDelayed({ binding.playVideoButton.isEnabled = true }, 700)
    }

    /**
     * Both buttons are disabled for 700 ms to block repeated launches. The image extra is null
     * when no IRecognitionResponse is found, because a safe call is used rather than !!.
     */
    private fun startMoviesActivity() {
        val videoButton = this.videoButton
        videoButton.isEnabled = false
        binding.more.isEnabled = false
        val intent = Intent(activity, MoviesActivity::class.java)
        intent.putExtra("recognition_name", searchName)
        intent.putExtra("recognition_image", ((targetFragment as? IRecognitionResponse)
                ?: generateSequence(this.parentFragment) { it.parentFragment }
                        .firstOrNull { it is IRecognitionResponse } as? IRecognitionResponse
                ?: this.activity as? IRecognitionResponse)?.getRecognitionImageUrl())
        startActivity(intent)
        videoButton.postDelayed({ videoButton.isEnabled = true }, 700)
        binding.more.postDelayed({ binding.more.isEnabled = true }, 700)
    }

    // Nearest VideoSearchButtonProvider: target fragment, then the parent chain, then the activity
    private val videoButton: ImageView
        get() = when (targetFragment) {
            is VideoSearchButtonProvider -> targetFragment as VideoSearchButtonProvider
            else -> generateSequence(parentFragment) { it.parentFragment }
                    .firstOrNull { it is VideoSearchButtonProvider } as? VideoSearchButtonProvider
                    ?: activity as? VideoSearchButtonProvider
        }?.videoSearchButton ?: throw RuntimeException("parent is not VideoSearchButtonProvider")
}
