/*
 * Shows all scoop folders from the Room database in a two-column grid. onActivityCreated opens the
 * "scoops" database and takes a ScoopsFoldersFragmentViewModel scoped to the parent fragment. It
 * binds that view model to the layout and routes grid clicks to its onFolderClick. Each onResume
 * reloads all folders on a background thread and passes them to the view model on the UI thread,
 * and onDestroy closes the database.
 */
package com.evmeria.camfind.ui.scoops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentScoopsFoldersBinding
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ScoopsFoldersFragment : Fragment() {
    private val folderPath: String by lazy { arguments?.getString(FOLDER_PATH) as String }
    private lateinit var viewModel: ScoopsFoldersFragmentViewModel
    private lateinit var camFindScoopsDao: CamFindScoopsDao
    private lateinit var binding: FragmentScoopsFoldersBinding
    /**
     * Kept so that an earlier database can be closed when initDb runs again, and in onDestroy; it
     * is null once closed.
     */
    private var scoopsDb: AppDatabase? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentScoopsFoldersBinding>(
        inflater, R.layout.fragment_scoops_folders, container, false
    ).also { binding = it }.root

    /**
     * Uses the application context, so the database is not tied to the hosting activity instance.
     */
    private fun initDb() {
        val db = Room
            .databaseBuilder(activity!!.application.applicationContext, AppDatabase::class.java, "scoops")
            .build()
        camFindScoopsDao = db.camFindScoopsDao()
        // Closes a database opened by an earlier onActivityCreated before this new one replaces
        // it.
        scoopsDb?.close()
        scoopsDb = db
    }

    override fun onDestroy() {
        scoopsDb?.close()
        scoopsDb = null
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume means scoops added while another screen was in front show up
        // on return.
        refreshList()
    }

    fun refreshList() {
        doAsync {
            // The query runs in doAsync because Room rejects main-thread queries by default.
            val scoopList = camFindScoopsDao.getAllScoopFolders()
            // The list is handed over on the UI thread. The safe call skips the update while the
            // binding has no view model yet.
            uiThread { binding.viewModel?.updateScoopsList(scoopList) }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before onResume calls refreshList, which needs camFindScoopsDao;
        // onActivityCreated comes first in the lifecycle.
        initDb()
        // Scoping to the parent fragment shares one instance with the parent. The !! requires this
        // fragment to be nested in another fragment.
        viewModel = ViewModelProviders.of(parentFragment!!).get(ScoopsFoldersFragmentViewModel::class.java)
        binding.apply {
            viewModel = this@ScoopsFoldersFragment.viewModel
            // Lets the binding observe the view model's LiveData while this fragment is alive.
            lifecycleOwner = this@ScoopsFoldersFragment
            with(scoopsImageList) {
                layoutManager = GridLayoutManager(this@ScoopsFoldersFragment.context, 2)
                addOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClicked(position: Int, view: View) = this@ScoopsFoldersFragment.viewModel.run {

                        // scoopsFolderAdapter belongs to the view model, since run makes it the
                        // receiver, so the clicked position is resolved through that adapter.
                        onFolderClick(scoopsFolderAdapter.getItemByPosition(position))
                    }
                })
            }
        }
    }

    companion object {
        private const val FOLDER_PATH = "path"

        fun newInstance(folderPath: String) =
            ScoopsFoldersFragment().apply {
                arguments = Bundle().apply {
                    putString(FOLDER_PATH, folderPath)
                }
            }
    }
}
