/*
 * Builds ACTION_VIEW intents that open a product in a shopping platform's app. A platform key
 * string from Platform is mapped to its URI prefix in Scheme, and the item id is appended to that
 * prefix. Rakuten instead builds its URI from the host and path of a full product URL.
 */
package com.evmeria.camfind.utils

import android.content.Intent
import android.net.Uri

class ShopPlatformHelper {

    companion object {

        enum class Scheme(val value: String) {

            WALMART("walmart://ip/"),
            AMAZON("com.amazon.mobile.shopping.web://www.amazon.com/gp/products/"),
            EBAY("ebay://item/view?id="),
            RAKUTEN("jp.co.rakuten.Shopping.global://"),
            FLIPKART("http://dl.flipkart.com/dl/")

        }

        enum class Platform(val value: String) {

            WALMART("walmart"),
            AMAZON("amazon"),
            EBAY("ebay"),
            RAKUTEN("rakuten"),
            FLIPKART("flipkart")

        }

        /**
         * Matches the key against each Platform value; a null or unknown key gives null.
         */
        private fun getScheme(platform: String?): String? {
            return when (platform) {
                Platform.WALMART.value -> Scheme.WALMART.value
                Platform.AMAZON.value -> Scheme.AMAZON.value
                Platform.EBAY.value -> Scheme.EBAY.value
                Platform.RAKUTEN.value -> Scheme.RAKUTEN.value
                Platform.FLIPKART.value -> Scheme.FLIPKART.value
                else -> null
            }
        }

        fun getIntentForShop(platform: String?, item: String?, url: String?): Intent {
            // For Rakuten, item is ignored: the host and encoded path of url are joined with "/"
            // after the Rakuten prefix.
            if (platform == Platform.RAKUTEN.value) {
                val rakuten = Uri.parse(url)
                val intent = Uri.parse(Scheme.RAKUTEN.value + rakuten.host + "/" + rakuten.encodedPath)
                return Intent(Intent.ACTION_VIEW, intent)
            }
            return Intent(Intent.ACTION_VIEW, Uri.parse(getScheme(platform) + item))
        }
    }
}
