/*
 * Shows web search results for a recognized item and opens a full search screen from them. The
 * host either calls updateFragment with a name, so the view model fetches results, or passes a
 * list of WebResult that is turned into WebPagesValue rows; setCustomLink adds a pinned row.
 * onActivityCreated ties the view's visibility and a host-supplied web button to the view model's
 * visibility LiveData. That button and the "more" view both launch WebSearchActivity with the
 * search name, the recognition image URL and any custom link. onCreateView must run before the
 * update methods, because they use the view model it creates.
 */
package com.evmeria.camfind.ui.main.websearch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentWebSearchBinding
import com.evmeria.camfind.model.CustomLink
import com.evmeria.camfind.model.License
import com.evmeria.camfind.model.SnippetAttribution
import com.evmeria.camfind.model.WebPagesValue
import com.evmeria.camfind.model.WebResult
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.utils.SnackBarHelper

/**
 * A simple [Fragment] subclass.
 *
 */
class WebSearchFragment : Fragment() {

    companion object {
        fun newInstance(): WebSearchFragment {
            return WebSearchFragment()
        }
    }

    private lateinit var viewModel: WebSearchViewModel
    private lateinit var binding: FragmentWebSearchBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * One of the updateFragment overloads must set this before startWebSearchActivity reads it,
     * since reading an unset lateinit throws.
     */
    private lateinit var searchName: String

    /**
     * Implemented by a target fragment, parent fragment or activity to supply the button that
     * getWebButton looks up through findListener.
     */
    interface WebSearchButtonProvider {
        fun getWebSearchButton(): ImageView?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_search, container, false) as FragmentWebSearchBinding
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        // The view model is scoped to this fragment, so the update methods and observers all share
        // one instance.
        viewModel = ViewModelProviders.of(this).get(WebSearchViewModel::class.java)
        binding.webResultRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.more.setOnClickListener {
            startWebSearchActivity()
        }
        return binding.root
    }

    /**
     * Fetch path: the view model hides the list and requests results for this name.
     */
    fun updateFragment(name: String) {
        searchName = name
        viewModel.bindViewModel(firebaseAnalytics, name)
    }

    // region
    fun updateFragment(value: List<WebResult>) {
        val list = ArrayList<WebPagesValue>()
        // The name comes from the IRecognitionResponse found by findListener, and the !! throws if
        // there is none.
        searchName = findListener<IRecognitionResponse>()!!.getRecognitionName()
        // Each result becomes a COMMON_ITEM row whose link fills two fields, and a null link,
        // title or snippet becomes an empty string.
        value.forEach { item ->
            val pagesValue = WebPagesValue(
                arrayListOf(),
                "COMMON_ITEM",
                "",
                arrayListOf(),
                item.link ?: "",
                "",
                item.title ?: "",
                item.snippet ?: "",
                SnippetAttribution(
                    License("", ""),
                    ""
                ),
                item.link ?: ""
            )
            list.add(pagesValue)
        }
        viewModel.setWebResultList(list)
    }

    fun setCustomLink(value: CustomLink) {
        // The second field is "CUSTOM_ITEM" here, while plain results set "COMMON_ITEM".
        viewModel.setCustomLink(WebPagesValue(
            arrayListOf(),
            "CUSTOM_ITEM",
            "",
            arrayListOf(),
            getUrlWithScheme(value.link) ?: "",
            "",
            value.title ?: "",
            value.snippet ?: "",
            SnippetAttribution(
                License("", ""),
                ""
            ),
            getUrlWithScheme(value.link) ?: ""
        ))
    }

    private fun getUrlWithScheme(value: String?): String? {
        value ?: return null
        return if (value.startsWith("http://", true)
            || value.startsWith("https://", true)) {
            value
        } else {
            "https://$value"
        }
    }
    // end region

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val moreButton = getWebButton()
        moreButton.setOnClickListener {
            startWebSearchActivity()
        }
        // The button stays disabled until visibility emits VISIBLE.
        moreButton.isEnabled = false
        // GONE, set by bindViewModel, hides the whole fragment view and greys the button, while
        // VISIBLE, set by showList, shows the view and enables the button.
        viewModel.visibility.observe(this, Observer<Int> { visibility ->
            view!!.visibility = visibility.toInt()
            if (visibility == View.VISIBLE) {
                moreButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_web_black))
                moreButton.isEnabled = true
            } else {
                moreButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_web_gray))
                moreButton.isEnabled = false
            }
        })
        viewModel.recognitionError.observe(this, Observer<String> { error ->
            SnackBarHelper.show(binding.root, error)
        })
        // Gives the layout's data binding the view model, through which it reaches state such as
        // the adapter.
        binding.viewModel = viewModel
    }

    private fun startWebSearchActivity() {
        val webButton = getWebButton()
        // Both launch controls are disabled, so a quick second tap cannot start another activity,
        // and are re-enabled 700 ms later.
        webButton.isEnabled = false
        binding.more.isEnabled = false

        val intent = Intent(activity, WebSearchActivity::class.java)
        intent.putExtra("recognition_name", searchName)
        intent.putExtra("recognition_image", findListener<IRecognitionResponse>()!!.getRecognitionImageUrl())
        // The custom link is added only if setCustomLink has run.
        if (viewModel.customLink.value != null) {
            intent.putExtra("custom_link", viewModel.customLink.value)
        }
        startActivity(intent)
        webButton.postDelayed({ webButton.isEnabled = true }, 700)
        binding.more.postDelayed({ binding.more.isEnabled = true }, 700)
    }

    private fun getWebButton(): ImageView {
        val provider = findListener<WebSearchButtonProvider>()
        // Throws if no provider is found or if the provider returns null.
        return provider?.getWebSearchButton() ?: throw RuntimeException("parent is not WebSearchButtonProvider")
    }

    // Looks for T in the target fragment, then up the chain of parent fragments, then in the activity.
    private inline fun <reified T> findListener(): T? {
        // The first match wins, and null is returned if nothing matches.
        val target = targetFragment
        if (target is T) return target
        var parent = parentFragment
        while (parent != null) {
            if (parent is T) return parent
            parent = parent.parentFragment
        }
        return activity as? T
    }
}
