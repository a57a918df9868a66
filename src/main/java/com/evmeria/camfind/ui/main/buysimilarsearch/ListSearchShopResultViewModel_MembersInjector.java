/*
 * Wires a CamFindApi into a ListSearchShopResultViewModel through the camFindApi field, with the
 * value coming from a Provider or straight from the caller.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListSearchShopResultViewModel_MembersInjector implements MembersInjector<ListSearchShopResultViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public ListSearchShopResultViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  /**
   * Returns a new injector on each call; two injectors share only the provider passed in.
   */
  public static MembersInjector<ListSearchShopResultViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new ListSearchShopResultViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(ListSearchShopResultViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(ListSearchShopResultViewModel instance, CamFindApi camFindApi) {
    // Plain assignment with no check for null.
    instance.camFindApi = camFindApi;
  }
}
