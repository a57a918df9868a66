/*
 * Dagger factory that supplies a BingApi. get delegates to the static method, which calls the
 * module's provides method anew each time. The factory itself caches nothing.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.BingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBingApi$app_releaseFactory implements Factory<BingApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideBingApi$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BingApi get() {
    return provideBingApi$app_release(module);
  }

  public static NetworkModule_ProvideBingApi$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBingApi$app_releaseFactory(module);
  }

  public static BingApi provideBingApi$app_release(NetworkModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so null never reaches a dependent.
    return Preconditions.checkNotNull(instance.provideBingApi$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
