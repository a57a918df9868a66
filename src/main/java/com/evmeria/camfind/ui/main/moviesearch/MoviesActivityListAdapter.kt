/*
 * A RecyclerView adapter that accumulates YouTube search items page by page and binds each row to
 * its own MovieViewModel through data binding. updateMoviesList is the only way items enter the
 * list, and it appends rather than replaces. Each row's play button opens the video in the YouTube
 * app, or in the browser if the app is missing.
 */
package com.evmeria.camfind.ui.main.moviesearch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemMoviesResultBinding
import com.evmeria.camfind.model.ItemYouTube

class MoviesActivityListAdapter : RecyclerView.Adapter<MoviesActivityListAdapter.ViewHolder>() {
    /**
     * Only ever grows; no method here removes or replaces items.
     */
    private val moviesSearchList = ArrayList<ItemYouTube>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemMoviesResultBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_movies_result, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(moviesSearchList[position])

    }

    override fun getItemCount() = moviesSearchList.size

    fun updateMoviesList(value: List<ItemYouTube>) {
        // For example, with 25 rows present and 25 new items, the list becomes 50 and only
        // positions 25 to 49 are announced as inserted, so existing rows are not rebound. The
        // first batch uses a full refresh instead.
        if (moviesSearchList.size > 0) {

            moviesSearchList.addAll(value)
            notifyItemRangeInserted(moviesSearchList.size - value.size, value.size)
        } else {
            moviesSearchList.addAll(value)
            notifyDataSetChanged()
        }

    }


    class ViewHolder(private val binding: ItemMoviesResultBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One MovieViewModel per holder, reused when the holder is recycled; bind overwrites its
         * data with the new item.
         */
        private val viewModel = MovieViewModel()
        fun bind(itemYouTube: ItemYouTube) {
            viewModel.bind(itemYouTube)
            binding.viewModel = viewModel

            // The listener is set again on every bind, and it reads the holder's ViewModel, which
            // now holds the current item.
            binding.playVideoButton.setOnClickListener {
                itemSelected(binding.root, viewModel)
            }
        }

        // Opens the video in the YouTube app, falling back to the browser
        private fun itemSelected(view: View, viewModel: MovieViewModel) {

            // The same video id feeds both the app-scheme intent and the web watch url.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + viewModel.movieId.value as String))
            val webIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + viewModel.movieId.value as String))
            // The app intent is tried first; if no activity handles it, ActivityNotFoundException
            // triggers the browser fallback.
            try {
                view.context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                view.context.startActivity(webIntent)
            }
        }

    }
}
