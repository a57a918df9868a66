/*
 * Puts a CamFindApi into the camFindApi field of a DiscoveryFeedAdapterModel, taking it from a
 * Provider on every injectMembers call.
 */
package com.evmeria.camfind.ui.discovery;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoveryFeedAdapterModel_MembersInjector implements MembersInjector<DiscoveryFeedAdapterModel> {
  /**
   * Never replaced after construction, so each injector instance is bound to exactly one provider.
   */
  private final Provider<CamFindApi> camFindApiProvider;

  public DiscoveryFeedAdapterModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<DiscoveryFeedAdapterModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new DiscoveryFeedAdapterModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(DiscoveryFeedAdapterModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(DiscoveryFeedAdapterModel instance, CamFindApi camFindApi) {
    // No null check is made, so a null from the provider or the caller lands in the field.
    instance.camFindApi = camFindApi;
  }
}
