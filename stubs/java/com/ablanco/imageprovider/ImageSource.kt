// Stand-in for ImageProvider's ImageSource (com.ablanco.imageprovider, not served here): where
// the picked image comes from.
package com.ablanco.imageprovider

enum class ImageSource {
    GALLERY
}
