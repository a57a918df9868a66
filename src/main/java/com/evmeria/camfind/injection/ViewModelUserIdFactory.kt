package com.evmeria.camfind.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmeria.camfind.ui.users.ProfilePageViewModel

/**
 * Passes the id of the user whose profile is shown into the profile page ViewModel.
 */
class ViewModelUserIdFactory(
        private val userId: Long) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ProfilePageViewModel::class.java) -> {
                ProfilePageViewModel(userId) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
