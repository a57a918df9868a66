/*
 * Puts models into an Intent, writes the Intent to a Parcel and reads a new Intent back from it.
 * The extra read from the copy is then compared with the original by assertEquals. throughParcel
 * does the round trip and hands the copy to a reader lambda before the Parcel is recycled.
 */
package com.evmeria.camfind.model

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Models handed from one screen to the next as Intent extras survive the Parcel round trip that
 * Android puts the extras through.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelableModelTest {

    private fun <T> throughParcel(intent: Intent, read: (Intent) -> T): T {
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            // Writing leaves the position at the end; rewinding to 0 lets createFromParcel read
            // from the first byte.
            parcel.setDataPosition(0)
            val copy = Intent.CREATOR.createFromParcel(parcel)
            // Extras are unparcelled when first read, using this loader, so the app's model
            // classes can be found then.
            copy.setExtrasClassLoader(javaClass.classLoader)
            return read(copy)
        } finally {
            // Recycled in finally, after read has run, so the Parcel goes back to the pool even if
            // reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun placeWithParcelizeAddressSurvivesIntentExtra() {
        // Many fields are null here, so nullable fields must come back as null as well as the
        // filled ones keeping their values.
        val place = MapResult(
            address_components = listOf(AddressComponent("Main Street", "Main St", listOf("route"))),
            adr_address = null, formatted_address = "1 Main Street", formatted_phone_number = null,
            geometry = Geometry(Location(52.5, 13.4), null), icon = null, id = null,
            international_phone_number = "+49 30 1234", name = "Corner Cafe", opening_hours = null,
            photos = null, place_id = "place-1", plus_code = null, rating = 4.5f, reference = null,
            reviews = null, scope = null, types = listOf("cafe", "food"), url = null, utc_offset = 60,
            vicinity = "Main Street", website = null)

        val copy = throughParcel(Intent().putExtra("map_result", place)) {
            it.getParcelableExtra<MapResult>("map_result")
        }

        assertEquals(place, copy)
    }

    @Test
    fun webResultWithRankingAndLicenseSurvivesIntentExtra() {
        // The second Item has null in both of its last fields, covering nulls inside a list.
        val mainline = Mainline(listOf(Item("WebPages", 0, ItemValue("id-1")), Item("Images", null, null)))
        val attribution = SnippetAttribution(License("CC-BY-SA", "https://licence.example/by-sa"), "text under licence")

        val copy = throughParcel(Intent().putExtra("mainline", mainline).putExtra("attribution", attribution)) {
            Pair(it.getParcelableExtra<Mainline>("mainline"), it.getParcelableExtra<SnippetAttribution>("attribution"))
        }

        assertEquals(mainline, copy.first)
        assertEquals(attribution, copy.second)
    }
}
