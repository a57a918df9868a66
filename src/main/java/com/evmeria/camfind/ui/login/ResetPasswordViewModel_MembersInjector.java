/*
 * Sets camFindApi on a ResetPasswordViewModel from a Provider, fetched anew on every injection.
 */
package com.evmeria.camfind.ui.login;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResetPasswordViewModel_MembersInjector implements MembersInjector<ResetPasswordViewModel> {
  /**
   * Final reference fixed by the constructor; the injector keeps no other state.
   */
  private final Provider<CamFindApi> camFindApiProvider;

  public ResetPasswordViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<ResetPasswordViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new ResetPasswordViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewModel instance) {
    // A provider that throws aborts injection before the field is written.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(ResetPasswordViewModel instance, CamFindApi camFindApi) {
    // Overwrites any earlier value.
    instance.camFindApi = camFindApi;
  }
}
