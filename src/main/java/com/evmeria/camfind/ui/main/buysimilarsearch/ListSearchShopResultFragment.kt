/*
 * Shows shop results for a recognized item as a horizontal list. The list comes from a network
 * lookup by name, or from a list of similar items that is converted locally. The view model's
 * visibility LiveData shows this fragment's view and toggles a buy button owned by an enclosing
 * fragment or activity. That button and the "more" view both open BuySimilarActivity.
 * Collaborators are found through findParent. An updateFragment overload must set searchName
 * before any click.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch

import android.content.Intent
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
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentListSearchShopResultBinding
import com.evmeria.camfind.model.SearchShopResultItem
import com.evmeria.camfind.model.SimilarItem
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.utils.SnackBarHelper

class ListSearchShopResultFragment : Fragment() {

    private lateinit var binding: FragmentListSearchShopResultBinding

    lateinit var viewModel: ListSearchShopResultViewModel

    /**
     * lateinit, so a click before either updateFragment overload runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchName: String

    /**
     * Implemented by whichever ancestor or activity owns the buy button; getBuyButton throws
     * RuntimeException when no such provider exists or its button is null.
     */
    interface BuyButtonProvider {
        val buyButton: ImageView?
    }

    companion object {
        fun newInstance(): ListSearchShopResultFragment {
            return ListSearchShopResultFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_search_shop_result, container, false)
        viewModel = ViewModelProviders.of(this).get(ListSearchShopResultViewModel::class.java)
        binding.shopResultRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.more.setOnClickListener { startBuySimilarActivity() }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Resolved here, once the activity exists; the button stays disabled until the model
        // reports results.
        val buyBtn = getBuyButton()
        buyBtn.setOnClickListener { startBuySimilarActivity() }
        buyBtn.isEnabled = false
        // VISIBLE shows the list, enables the buy button and swaps in the black icon; any other
        // value disables it with the gray icon.
        viewModel.visibility.observe(viewLifecycleOwner, Observer<Int> { integer ->
            view!!.visibility = integer!!
            if (integer == View.VISIBLE) {
                buyBtn.setImageDrawable(context!!.getDrawable(R.drawable.ic_buy_black))
                buyBtn.isEnabled = true
            } else {
                buyBtn.isEnabled = false
                buyBtn.setImageDrawable(context!!.getDrawable(R.drawable.ic_buy_gray))
            }
        })
        viewModel.recognitionError.observe(viewLifecycleOwner, Observer<String> { s ->
            SnackBarHelper.show(binding.root, s!!)
        })
        binding.viewModel = viewModel
    }

    fun updateFragment(name: String) {
        searchName = name
        viewModel.getSearchShopResult(name)
    }

    /**
     * Converts already fetched items without a network call; null fields become empty strings and
     * two fields get fixed defaults. An empty list changes nothing, because setBuySimilarList
     * ignores it.
     */
    fun updateFragment(value: List<SimilarItem>) {
        val shopResult = arrayListOf<SearchShopResultItem>()
        // The name comes from the IRecognitionResponse ancestor; !! throws if none is found.
        searchName = findParent<IRecognitionResponse>()!!.getRecognitionName()
        value.forEach {
            shopResult.add(
                SearchShopResultItem(
                    it.amount ?: "",
                    it.external_id ?: "",
                    it.image ?: "",
                    it.platform ?: "",
                    it.platform_domain ?: "",
                    it.price ?: "",
                    "",
                    0,
                    it.title ?: "",
                    it.url ?: ""
                )
            )
        }
        viewModel.setBuySimilarList(shopResult)
    }

    /**
     * Both triggers are disabled for 700 ms so a double tap cannot start two activities;
     * re-enabling is posted whatever startActivity did.
     */
    private fun startBuySimilarActivity() {
        val buyBtn = getBuyButton()
        buyBtn.isEnabled = false
        binding.more.isEnabled = false

        val intent = Intent(this@ListSearchShopResultFragment.context, BuySimilarActivity::class.java)
        intent.putExtra("recognition_name", searchName)

        intent.putExtra("recognition_image", findParent<IRecognitionResponse>()!!.getRecognitionImageUrl())

        startActivity(intent)
        buyBtn.postDelayed({ buyBtn.isEnabled = true }, 700L)
        binding.more.postDelayed({ binding.more.isEnabled = true }, 700L)
}

    private fun getBuyButton(): ImageView {
        return findParent<BuyButtonProvider>()?.buyButton
                ?: throw RuntimeException("parent is not BuyButtonProvider")
    }

    // Looks for T in the target fragment, then up the parent fragment chain, then in the activity.
    private inline fun <reified T> findParent(): T? {
        if (targetFragment is T) {
            return targetFragment as T
        }
        var parent = parentFragment
        while (parent != null) {
            if (parent is T) {
                return parent as T
            }
            parent = parent.parentFragment
        }
        // as? yields null when the activity is not a T, which makes the callers' !! throw.
        return activity as? T
    }
}
