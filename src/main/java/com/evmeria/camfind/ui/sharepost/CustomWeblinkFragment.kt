/*
 * Lets the user enter or paste a web address to attach to the post being shared. Saving runs the
 * text through UrlValidator and stores two values in the activity-scoped SharePostViewModel: the
 * raw text in postContent, and a CustomLink built from a scheme-prefixed URL. The screen then pops
 * back. When the screen reopens, the field is pre-filled from the stored link, and Cancel pops
 * back without saving. viewModel is set in onCreateView, which runs before onViewCreated reads it.
 */
package com.evmeria.camfind.ui.sharepost

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentCustomWeblinkBinding
import com.evmeria.camfind.model.CustomLink
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.validation.UrlValidator

class CustomWeblinkFragment : Fragment() {
    /**
     * Scoped to the activity, so other share-post screens read the same postCustomLink and
     * postContent.
     */
    private lateinit var viewModel: SharePostViewModel
    lateinit var binding: FragmentCustomWeblinkBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_custom_weblink,
            container,
            false
        )
        // Needs an attached activity; ViewModelProviders returns the same instance for every
        // fragment of that activity.
        viewModel = ViewModelProviders.of(activity!!).get(SharePostViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.postCustomLink.value != null){
            // Pre-fills the field with the stored link, which is the scheme-prefixed form, not the
            // raw text.
            binding.webAddress.setText(viewModel.postCustomLink.value?.link, TextView.BufferType.EDITABLE)
        }
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            view.findNavController().popBackStack()
        }

        requireView().findViewById<TextView>(R.id.save).setOnClickListener {
            // isValid returns a String, and only the exact value "VALID" counts as valid input.
            if (UrlValidator.isValid(requireView().findViewById<EditText>(R.id.web_address).text.toString()) == "VALID"){
                // Stores the text exactly as typed, without the scheme that getUrlWithScheme may
                // add.
                viewModel.postContent = requireView().findViewById<EditText>(R.id.web_address).text.toString()
                val webAddressWithScheme = this.getUrlWithScheme(requireView().findViewById<EditText>(R.id.web_address).text.toString())
                viewModel.postCustomLink.value = CustomLink(
                    null,
                    Uri.parse(webAddressWithScheme).host,
                    null,
                    webAddressWithScheme,
                    null,
                    null,
                    null,
                    null
                )
                // Leaves the screen only on valid input; otherwise the user stays here and sees
                // the snackbar.
                view.findNavController().popBackStack()
            } else {
                SnackBarHelper.show(binding.root, getString(R.string.text_incorrect_url_address))
            }
        }

        requireView().findViewById<Button>(R.id.paste_from_clipboard).setOnClickListener {
            val clipboard: ClipboardManager? = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard != null){
                // Reads only the first clip item and pastes only when it has text, so an empty
                // clipboard leaves the field unchanged.
                if ((clipboard.primaryClip?.itemCount ?: 0) > 0){
                    if ((clipboard.primaryClip?.getItemAt(0))?.text != null){
                        binding.webAddress.setText(clipboard.primaryClip?.getItemAt(0)?.text.toString(), TextView.BufferType.EDITABLE)
                    }
                }
            }
        }

    }

    private fun getUrlWithScheme(url: String): String {
        var urlToReturn = url
        if (!(url.startsWith("http://", true) || url.startsWith("https://", true))) {
            urlToReturn = "http://$url"

        }
        return urlToReturn
    }
}
