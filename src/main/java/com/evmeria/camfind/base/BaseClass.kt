package com.evmeria.camfind.base

import com.evmeria.camfind.injection.component.ClassInjector
import com.evmeria.camfind.injection.component.DaggerClassInjector
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.utils.UserSettings

/**
 * Abstract base class that injects the dependencies of its subclasses on construction.
 */
abstract class BaseClass {

    private val injector: ClassInjector =
            DaggerClassInjector.builder().networkModule(NetworkModule).build()

    /**
     * Resolves the dependencies required by the subclass.
     */
    private fun inject() {
        // Only UserSettings is injected here. A new subclass needing injection must get its own
        // branch and its own ClassInjector method.
        when (this) {
            is UserSettings -> this.injector.inject(this)
        }
    }

    /**
     * Runs after the injector is initialized because it is declared below it.
     */
    init {
        inject()
    }

}
