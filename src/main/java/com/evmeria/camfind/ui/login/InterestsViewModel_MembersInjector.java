/*
 * Assigns the CamFindApi that an InterestsViewModel uses, taking it from the held Provider.
 */
package com.evmeria.camfind.ui.login;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InterestsViewModel_MembersInjector implements MembersInjector<InterestsViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public InterestsViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<InterestsViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new InterestsViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(InterestsViewModel instance) {
    // Injecting the same view model twice re-reads the provider and keeps only the second result.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(InterestsViewModel instance, CamFindApi camFindApi) {
    // Static entry point for supplying a chosen CamFindApi without any provider.
    instance.camFindApi = camFindApi;
  }
}
