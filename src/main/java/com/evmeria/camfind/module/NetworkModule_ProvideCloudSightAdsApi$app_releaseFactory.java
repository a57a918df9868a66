/*
 * Dagger factory for ADSCloudSightApi. get forwards to the static method, which asks the module
 * for a new value on every call. The static method can also be used directly without a factory
 * object.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.ADSCloudSightApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCloudSightAdsApi$app_releaseFactory implements Factory<ADSCloudSightApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideCloudSightAdsApi$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ADSCloudSightApi get() {
    return provideCloudSightAdsApi$app_release(module);
  }

  public static NetworkModule_ProvideCloudSightAdsApi$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCloudSightAdsApi$app_releaseFactory(module);
  }

  public static ADSCloudSightApi provideCloudSightAdsApi$app_release(NetworkModule instance) {
    // Fails with a NullPointerException that carries this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideCloudSightAdsApi$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
