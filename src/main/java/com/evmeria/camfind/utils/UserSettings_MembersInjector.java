/*
 * Sets UserSettings.camFindApi for Dagger: injectMembers takes one CamFindApi from the provider
 * per call and passes it to the static injectCamFindApi, which writes the field directly, so that
 * field cannot be private.
 */
package com.evmeria.camfind.utils;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserSettings_MembersInjector implements MembersInjector<UserSettings> {
  private final Provider<CamFindApi> camFindApiProvider;

  public UserSettings_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<UserSettings> create(Provider<CamFindApi> camFindApiProvider) {
    return new UserSettings_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(UserSettings instance) {
    // Whether successive calls get the same instance depends on the provider's scope.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(UserSettings instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
