/*
 * Dagger factory for IsbnDbAPI. get delegates to the static method, which calls the module's
 * provides method again on each request. create wraps a module in a new factory.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.IsbnDbAPI;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideIsbnDbApi$app_releaseFactory implements Factory<IsbnDbAPI> {
  private final NetworkModule module;

  public NetworkModule_ProvideIsbnDbApi$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public IsbnDbAPI get() {
    return provideIsbnDbApi$app_release(module);
  }

  public static NetworkModule_ProvideIsbnDbApi$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideIsbnDbApi$app_releaseFactory(module);
  }

  public static IsbnDbAPI provideIsbnDbApi$app_release(NetworkModule instance) {
    // The module must not return null here. If it does, checkNotNull throws a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideIsbnDbApi$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
