/*
 * Dagger factory for CamFindApi. Every get call goes through the static method to the module's
 * provides method, and the factory keeps no instance of its own. create is the usual way to build
 * it from a module.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCamFindApi$app_releaseFactory implements Factory<CamFindApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideCamFindApi$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CamFindApi get() {
    return provideCamFindApi$app_release(module);
  }

  public static NetworkModule_ProvideCamFindApi$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCamFindApi$app_releaseFactory(module);
  }

  public static CamFindApi provideCamFindApi$app_release(NetworkModule instance) {
    // A null from the module causes a NullPointerException here, rather than letting null be
    // injected.
    return Preconditions.checkNotNull(instance.provideCamFindApi$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
