/*
 * Shows a switch and a seek bar for spoken-text settings. Both are loaded from
 * SharedPreferencesHelper when the view is built and written back only when save is tapped. Speed
 * is stored as a float and shown as progress equal to speed times 100, so the 0..250 bar covers
 * speeds 0.0 to 2.5. The listener keeps progress at 50 or above. Cancel and save both leave
 * through the activity's back action, so cancel simply discards any edits.
 */
package com.evmeria.camfind.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentVoiceSettingsBinding
import com.evmeria.camfind.utils.SharedPreferencesHelper

class VoiceSettingsFragment : Fragment(){
    lateinit var binding: FragmentVoiceSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_settings,container,false)

        binding.readingTextFeatureToggle.isChecked = SharedPreferencesHelper.speechStatus
        binding.voiceSpeedSeekbar.max = 250
        // Turns the stored speed into bar units; a speed of 1.25 becomes progress 125, and toInt
        // drops any fraction below a hundredth.
        binding.voiceSpeedSeekbar.progress = (SharedPreferencesHelper.speechSpeed * 100).toInt()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener{
            activity!!.onBackPressed()
        }

        binding.save.setOnClickListener{
            // This is the reverse of the load conversion: progress 125 is saved as 1.25.
            SharedPreferencesHelper.speechSpeed = (binding.voiceSpeedSeekbar.progress.toFloat()/100)
            SharedPreferencesHelper.speechStatus =  binding.readingTextFeatureToggle.isChecked
            activity!!.onBackPressed()
        }

        binding.voiceSpeedSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Keeps the speech speed at no less than 0.5
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Writing progress here calls this callback again with 50, which passes the check
                // and ends the cycle.
                if(binding.voiceSpeedSeekbar.progress < 50) binding.voiceSpeedSeekbar.progress = 50
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

    }

}
