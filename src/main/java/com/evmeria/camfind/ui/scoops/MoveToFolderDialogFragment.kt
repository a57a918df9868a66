/*
 * A bottom-anchored dialog lets the user either pick an existing scoop folder from a horizontal
 * list or type a name for a new one, and reports the choice through onChooseResult or
 * onCreateResult after dismissing itself. onCreateDialog builds a title-less, transparent window,
 * onCreateView inflates the bound layout, and onActivityCreated opens the Room database, sets up
 * the view model and wires the click handlers. onResume reloads folders from the database off the
 * main thread and hands them to the view model. Two panels in one layout are swapped by toggling
 * their visibility.
 */
package com.evmeria.camfind.ui.scoops

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.DialogFragmentMoveToFolderBinding
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener
import com.evmeria.camfind.utils.getScoopsFolderPath
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File

class MoveToFolderDialogFragment : DialogFragment() {

    /**
     * Called with the tapped folder's item after the dialog has been dismissed; if it is null, the
     * choice is dropped.
     */
    var onChooseResult: ((Scoop) -> Unit)? = null
    /**
     * Receives the typed name only when it is non-empty and nothing with that name exists under
     * getScoopsFolderPath().
     */
    var onCreateResult: ((String) -> Unit)? = null
    lateinit var viewModel: ScoopsFoldersFragmentViewModel

    /**
     * A Handler built without a looper binds to the looper of the thread that constructs the
     * fragment.
     */
    private val handler = Handler()

    /**
     * Runs through activity?.runOnUiThread, so it does nothing once the fragment has no activity.
     */
    private val hideErrorRunnable: Runnable = Runnable {
        activity?.runOnUiThread {
            binding.error.animateHideToTop()
        }
    }

    private lateinit var camFindScoopsDao: CamFindScoopsDao

    private var appDatabase: AppDatabase? = null

    companion object {

        /**
         * Bundle key that newInstance writes and imagePath reads back.
         */
        private const val IMAGE_PATH = "path"

        fun newInstance(folderPath: String): MoveToFolderDialogFragment {
            return MoveToFolderDialogFragment().apply {
                arguments = Bundle().apply { putString(IMAGE_PATH, folderPath) }
            }
        }
    }

    /**
     * Create the fragment with newInstance, because the cast to String fails when the argument is
     * absent.
     */
    private val imagePath by lazy { arguments?.getString(IMAGE_PATH) as String }

    private lateinit var binding: DialogFragmentMoveToFolderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.evmeria.camfind.R.layout.dialog_fragment_move_to_folder,
            container,
            false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        root.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // Bottom gravity, a full-width layout and a transparent background make the window a sheet
        // along the screen's bottom edge.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The DAO has to exist before onResume calls refreshList.
        initDb()

        viewModel = ViewModelProviders.of(this).get(ScoopsFoldersFragmentViewModel::class.java)
        viewModel.previewImagePath.value = imagePath
        // Lets LiveData bound in the layouts update while this fragment is alive.
        binding.lifecycleOwner = this
        binding.foldersContainer.viewModel = viewModel
        binding.createNewFolder.viewModel = viewModel

        binding.foldersContainer.scoopsImageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        binding.foldersContainer.scoopsImageList.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // The dialog is dismissed first, then the item is fetched from the adapter by its
                // clicked position.
                dismiss()
                onChooseResult?.invoke(viewModel.selectFolderAdapter.getItemByPosition(position))
            }
        })

        binding.foldersContainer.newFolder.setOnClickListener {
            showCreateFolderFragment(true)
        }

        binding.createNewFolder.back.setOnClickListener {
            showCreateFolderFragment(false)
            hideKeyboard()
        }

        // Entered text is centered; the empty field aligns to the start
        binding.createNewFolder.folderName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().isNotEmpty()) {
                    binding.createNewFolder.folderName.gravity = Gravity.CENTER
                } else {
                    binding.createNewFolder.folderName.gravity = Gravity.START
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        binding.createNewFolder.saveButton.setOnClickListener {
            val newFolderName = binding.createNewFolder.folderName.text.toString()
            // Only a completely empty name is rejected here; a name of spaces passes this check.
            if (newFolderName == "") {
                showError(getString(R.string.folder_name_required))
                hideErrorWithDelay()
            } else {
                // For example, if "Trips" already exists as a file or directory in the scoops
                // folder, the error shows and the dialog stays open.
                if(File(getScoopsFolderPath(), newFolderName).exists()) {
                    showError(getString(R.string.folder_exist))
                    hideErrorWithDelay()
                } else {
                    dismiss()
                    hideKeyboard()
                    onCreateResult?.invoke(newFolderName)
                }
            }
        }

        binding.foldersContainer.cancelButton.setOnClickListener { dismiss() }
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun showError(error: String) {
        binding.error.text = error
        binding.error.animateShowFromTop()
    }

    private fun hideErrorWithDelay() {
        // Removing the pending runnable first restarts the 4000 ms timer, so after two quick
        // errors the message hides 4 seconds after the later one.
        handler.removeCallbacks(hideErrorRunnable)
        handler.postDelayed(hideErrorRunnable, 4000)
    }

    private fun showCreateFolderFragment(show: Boolean) {
        // The two panels are exclusive: exactly one of them is visible at a time.
        binding.createNewFolder.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.foldersContainer.root.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun initDb() {
        // Opens the "scoops" database with the application context; each dialog view gets its own
        // instance, which onDestroyView closes.
        val db = Room.databaseBuilder(
            activity!!.application.applicationContext,
            AppDatabase::class.java, "scoops"
        ).build()
        appDatabase = db
        camFindScoopsDao = db.camFindScoopsDao()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up folders that changed while the dialog was in the
        // background.
        refreshList()
    }

    override fun onDestroyView() {
        appDatabase?.close()
        // Clearing the reference makes a repeated onDestroyView skip the close.
        appDatabase = null
        super.onDestroyView()
    }

    private fun refreshList() {
        // The DAO query runs on a background thread; only the view model update is posted back to
        // the UI thread.
        doAsync {
            val list = camFindScoopsDao.getAllScoopFolders()
            uiThread {
                viewModel.updateSelectedFolder(list)
            }
        }
    }

}
