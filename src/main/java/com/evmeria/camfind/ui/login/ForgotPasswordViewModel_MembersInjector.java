/*
 * Supplies a ForgotPasswordViewModel with camFindApi, read from a Provider when injectMembers is
 * called rather than when the injector is built.
 */
package com.evmeria.camfind.ui.login;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordViewModel_MembersInjector implements MembersInjector<ForgotPasswordViewModel> {
  /**
   * Stored without being resolved, so building the injector does not touch CamFindApi at all.
   */
  private final Provider<CamFindApi> camFindApiProvider;

  public ForgotPasswordViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<ForgotPasswordViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new ForgotPasswordViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(ForgotPasswordViewModel instance, CamFindApi camFindApi) {
    // Direct assignment into a field that this package can see.
    instance.camFindApi = camFindApi;
  }
}
