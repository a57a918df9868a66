/*
 * Gives a FeedViewModel its camFindApi by reading a stored Provider and assigning the result to
 * the field.
 */
package com.evmeria.camfind.ui.discovery;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedViewModel_MembersInjector implements MembersInjector<FeedViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public FeedViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<FeedViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new FeedViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(FeedViewModel instance) {
    // One provider lookup per call; the result is not cached in this injector.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(FeedViewModel instance, CamFindApi camFindApi) {
    // Also callable directly with any CamFindApi, bypassing the provider.
    instance.camFindApi = camFindApi;
  }
}
