/*
 * Builds the two discovery view models that take a category id. Each one gets the same nullable
 * id, which is fixed when the factory is constructed.
 */
package com.evmeria.camfind.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmeria.camfind.ui.discovery.FeedViewModel
import com.evmeria.camfind.ui.discovery.QuestionsViewModel

class ViewModelFeedFactory(
        private val categoryId: Int?) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked top to bottom. isAssignableFrom also matches a requested supertype,
        // so asking for a common supertype such as ViewModel gets a FeedViewModel.
        return when {
            modelClass.isAssignableFrom(FeedViewModel::class.java) -> {
                FeedViewModel(categoryId) as T
            }
            modelClass.isAssignableFrom(QuestionsViewModel::class.java) -> {
                QuestionsViewModel(categoryId) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
