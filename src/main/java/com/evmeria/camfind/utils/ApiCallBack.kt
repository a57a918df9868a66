/*
 * Base callback with no-op failure and response hooks, so subclasses override only the hooks they
 * need.
 */
package com.evmeria.camfind.utils

import retrofit2.Response

open class ApiCallBack<T> {
    open fun onFailure(t: Throwable) {}
    open fun onResponse(response: T) {}
    open fun onResponse(response: Response<T>) {}
}
