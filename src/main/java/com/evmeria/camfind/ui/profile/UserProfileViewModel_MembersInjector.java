/*
 * Gives a UserProfileViewModel its camFindApi. A Provider is kept since construction, and each
 * injectMembers call asks it for an instance and stores it through injectCamFindApi.
 */
package com.evmeria.camfind.ui.profile;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserProfileViewModel_MembersInjector implements MembersInjector<UserProfileViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public UserProfileViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<UserProfileViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new UserProfileViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(UserProfileViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * This assigns the field directly, so camFindApi must remain non-private and reachable from this
   * package.
   */
  public static void injectCamFindApi(UserProfileViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
