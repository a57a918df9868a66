/*
 * Shows a place's photos in a RecyclerView, building a Google Maps Place Photo URL for each row
 * from the photo reference and the API key held in string resources. Each row binds that URL to
 * its PhotoViewModel for display. Tapping the image opens PhotoViewerActivity with the same URL
 * and a shared-element transition. updateList appends to the items already held and then redraws
 * every row.
 */
package com.evmeria.camfind.ui.main.mapsearch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemMapSearchDetailsPhotosResultBinding
import com.evmeria.camfind.model.Photo
import com.evmeria.camfind.ui.photoviewers.PhotoViewerActivity

class MapSearchDetailsPhotosListAdapter : RecyclerView.Adapter<MapSearchDetailsPhotosListAdapter.ViewHolder>() {

    private val photosList = ArrayList<Photo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v: ItemMapSearchDetailsPhotosResultBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_map_search_details_photos_result,
            parent,
            false
        )
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(photosList[position])

    override fun getItemCount() = photosList.size

    fun updateList(list: List<Photo>) {
        // Items are added after any existing ones, so two calls with the same list show each photo
        // twice.
        photosList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemMapSearchDetailsPhotosResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var viewModel: PhotoViewModel = PhotoViewModel()

        fun bind(photo: Photo) {
            val builder = Uri.Builder()
            // Builds a Place Photo request for an image at most 400 pixels wide, signed with the
            // key from a string resource.
            builder.scheme("https")
                .authority("maps.googleapis.com")
                .appendPath("maps")
                .appendPath("api")
                .appendPath("place")
                .appendPath("photo")
                .appendQueryParameter("maxwidth", "400")
                .appendQueryParameter("photoreference", photo.photo_reference)
                .appendQueryParameter("key", binding.root.context.getString(R.string.google_api_key))

            viewModel.bind(builder.build().toString())
            binding.image.setOnClickListener {
                // The URL is rebuilt from the same builder, so the viewer receives exactly the
                // string shown in the row.
                transition(it, builder.build().toString())
            }
            binding.viewModel = viewModel
        }

        private fun transition(view: View, url: String) {
            val intent = Intent(view.context, PhotoViewerActivity::class.java).apply {
                putExtra("pictureSrc", url)
            }
            // The cast requires the RecyclerView's context to be an Activity, and the transition
            // name string must match the shared view's name in the viewer.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                view.context as Activity,
                view,
                view.context.getString(R.string.transition_detail_photo)
            )

            view.context.startActivity(intent, options.toBundle())
        }
    }
}
