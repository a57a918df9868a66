/*
 * Shows a dialog at the bottom of the screen where the user picks an existing bookmark collection,
 * or names a new one, to move the given bookmarks into. newInstance packs the collections, the
 * preview image link and the bookmark ids into the arguments, and lazy fields read them back.
 * onViewCreated connects the views to a BookmarksCollectionFragmentViewModel. onActivityCreated
 * obtains that view model later, so the listeners only use it when clicked. Both paths end in
 * successMove, which disables clicks, shows a success label, tells the caller through
 * onChooseResult and closes the dialog two seconds later.
 */
package com.evmeria.camfind.ui.bookmarks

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
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.DialogFragmentMoveToCollectionBinding
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.utils.animateShowFromTop
import com.evmeria.camfind.utils.timeAnimateShow
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

/** Диалоговое окно для перемещения закладок в коллекцию */
class MoveToCollectionDialogFragment : DialogFragment() {

    // Члены класса

    private val bookmarksCollection: ArrayList<BookmarksCollection> by lazy {
        // These are the collections passed in by the caller. An empty list, which is the
        // newInstance default, makes onActivityCreated load them through the view model instead.
        arguments?.get(BOOKMARKS_COLLECTION) as ArrayList<BookmarksCollection>
    }

    /** Ссылка на изображение, по которой будет создана превью */
    private val postPicture: String by lazy {
        // A null picture passed to newInstance is stored as null and read back here as an empty
        // string.
        arguments?.getString(PICTURE) ?: ""
    }

    /** Идентификаторы закладок для перемещения */
    private val bookmarks: ArrayList<String> by lazy { arguments?.getStringArrayList(BOOKMARKS) as ArrayList<String> }

    /** Content handler */
    private val handler = Handler()

    /** Идентификаторы закладок в виде Long */
    private val bookmarksIdsLong = ArrayList<Long>()

    /**
     * successMove posts this with a delay. Dismissal goes onto the UI thread through the activity,
     * and nothing happens if the fragment is no longer attached to one.
     */
    private val closeDialog: Runnable = Runnable { activity?.runOnUiThread { dialog.dismiss() } }

    /**
     * This is assigned in onActivityCreated, which runs after onViewCreated. The listeners set in
     * onViewCreated read it only when they are invoked.
     */
    private lateinit var viewModel: BookmarksCollectionFragmentViewModel
    private lateinit var binding: DialogFragmentMoveToCollectionBinding

    /** Установить результат выбора */
    var onChooseResult: (() -> Unit)? = null

    // Функции

    /** Вызывается когда фрагмент должен нарисовать своё отображение */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_fragment_move_to_collection,
                container,
                false
            )

        return binding.root
    }

    /**
     * Вернуть диалоговое окно для отображения
     * @param savedInstanceState Carries data it most recently supplied in onSaveInstanceState
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog starts with an empty full-width RelativeLayout as content. DialogFragment
        // then sets the view returned by onCreateView as the content.
        val layout = RelativeLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(activity!!)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)

        // Bottom gravity, a transparent window background and match-parent width make the layout
        // appear as a full-width sheet at the bottom of the screen, with only the layout's own
        // background visible.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An id that is not a decimal string, such as the "null" of a bookmark with no post, is
        // skipped.
        bookmarks.forEach { bookmarkId ->
            bookmarkId.toLongOrNull()?.let { bookmarksIdsLong.add(it) }
        }

        binding.collectionContainer.collectionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.collectionContainer.collectionList.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // The tapped position indexes the adapter's current list. For example, a tap at
                // position 2 sends all converted ids to the id of the third collection, with
                // successMove passed as the callback.
                viewModel.updateCollection(viewModel.bookmarkCollectionAdapter.getList()[position].id, bookmarksIdsLong) { successMove() }
            }
        })

        // The create-collection form is switched on only through the view model's
        // showCreateFolderLayout value; no view is changed here directly.
        binding.collectionContainer.newCollection.setOnClickListener { viewModel.showCreateFolderLayout.value = true }

        binding.createNewCollection.back.setOnClickListener {
            viewModel.showCreateFolderLayout.value = false
            hideKeyboard()
        }

        // Управление расположением текста при вводе
        binding.createNewCollection.collectionName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A non-empty name is centred, and clearing the field returns it to start
                // alignment.
                if (s != null && s.toString().isNotEmpty()) {
                    binding.createNewCollection.collectionName.gravity = Gravity.CENTER
                } else {
                    binding.createNewCollection.collectionName.gravity = Gravity.START
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.createNewCollection.saveButton.setOnClickListener {
            val name = binding.createNewCollection.collectionName.text.toString()
            // Only an exactly empty name is rejected. A name made of spaces passes and is sent as
            // typed.
            if (name == "") {
                showError(getString(R.string.folder_name_required))
            } else {
                hideKeyboard()
                viewModel.createNewCollection(name, bookmarksIdsLong) { successMove() }
            }
        }

        binding.collectionContainer.cancelButton.setOnClickListener { dialog.dismiss() }
    }

    /** Показать сообщение об успешном перемещении и закрыть диалог с задержкой */
    fun successMove(): Unit? {
        viewModel.isClickable.value = false
        requireView().findViewById<TextView>(R.id.success_move).animateShowFromTop()
        // The dialog stays open for 2000 ms so the success label can be seen, and then closeDialog
        // dismisses it.
        handler.postDelayed(closeDialog, 2000)
        // The caller is notified at once, before the delayed dismissal. The return value is null
        // when no callback is set.
        return onChooseResult?.invoke()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this dialog. The preview link is set before the bindings
        // receive the view model.
        viewModel = ViewModelProviders.of(this).get(BookmarksCollectionFragmentViewModel::class.java).apply { previewImagePath.value = postPicture }
        // Setting the lifecycle owner lets the bound layouts follow changes to the view model's
        // LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.collectionContainer.viewModel = viewModel
        binding.createNewCollection.viewModel = viewModel
        // Only a true value shows the error text, and showError is called again on each such
        // change.
        viewModel.requestFailed.observe(this, Observer { if (it) showError(getString(R.string.stage_error)) })
        if (bookmarksCollection.isEmpty()) {
            viewModel.getCollectionList()
        }
    }

    /** Спрятать клавиатуру */
    private fun hideKeyboard() {
        // Hides the keyboard for the window that holds the dialog's root view.
        context?.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
            (this as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    /** Показать ошибку на время */
    private fun showError(text: String) {
        binding.error.text = text
        binding.error.timeAnimateShow(4000)
    }

    /** Вызывается когда происходит возврат к этому фрагменту */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onActivityCreated, and pushes
        // the argument collections to the view model each time.
        viewModel.setCollectionList(bookmarksCollection)
    }

    companion object {
        private const val BOOKMARKS_COLLECTION = "bookmarks_collection"
        private const val PICTURE = "postPicture"
        private const val BOOKMARKS = "bookmarks"

        /** Вернуть фрагмент для работы с экземплярами */
        fun newInstance(postPicture: String?, bookmarksId: ArrayList<String>, bookmarksCollection: ArrayList<BookmarksCollection> = arrayListOf()) : MoveToCollectionDialogFragment {
            val fragment = MoveToCollectionDialogFragment()

            val bundle = Bundle()
            bundle.apply {
                // Collections default to an empty list, which the fragment treats as a signal to
                // load them itself.
                putParcelableArrayList(BOOKMARKS_COLLECTION, bookmarksCollection)
                putString(PICTURE, postPicture)
                putStringArrayList(BOOKMARKS, bookmarksId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
