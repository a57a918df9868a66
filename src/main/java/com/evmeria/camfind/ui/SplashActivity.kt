/*
 * Plays a splash animation and routes to the next screen when it ends. When the animation starts,
 * environment images are deleted. When it ends, the tutorialShown preference chooses
 * TutorialActivity if it is false and MainActivity otherwise. Both routes finish the splash, so
 * Back does not return to it.
 */
package com.evmeria.camfind.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivitySplashBinding
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.utils.deleteEnvironmentImages
import com.evmeria.camfind.utils.SharedPreferencesHelper

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.splashAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Runs before either screen is launched, since navigation waits for the animation
                // to end.
                deleteEnvironmentImages()
            }

            override fun onAnimationEnd(animation: Animator) {
                // TutorialActivity sets this flag, so later launches go straight to MainActivity.
                if (!SharedPreferencesHelper.tutorialShown)
                    startTutorialActivity()
                else
                    startMainActivity()
            }

            // Cancel and repeat are ignored, so only start and end drive this screen.
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack.
        finish()
    }

    private fun startTutorialActivity() {
        startActivity(Intent(this, TutorialActivity::class.java))
        finish()
    }
}
