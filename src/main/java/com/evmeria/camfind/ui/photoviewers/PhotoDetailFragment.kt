/*
 * Shows one photo from the fragment's "photo" argument, a Value, and opens its host page in
 * WebViewActivity when tapped. Glide loads the full contentUrl image into the binding's photo
 * view, showing the smaller thumbnailUrl image until it arrives. A confirmed single tap takes the
 * same path as a double tap, so either gesture opens the page.
 */
package com.evmeria.camfind.ui.photoviewers

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentImageDetailBinding
import com.evmeria.camfind.model.Value
import com.evmeria.camfind.ui.webview.WebViewActivity

class PhotoDetailFragment : Fragment(), GestureDetector.OnDoubleTapListener {

    lateinit var binding: FragmentImageDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_detail, container, false)

        // Registers this fragment for the photo view's tap callbacks; without it neither tap opens
        // the page.
        binding.photo.setOnDoubleTapListener(this)

        // Both requests cast the "photo" argument to Value, so a missing argument or another type
        // throws here.
        Glide.with(this)
            .load((arguments!!.get("photo") as Value).contentUrl)
            .thumbnail(
                Glide.with(this)
                    .load((arguments!!.get("photo") as Value).thumbnailUrl)
            )
            .into(binding.photo)

        return binding.root
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Delegating to onDoubleTap makes a single tap open the host page as well.
        return onDoubleTap(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {

        // Disabling the photo and re-enabling it 700 ms later keeps quick repeat taps from
        // starting the web page more than once.
        binding.photo.isEnabled = false

        val intent = Intent(activity, WebViewActivity::class.java)
        // The host page URL travels under the "web_view_url_intent" extra key.
        intent.putExtra("web_view_url_intent", ((arguments!!.get("photo")) as Value).hostPageUrl)
        startActivity(intent)

        // Re-enable the photo after a short delay
        binding.photo.postDelayed({
            binding.photo.isEnabled = true
        }, 700)

        return true
    }

}
