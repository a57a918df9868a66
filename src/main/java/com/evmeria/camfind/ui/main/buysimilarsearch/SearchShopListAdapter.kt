/*
 * Binds each shop result to a row through a per-holder SearchShopViewModel and opens it on tap. A
 * tap first tries the shop-specific intent from ShopPlatformHelper. When no activity handles that
 * intent, it falls back to WebViewActivity with the item URL. updateSearchShopList replaces the
 * whole list and redraws every row.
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
import com.evmeria.camfind.databinding.ItemSearchShopResultBinding
import com.evmeria.camfind.model.SearchShopResultItem
import com.evmeria.camfind.ui.webview.WebViewActivity
import com.evmeria.camfind.utils.ShopPlatformHelper

class SearchShopListAdapter : RecyclerView.Adapter<SearchShopListAdapter.ViewHolder>() {

    private var searchShopList: List<SearchShopResultItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchShopResultBinding>(LayoutInflater.from(parent.context), R.layout.item_search_shop_result, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Non-null here because getItemCount stays 0 until updateSearchShopList sets the list.
        holder.bind(searchShopList!![position])
    }

    override fun getItemCount() = searchShopList?.size ?: 0

    fun updateSearchShopList(searchShopList: List<SearchShopResultItem>) {
        this.searchShopList = searchShopList
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemSearchShopResultBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and rebound with each item as rows are recycled.
         */
        private val viewModel: SearchShopViewModel = SearchShopViewModel()

        fun bind(searchShop: SearchShopResultItem) {
            viewModel.bind(searchShop)
            binding.viewModel = viewModel
            // The listener captures this bind's item, so a recycled row opens the item it now
            // shows.
            binding.root.setOnClickListener { itemSelected(it, searchShop) }
        }

        private fun itemSelected(view: View, model: SearchShopResultItem) {
            // The row is disabled for 700 ms so repeated taps cannot launch several activities.
            binding.root.isEnabled = false
            val intent = Intent(view.context, WebViewActivity::class.java)
            intent.putExtra("web_view_url_intent", model.url)
            try {
                view.context.startActivity(ShopPlatformHelper.getIntentForShop(model.platform, model.id, model.url))
            } catch (e: ActivityNotFoundException) {
                view.context.startActivity(intent)
            }
            binding.root.postDelayed(
                {
                    binding.root.isEnabled = true
                },
                700L
            )
        }
    }
}
