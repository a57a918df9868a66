/*
 * Registers an account through the API client from NetworkModule and signs in with the same device
 * id, email and password. It then stores the returned jwt in SharedPreferencesHelper and fetches
 * the profile. The profile must match the login's id and the registration's username and email.
 * Each test first starts LocalServers, and blockingFirst waits for each answer before the next
 * call is made.
 */
package com.evmeria.camfind.injection.network

import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An account made with createAccount signs in, and with the jwt stored where NetworkModule's
 * client reads it, the profile comes back.
 */
@RunWith(RobolectricTestRunner::class)
class CamFindAccountTest {

    @Before
    fun startServers() {
        LocalServers.start()
    }

    /** The body RegistrationViewModel sends: the fields nested under "user". */
    private fun user(vararg fields: Pair<String, String>) = JsonObject().apply {
        // The timezone is added to every body, the login body included.
        add("user", JsonObject().apply { fields.forEach { addProperty(it.first, it.second) }; addProperty("timezone", "Europe/Berlin") })
    }

    @Test
    fun createdAccountSignsInAndReadsItsProfile() {
        val api = NetworkModule.provideCamFindApi()
        api.createAccount(user("device_id" to "device-1", "email" to "ada@example.org", "password" to "secret-1", "username" to "ada")).blockingFirst()

        val signedIn = api.login(user("device_id" to "device-1", "email" to "ada@example.org", "password" to "secret-1")).blockingFirst()
        // The jwt is stored before getProfile runs, so that call is made as this login; the !!
        // fails the test at once if login returned no jwt.
        SharedPreferencesHelper.jwtToken = signedIn.jwt!!
        val profile = api.getProfile().blockingFirst().profile

        assertEquals(signedIn.id, profile.id)
        assertEquals("ada", profile.username)
        assertEquals("ada@example.org", profile.email)
    }
}
