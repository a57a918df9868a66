/*
 * Fills a SearchViewModel's camFindApi field from a Provider held by the injector, or from a value
 * passed to the static method.
 */
package com.evmeria.camfind.ui.discovery;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public SearchViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<SearchViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new SearchViewModel_MembersInjector(camFindApiProvider);
  }

  /**
   * Each call fetches from the provider anew and assigns the result through the static helper
   * below.
   */
  @Override
  public void injectMembers(SearchViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(SearchViewModel instance, CamFindApi camFindApi) {
    // Null passes through unchecked and replaces any earlier value.
    instance.camFindApi = camFindApi;
  }
}
