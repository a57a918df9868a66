/*
 * Collects a folder name from the user and checks it on save. An empty name, or one that already
 * exists under getScoopsFolderPath, shows an error that hides itself after four seconds; any other
 * name goes to onResult. When the view model's scoopInserting turns true, the folder is created on
 * disk from the text field and onFragmentResult fires. A Room database is opened with each view
 * and closed in onDestroyView.
 */
package com.evmeria.camfind.ui.scoops

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.room.Room
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentFolderActionsBinding
import com.evmeria.camfind.injection.ViewModelFactory
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop
import com.evmeria.camfind.utils.getScoopsFolderPath
import java.io.File

class FolderActionsFragment : Fragment(), FolderAction {

    /**
     * Invoked after the folder has been created in response to scoopInserting.
     */
    var onFragmentResult: (() -> Unit)? = null
    /**
     * Receives a name that passed both checks in onSaveClick.
     */
    var onResult: ((name :String) -> Unit)? = null
    private lateinit var camFindScoopsDao: CamFindScoopsDao
    private var appDatabase: AppDatabase? = null
    private lateinit var binding: FragmentFolderActionsBinding
    private lateinit var viewModel: ScoopsActivityViewModel
    private val handler = Handler()
    /**
     * Posted by hideErrorWithDelay, and hides the error view on the UI thread.
     */
    private val hideErrorRunnable = Runnable {
        activity?.runOnUiThread {
            animateHideToTop(binding.error)
        }
    }
    private val folderName by lazy {
        arguments?.getString(NAME)!!
    }

    companion object {

        private const val NAME = "name"

        fun newInstance(name : String?): FolderActionsFragment {
            val newInstance = FolderActionsFragment()
            val bundle = Bundle()
            bundle.putString(NAME, name)
            newInstance.arguments = bundle
            return newInstance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_folder_actions, container, false)
        initiateViewModel()
        initDb()
        return binding.root
    }

    private fun initDb() {
        // The database reference is kept so onDestroyView can close it, and each new view builds a
        // fresh instance.
        camFindScoopsDao = Room.databaseBuilder(activity!!.application.applicationContext, AppDatabase::class.java, "scoops").build().also { appDatabase = it }.camFindScoopsDao()
    }

    override fun onDestroyView() {
        appDatabase?.close()
        appDatabase = null
        super.onDestroyView()
    }

    private fun initiateViewModel() {
        val application: Application = activity!!.application
        viewModel = ViewModelProviders.of(this, ViewModelFactory(application))[ScoopsActivityViewModel::class.java]
        // Only true values act, and the folder name is read from the text field at that moment
        // rather than from the arguments.
        viewModel.scoopInserting.observe(this) {
            if (it) {
                val rootFolderPath = getScoopsFolderPath()
                val name = binding.folderName.text.toString()
                val folder = File(rootFolderPath, name)
                folder.mkdirs()
                folder.createNewFile()
                // Cancels a pending error hide before the result callback runs.
                handler.removeCallbacks(hideErrorRunnable)
                onFragmentResult?.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the field is reset to the initial name, or to blank, each time.
        binding.folderName.setText(if (arguments?.getString(NAME) == null) "" else arguments?.getString(NAME))
    }

    private fun hideErrorWithDelay() {
        handler.removeCallbacks(hideErrorRunnable)
        // Removing first means repeated errors restart the 4000 ms countdown instead of queuing
        // several hides.
        handler.postDelayed(hideErrorRunnable, 4000)
    }

    /**
     * The state argument is not read. For example, an empty name shows folder_name_required, an
     * existing "Trips" shows folder_exist, and a new "Trips" goes to onResult.
     */
    override fun onSaveClick(state: MainScoopFragmentState) {
        val name = binding.folderName.text.toString()
        if (name == "") {
            showError(getString(R.string.folder_name_required))
            hideErrorWithDelay()
        } else if (File(getScoopsFolderPath(), name).exists()){
            showError(getString(R.string.folder_exist))
            hideErrorWithDelay()
        } else {
            onResult?.invoke(name)
        }
    }

    private fun showError(error: String) {
        binding.error.text = error
        animateShowFromTop(binding.error)
    }
}
