/*
 * Builds a MapSearchDetailViewModel that holds the MapResult given to the factory, which the
 * argument-free creation of NewInstanceFactory cannot pass in. Asking for any other ViewModel
 * class throws IllegalArgumentException.
 */
package com.evmeria.camfind.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmeria.camfind.model.MapResult
import com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel

/**
 * Passes the chosen place into the place detail ViewModel.
 */
class ViewModelMapsFactory(
        private val mapResult: MapResult) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(MapSearchDetailViewModel::class.java) -> {
                // The unchecked cast holds because the check above confirmed that
                // MapSearchDetailViewModel is a T.
                MapSearchDetailViewModel(mapResult) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
