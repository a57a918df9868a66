/*
 * Sets the camFindApi field of a ProfilePageViewModel. Every injectMembers call asks the stored
 * Provider for an instance and hands it to injectCamFindApi.
 */
package com.evmeria.camfind.ui.users;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfilePageViewModel_MembersInjector implements MembersInjector<ProfilePageViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public ProfilePageViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<ProfilePageViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new ProfilePageViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(ProfilePageViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * A plain field write, so camFindApi must stay non-private and reachable from this package.
   */
  public static void injectCamFindApi(ProfilePageViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
