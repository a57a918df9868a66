/*
 * Fills the adsCloudSightApi field of an AdsFragmentViewModel from a Provider of ADSCloudSightApi
 * rather than CamFindApi.
 */
package com.evmeria.camfind.ui.main.ads;

import com.evmeria.camfind.injection.network.ADSCloudSightApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdsFragmentViewModel_MembersInjector implements MembersInjector<AdsFragmentViewModel> {
  /**
   * Resolved only inside injectMembers, with one get() per call.
   */
  private final Provider<ADSCloudSightApi> adsCloudSightApiProvider;

  public AdsFragmentViewModel_MembersInjector(Provider<ADSCloudSightApi> adsCloudSightApiProvider) {
    this.adsCloudSightApiProvider = adsCloudSightApiProvider;
  }

  public static MembersInjector<AdsFragmentViewModel> create(Provider<ADSCloudSightApi> adsCloudSightApiProvider) {
    return new AdsFragmentViewModel_MembersInjector(adsCloudSightApiProvider);
  }

  @Override
  public void injectMembers(AdsFragmentViewModel instance) {
    // Delegates to the static setter, which is the single place the field is written.
    injectAdsCloudSightApi(instance, adsCloudSightApiProvider.get());
  }

  public static void injectAdsCloudSightApi(AdsFragmentViewModel instance, ADSCloudSightApi adsCloudSightApi) {
    // The field must be package-visible in the view model; null is stored unchecked.
    instance.adsCloudSightApi = adsCloudSightApi;
  }
}
