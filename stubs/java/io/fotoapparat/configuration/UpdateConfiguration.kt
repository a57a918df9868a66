// Stand-in for Fotoapparat's UpdateConfiguration (the camera library is not served here): the
// selectors to change on a running camera; null leaves a parameter as it is.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash

data class UpdateConfiguration(
        val flashMode: (Iterable<Flash>.() -> Flash?)? = null
)
