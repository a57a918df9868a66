/*
 * Shows the scoops of one folder, or every scoop image when the folder id is -1, in a two-column
 * grid, and lets the user delete the selected scoops or move them into an existing or newly
 * created folder. The view model's selectedArray maps adapter positions to booleans, and
 * getSelectedScoopList turns that map into Scoop objects through the adapter. Room work runs in
 * doAsync and returns through uiThread to the host's onDelete, onMoveFinish and onItemClicked
 * callbacks. initDb runs in onActivityCreated before onResume calls refreshList, and onDestroy
 * closes the database.
 */
package com.evmeria.camfind.ui.scoops

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentImageFolderBinding
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.getScoopsFolderPath
import java.io.File
import java.util.concurrent.Future
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ImageFolderFragment : Fragment() {

    /**
     * Folder id stored by newInstance; it is read lazily, first in refreshList, where -1 selects
     * all scoop images.
     */
    private val folder: Long by lazy { arguments?.getLong(FOLDER) as Long }

    private lateinit var viewModel: ImageFolderFragmentViewModel
    lateinit var binding: FragmentImageFolderBinding

    /**
     * Receives a position, a list and the selected count; selectAll sends position 0, an empty
     * list and the new count.
     */
    var onItemClicked: (((position: Int, list: ArrayList<Scoop>, selCount: Int) -> Unit)?) = null
    var onDelete: (() -> Unit)? = null
    var onMoveFinish: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_folder, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ImageFolderFragmentViewModel::class.java)
        binding.viewModel = viewModel

        // The current value of onItemClicked is passed here, so the host has to assign it before
        // this point; a later assignment does not reach the adapter.
        viewModel.setAdapter(ImageFolderListAdapter(this, viewModel.selectionMode, viewModel.selectedArray), onItemClicked)

        binding.scoopsImageList.layoutManager = GridLayoutManager(context, 2)
        binding.lifecycleOwner = this

        view!!.findViewById<TextView>(R.id.delete_button).setOnClickListener {
            showDeleteFolderDialog()
        }

        view!!.findViewById<TextView>(R.id.move_button).setOnClickListener {
            showMoveToFolderDialog()
        }

        // The DAO is ready by the time onResume runs, which follows this callback and calls
        // refreshList.
        initDb()
    }

    private fun showMoveToFolderDialog() {
        val list = getSelectedScoopList()
        if (list.size > 0 ) {
            // The dialog gets the path of the first selected scoop only.
            val moveToDlg = MoveToFolderDialogFragment.newInstance(list[0].imagePath)
            moveToDlg.onChooseResult = {
                moveImagesToFolderAsync(it)
            }
            // A new folder is a directory under the scoops folder plus a Scoop row with id 0; the
            // row is read back by path so moved scoops get the generated id rather than 0.
            moveToDlg.onCreateResult = {
                doAsync {
                    val folderFile = File(getScoopsFolderPath(), it)
                    folderFile.mkdirs()
                    folderFile.createNewFile()
                    var newFolder = Scoop(0L, SharedPreferencesHelper.userId, it, imagePath = folderFile.path)

                    camFindScoopsDao.insert(newFolder)
                    // Reload the inserted folder to get its generated id
                    newFolder = camFindScoopsDao.getByPath(newFolder.imagePath)
                    uiThread {
                        moveImagesToFolderAsync(newFolder)
                    }
                }

            }
            moveToDlg.show(activity?.supportFragmentManager, "move_to_dialog")
        } else {
            Toast.makeText(context, "Select at least one item", Toast.LENGTH_SHORT).show()
        }
    }

    fun moveImagesToFolderAsync(folder: Scoop): Future<Unit> = doAsync {
        try {
            getSelectedScoopList().forEach {
                val source = File(it.imagePath)
                val dest = File(folder.imagePath, it.imageName)
                // Only scoops whose file rename succeeds get their row updated; a failed rename is
                // skipped without notice. Example: imageName x.jpg and folder path /s/F give a new
                // imagePath of /s/F/x.jpg.
                if (source.renameTo(dest)) {
                    it.imagePath = folder.imagePath + File.separator + it.imageName
                    // The moved scoop also takes the folder's id and name, which links it to that
                    // folder for getByCategoryId.
                    it.scoopFolderId = folder.id
                    it.scoopName = folder.scoopName
                    camFindScoopsDao.update(it)
                }
            }

            // onMoveFinish fires here when every scoop was handled without an exception; the catch
            // below reports a failure and also calls back so the list is refreshed.
            uiThread {
                onMoveFinish?.invoke()
            }
        } catch (e: Exception) {
            uiThread {
                Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                onMoveFinish?.invoke()
            }
        }


    }

    private fun showDeleteFolderDialog() {
        if (getSelectedScoopList().size > 0 ) {
            AlertDialog.Builder(activity).apply {
                setTitle(getString(R.string.delete_scoops))
                setMessage(getString(R.string.are_you_sure))
                setPositiveButton(getString(R.string.text_delete)) { _, _ ->
                    doAsync {
                        // The selection is read again after confirmation, and files are deleted
                        // before their rows.
                        getSelectedScoopList().forEach {
                            val file = File(it.imagePath)
                            file.delete()
                        }
                        camFindScoopsDao.deleteAll(getSelectedScoopList())
                        uiThread {
                            onDelete?.invoke()
                        }
                    }
                }
                setNegativeButton(getString(android.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().show()
        } else {
            Toast.makeText(context, "Select at least one item", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the list from the sparse array and skips false entries; a null value gives an empty
     * list. Example: {0: true, 3: false, 5: true} returns the adapter items at positions 0 and 5.
     */
    fun getSelectedScoopList() : ArrayList<Scoop> {
        val valueOfSelected = viewModel.selectedArray.value
        val tmpList = ArrayList<Scoop>()
        valueOfSelected?.also {
            for (i in 0 until it.size()) {
                val key = it.keyAt(i)
                if (it.valueAt(i)) {
                    tmpList.add(viewModel.imageFolderAdapter.getItemByPosition(key))
                }
            }
        }
        return tmpList
    }

    lateinit var camFindScoopsDao: CamFindScoopsDao

    private var appDatabase: AppDatabase? = null

    private fun initDb() {
        // Reuses an open database if one exists, otherwise builds one named "scoops".
        val db = appDatabase ?: Room.databaseBuilder(
                activity!!.application.applicationContext,
                AppDatabase::class.java, "scoops"
        ).build()
        appDatabase = db
        camFindScoopsDao = db.camFindScoopsDao()
}

override fun onDestroy() {
    // Clearing the field makes a later initDb build a fresh database instead of reusing a closed
    // one.
    appDatabase?.close()
    appDatabase = null
    super.onDestroy()
}

fun updateSelectionMode(mode: Boolean) {
    viewModel.updateSelectionMode(mode)
}

fun selectAll() {
    viewModel.setSelectedArray(true)
    // Tells the host the new selected count; the position and list are placeholders.
    onItemClicked?.invoke(0, arrayListOf(), viewModel.getSelectedCount())
}

/**
 * True when the view model's emptyVisible flag is false.
 */
fun notEmpty() : Boolean = !viewModel.emptyVisible.value!!

fun refreshList() {
    doAsync {
        val newList = ArrayList<Scoop>()
        // -1 loads every scoop image; any other value loads the scoops of that category id.
        if (folder == -1L) {
            newList.addAll(camFindScoopsDao.getAllScoopImages())
        } else {
            newList.addAll(camFindScoopsDao.getByCategoryId(folder))
        }

        uiThread {
            // Goes through the binding's view model, which onActivityCreated sets.
            binding.viewModel?.updateList(newList)

        }
    }

}

override fun onResume() {
    super.onResume()
    refreshList()
}

companion object {
    private const val FOLDER = "folderPath"

    /**
     * Stores the folder id under FOLDER, which the lazy folder property reads back.
     */
    fun newInstance(folderId: Long): ImageFolderFragment {
        val myFragment = ImageFolderFragment()

        val args = Bundle()
        args.putLong(FOLDER, folderId)
        myFragment.arguments = args

        return myFragment
    }
}
}
