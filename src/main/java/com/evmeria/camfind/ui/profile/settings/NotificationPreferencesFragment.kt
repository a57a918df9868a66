/*
 * Shows notification toggles bound from the user LiveData of a MainProfileSettingsViewModel shared
 * with the host activity, and saves them through that view model. Save sends the three toggle
 * states with a callback, but only when ConnectivityReceiver reports a connection. The callback
 * goes back on success and shows a snackbar otherwise. The loading LiveData disables Save while a
 * request runs. From Android O a link opens the system notification settings for this app; on
 * older versions the link is hidden.
 */
package com.evmeria.camfind.ui.profile.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.FragmentNotificationPreferencesBinding
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.network.ConnectivityReceiver

import retrofit2.Response

@Suppress("DEPRECATION")
class NotificationPreferencesFragment : Fragment() {

    lateinit var binding: FragmentNotificationPreferencesBinding
    private lateinit var viewModel: MainProfileSettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_preferences, container, false)
        // The view model comes from the activity, so this fragment sees the same user and loading
        // state as other screens hosted by that activity.
        viewModel = ViewModelProviders.of(activity!!).get(MainProfileSettingsViewModel::class.java)

        viewModel.user.observe(this, Observer {
            // Null values are skipped, so the layout keeps the last user it was bound to.
            it?.let { binding.data = it }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener {
            hideKeyboard()
            activity!!.onBackPressed()
        }

        binding.save.setOnClickListener {
            // Offline, no request is sent and only a snackbar appears; the keyboard is hidden in
            // both cases.
            if (ConnectivityReceiver.isConnected(App.applicationContext())) {
                viewModel.saveNotificationsSetting(binding.systemToggle.isChecked, binding.newPostsToggle.isChecked,
                        binding.myPersonalNotificationToggle.isChecked, callback)
            } else
                SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))

            hideKeyboard()
        }


        // goToNotificationSettings sets an action only from API 26, so below that the link is
        // removed from the layout instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            binding.notificationSystemSettings.setOnClickListener {
                goToNotificationSettings(context = it.context)
            }
        else
            view.findViewById<TextView>(R.id.notification_system_settings).visibility = View.GONE

        viewModel.isLoading.observe(this, Observer {
            // Comparing with true treats a null value as not loading, so Save stays enabled.
            if (it == true) {
                binding.loadingAnimation.visibility = View.VISIBLE
                binding.save.isEnabled = false
            } else {
                binding.save.isEnabled = true
                binding.loadingAnimation.visibility = View.GONE
            }
        })
    }

    /**
     * One callback object serves every save made from this fragment.
     */
    private val callback = object : ApiCallBack<User>() {
        override fun onResponse(response: Response<User>) {
            if (response.isSuccessful)
                // A successful save closes the screen by going back.
                activity?.onBackPressed()
            else
                if (response.code() == 500)
                    SnackBarHelper.show(binding.root, "Error on updating Notification Settings")
                else
                    SnackBarHelper.show(binding.root, "Error on updating Notification Settings")
        }

        override fun onFailure(t: Throwable) {
            // getString needs an attached fragment, so a failure that arrives after detaching is
            // dropped.
            if (!isAdded) return
            SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }
    }


    private fun hideKeyboard() {
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE).let {
            val inputMM = it as InputMethodManager
            inputMM.hideSoftInputFromWindow(view?.windowToken, 0)

        }
    }

    /**
     * With a channel it targets that channel's settings page, otherwise the app's notification
     * page, and both carry this package name. Only P and later add FLAG_ACTIVITY_NEW_TASK. The
     * only caller here passes no channel, so the app page opens.
     */
    private fun goToNotificationSettings(channel: String? = null, context: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (channel != null) {
                intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel != null) {
                intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    }
}
