/*
 * Exposes a read-only observable location for recognition for others to watch.
 */
package com.evmeria.camfind.ui.main

import android.location.Location
import androidx.lifecycle.LiveData

interface LocationInterface {
    val recognitionLocation: LiveData<Location>
}
