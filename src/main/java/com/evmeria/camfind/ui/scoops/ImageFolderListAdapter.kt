/*
 * Shows a list of Scoop images, loading each picture with Glide and, when selection mode is on,
 * flipping a per-position flag in a shared SparseArray held in LiveData. The adapter owns the
 * list, which updateList replaces as a whole. Each ViewHolder gets its own ImageFolderViewModel
 * and passes taps on to the adapter's onItemClicked. The same selectionMode and selectedArray
 * LiveData instances go to every item binding and holder, so a change made from one item is shared
 * with all of them.
 */
package com.evmeria.camfind.ui.scoops

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemScoopsImageBinding
import com.evmeria.camfind.model.Scoop

class ImageFolderListAdapter(
    private val mLifecycleOwner: LifecycleOwner,
    private val selectionMode: MutableLiveData<Boolean>,
    private val selectedArray: MutableLiveData<SparseArray<Boolean>>
) :
    RecyclerView.Adapter<ImageFolderListAdapter.ViewHolder>() {

    /**
     * Stored by reference, not copied: updateList keeps the caller's list, and itemList returns
     * this same object.
     */
    private var scoopsImageList = ArrayList<Scoop>()
    var onItemClicked: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemScoopsImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_scoops_image,
            parent,
            false
        )
        binding.lifecycleOwner = mLifecycleOwner
        binding.selectionMode = selectionMode
        binding.selectedArray = selectedArray
        // The holder gets the same LiveData objects as the binding, so its toggles update the
        // state the layout was given.
        return ViewHolder(binding, selectedArray, selectionMode)
    }

    override fun getItemCount(): Int {
        return scoopsImageList.size
    }

    fun getItemByPosition(position: Int): Scoop {
        return scoopsImageList[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(scoopsImageList[position].imagePath)
            .into(holder.binding.image)
        // Set again on every bind; the lambda reads the adapter's onItemClicked only when tapped,
        // so a callback set later is still used.
        holder.onItemClicked = {
            if (onItemClicked != null) {
                onItemClicked!!.invoke(it)
            }
        }
        // The bind-time position is captured by the click listener and later used as the key in
        // selectedArray.
        holder.bind(scoopsImageList[position], position, scoopsImageList)

    }

    fun updateList(imageList: ArrayList<Scoop>) {
        scoopsImageList = imageList
        // Rebinds every visible row, because the whole list may have changed.
        notifyDataSetChanged()
    }

    val itemList: ArrayList<Scoop> get() {
        return scoopsImageList
    }

    class ViewHolder(
        val binding: ItemScoopsImageBinding,
        val selectedArray: MutableLiveData<SparseArray<Boolean>>,
        val selectionMode: MutableLiveData<Boolean>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One view model per holder, reused when the holder is recycled; bind overwrites its
         * fields.
         */
        private val viewModel = ImageFolderViewModel()
        var onItemClicked: ((Int) -> Unit)? = null

        fun bind(imageItem: Scoop, position: Int, scoopsImageList: ArrayList<Scoop>) {
            viewModel.bind(imageItem, position)
            binding.viewModel = viewModel
            binding.root.setOnClickListener { itemSelected(it, position, scoopsImageList) }
        }

        private fun itemSelected(view: View, position: Int, scoopsImageList: ArrayList<Scoop>) {
            // Block repeated taps until the delayed re-enable below
            binding.root.isEnabled = false
            // selectionMode must already hold a value, because !! throws on null.
            if (selectionMode.value!!) {
                if (selectedArray.value != null) {
                    // Flips the flag for this position; an entry must already exist for the key,
                    // since the lookup result is negated directly.
                    selectedArray.value?.put(position, !selectedArray.value!![position])
                }
                // put changes the array in place, which LiveData does not notice; assigning the
                // same object again makes observers fire.
                selectedArray.value = selectedArray.value
            }

            // Runs in both modes, after any toggle.
            onItemClicked?.invoke(position)
            // Turns taps back on after 500 ms, so repeated taps within that time are ignored.
            binding.root.postDelayed({ binding.root.isEnabled = true }, 500)


        }
    }
}
