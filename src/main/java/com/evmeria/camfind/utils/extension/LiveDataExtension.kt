/*
 * Sets the initial value and returns the same MutableLiveData, so it chains after construction.
 */
package com.evmeria.camfind.utils.extension

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(initialValue: T) = apply { value = initialValue }
