/*
 * Dagger factory for GoogleApis. get routes through the static method to the module, which is
 * asked again on every call. Any reuse of one instance would depend on how the module's method is
 * written.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.GoogleApis;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGoogleApis$app_releaseFactory implements Factory<GoogleApis> {
  private final NetworkModule module;

  public NetworkModule_ProvideGoogleApis$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GoogleApis get() {
    return provideGoogleApis$app_release(module);
  }

  public static NetworkModule_ProvideGoogleApis$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGoogleApis$app_releaseFactory(module);
  }

  public static GoogleApis provideGoogleApis$app_release(NetworkModule instance) {
    // checkNotNull turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGoogleApis$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
