/*
 * Shows the image files of one folder in a three-column grid, newest first. newInstance stores the
 * folder path in the arguments. onViewCreated reads that path, lists and sorts the files, then
 * installs an inline adapter that builds square cells and loads each file with Glide.
 */
package com.evmeria.camfind.ui.reminders.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentAlbumBinding
import java.io.File

/**
 * The photos of one gallery folder, in a grid.
 */
class AlbumFragment : Fragment() {

    companion object {
        private const val PATH = "path"

        /**
         * Build the fragment through this factory, because onViewCreated reads the path argument
         * with !! and throws if it is absent.
         */
        fun newInstance(path: String) = AlbumFragment().apply {
            arguments = bundleOf(PATH to path)
        }
    }

    lateinit var binding: FragmentAlbumBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only regular files with a jpg, jpeg, png, gif or webp extension are kept, compared in
        // lower case. listFiles gives null when the path is not a readable directory, and that
        // becomes an empty grid.
        val images = File(arguments!!.getString(PATH)!!).listFiles { file ->
            file.isFile && file.extension.lowercase() in listOf("jpg", "jpeg", "png", "gif", "webp")
        }?.sortedByDescending { it.lastModified() } ?: emptyList()
        binding.albumImageList.layoutManager = GridLayoutManager(context, 3)
        binding.albumImageList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context).apply {
                    // Each side is a third of the list's current width, so a 1080 px list gives
                    // 360 px squares to match the three columns.
                    layoutParams = ViewGroup.LayoutParams(parent.width / 3, parent.width / 3)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            override fun getItemCount() = images.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Holders are recycled, so each bind loads into a reused ImageView, and Glide
                // replaces that view's earlier request.
                Glide.with(holder.itemView).load(images[position]).into(holder.itemView as ImageView)
            }
        }
    }
}
