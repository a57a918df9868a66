/*
 * Singleton-scoped Dagger component, built from NetworkModule, that fills the injected members of
 * a UserSettings instance.
 */
package com.evmeria.camfind.injection.component

import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.utils.UserSettings

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(NetworkModule::class))
interface ClassInjector {

    fun inject(userSettings: UserSettings)

}
