/*
 * Dagger factory for GoogleMapsApi. It holds the module given to its constructor, and each get
 * calls the module's provides method through the static helper. Nothing is cached between calls.
 */
package com.evmeria.camfind.module;

import com.evmeria.camfind.injection.network.GoogleMapsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGoogleMapsApi$app_releaseFactory implements Factory<GoogleMapsApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideGoogleMapsApi$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GoogleMapsApi get() {
    return provideGoogleMapsApi$app_release(module);
  }

  public static NetworkModule_ProvideGoogleMapsApi$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGoogleMapsApi$app_releaseFactory(module);
  }

  public static GoogleMapsApi provideGoogleMapsApi$app_release(NetworkModule instance) {
    // Rejects a null from the module by throwing a NullPointerException, so a dependent never
    // receives null.
    return Preconditions.checkNotNull(instance.provideGoogleMapsApi$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
