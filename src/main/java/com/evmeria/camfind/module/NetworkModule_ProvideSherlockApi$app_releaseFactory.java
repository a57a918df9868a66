/*
 * Dagger factory that supplies a SherlockApi. Each get call passes through the static method to
 * the module's provides method, and the factory keeps only the module reference.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.SherlockApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideSherlockApi$app_releaseFactory implements Factory<SherlockApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideSherlockApi$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SherlockApi get() {
    return provideSherlockApi$app_release(module);
  }

  public static NetworkModule_ProvideSherlockApi$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSherlockApi$app_releaseFactory(module);
  }

  public static SherlockApi provideSherlockApi$app_release(NetworkModule instance) {
    // A null from the module is turned into a NullPointerException carrying this message, instead
    // of being handed on.
    return Preconditions.checkNotNull(instance.provideSherlockApi$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
