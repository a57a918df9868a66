/*
 * Shows one ad listing for a post. The host calls setPostData with the post name and an optional
 * image URL, which starts an ad search in AdsFragmentViewModel. LiveData observers then fill in
 * the title, description, site host and image, and show the root view. Tapping the root opens the
 * ad link in WebViewActivity. setPostData uses viewModel, which is set in onCreateView, and its
 * null-name branch reads view!!, so it must only be called once the view exists.
 */
package com.evmeria.camfind.ui.main.ads

import android.content.Intent
import android.os.Bundle
import android.text.Html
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
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentAdsBinding
import com.evmeria.camfind.model.CloudSightAds
import com.evmeria.camfind.ui.webview.WebViewActivity
import com.evmeria.camfind.utils.SnackBarHelper

class AdsFragment : Fragment() {

    private lateinit var binding: FragmentAdsBinding
    private lateinit var viewModel: AdsFragmentViewModel

    /**
     * Applied as the default options on every Glide load in the adsImageUrl observer, so the gray
     * drawable shows until the image arrives.
     */
    private val requestOptions = RequestOptions().placeholder(R.drawable.ic_img_gray)

    companion object {
        fun newInstance(): AdsFragment {
            return AdsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ads, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes and its current LiveData values are sent again to new observers.
        viewModel = ViewModelProviders.of(this).get(AdsFragmentViewModel::class.java)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to viewLifecycleOwner so they are removed with the view, and they
        // are registered here after onCreateView has set binding and viewModel.
        viewModel.adsCloudSight.observe(viewLifecycleOwner, Observer { item ->
            item?.let {
                setAdsItem(item)
            }
        })

        viewModel.adsImageUrl.observe(viewLifecycleOwner, Observer { imageUrl ->
            imageUrl?.let {
                Glide.with(this)
                        .setDefaultRequestOptions(requestOptions)
                        .load(imageUrl)
                        .into(view!!.findViewById<ImageView>(R.id.image))
            }
        })

        // The view model only posts VISIBLE, and only when a search returns at least one listing;
        // hiding is done directly in setPostData.
        viewModel.visibility.observe(viewLifecycleOwner, Observer { visibility ->
            visibility?.let {
                view!!.visibility = visibility
            }
        })

        viewModel.recognitionError.observe(viewLifecycleOwner, Observer { throwable ->
            SnackBarHelper.show(binding.root, throwable.localizedMessage)
        })

        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel
    }

    /**
     * With a name, any image URL is published before the search starts so the observer can load
     * it; a null name hides the whole view and sends no request.
     */
    fun setPostData(name : String?, imageUrl : String?){
        if (name != null){
            imageUrl?.let {
                viewModel.adsImageUrl.value = imageUrl
            }
            viewModel.getAdsSearch(name)
        } else {
            view!!.visibility = View.GONE
        }
    }

    /**
     *
     * Setting ads item to view
     *
     * @param adsItem ADS data to show
     *
     */
    private fun setAdsItem(adsItem: CloudSightAds){
        // Title and description are parsed as HTML into styled text, while the site host is shown
        // as plain text.
        view!!.findViewById<TextView>(R.id.title).text = Html.fromHtml(adsItem.TITLE)
        view!!.findViewById<TextView>(R.id.description).text = Html.fromHtml(adsItem.DESCRIPTION)
        view!!.findViewById<TextView>(R.id.url).text = adsItem.SITEHOST

        // Each new listing replaces the listener, so a tap always opens the link of the latest
        // listing.
        binding.root.setOnClickListener {
            itemSelected(adsItem.LINK)
        }
    }

    /**
     *
     * Item selection, and open web view
     *
     */
    private fun itemSelected(url: String) {
        // The root is disabled while the web view starts and enabled again 700 ms later, so quick
        // repeated taps don't launch several activities.
        binding.root.setEnabled(false)

        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("web_view_url_intent", url)
        startActivity(intent)

        binding.root.postDelayed({ binding.root.setEnabled(true) }, 700)
    }
}
