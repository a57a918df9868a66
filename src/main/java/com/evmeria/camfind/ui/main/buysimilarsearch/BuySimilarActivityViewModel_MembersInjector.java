/*
 * Gives a BuySimilarActivityViewModel its camFindApi, reading the Provider at injection time and
 * assigning the field directly.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BuySimilarActivityViewModel_MembersInjector implements MembersInjector<BuySimilarActivityViewModel> {
  /**
   * Held as a Provider rather than a CamFindApi, so the instance is chosen at each injection.
   */
  private final Provider<CamFindApi> camFindApiProvider;

  public BuySimilarActivityViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<BuySimilarActivityViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new BuySimilarActivityViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(BuySimilarActivityViewModel instance) {
    // Repeated calls fetch again and overwrite the field; the injector caches nothing.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(BuySimilarActivityViewModel instance, CamFindApi camFindApi) {
    // Usable without an injector instance when the caller already has a CamFindApi.
    instance.camFindApi = camFindApi;
  }
}
