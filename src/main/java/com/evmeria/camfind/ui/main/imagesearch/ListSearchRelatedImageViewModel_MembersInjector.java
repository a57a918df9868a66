/*
 * Sets the bingApi field of a ListSearchRelatedImageViewModel from a Provider of BingApi, looked
 * up each time injectMembers runs.
 */
package com.evmeria.camfind.ui.main.imagesearch;

import com.evmeria.camfind.injection.network.BingApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListSearchRelatedImageViewModel_MembersInjector implements MembersInjector<ListSearchRelatedImageViewModel> {
  /**
   * Untouched until injection, so building the injector resolves nothing.
   */
  private final Provider<BingApi> bingApiProvider;

  public ListSearchRelatedImageViewModel_MembersInjector(Provider<BingApi> bingApiProvider) {
    this.bingApiProvider = bingApiProvider;
  }

  public static MembersInjector<ListSearchRelatedImageViewModel> create(Provider<BingApi> bingApiProvider) {
    return new ListSearchRelatedImageViewModel_MembersInjector(bingApiProvider);
  }

  @Override
  public void injectMembers(ListSearchRelatedImageViewModel instance) {
    // Fetches and then writes, in that order, so a throwing provider leaves bingApi unchanged.
    injectBingApi(instance, bingApiProvider.get());
  }

  public static void injectBingApi(ListSearchRelatedImageViewModel instance, BingApi bingApi) {
    // Overwrites any earlier bingApi.
    instance.bingApi = bingApi;
  }
}
