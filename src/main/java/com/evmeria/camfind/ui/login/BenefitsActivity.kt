/*
 * Hosts the sign-up and login navigation graph and runs the Facebook and Twitter logins. Facebook
 * results reach the view model through the callback registered in onCreate. Twitter results arrive
 * through mTwitterAuthClient. onActivityResult forwards every result to both of them. The view
 * model's interests list decides whether the activity closes or moves on to the interests screen.
 */
package com.evmeria.camfind.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.facebook.login.LoginManager
import com.evmeria.camfind.R
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import java.util.Arrays

class BenefitsActivity : AppCompatActivity() {

    private lateinit var viewModel: RegistrationViewModel

    /**
     * Kept as a field because the same client must handle both authorize and onActivityResult.
     */
    val mTwitterAuthClient = TwitterAuthClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account)
        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel::class.java)

        //FB result listener
        val loginManager = LoginManager.getInstance()
        // Must be registered before fbLogin runs, so that the result forwarded from
        // onActivityResult reaches loginFaceBookCallback in the view model.
        loginManager.registerCallback(viewModel.callbackManager, viewModel.loginFaceBookCallback)

        // A non-empty list closes the activity and an empty list opens the interests screen. A
        // null value does nothing, so the observer only acts once a list has actually been
        // delivered.
        viewModel.getInterestsList().observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                finish()
            } else if (it != null) {
                NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!).navigate(
                    R.id.goToInterests
                )
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!).popBackStack()
    }

    override fun onBackPressed() {
        val navController =
            NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!)
        // On the benefits destination, back closes the activity. On any other destination it pops
        // one entry from the navigation stack.
        if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.benefits) {
            finish()
        } else
            onSupportNavigateUp()
    }

    /*social call*/
    fun fbLogin() {
        val loginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
    }

    /*social call*/
    fun twitterLogin() {
        mTwitterAuthClient.authorize(this, object : com.twitter.sdk.android.core.Callback<TwitterSession>() {
            override fun success(result: com.twitter.sdk.android.core.Result<TwitterSession>?) {
                // The safe calls let either value be null if the result or its session data is
                // missing, and they are passed on unchecked.
                viewModel.loginByTwitter(
                    result?.data?.authToken?.token,
                    result?.data?.authToken?.secret
                )
            }

            // A failed authorization is only logged, and the view model is not told about it.
            override fun failure(e: TwitterException) {
                e.printStackTrace()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both handlers receive every result, so whichever SDK started the login picks it up. The
        // order between the two does not matter here.
        mTwitterAuthClient.onActivityResult(requestCode, resultCode, data)
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

}
