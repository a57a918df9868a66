/*
 * Lists the device's photo folders and opens one in an AlbumFragment shown over the list.
 * onCreateView inflates the data-bound layout. onActivityCreated then builds the adapter and the
 * RecyclerView, and fills the list from a MediaStore query grouped by folder only if read-storage
 * permission is granted. A click adds an AlbumFragment for that folder's path to the child back
 * stack, reports the folder name through onItemClick and shows the album container. onBackPress
 * reverses both steps by hiding the container and popping that stack.
 */
package com.evmeria.camfind.ui.reminders.library

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentLibraryBinding
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener
import java.io.File
import java.util.ArrayList

class LibraryFragment : Fragment() {
    lateinit var viewModel: LibraryFragmentViewModel

    /**
     * Receives the clicked folder's display name; the default does nothing.
     */
    var onItemClick: (String) -> Unit = { }
    private lateinit var albumListAdapter: AlbumListAdapter

    lateinit var binding: FragmentLibraryBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_library, container, false
        )

        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(LibraryFragmentViewModel::class.java)

        albumListAdapter = AlbumListAdapter()
        requireView().findViewById<RecyclerView>(R.id.album_list).adapter = albumListAdapter
        requireView().findViewById<RecyclerView>(R.id.album_list).layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        requireView().findViewById<RecyclerView>(R.id.album_list).addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                val path = albumListAdapter.getItemByPosition(position).folderPath
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.album_container, AlbumFragment.newInstance(path))
                    .apply {
                        if ("Album".isNotEmpty()) {
                            addToBackStack("Album")
                        }
                    }
                    .commit()
                onItemClick(albumListAdapter.getItemByPosition(position).folderName)
                requireView().findViewById<FrameLayout>(R.id.album_container).visibility = View.VISIBLE
            }

        })
        // Without the permission the list stays empty until updateList is called again.
        if(getPermission()) {
            updateList()
        }
    }

    fun onBackPress() {
        // The container is hidden before the pop, and popBackStack runs asynchronously, so the
        // AlbumFragment is removed after it is already out of sight.
        requireView().findViewById<FrameLayout>(R.id.album_container).visibility = View.GONE
        childFragmentManager
            .popBackStack()
    }

    fun updateList() {
        val allAlbums = getAllPhotoFolders()
        albumListAdapter.updateList(allAlbums)
    }

    private fun getPermission(): Boolean {
        val writePerm = ContextCompat.checkSelfPermission(
            activity as AppCompatActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Only PERMISSION_GRANTED yields true; any other result yields false.
        return if (writePerm != PackageManager.PERMISSION_GRANTED) {
            false
        } else
            true
    }

    private fun getAllPhotoFolders(): ArrayList<FolderItem> {
        val folderList = ArrayList<FolderItem>()
        // COUNT(*) and MAX(date taken) are computed per group. The alias max is the name the sort
        // order below refers to.
        val projection = arrayOf(
            "COUNT(*) as count",
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, "MAX (${MediaStore.Images.Media.DATE_TAKEN}) as max"
        )

        // The selection string relies on the provider wrapping it in parentheses, so it becomes
        // WHERE (1) GROUP BY (bucket display name), which gives one row per folder. For example, a
        // folder with 12 images yields one row with count 12, and folders are ordered by their
        // newest date taken.
        val cursor: Cursor? = context?.contentResolver?.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection, // Which columns to return
            "1) GROUP BY (${MediaStore.Images.Media.BUCKET_DISPLAY_NAME}", // Which rows to return
            null,
            "max DESC" //Order the rows by date taken
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    //Get the column index position
                    val data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    val count =
                        cursor.getInt(cursor.getColumnIndex("count"))
                    val foldersName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    // Both the folder path and the preview come from the single image path
                    // returned for the group; for example, /x/Photos/a.jpg gives /x/Photos.
                    val path = File(data).parent
                    folderList.add(FolderItem(count.toString(), data, foldersName, path))
                } while (cursor.moveToNext())
            }
            // Closed only when the query returned a cursor. A null or empty cursor leaves the
            // returned list empty.
            cursor.close()
        }
        return folderList
    }
}
