/*
 * Wires camFindApi into a DiscoveryFeedViewModel, using a Provider given to the constructor or to
 * create.
 */
package com.evmeria.camfind.ui.discovery;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoveryFeedViewModel_MembersInjector implements MembersInjector<DiscoveryFeedViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public DiscoveryFeedViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<DiscoveryFeedViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new DiscoveryFeedViewModel_MembersInjector(camFindApiProvider);
  }

  /**
   * The provider lookup and the field write happen synchronously on the caller's thread.
   */
  @Override
  public void injectMembers(DiscoveryFeedViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(DiscoveryFeedViewModel instance, CamFindApi camFindApi) {
    // The assignment needs the field to be at least package-private in the view model.
    instance.camFindApi = camFindApi;
  }
}
