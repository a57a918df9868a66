/*
 * Shows up to three web search results in a RecyclerView and opens WebViewActivity with the tapped
 * result's URL. Results arrive either appended by updateWebPagesList or inserted at the front by
 * addItemToFirstPosition. Both keep the list at three items or fewer and redraw the whole list.
 * Each holder binds its row through its own WebResultViewModel, and onBindViewHolder shows the pin
 * only for items of type CUSTOM_ITEM.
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

class WebResultListAdapter : RecyclerView.Adapter<WebResultListAdapter.ViewHolder>() {
    private var searchWebResultList: ArrayList<WebPagesValue> = ArrayList()

    fun updateWebPagesList(webList: List<WebPagesValue>) {
        for (webPagesValue in webList) {
            // Once three items are held, every later item is skipped. For example, two held items
            // plus a page of ten keeps only the first new one, so items already in the list keep
            // their slots.
            if(searchWebResultList.size < 3) {
                searchWebResultList.add(webPagesValue)
            }
        }
        notifyDataSetChanged()

    }

    fun addItemToFirstPosition(value: WebPagesValue) {
        searchWebResultList.add(0, value)
        // Keep at most three results
        if(searchWebResultList.size > 3) {
            // Copies the first three into a new ArrayList to match the field's type. For example,
            // inserting at the front of a full list drops the old third item.
            val list = ArrayList<WebPagesValue>()
            list.addAll(searchWebResultList.subList(0,3))
            searchWebResultList = list
        }

        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemWebResultBinding) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Each holder keeps one view model and rebinds it whenever the holder is reused for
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
            // The row stays disabled for 700 ms after a tap, so repeated taps in that window do
            // not start more web views.
            binding.root.isEnabled = false
            val context = view.context
            val myIntent = Intent(view.context, WebViewActivity::class.java)
            myIntent.putExtra("web_view_url_intent", model.webUrl)
            context.startActivity(myIntent)
            binding.root.postDelayed({ binding.root.isEnabled = true }, 700)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemWebResultBinding = DataBindingUtil.inflate(layoutInflater, com.evmeria.camfind.R.layout.item_web_result, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(searchWebResultList[position].itemType == "CUSTOM_ITEM") {
            holder.binding.pin.setVisibility(View.VISIBLE)
        } else {
            holder.binding.pin.setVisibility(View.GONE)
        }
        holder.bind(searchWebResultList[position])
    }

    override fun getItemCount(): Int {
        return searchWebResultList.size
    }

}
