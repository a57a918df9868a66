/*
 * Dagger factory that yields a CloudSightApi by calling the module's provides method through the
 * static helper on each get. Nothing is stored except the module reference.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.CloudSightApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCloudSightApi$app_releaseFactory implements Factory<CloudSightApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideCloudSightApi$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CloudSightApi get() {
    return provideCloudSightApi$app_release(module);
  }

  public static NetworkModule_ProvideCloudSightApi$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCloudSightApi$app_releaseFactory(module);
  }

  public static CloudSightApi provideCloudSightApi$app_release(NetworkModule instance) {
    // If the module yields null, checkNotNull throws a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNull(instance.provideCloudSightApi$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
