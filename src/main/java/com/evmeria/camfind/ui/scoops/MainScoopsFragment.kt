/*
 * Runs the scoops screen as a two-page pager: page 0 lists all images, page 1 lists folders. A
 * state value in MainScoopViewModel.fragmentScoopState drives the screen: an observer sets the
 * title and navigation visibility from it, and the action button and back press both branch on it.
 * A folder's contents and the folder name editor are child fragments added over the pager
 * container with named back-stack entries, and backPress pops them in step with the state.
 * Creating, renaming and deleting a folder run off the main thread against the Room DAO and the
 * file system. The UI thread then refreshes the lists and steps back one state. initiate fixes the
 * setup order because later steps read fields set by earlier ones.
 */
package com.evmeria.camfind.ui.scoops

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.room.Room
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentMainScoopsBinding
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.photoviewers.ListType
import com.evmeria.camfind.ui.photoviewers.PhotoViewerWithFunctionsActivity
import com.evmeria.camfind.utils.BackPressListener
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.getScoopsFolderPath

import java.io.File

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MainScoopsFragment : Fragment(), BackPressListener {

    lateinit var binding: FragmentMainScoopsBinding
    private lateinit var viewModel: MainScoopViewModel
    /**
     * Holds the pager pages in order: the all-images fragment at index 0 and the folders fragment
     * at index 1, matching the positions handled in onPageSelected. It is filled only while empty,
     * so a recreated view reuses the same page instances. The get*Fragment helpers search it by
     * type.
     */
    private val listFragments = ArrayList<Fragment>()

    private lateinit var scoopsFolderFragment: ScoopsFoldersFragment
    lateinit var scoopsViewModel: ScoopsFoldersFragmentViewModel
    /**
     * Replaced each time selectedFolder emits. The folder menu, the action button and backPress
     * read it in the folder states, and reading it before any folder was selected throws because
     * it is lateinit.
     */
    lateinit var currentImageFolderFragment: ImageFolderFragment
    lateinit var camFindScoopsDao: CamFindScoopsDao
    /**
     * Kept only so onDestroyView can close the database that initDb built the DAO from.
     */
    private var scoopsDb: AppDatabase? = null
    private lateinit var imageFolderFragment: ImageFolderFragment
    /**
     * Set by showFolderActionFragment. In the create and rename states the action button forwards
     * the save to it.
     */
    private lateinit var folderAction: FolderAction

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_scoops, container, false)
        return binding.root
    }

    /**
     * The view already exists here, so requireView in initListeners and initViewPager can find the
     * pager, tabs and buttons. The lifecycle owner lets the layout's LiveData bindings update.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        initiate()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MainScoopViewModel::class.java)
        binding.viewModel = viewModel
        // Fires when the delete dialog reports completion. The flag is reset to false before any
        // work because LiveData replays its last value to a new observer, and a stale true would
        // otherwise delete again.
        viewModel.deleteDialogIsDone.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewModel.deleteDialogIsDone.value = false

                doAsync {
                    // The !! needs a selected folder, which the folder menu has because it is
                    // shown in IMAGE_FOLDER_STATE. Steps run in order: remove the directory from
                    // disk, then the image rows with this folder's id, then the folder row itself.
                    val scoop = scoopsViewModel.selectedFolder.value!!
                    File(scoop.imagePath).deleteRecursively()
                    camFindScoopsDao.deleteByCategoryId(scoop.id)
                    camFindScoopsDao.delete(scoop)

                    uiThread {
                        // After both lists refresh, backPress leaves IMAGE_FOLDER_STATE, pops the
                        // deleted folder's fragment and returns to the folder list.
                        refreshScoopFragment()
                        refreshImageFragment()
                        backPress()
                    }

                }
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // Performs one state step and returns false in every case.
        backPress()
        return false
    }

    /**
     * Shown from the action button in IMAGE_FOLDER_STATE. Editing the folder enters selection mode
     * only when the folder has images; otherwise the state is unchanged. The listener returns true
     * for any item, including ones matching no branch.
     */
    private fun showFolderScoopMenu(v: View) {
        val menu = PopupMenu(context!!, v)
        menu.setOnMenuItemClickListener {

            when (it?.itemId) {

                R.id.edit_folder_name -> {
                    showFolderActionFragment(MainScoopFragmentState.CHANGE_FOLDER_NAME_STATE)
                }
                R.id.edit_folder -> {
                    if (currentImageFolderFragment.notEmpty()) {
                        currentImageFolderFragment.updateSelectionMode(true)
                        viewModel.fragmentScoopState.value =
                            MainScoopFragmentState.FOLDER_IMAGE_SELECTION_STATE
                    }
                }
                R.id.delete_folder -> {
                    viewModel.showDeleteDialog(this)
                }
            }

            true
        }

        val menuInflater = menu.menuInflater
        menuInflater.inflate(R.menu.folder_scoop_menu, menu.menu)

        menu.show()

    }

    /**
     * viewModel must exist before initScoopState observes it. camFindScoopsDao must be built
     * before any folder action runs. The fragments and scoopsViewModel must exist before the
     * listeners can reach them.
     */
    private fun initiate() {
        initViewModel()
        initDb()
        initScoopState()
        initFragmentsAndModels()
        initListeners()
    }

    /**
     * Builds a new database handle named "scoops" for each view creation, on the application
     * context. Room's default builder rejects queries on the main thread, so every DAO call here
     * runs inside doAsync.
     */
    private fun initDb() {
        camFindScoopsDao =
            Room.databaseBuilder(
                requireActivity().application.applicationContext,
                AppDatabase::class.java, "scoops"
            ).build().also { scoopsDb = it }.camFindScoopsDao()
    }

    override fun onDestroyView() {
        scoopsDb?.close()
        scoopsDb = null
        super.onDestroyView()
    }

    private fun initListeners() {
        // The action button's meaning depends on the state: create a folder, open the folder menu,
        // save a name, enter selection, or select all. Other states, such as null, do nothing.
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            backPress()
        }

        requireView().findViewById<TextView>(R.id.action_button).setOnClickListener {
            val state = viewModel.fragmentScoopState.value
            when (state) {
                MainScoopFragmentState.FOLDER_SELECT_STATE -> {
                    showFolderActionFragment(MainScoopFragmentState.CREATE_FOLDER_STATE)
                }
                MainScoopFragmentState.IMAGE_FOLDER_STATE -> {
                    showFolderScoopMenu(it)
                }
                MainScoopFragmentState.CHANGE_FOLDER_NAME_STATE -> {
                    // Both the rename and create states hand the current state to the open
                    // FolderActionsFragment.
                    folderAction.onSaveClick(viewModel.fragmentScoopState.value!!)
                }
                MainScoopFragmentState.CREATE_FOLDER_STATE -> {
                    folderAction.onSaveClick(viewModel.fragmentScoopState.value!!)
                }
                MainScoopFragmentState.ALL_IMAGE_STATE -> {
                    if (imageFolderFragment.notEmpty()) {
                        imageFolderFragment.updateSelectionMode(true)
                        viewModel.fragmentScoopState.value = MainScoopFragmentState.ALL_IMAGE_SELECTION_STATE
                    }
                }
                MainScoopFragmentState.FOLDER_IMAGE_SELECTION_STATE -> {
                    currentImageFolderFragment.selectAll()
                }
                MainScoopFragmentState.ALL_IMAGE_SELECTION_STATE -> {
                    // getImageFolderFragment returns the first ImageFolderFragment in
                    // listFragments, which is the all-images page.
                    getImageFolderFragment()?.selectAll()
                }
                else -> {
                }
            }
        }
    }

    private fun setNavigationVisibility(visibility: Boolean) {
        // Only a MainActivity host gets the visibility change; any other host is left as is.
        when (val activity = activity) {
            is MainActivity -> activity.setNavigationVisibility(visibility)
        }
    }

    private fun initScoopState() {
        // The value is set before observing, and LiveData delivers the current value once the
        // observer becomes active, so the first title and navigation visibility come from
        // ALL_IMAGE_STATE.
        viewModel.fragmentScoopState.value = MainScoopFragmentState.ALL_IMAGE_STATE
        viewModel.fragmentScoopState.observe(this, Observer {
            setNavigationVisibility(it.navigationVisibility)
            when (it) {
                MainScoopFragmentState.FOLDER_SELECT_STATE -> {
                    // Switching to the folder list turns off selection mode on the all-images
                    // page.
                    getImageFolderFragment()?.updateSelectionMode(false)
                    viewModel.scoopTitle.value = it.titleText
                }
                MainScoopFragmentState.IMAGE_FOLDER_STATE -> {
                    // The title is the selected folder's name, or null when no folder is selected.
                    viewModel.scoopTitle.value = scoopsViewModel.selectedFolder.value?.scoopName
                }
                else -> {
                    viewModel.scoopTitle.value = it.titleText
                }
            }
        })
    }

    internal fun backPress() {
        // Each state steps back one level. Folder contents and the create editor pop one child
        // entry and return to the folder list. The rename editor pops back to the folder contents.
        // Selection states only end selection and pop nothing. Any other state, including null,
        // navigates up out of this fragment.
        when (viewModel.fragmentScoopState.value) {
            MainScoopFragmentState.IMAGE_FOLDER_STATE, MainScoopFragmentState.CREATE_FOLDER_STATE -> {
                childFragmentManager.popBackStack()
                viewModel.fragmentScoopState.value = MainScoopFragmentState.FOLDER_SELECT_STATE
            }
            MainScoopFragmentState.CHANGE_FOLDER_NAME_STATE -> {
                childFragmentManager.popBackStack()
                viewModel.fragmentScoopState.value = MainScoopFragmentState.IMAGE_FOLDER_STATE
            }
            MainScoopFragmentState.FOLDER_IMAGE_SELECTION_STATE -> {
                currentImageFolderFragment.updateSelectionMode(false)
                viewModel.fragmentScoopState.value = MainScoopFragmentState.IMAGE_FOLDER_STATE
            }
            MainScoopFragmentState.ALL_IMAGE_SELECTION_STATE -> {
                getImageFolderFragment()?.updateSelectionMode(false)
                viewModel.fragmentScoopState.value = MainScoopFragmentState.ALL_IMAGE_STATE
            }
            else -> {
                findNavController().navigateUp()
            }
        }
    }

    private fun showFolderActionFragment(state: MainScoopFragmentState) {
        viewModel.fragmentScoopState.value = state

        // Creating starts from a blank name, while renaming pre-fills the selected folder's
        // current name.
        val scoopName = if (state == MainScoopFragmentState.CREATE_FOLDER_STATE)
            ""
        else
            scoopsViewModel.selectedFolder.value?.scoopName

        val frag = FolderActionsFragment.newInstance(scoopName).apply {
            // The callback receives the entered name as it and resolves it under the scoops
            // folder. It branches on the captured state parameter rather than the current LiveData
            // value.
            onResult = {
                this@MainScoopsFragment.doAsync {
                    val folder = getScoopsFolderPath()
                    val f = File(folder, it)
                    when (state) {
                        MainScoopFragmentState.CREATE_FOLDER_STATE -> {
                            f.mkdirs()
                            f.createNewFile()

                            // The folder's own row stores the user id, the name and the new
                            // directory path.
                            val scoop = Scoop(0, SharedPreferencesHelper.userId, it, imagePath = f.path)
                            camFindScoopsDao.insert(scoop)

                        }
                        MainScoopFragmentState.CHANGE_FOLDER_NAME_STATE -> {

                            val scoop = scoopsViewModel.selectedFolder.value!!
                            val scoops = camFindScoopsDao.getByCategoryId(scoop.id)

                            // Rename the folder on disk, then point every image in it to the new path
                            if (File(scoop.imagePath).renameTo(f)) {
                                // Rows change only if the directory rename succeeded; on failure
                                // the database is untouched, yet the UI still refreshes and steps
                                // back. Each image path is rebuilt from the new directory and its
                                // file name. For example, with folder path /x/Trip renamed to
                                // /x/Beach, image a.jpg becomes /x/Beach/a.jpg.
                                scoop.imagePath = f.path
                                scoop.scoopName = it
                                scoops.forEach {
                                    it.scoopName = scoop.scoopName
                                    it.imagePath = scoop.imagePath + File.separator + it.imageName
                                }
                                camFindScoopsDao.updateAll(scoops)
                                camFindScoopsDao.update(scoop)
                            }
                        }
                        else -> {
                        }
                    }
                    uiThread {
                        refreshScoopFragment()
                        refreshImageFragment()
                        // A rename also changes the paths shown in the open folder, so that list
                        // reloads too. backPress then moves from the rename state back to
                        // IMAGE_FOLDER_STATE.
                        if (state == MainScoopFragmentState.CHANGE_FOLDER_NAME_STATE) {
                            currentImageFolderFragment.refreshList()
                        }
                        backPress()
                    }
                }
            }
            // This path refreshes the folder list and steps back without touching disk or the
            // database.
            onFragmentResult = {
                refreshScoopFragment()
                backPress()
            }
        }

        // FolderActionsFragment must implement FolderAction, or this cast throws
        // ClassCastException.
        folderAction = frag as FolderAction
        val t = childFragmentManager.beginTransaction()
        // Added over the pager rather than replacing it, with a "FolderAction" entry that
        // backPress later pops.
        t.add(R.id.scoop_folder_container, frag)
        val backStateName = "FolderAction"
        if (backStateName.isNotEmpty()) {
            t.addToBackStack(backStateName)
        }
        t.commit()
    }

    internal fun refreshImageFragment() {
        getImageFolderFragment()?.refreshList()
    }

    /**
     * Returns the first match, and null only if listFragments holds no ImageFolderFragment.
     */
    private fun getImageFolderFragment(): ImageFolderFragment? {
        for (frag in listFragments) {
            if (frag is ImageFolderFragment) {
                return frag
            }
        }
        return null
    }

    internal fun refreshScoopFragment() {
        getScoopsFolderFragment()?.refreshList()
    }

    private fun getScoopsFolderFragment(): ScoopsFoldersFragment? {
        for (frag in listFragments) {
            if (frag is ScoopsFoldersFragment) {
                return frag
            }
        }
        return null
    }

    private fun initFragmentsAndModels() {
        // The fragment instance outlives its view, so pages are created once and only the pager is
        // rebuilt on each view creation. Creation order sets page order: images first, then
        // folders.
        if (listFragments.isEmpty()) {
            initImageFragment()
            initScoopFragmentAndModel()
        }
        initViewPager()

    }

    private fun initScoopFragmentAndModel() {
        scoopsFolderFragment = ScoopsFoldersFragment.newInstance(getScoopsFolderPath())
        listFragments.add(scoopsFolderFragment)
        scoopsViewModel =
            ViewModelProviders.of(this).get(ScoopsFoldersFragmentViewModel::class.java)
        // Each folder selection builds a fresh contents fragment for that folder's id and stacks
        // it with a "Scoop" entry. It then switches to IMAGE_FOLDER_STATE, whose observer reads
        // the already-set selectedFolder for the title.
        scoopsViewModel.selectedFolder.observe(this, Observer {
            currentImageFolderFragment = ImageFolderFragment.newInstance(it.id).apply {
                // backPress runs first so selection mode ends before the page, folder and
                // open-folder lists reload.
                onDelete = {
                    backPress()
                    refreshImageFragment()
                    refreshScoopFragment()
                    currentImageFolderFragment.refreshList()
                }
                onMoveFinish = {
                    backPress()
                    currentImageFolderFragment.refreshList()
                    refreshScoopFragment()
                }
                onItemClicked = { position, list, count ->
                    imageClickListener(position, list, count)
                }
            }


            val t = childFragmentManager.beginTransaction()
            t.add(R.id.scoop_folder_container, currentImageFolderFragment)
            val backStateName = "Scoop"
            if (backStateName.isNotEmpty()) {
                t.addToBackStack(backStateName)
            }
            t.commit()
            viewModel.fragmentScoopState.value = MainScoopFragmentState.IMAGE_FOLDER_STATE
        })
    }

    internal fun imageClickListener(
        position: Int,
        scoopList: ArrayList<Scoop>,
        count: Int
    ) {
        // In a selection state a click only updates the title with the selected count: count 0
        // shows the select_items string, 1 shows "1 Item", and 3 shows "3 Items". That text lasts
        // until the next state change rewrites the title. Any other state opens the photo viewer
        // at the clicked position with the whole list.
        val state = viewModel.fragmentScoopState.value
        if (state == MainScoopFragmentState.FOLDER_IMAGE_SELECTION_STATE ||
            state == MainScoopFragmentState.ALL_IMAGE_SELECTION_STATE
        ) {
            val msg = when (count) {
                0 -> getString(R.string.select_items)
                1 -> "$count Item"
                else -> "$count Items"
            }
            binding.title.text = msg
        } else {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putParcelableArrayList("scoops", scoopList)
            val intent = Intent(context, PhotoViewerWithFunctionsActivity::class.java)
            intent.putExtras(bundle)
            intent.putExtra("type", ListType.SCOOPS)
            startActivity(intent)
        }
    }

    private fun initImageFragment() {
        // The all-images page passes -1 where a folder's id would go.
        imageFolderFragment = ImageFolderFragment.newInstance(-1).apply {
            onMoveFinish = {
                backPress()
                refreshScoopFragment()
            }
            onDelete = {
                backPress()
                refreshImageFragment()
                refreshScoopFragment()
            }
            onItemClicked = { position, list, count ->
                imageClickListener(position, list, count)
            }
        }
        listFragments.add(imageFolderFragment)
    }

    private fun initViewPager() {
        requireView().findViewById<ViewPager>(R.id.view_pager_scoops).adapter =
            ScoopsFragmentPagerAdapter(childFragmentManager, listFragments)

        requireView().findViewById<ViewPager>(R.id.view_pager_scoops).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // onPageSelected fires only on a page change, so the starting state comes from
                    // initScoopState instead.
                    when (position) {
                        0 -> {
                            viewModel.fragmentScoopState.value =
                                MainScoopFragmentState.ALL_IMAGE_STATE
                        }
                        1 -> {
                            viewModel.fragmentScoopState.value =
                                MainScoopFragmentState.FOLDER_SELECT_STATE
                        }
                    }
                }

            }
        )
        // Ties the tabs to the same pager so tab taps and swipes stay in step.
        requireView().findViewById<TabLayout>(R.id.tabs_scoops)
            .setupWithViewPager(requireView().findViewById(R.id.view_pager_scoops))
    }
}
