/*
 * Injects a BingApi into a RelatedImagesActivityViewModel, taking the value from a stored Provider
 * or from a direct call to the static method.
 */
package com.evmeria.camfind.ui.main.imagesearch;

import com.evmeria.camfind.injection.network.BingApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RelatedImagesActivityViewModel_MembersInjector implements MembersInjector<RelatedImagesActivityViewModel> {
  private final Provider<BingApi> bingApiProvider;

  public RelatedImagesActivityViewModel_MembersInjector(Provider<BingApi> bingApiProvider) {
    this.bingApiProvider = bingApiProvider;
  }

  public static MembersInjector<RelatedImagesActivityViewModel> create(Provider<BingApi> bingApiProvider) {
    return new RelatedImagesActivityViewModel_MembersInjector(bingApiProvider);
  }

  @Override
  public void injectMembers(RelatedImagesActivityViewModel instance) {
    // Each call reads the provider once, and whether calls get one shared BingApi depends on that
    // provider.
    injectBingApi(instance, bingApiProvider.get());
  }

  public static void injectBingApi(RelatedImagesActivityViewModel instance, BingApi bingApi) {
    // Needs a non-private bingApi field in the view model.
    instance.bingApi = bingApi;
  }
}
