/*
 * Lists shop results in a RecyclerView from a list that starts unset. The list is replaced by
 * updateSearchShopList or reordered by sortByPrice, and both redraw every row. Each row binds its
 * item through its own SearchShopViewModel. A tap first tries an intent built for the item's shop
 * platform and falls back to an in-app WebView when nothing can handle it.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemBuySimilarResultBinding
import com.evmeria.camfind.model.SearchShopResultItem
import com.evmeria.camfind.ui.webview.WebViewActivity
import com.evmeria.camfind.utils.ShopPlatformHelper

class BuySimilarActivityListAdapter : RecyclerView.Adapter<BuySimilarActivityListAdapter.ViewHolder>() {

    /**
     * Unset until the first updateSearchShopList call; getItemCount guards that case.
     */
    private lateinit var searchShopList: List<SearchShopResultItem>

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(searchShopList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemBuySimilarResultBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_buy_similar_result,
            parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Reporting 0 before the first update means RecyclerView never asks onBindViewHolder for a
        // row of an unset list.
        return if (::searchShopList.isInitialized) searchShopList.size else 0
    }

    fun updateSearchShopList(searchShopList: List<SearchShopResultItem>) {
        this.searchShopList = searchShopList
        notifyDataSetChanged()
    }

    fun sortByPrice(asc: Boolean = true) {
        // itemCount is 0 both before the first update and for an empty list, so neither reaches
        // the sort.
        if (itemCount == 0) {
            return
        }
        searchShopList =
            if (asc)
                // Builds a new list; the sort is stable, so prices 500, 200, 500 become 200, 500,
                // 500 with the two 500s in their old order.
                searchShopList.sortedBy { it.price_value_in_cents }
            else
                searchShopList.sortedByDescending { it.price_value_in_cents }
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemBuySimilarResultBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * One row view model per holder, reused when the holder is rebound; bind overwrites its
         * values.
         */
        private val viewModel = SearchShopViewModel()

        fun bind(searchShop: SearchShopResultItem) {
            viewModel.bind(searchShop)
            binding.viewModel = viewModel
            binding.root.setOnClickListener { itemSelected(binding.root, viewModel) }
        }

        private fun itemSelected(view: View, model: SearchShopViewModel) {
            // Disabling the row stops a quick second tap from launching a second activity.
            this.binding.root.isEnabled = false

            val webViewIntent = Intent(view.context, WebViewActivity::class.java)
            // Prepared up front with the shop URL as the fallback target.
            webViewIntent.putExtra("web_view_url_intent", model.shopUrl.value)

            try {
                // If no installed activity resolves the platform intent, startActivity throws
                // ActivityNotFoundException and the WebView opens instead.
                view.context.startActivity(
                    ShopPlatformHelper.getIntentForShop(
                        model.shopPlatform.value,
                        model.shopId.value,
                        model.url)
                )
            } catch (e: ActivityNotFoundException) {
                view.context.startActivity(webViewIntent)
            }

            //Allow new click after 700 ms.
            binding.root.postDelayed({
                binding.root.isEnabled = true
            }, 700)
        }

    }
}
