/*
 * Exposes one SearchHistory's title, image and date as LiveData for a row's data binding.
 */
package com.evmeria.camfind.ui.profile.settings

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.model.SearchHistory

class SearchHistoryViewModel {

    val searchHistoryTitle = MutableLiveData<String>()
    val searchHistoryImage = MutableLiveData<String>()
    val searchHistoryDate = MutableLiveData<Long>()

    /**
     * setValue requires the main thread, so bind must be called there.
     */
    fun bind(searchHistory: SearchHistory) {
        searchHistoryTitle.value = searchHistory.title
        searchHistoryImage.value = searchHistory.image
        searchHistoryDate.value = searchHistory.date
    }

}
