/*
 * Runs the bookmarks screen: a view pager with an all-bookmarks page and a collections page, and
 * above it a stack of child fragments for an opened collection and the actions on it. A state
 * machine in viewModel.fragmentBookmarkState connects them. The current state sets the title and
 * the navigation bar visibility, decides what the action button does and decides where back goes.
 * Picking a collection stacks a BookmarksFragment for it, menu actions stack more fragments, and
 * backPress pops them and restores the parent state. initiate must run after the view exists, and
 * the view models come before the fragments and listeners that read them.
 */
package com.evmeria.camfind.ui.bookmarks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentMainBookmarksBinding
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.utils.BackPressListener

class MainBookmarksFragment : Fragment(), BackPressListener {

    /**
     * Also bound into the layout as binding.viewModel, so the title and state changes reach the
     * views through data binding.
     */
    lateinit var viewModel: MainBookmarksViewModel
    lateinit var binding: FragmentMainBookmarksBinding

    /**
     * The pager's all-bookmarks page; this is distinct from bookmarksFragment, which shows one
     * opened collection.
     */
    private lateinit var mainBookmarksFragment: BookmarksFragment
    private lateinit var bookmarksCollectionFragment: BookmarksCollectionFragment

    /**
     * Pager pages in adapter order: index 0 is the all-bookmarks page and index 1 is the
     * collections page, which matches the positions handled in onPageSelected. The lookup helpers
     * return the first instance of a type found here.
     */
    private val listFragments = ArrayList<Fragment>()

    /**
     * Set in showFolderActionFragment to the form currently shown, so the action button can call
     * onSaveClick while in the create or rename state.
     */
    private lateinit var folderAction: CollectionAction
    /**
     * Assigned only by the add_to_collection menu item; ADD_TO_COLLECTION_STATE depends on it
     * being set.
     */
    private lateinit var addToCollectionFragment: BookmarksFragment

    /**
     * Replaced every time selectedCollection emits. It is never added to listFragments, so
     * getBookmarksFragment never returns it.
     */
    lateinit var bookmarksFragment: BookmarksFragment
    /**
     * Shared holder of selectedCollection, which drives opening a collection and supplies the
     * title, rename, cover and delete targets.
     */
    lateinit var bookmarksCollectionFragmentViewModel: BookmarksCollectionFragmentViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_main_bookmarks,
            container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets LiveData-backed expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Runs here and not in onCreateView because initListeners and initViewPager call
        // requireView.
        initiate()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MainBookmarksViewModel::class.java)

        binding.viewModel = viewModel

        // Fires when the delete dialog completes. The delete item is only reachable from the menu
        // of an opened collection, so backPress afterwards pops that collection's fragment and
        // returns to the collection list.
        viewModel.deleteDialogIsDone.observe(this) {
            if (it) {
                // Requires a selected collection, because the cast throws if selectedCollection
                // holds null.
                val collection = bookmarksCollectionFragmentViewModel.selectedCollection.value as BookmarksCollection

                viewModel
                    .deleteCollection(collection) {
                        refreshBookmarksCollectionFragment()
                        refreshImageFragment()
                        backPress()
                    }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Handles every state in backPress and always reports false.
        backPress()
        return false
    }

    /**
     * Reached only from the action button in BOOKMARK_COLLECTION_STATE. The listener returns true
     * for every item, which marks the click as consumed.
     */
    private fun showFolderScoopMenu(v: View) {
        val menu = PopupMenu(context!!, v)

        menu.setOnMenuItemClickListener { item ->

            when (item?.itemId) {

                R.id.edit_collection_name -> {
                    showFolderActionFragment(MainBookmarkFragmentState.CHANGE_COLLECTION_NAME_STATE)
                }
                // Only switches state. The cover is actually updated when an item is clicked in
                // the collection's fragment while in CHANGE_COLLECTION_COVER. An empty collection
                // leaves the state unchanged.
                R.id.change_cover -> {
                    if (bookmarksFragment.notEmpty()) {
                        viewModel.fragmentBookmarkState.value =
                            MainBookmarkFragmentState.CHANGE_COLLECTION_COVER
                    }
                }
                R.id.add_to_collection -> {

                    // A selection-mode BookmarksFragment (second argument true) for the selected
                    // collection, stacked on top of the opened collection.
                    addToCollectionFragment = BookmarksFragment
                        .newInstance(bookmarksCollectionFragmentViewModel.selectedCollection.value, true)

                    val ft = childFragmentManager.beginTransaction()
                    ft.add(R.id.bookmarks_collection_container, addToCollectionFragment)
                    if ("AddBookmarks".isNotEmpty()) {
                        ft.addToBackStack("AddBookmarks")
                    }

                    ft.commit()

                    // Pops itself and sets the state directly instead of calling backPress, then
                    // reloads the collection's bookmarks and the collection list.
                    addToCollectionFragment.onMoveFinish = {
                        childFragmentManager.popBackStack()
                        viewModel.fragmentBookmarkState.value = MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE

                        bookmarksFragment.getBookmarkList()
                        refreshBookmarksCollectionFragment()
                    }

                    viewModel.fragmentBookmarkState.value = MainBookmarkFragmentState.ADD_TO_COLLECTION_STATE
                }
                R.id.edit_collection -> {
                    if (bookmarksFragment.notEmpty()) {
                        bookmarksFragment.updateSelectionMode(true)
                        viewModel.fragmentBookmarkState.value =
                            MainBookmarkFragmentState.COLLECTION_BOOKMARK_SELECTION_STATE
                    }
                }
                R.id.delete_collection -> {
                    // Only opens the dialog; the deletion itself runs in the deleteDialogIsDone
                    // observer.
                    viewModel.showDeleteDialog(this)
                }
            }
            true
        }

        val inflater: MenuInflater = menu.menuInflater
        inflater.inflate(R.menu.bookmark_collection_menu, menu.menu)

        menu.show()
    }


    private fun initiate() {
        // Order matters: the view models must exist before initScoopState and the fragment setup
        // read them.
        initViewModel()
        initScoopState()
        initFragmentsAndModels()
        initListeners()
    }

    private fun initListeners() {
        // Cancel behaves exactly like the back button.
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            backPress()
        }

        requireView().findViewById<TextView>(R.id.action_button).setOnClickListener {
            // The meaning of the single action button depends on the state. It creates a
            // collection from the list, opens the menu inside a collection, enters selection on a
            // non-empty list, selects all while selecting, saves a form, or confirms adding
            // bookmarks.
            when (viewModel.fragmentBookmarkState.value) {
                MainBookmarkFragmentState.COLLECTION_SELECT_STATE -> {
                    showFolderActionFragment(MainBookmarkFragmentState.CREATE_COLLECTION_STATE)
                }
                MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE -> {
                    showFolderScoopMenu(it)
                }
                MainBookmarkFragmentState.ALL_BOOKMARKS_STATE -> {

                    // Enters selection only when the all-bookmarks page has items; otherwise
                    // nothing changes.
                    if (getBookmarksFragment()?.notEmpty()!!) {
                        getBookmarksFragment()?.updateSelectionMode(true)
                        viewModel.fragmentBookmarkState.value =
                            MainBookmarkFragmentState.ALL_BOOKMARK_SELECTION_STATE
                    }

                }
                MainBookmarkFragmentState.CREATE_COLLECTION_STATE,
                MainBookmarkFragmentState.CHANGE_COLLECTION_NAME_STATE -> {

                    // Passes the current state so the form can tell creating a collection from
                    // renaming one.
                    folderAction.onSaveClick(viewModel.fragmentBookmarkState.value!!)
                }
                MainBookmarkFragmentState.COLLECTION_BOOKMARK_SELECTION_STATE -> {
                    bookmarksFragment.selectAll()
                }
                MainBookmarkFragmentState.ALL_BOOKMARK_SELECTION_STATE -> {
                    getBookmarksFragment()?.selectAll()
                }
                MainBookmarkFragmentState.ADD_TO_COLLECTION_STATE -> {
                    addToCollectionFragment.updateCollectionClick()
                }
                else -> {}
            }
        }
    }

    private fun setNavigationVisibility(visibility: Boolean) {
        (activity as? MainActivity)?.setNavigationVisibility(visibility)
    }

    private fun initScoopState() {
        // Set before observing so it matches the pager's first page; the observer then receives
        // this value as its first one.
        viewModel.fragmentBookmarkState.value = MainBookmarkFragmentState.ALL_BOOKMARKS_STATE
        viewModel.fragmentBookmarkState.observe(this) {

            // Each state carries its own navigationVisibility and titleText.
            setNavigationVisibility(it.navigationVisibility)

            if (it != MainBookmarkFragmentState.COLLECTION_SELECT_STATE) {

                // Inside a collection the title is the collection's own title, or null when none
                // is selected, instead of the state's fixed text.
                if (it == MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE || it == MainBookmarkFragmentState.ADD_TO_COLLECTION_STATE) {

                    viewModel.collectionTitle.value =
                        bookmarksCollectionFragmentViewModel.selectedCollection.value?.title

                } else {

                    viewModel.collectionTitle.value = it.titleText
                }

            } else {
                // Swiping to the collections tab sets COLLECTION_SELECT_STATE directly and does
                // not go through backPress, so selection mode on the all-bookmarks page is cleared
                // here instead.
                getBookmarksFragment()?.updateSelectionMode(false)
                viewModel.collectionTitle.value = it.titleText
            }
        }
    }

    /**
     * Maps each state to its parent. States that stacked a child fragment pop one back-stack
     * entry: the opened collection and the create form return to the collection list, while the
     * rename form and the add view return to the opened collection. The selection and cover states
     * stacked nothing, so they only change state. The two tab states leave the screen.
     */
    fun backPress() {
        when (viewModel.fragmentBookmarkState.value) {

            MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE,
            MainBookmarkFragmentState.CREATE_COLLECTION_STATE -> {
                childFragmentManager.popBackStack()
                viewModel.fragmentBookmarkState.value = MainBookmarkFragmentState.COLLECTION_SELECT_STATE
            }

            MainBookmarkFragmentState.CHANGE_COLLECTION_NAME_STATE,
            MainBookmarkFragmentState.ADD_TO_COLLECTION_STATE -> {
                childFragmentManager.popBackStack()
                viewModel.fragmentBookmarkState.value =
                    MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE
            }

            MainBookmarkFragmentState.COLLECTION_BOOKMARK_SELECTION_STATE -> {
                bookmarksFragment.updateSelectionMode(false)
                viewModel.fragmentBookmarkState.value =
                    MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE
            }

            MainBookmarkFragmentState.ALL_BOOKMARK_SELECTION_STATE -> {
                getBookmarksFragment()?.updateSelectionMode(false)
                viewModel.fragmentBookmarkState.value =
                    MainBookmarkFragmentState.ALL_BOOKMARKS_STATE
            }
            MainBookmarkFragmentState.CHANGE_COLLECTION_COVER -> {
                viewModel.fragmentBookmarkState.value =
                    MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE
            }

            else -> {
                // Covers ALL_BOOKMARKS_STATE, COLLECTION_SELECT_STATE and a null state.
                findNavController().navigateUp()
            }
        }
    }

    private fun showFolderActionFragment(state: MainBookmarkFragmentState) {
        // Must read the state before it is overwritten below. A rename starts inside an opened
        // collection and passes that collection, while creating from the list passes none.
        val fragment = if (viewModel.fragmentBookmarkState.value == MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE) {

            CollectionsActionsFragment.newInstance(state, bookmarksCollectionFragmentViewModel.selectedCollection.value)

        } else {
            CollectionsActionsFragment.newInstance(state)
        }

        viewModel.fragmentBookmarkState.value = state

        // For a rename, the new title is written onto the selected collection object itself.
        // backPress then runs from the rename state, returns to BOOKMARK_COLLECTION_STATE, and the
        // observer re-reads the updated title. A create returns to the collection list.
        fragment.onResult = {

            if (state == MainBookmarkFragmentState.CHANGE_COLLECTION_NAME_STATE) {
                bookmarksCollectionFragmentViewModel.selectedCollection.value?.title = it
            }

            refreshBookmarksCollectionFragment()
            backPress()
        }

        folderAction = fragment

        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.bookmarks_collection_container, fragment)
        if ("FolderAction".isNotEmpty()) {
            ft.addToBackStack("FolderAction")
        }

        ft.commit()
    }


    fun refreshImageFragment() {
        // Reloads only the all-bookmarks page, since that is the only BookmarksFragment held in
        // listFragments.
        getBookmarksFragment()?.getBookmarkList()
    }

    @JvmName("findBookmarksFragment")
    private fun getBookmarksFragment(): BookmarksFragment? {


        for (fragment in listFragments) {
            if (fragment is BookmarksFragment) {
                return fragment
            }
        }

        return null
    }


    fun refreshBookmarksCollectionFragment() {
        getBookmarkCollectionFragment()?.refreshList()
    }

    private fun getBookmarkCollectionFragment(): BookmarksCollectionFragment? {

        for (fragment in listFragments) {
            if (fragment is BookmarksCollectionFragment) {
                return fragment
            }
        }
        return null
    }


    private fun initFragmentsAndModels() {
        // Clearing prevents duplicate pages if initiate runs again. The add order below fixes the
        // pager positions at 0 and 1.
        listFragments.clear()
        initBookmarksFragment()
        initCollectionFragmentAndModel()
        initViewPager()
    }

    private fun initCollectionFragmentAndModel() {
        bookmarksCollectionFragment = BookmarksCollectionFragment()
        listFragments.add(bookmarksCollectionFragment)

        bookmarksCollectionFragmentViewModel =
            ViewModelProviders.of(this).get(BookmarksCollectionFragmentViewModel::class.java)

        // LiveData hands its current value to a new observer. If the view model kept a selection
        // across view recreation, that replay would stack a second fragment for the same
        // collection. Only the first emission is checked: with replayed = A, a first callback of A
        // is ignored, and a later B is handled normally.
        val replayed = bookmarksCollectionFragmentViewModel.selectedCollection.value
        var skipReplay = replayed != null
        bookmarksCollectionFragmentViewModel.selectedCollection.observe(viewLifecycleOwner) { bookmarkCollection ->
            if (skipReplay) {
                skipReplay = false
                if (bookmarkCollection === replayed) return@observe
            }

            // A new fragment is created for each selection and overwrites the previous reference.
            bookmarksFragment = BookmarksFragment.newInstance(bookmarkCollection)

            bookmarksFragment.onDelete = {
                refreshBookmarksCollectionFragment()
            }

            bookmarksFragment.onMoveFinish = {
                backPress()
                bookmarksFragment.getBookmarkList()
                refreshBookmarksCollectionFragment()
            }

            // Clicks open the post inside an opened collection and pick the cover in cover mode;
            // they are ignored in the other states, such as selection.
            bookmarksFragment.onItemClick = {

                when (viewModel.fragmentBookmarkState.value) {
                    MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE -> {
                        val intent = Intent(context, PostActivity::class.java)
                        intent.putExtra("postId", it.post?.id)
                        startActivity(intent)
                    }

                    MainBookmarkFragmentState.CHANGE_COLLECTION_COVER -> {
                        // After the update, onBackPressed moves from CHANGE_COLLECTION_COVER back
                        // to BOOKMARK_COLLECTION_STATE without popping anything.
                        viewModel.updateCollectionCover(bookmarkCollection.id, it.post?.id) {
                            onBackPressed()
                            refreshBookmarksCollectionFragment()
                        }
                    }
                    else -> {}
                }
            }

            val ft = childFragmentManager.beginTransaction()
            ft.add(R.id.bookmarks_collection_container, bookmarksFragment)
            if ("Bookmarks".isNotEmpty()) {
                ft.addToBackStack("Bookmarks")
            }
            ft.commit()

            // Set after the commit so the observer shows this collection's title.
            viewModel.fragmentBookmarkState.value = MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE
        }
    }

    private fun initBookmarksFragment() {
        mainBookmarksFragment = BookmarksFragment()

        // Runs backPress, which leaves ALL_BOOKMARK_SELECTION_STATE after bookmarks are moved into
        // a collection.
        mainBookmarksFragment.onMoveFinish = {
            backPress()
            refreshBookmarksCollectionFragment()
        }

        mainBookmarksFragment.onDelete = {
            refreshBookmarksCollectionFragment()
        }

        // Always opens the post, whatever the state; the "postId" extra is null when the bookmark
        // has no post.
        mainBookmarksFragment.onItemClick = {
            val intent = Intent(context, PostActivity::class.java)
            intent.putExtra("postId", it.post?.id)
            startActivity(intent)
        }

        listFragments.add(mainBookmarksFragment)
    }

    private fun initViewPager() {

        val pager = requireView().findViewById<ViewPager>(R.id.view_pager_scoops)
        // The adapter shares listFragments and the child fragment manager, so page order follows
        // the list order.
        pager.adapter = BookmarksFragmentsPagerAdapter(childFragmentManager, listFragments)

        requireView().findViewById<ViewPager>(R.id.view_pager_scoops).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Only positions 0 and 1 exist, and each maps to its tab's base state.
                when (position) {
                    0 -> viewModel.fragmentBookmarkState.value = MainBookmarkFragmentState.ALL_BOOKMARKS_STATE
                    1 -> viewModel.fragmentBookmarkState.value = MainBookmarkFragmentState.COLLECTION_SELECT_STATE
                }
            }
        })
        // The tabs mirror the pager's pages and keep them in sync when either is changed.
        requireView().findViewById<TabLayout>(R.id.tabs_scoops).setupWithViewPager(requireView().findViewById(R.id.view_pager_scoops))
    }
}
