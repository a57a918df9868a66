/*
 * Displays bookmark rows through data binding, and every row shares the same selection-mode flag
 * and selection map supplied by the owner. A row tap either flips that row's entry in the shared
 * selection map (in selection mode) or passes the bookmark to onItemClick. Tapping the delete
 * button asks the row's view model to send the API request, and only a successful reply makes the
 * adapter drop the bookmark from its list, call onDelete and animate the removal. updateList
 * appends each new batch to the end.
 */
package com.evmeria.camfind.ui.bookmarks

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemBookmarksBinding
import com.evmeria.camfind.model.Bookmark

/**
 * The selection LiveData objects are shared so that every row binds to and changes the same state,
 * and the lifecycle owner lets each binding observe them.
 */
class BookmarksListAdapter(private val mLifecycleOwner: LifecycleOwner,
                           private val selectionMode: MutableLiveData<Boolean>,
                           val selectedArray: MutableLiveData<SparseArray<Boolean>>)
    : RecyclerView.Adapter<BookmarksListAdapter.ViewHolder>()
{

    /**
     * Backing list that is changed in place by both updateList and the delete callback.
     */
    var bookmarksList = ArrayList<Bookmark>()

    var onItemClick: ((Bookmark) -> Unit)? = null
    /**
     * Receives the adapter position the row had when it was last bound.
     */
    var onDelete: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarksListAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemBookmarksBinding>(
            LayoutInflater.from(parent.context), R.layout.item_bookmarks, parent, false)
        // Without a lifecycle owner, the layout's LiveData expressions would not refresh.
        binding.lifecycleOwner = mLifecycleOwner
        binding.selectionMode = selectionMode
        binding.selectedArray = selectedArray
        return ViewHolder(binding, selectedArray, selectionMode)
    }

    override fun getItemCount(): Int {
        return bookmarksList.size
    }

    fun getItemByPosition(position: Int): Bookmark {
        return bookmarksList[position]
    }

    override fun onBindViewHolder(holder: BookmarksListAdapter.ViewHolder, position: Int) {
        // The callback is replaced on every bind, and indexOf finds the bookmark's current index
        // even if earlier rows were removed after the bind.
        holder.onDeleteFinishCallback = {
            bookmark ->
            val indexToRemove = bookmarksList.indexOf(bookmark)
            bookmarksList.remove(bookmark)
            onDelete?.invoke(position)
            notifyItemRemoved(indexToRemove)
            // Rows below shift up; rebinding gives them their new positions for the selection flags.
            notifyItemRangeChanged(indexToRemove, bookmarksList.size - indexToRemove)
        }
        holder.onItemClickListener = { bookmark -> onItemClick?.invoke(bookmark) }
        holder.bind(bookmarksList[position], position, bookmarksList)
    }

    /**
     * Appends without clearing. From empty, it does a full refresh; otherwise, for example 10 rows
     * plus 5 new ones, it inserts from index 15 - 5 = 10 with a count of 5.
     */
    fun updateList(value: List<Bookmark>) {
        if (bookmarksList.size == 0) {
            this.bookmarksList.addAll(value)
            notifyDataSetChanged()
        } else {
            this.bookmarksList.addAll(value)
            notifyItemRangeInserted(bookmarksList.size - value.size, value.size)
        }
    }

    class ViewHolder(val binding: ItemBookmarksBinding,
                     val selectedArray: MutableLiveData<SparseArray<Boolean>>,
                     val selectionMode: MutableLiveData<Boolean>)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps one view model and rebinds it to whichever bookmark it currently
         * shows.
         */
        private val viewModel = BookmarksViewModel()

        var onDeleteFinishCallback: ((Bookmark) -> Unit)? = null
        var onItemClickListener: ((Bookmark) -> Unit)? = null

        fun bind(bookmark: Bookmark, position: Int, bookmarkList: ArrayList<Bookmark>) {
            viewModel.bind(bookmark, position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener {
                // NO_POSITION means the row is being removed or has not been laid out yet, so the
                // tap is dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemSelected(it, adapterPosition, bookmarkList, bookmark)
                }
            }
            // The delete button sits inside the included image layout, so it is looked up there.
            val deleteButton = binding.scoopImageItem.findViewById<ImageView>(R.id.bookmarkButton)
            deleteButton.setOnClickListener {
                // Runs only after the request succeeds, so the row stays if the delete fails.
                viewModel.deleteBookmark(bookmark.post?.id) {
                    onDeleteFinishCallback?.invoke(bookmark)
                }
            }
        }

        private fun itemSelected(view: View, position: Int,
                                 bookmarkList: ArrayList<Bookmark>, bookmark: Bookmark) {
            binding.root.isEnabled = false
            // This throws if selectionMode has no value yet.
            if (selectionMode.value!!) {
                if (selectedArray.value != null) {
                    // The flag defaults to false, so the first tap on a row stores true and the
                    // next tap stores false.
                    selectedArray.value!!.put(position, !selectedArray.value!!.get(position, false))
                }
                // Reassign to notify observers of the in-place change
                selectedArray.value = selectedArray.value
            } else {
                onItemClickListener?.invoke(bookmark)
            }
            // Re-enable clicks after a short delay to avoid double taps
            binding.root.postDelayed({ binding.root.isEnabled = true }, 500)
        }
    }
}
