/*
 * Builds the Uber SDK session configuration for production with the profile and ride widget
 * scopes, once, when this top-level property is initialized.
 */
package com.evmeria.camfind.utils

import android.util.Base64
import com.uber.sdk.core.auth.Scope
import com.uber.sdk.core.client.SessionConfiguration

val config: SessionConfiguration = SessionConfiguration.Builder()
    .setClientId(String(Base64.decode(ApiKeys.getUberClientId(), Base64.DEFAULT)))
    .setServerToken(String(Base64.decode(ApiKeys.getUberServerToken(), Base64.DEFAULT)))
    .setEnvironment(SessionConfiguration.Environment.PRODUCTION)
    .setScopes(listOf(Scope.PROFILE, Scope.RIDE_WIDGETS))
    .build()
