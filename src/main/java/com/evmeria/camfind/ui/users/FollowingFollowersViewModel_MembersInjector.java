/*
 * Gives a FollowingFollowersViewModel its camFindApi. Each injectMembers call takes an instance
 * from the Provider stored by the constructor and passes it to injectCamFindApi.
 */
package com.evmeria.camfind.ui.users;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowingFollowersViewModel_MembersInjector implements MembersInjector<FollowingFollowersViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public FollowingFollowersViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<FollowingFollowersViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new FollowingFollowersViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(FollowingFollowersViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * This assigns the field directly, so camFindApi must remain non-private and visible to this
   * package.
   */
  public static void injectCamFindApi(FollowingFollowersViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
