/*
 * Sets the camFindApi field of a UserPostsViewModel. The constructor stores a Provider, and each
 * injectMembers call takes an instance from it and hands it to injectCamFindApi.
 */
package com.evmeria.camfind.ui.profile;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserPostsViewModel_MembersInjector implements MembersInjector<UserPostsViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public UserPostsViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<UserPostsViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new UserPostsViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(UserPostsViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * A direct field write, so camFindApi must stay non-private and in this package.
   */
  public static void injectCamFindApi(UserPostsViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
