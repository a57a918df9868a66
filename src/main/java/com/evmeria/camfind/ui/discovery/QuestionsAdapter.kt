/*
 * Renders CamFindDiscoveryPost items as question rows and reports bookmark taps to a ListCallback.
 * The constructor list is copied into the adapter's own questionsList, so later adds or removes on
 * the caller's list do not show up here. onBindViewHolder sets the question icon from the item's
 * state. The ViewHolder then binds its DiscoveryFeedAdapterModel and passes each operation string
 * that model produces to the callback.
 */
package com.evmeria.camfind.ui.discovery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.ItemQuestionBinding
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.utils.ListCallback

class QuestionsAdapter(list: ArrayList<CamFindDiscoveryPost>,
                       val callback: ListCallback<CamFindDiscoveryPost>) :
    RecyclerView.Adapter<QuestionsAdapter.ViewHolder>() {

    private var questionsList = arrayListOf<CamFindDiscoveryPost>()

    init {
        updateList(list)
    }

    inner class ViewHolder(val binding: ItemQuestionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder has one model, which is rebound to whichever item the holder shows as it is
         * recycled.
         */
        private val viewModel = DiscoveryFeedAdapterModel()

        fun bind(item: CamFindDiscoveryPost) {
            viewModel.bind(item)
            binding.viewModel = viewModel
            binding.bookmark.setOnClickListener {
                // Sets the icon's selected state to the opposite of the item's bookmark flag at
                // tap time. adapterPosition is read inside the lambda, so it gives the holder's
                // position when the callback runs, not when the row was bound.
                it.isSelected = !item.is_post_bookmarked
                viewModel.onBookmarkClick { operation ->
                    callback.onItemClick(item,adapterPosition,operation)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemQuestionBinding>(
            LayoutInflater.from(parent.context), R.layout.item_question, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = questionsList.size

    /**
     * Appends to the existing items rather than replacing them, then redraws every row.
     */
    private fun updateList(value: ArrayList<CamFindDiscoveryPost>) {
        questionsList.addAll(value)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows that are not questions hide the icon with GONE. Question rows use the solved
        // drawable only when question_status equals "solved" exactly, and the plain question icon
        // otherwise.
        if (questionsList[position].is_question){
            holder.binding.question.visibility = View.VISIBLE
            if (questionsList[position].question_status == "solved"){
                holder.binding.question.setImageDrawable(
                    AppCompatResources.getDrawable(
                        App.applicationContext(), R.drawable.ic_question_solved))
            }else{

                holder.binding.question.setImageDrawable(
                    AppCompatResources.getDrawable(
                        App.applicationContext(), R.drawable.ic_question))
            }
        }else{
            holder.binding.question.visibility = View.GONE
        }
        holder.bind(questionsList[position])
    }

}
