/*
 * Shows web search results as a scrolling list, one row per result, and binds each row through its
 * own WebResultViewModel. The owner adds results with updateWebPagesList or puts one item at the
 * top with addItemToFirstPosition. Tapping a row opens WebViewActivity with that row's URL.
 */
package com.evmeria.camfind.ui.main.websearch

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemWebResultBinding
import com.evmeria.camfind.model.WebPagesValue
import com.evmeria.camfind.ui.webview.WebViewActivity

class WebSearchActivityListAdapter : RecyclerView.Adapter<WebSearchActivityListAdapter.ViewHolder>() {

    private val webSearchList: ArrayList<WebPagesValue> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemWebResultBinding>(
            layoutInflater, R.layout.item_web_result, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows with itemType "CUSTOM_ITEM" show the pin. Every other row sets GONE explicitly,
        // because a recycled holder keeps the pin visibility from its previous row.
        if (webSearchList[position].itemType == "CUSTOM_ITEM") holder.binding.pin.visibility =
            View.VISIBLE
        else holder.binding.pin.visibility = View.GONE

        holder.bind(webSearchList[position])
    }

    override fun getItemCount() = webSearchList.size

    /**
     * A non-empty list only notifies the appended range. For example, 10 existing plus 5 new items
     * notifies start 10, count 5. An empty list takes a full refresh instead. Duplicate items are
     * not filtered.
     */
    fun updateWebPagesList(value: List<WebPagesValue>) {
        if (webSearchList.size != 0) {
            webSearchList.addAll(value)
            notifyItemRangeInserted(webSearchList.size - value.size, value.size)
        } else {
            webSearchList.addAll(value)
            notifyDataSetChanged()
        }
    }

    /**
     * Inserting at index 0 shifts every existing position, so the whole list is refreshed.
     */
    fun addItemToFirstPosition(value: WebPagesValue) {
        webSearchList.add(0, value)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemWebResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder has one view model, which is rebound whenever the holder is reused for
         * another row.
         */
        private val viewModel = WebResultViewModel()

        fun bind(webPagesValue: WebPagesValue) {
            viewModel.bind(webPagesValue)
            binding.viewModel = viewModel

            binding.root.setOnClickListener {
                itemSelected(binding.root, viewModel)
            }
        }

        private fun itemSelected(view: View, model: WebResultViewModel) {
            // The row stays disabled until the 700 ms post runs, so quick repeated taps start only
            // one WebViewActivity.
            binding.root.isEnabled = false

            val context = view.context
            val intent = Intent(view.context, WebViewActivity::class.java)

            intent.putExtra("web_view_url_intent", model.webUrl)
            context.startActivity(intent)

            binding.root.postDelayed({
                binding.root.isEnabled = true
            }, 700L)

        }

    }

}
