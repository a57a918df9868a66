/*
 * Shows and edits the user's profile settings. A view model supplies the User, which is bound into
 * the layout, and its loading flag shows or hides a loading animation. Picking a gallery image
 * saves it as a JPEG and keeps that file in a field. On Done the avatar is uploaded first, and
 * only a successful upload goes on to save username, bio, privacy and QR-scan values. Cancel
 * compares the form with the loaded User to decide whether to ask before discarding, and the other
 * rows navigate, open mail or the store page, or log out.
 */
package com.evmeria.camfind.ui.profile.settings

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.ablanco.imageprovider.ImageProvider
import com.ablanco.imageprovider.ImageSource
import com.google.firebase.iid.FirebaseInstanceId
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.FragmentUserSettingsBinding
import com.evmeria.camfind.model.User
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.setImageCircleSrc
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import retrofit2.Response

class UserSettingsFragment : Fragment() {
    lateinit var binding: FragmentUserSettingsBinding
    /**
     * Set on every gallery pick, even when no bitmap comes back and nothing is written, so the
     * Done handler checks isFile before uploading it.
     */
    var file: File? = null
    private lateinit var viewModel: MainProfileSettingsViewModel
    companion object {
        fun newInstance() = UserSettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching to the container, and its root becomes the
        // fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_settings, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, and both observers use the fragment as
        // lifecycle owner.
        viewModel = ViewModelProviders.of(this).get(MainProfileSettingsViewModel::class.java)
        // A null User is ignored, so the layout keeps whatever data it was bound to before.
        viewModel.user.observe(this, Observer<User> { user: User? ->
            if (user != null) {
                binding.data = user
            }
        })

        // Anything other than true, including a null value, hides the animation.
        viewModel.isLoading.observe(this, Observer { result ->
            if (result == true){
                binding.loadingAnimation.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.GONE
            }
        })
        // The stored language code is shown as its own native name, so "de" is displayed as
        // "Deutsch".
        val language = SharedPreferencesHelper.language
        val locale = Locale(language)
        binding.profileLanguageLabel.text = locale.getDisplayLanguage(locale)

        binding.editAvatarButton.setOnClickListener {
            val imageProvider = ImageProvider(activity!!)
            imageProvider.getImage(ImageSource.GALLERY) { avatar: Bitmap? ->
                val file = File(App.applicationContext().getExternalFilesDir("photos"), System.currentTimeMillis().toString() + ".jpg")
                this.file = file
                if (avatar != null) {
                    val os = BufferedOutputStream(FileOutputStream(file))
                    // Quality 100 is the highest JPEG setting. The bitmap is recycled right after
                    // the write, so the preview below must be loaded from the file, not from the
                    // bitmap.
                    avatar.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    os.close()
                    avatar.recycle()
                }
                if (avatar != null){
                    val avatarContainer:ImageView = requireView().findViewById(R.id.avatar)
                    avatarContainer.setImageCircleSrc(file)
                }
            }
        }


        // Keep the parent from stealing touches while the bio field is being scrolled
        binding.profileBio.setOnTouchListener(View.OnTouchListener { view, event ->
            if (view.getId() == binding.profileBio.getId()) {

                // Any touch on the bio field stops ancestors from intercepting, and ACTION_UP
                // releases that again. Masking with ACTION_MASK strips the pointer-index bits from
                // the action.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the text field still scrolls and
            // places the cursor itself.
            false
        })

        binding.contactUs.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:contact@camera-app.example ")
            )
            activity!!.startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, where viewModel is assigned. This is fine
        // because these handlers only read viewModel when clicked, once the view model exists.
        requireView().findViewById<TextView>(R.id.restart_tutorial).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_tutorialActivity)
        }
        requireView().findViewById<TextView>(R.id.terms_of_service).setOnClickListener {
            val bundle = Bundle()
            // Terms and privacy share one destination, which receives the string resource to show
            // under the "terms_or_privacy" key.
            bundle.putInt("terms_or_privacy", R.string.text_terms_of_servicey)
            view.findNavController().navigate(R.id.action_settings_profile_to_markDownActivity, bundle)
        }
        requireView().findViewById<TextView>(R.id.privacy_policy).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("terms_or_privacy", R.string.text_privacy_policy)
            view.findNavController().navigate(R.id.action_settings_profile_to_markDownActivity, bundle)
        }
        requireView().findViewById<TextView>(R.id.profile_change_email).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_settings_email)
        }
        requireView().findViewById<TextView>(R.id.profile_change_password).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_settings_password)
        }
        requireView().findViewById<TextView>(R.id.profile_search_filter).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_searching_filter)
        }
        requireView().findViewById<TextView>(R.id.profile_notification).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_settings_notification)
        }
        requireView().findViewById<TextView>(R.id.profile_language).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_language)
        }
        requireView().findViewById<TextView>(R.id.profile_search_history).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_search_history)
        }
        requireView().findViewById<TextView>(R.id.profile_voice_settings).setOnClickListener {
            view.findNavController().navigate(R.id.action_settings_profile_to_voice)
        }
        // A user or setting not yet loaded, or any mismatch in the four fields, leads to the
        // confirmation dialog. The private switch is compared with the inverse of
        // publicly_available, so an unchanged public profile has the switch off.
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            // Leave directly when nothing changed, otherwise ask before discarding the edits

            if (viewModel.user.value?.setting != null && viewModel.user.value != null &&
                binding.profileQrRecognitionToggle.isChecked == viewModel.user.value?.setting?.qrscan &&
                binding.makeProfilePrivateToggle.isChecked == !(viewModel.user.value?.publicly_available!!) &&
                binding.profileBio.text.toString() == viewModel.user.value?.bio &&
                binding.profileUsername.text.toString() == viewModel.user.value?.username
            ){
               activity!!.onBackPressed()
            } else {
                val builder = AlertDialog.Builder(activity!!)
                builder.setTitle(getString(R.string.text_quit_without_saving))
                builder.setMessage(getString(R.string.text_you_will_lose_all_changes))
                // Only the positive button leaves the screen. The negative one just dismisses the
                // dialog and keeps the edits.
                builder.setPositiveButton(getString(R.string.text_quit)) { dialog, which ->
                    activity!!.onBackPressed()
                }
                builder.setNegativeButton(getString(R.string.text_cancel)) { dialog, which ->
                    dialog.cancel()
                }
                builder.create().show()
            }
        }
        requireView().findViewById<TextView>(R.id.done).setOnClickListener {
            // Copying the mutable field into a local value lets the null check smart-cast it for
            // the upload call.
            val file = file
            if (file != null && file.isFile) {
                viewModel.saveAvatar(file, saveAvatarCallback)
            } else {
                saveBaseProfileData()
            }
        }
        requireView().findViewById<TextView>(R.id.rate_app).setOnClickListener {
            goToPlayMarket()
        }
        requireView().findViewById<TextView>(R.id.log_out).setOnClickListener {
            logOut()
        }
    }

    /**
     * Ends the save chain. A successful response leaves the screen, any other HTTP status shows a
     * generic snackbar, and a transport failure shows the offline message while the screen stays
     * open.
     */
    private val callback: ApiCallBack<User> = object : ApiCallBack<User>() {
        override fun onResponse(call: Response<User>) {
            if (call.isSuccessful) {
                activity!!.onBackPressed()
            } else if (call.code() == 500) {
                SnackBarHelper.show(binding.root, "Error on updating profile")
            } else {
                SnackBarHelper.show(binding.root, "Error on updating profile")
            }
        }
        override fun onFailure(t: Throwable) {
            val message = getString(R.string.text_the_Internet_connection_appear_to_be_offline)
            SnackBarHelper.show(binding.root, message)
        }
    }

    /**
     * A successful avatar upload goes on to saveBaseProfileData. A failed one stops there, so the
     * text and toggle values are not sent.
     */
    private val saveAvatarCallback: ApiCallBack<User> = object : ApiCallBack<User>() {
        override fun onResponse(call: Response<User>) {
            if (call.isSuccessful) {
                saveBaseProfileData()
            } else if (call.code() == 500) {
                SnackBarHelper.show(binding.root, "Error on updating profile")
            } else {
                SnackBarHelper.show(binding.root, "Error on updating profile")
            }
        }
        override fun onFailure(t: Throwable) {
            val message = getString(R.string.text_the_Internet_connection_appear_to_be_offline)
            SnackBarHelper.show(binding.root, message)
        }
    }

    /**
     * Reads the widgets at call time, so the values sent are those on screen when the save runs.
     * Public availability is sent as the negation of the private switch.
     */
    private fun saveBaseProfileData() {
        viewModel.saveBaseProfileData(
            requireView().findViewById<AppCompatEditText>(R.id.profile_username).text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.profile_bio).text.toString(),
            !requireView().findViewById<SwitchCompat>(R.id.make_profile_private_toggle).isChecked,
            requireView().findViewById<SwitchCompat>(R.id.profile_qr_recognition_toggle).isChecked,
            callback
        )
    }

    private fun goToPlayMarket() {
        val uri =
            Uri.parse("https://play.google.com/store/apps/details?id=" + App.applicationContext().getBaseContext().packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW)
            .setData(uri)
        // Setting the package sends the view intent only to the store app rather than offering a
        // browser.
        goToMarket.setPackage("com.android.vending")
        startActivity(goToMarket)
    }

    private fun logOut(){
        // deleteInstanceId blocks, so it runs on a separate thread. An IOException is only
        // printed, and logout goes on without waiting for this thread.
        Thread(Runnable {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }).start()
        // The location-permission value is read before the default preferences are cleared and
        // written back afterwards. The two tutorial flags are forced to true so the tutorials are
        // not shown again after logout.
        val locationState = SharedPreferencesHelper.locationPermission
        // commit clears synchronously, so the clear completes before the values are written back
        // through SharedPreferencesHelper.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
        SharedPreferencesHelper.tutorialShown = true
        SharedPreferencesHelper.profileTutorialShowed = true
        SharedPreferencesHelper.locationPermission = locationState
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TOP with NEW_TASK starts MainActivity afresh, and finish closes the activity
        // hosting this fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }
}
