/*
 * Shows the signed-in user's profile and routes taps on its counts and rows to other screens.
 * onCreateView inflates the data-binding layout. onViewCreated attaches the click handlers and may
 * show a tutorial sheet that cannot be cancelled. onActivityCreated runs after onViewCreated; it
 * gets the view model and binds each non-null User it emits. The follow screens read the loaded
 * user's counts from that same view model, so they open only after a user has arrived.
 */
package com.evmeria.camfind.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentUserProfileBinding
import com.evmeria.camfind.model.User
import com.evmeria.camfind.ui.reminders.RemindersListActivity
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SharedPreferencesHelper

class UserProfileFragment : Fragment() {

    /**
     * Assigned in onActivityCreated. Click handlers read it only when tapped, which is after that
     * call.
     */
    private lateinit var viewModel: UserProfileViewModel
    /**
     * Set in onCreateView. The user observer writes into its data variable to fill the layout.
     */
    lateinit var binding: FragmentUserProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model and its single profile request survive a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)

        // The LiveData belongs to the UserSettings singleton, so any later write to it rebinds the
        // layout while the fragment is active, not only this view model's request.
        viewModel.getUser().observe(this, Observer<User> {
            user -> if (user != null) {
                binding.data = user
            }
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.settings).setOnClickListener {
            // Disable briefly to avoid opening settings twice on a double tap
            requireView().findViewById<ImageView>(R.id.settings).isEnabled = false
            // Re-enabled 700 ms after the tap, on the button itself: by then the settings screen
            // has replaced this fragment's view.
            requireView().findViewById<ImageView>(R.id.settings).postDelayed({
                it.isEnabled = true
            }, 700)
            view.findNavController().navigate(R.id.action_main_profile_to_mainProfileSettingsActivity)
        }

        // The count and its label share one handler, so tapping either part of the figure opens
        // the same list.
        requireView().findViewById<TextView>(R.id.following_count).setOnClickListener {
            goToFollowing(view)
        }

        requireView().findViewById<TextView>(R.id.following_label).setOnClickListener {
            goToFollowing(view)
        }

        requireView().findViewById<TextView>(R.id.followers_count).setOnClickListener {
            goToFollowers(view)
        }

        requireView().findViewById<TextView>(R.id.followers_label).setOnClickListener {
            goToFollowers(view)
        }

        requireView().findViewById<TextView>(R.id.posts_count).setOnClickListener {
            goToUserPosts(view)
        }

        requireView().findViewById<TextView>(R.id.posts_label).setOnClickListener {
            goToUserPosts(view)
        }

        requireView().findViewById<ConstraintLayout>(R.id.user_posts).setOnClickListener {
            goToUserPosts(view)
        }

        requireView().findViewById<ConstraintLayout>(R.id.user_bookmarks).setOnClickListener {
            goToBookmarks(view)
        }

        requireView().findViewById<ConstraintLayout>(R.id.user_reminders).setOnClickListener {
            // Reminders open as a separate activity through an Intent rather than through a
            // navigation action.
            startActivity(Intent(it.context, RemindersListActivity::class.java))
        }

        requireView().findViewById<ConstraintLayout>(R.id.user_history).setOnClickListener {
            goToHistory(view)
        }

        requireView().findViewById<ConstraintLayout>(R.id.user_invite).setOnClickListener {
            startActivity(ShareUtil.getSharingInviteFriendIntent())
        }

        requireView().findViewById<ConstraintLayout>(R.id.user_scoops).setOnClickListener {
            goToScoops(view)
        }

        // The sheet is shown while the preference flag says the tutorial has not been shown.
        // Setting isCancelable to false stops back presses and outside taps from dismissing it.
        if(!SharedPreferencesHelper.profileTutorialShowed)
        {
            val bottomSheetFragment = ProfileTutorialFragment()
            bottomSheetFragment.isCancelable = false
            // Uses the activity's fragment manager with a fixed tag. activity!! requires the
            // fragment to be attached at this point.
            bottomSheetFragment.show(activity!!.supportFragmentManager, "profile_tutorial_fragment")
        }
    }

    private fun goToBookmarks(view: View) {
        view.findNavController().navigate(R.id.action_main_profile_to_bookmarks_fragment)
    }

    private fun goToScoops(view: View) {
        view.findNavController().navigate(R.id.action_main_profile_to_main_scoops_fragment)
    }

    private fun goToFollowing(view: View) {
        val bundle = Bundle()
        // The id comes from preferences, not from the loaded User.
        bundle.putLong("user_id", SharedPreferencesHelper.userId)
        // Does nothing until a user with a follow count has loaded.
        val count = viewModel.getUser().value?.follow_count ?: return
        // The count is widened to Long for the bundle. For example, a follow_count of 12 is passed
        // as 12L under "count".
        bundle.putLong("count", count.toLong())

        view.findNavController().navigate(R.id.action_main_profile_to_followersFollowing,bundle)
    }

    private fun goToFollowers(view: View) {
        val bundle = Bundle()
        bundle.putLong("user_id", SharedPreferencesHelper.userId)
        // Does nothing until a user with a follower count has loaded.
        val count = viewModel.getUser().value?.follower_count ?: return
        // Same bundle shape as goToFollowing, but with follower_count and the followers action.
        bundle.putLong("count", count.toLong())

        view.findNavController().navigate(R.id.action_main_profile_to_followers, bundle)
    }

    private fun goToUserPosts(view: View) {
        view.findNavController().navigate(R.id.action_profile_to_postsActivity)
    }

    private fun goToHistory(view: View) {
        view.findNavController().navigate(R.id.action_main_profile_to_settings_search_history)
    }

    companion object {
        /**
         * Builds an instance with no arguments, since all data comes from the view model.
         */
        fun newInstance(): UserProfileFragment = UserProfileFragment()
    }
}
