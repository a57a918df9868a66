// Stand-in for Fotoapparat's preview Frame (the camera library is not served here): one NV21
// preview frame from the camera, with its size and the rotation that makes it upright.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(
        val size: Resolution,
        val image: ByteArray,
        val rotation: Int
)
