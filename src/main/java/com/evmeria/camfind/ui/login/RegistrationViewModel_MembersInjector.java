/*
 * Writes a CamFindApi from a Provider into a RegistrationViewModel's camFindApi field when
 * injectMembers runs.
 */
package com.evmeria.camfind.ui.login;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationViewModel_MembersInjector implements MembersInjector<RegistrationViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public RegistrationViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  /**
   * Equivalent to the public constructor; the provider is kept unresolved.
   */
  public static MembersInjector<RegistrationViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new RegistrationViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(RegistrationViewModel instance) {
    // One provider lookup, then one field write; nothing else on the view model is touched.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(RegistrationViewModel instance, CamFindApi camFindApi) {
    // No null check is made on the argument.
    instance.camFindApi = camFindApi;
  }
}
