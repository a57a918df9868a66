/*
 * Fills the camFindApi field of a MainActivityViewModel, either from the held Provider through
 * injectMembers or from a caller-supplied instance through the static method.
 */
package com.evmeria.camfind.ui;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public MainActivityViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<MainActivityViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new MainActivityViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    // Provider.get() runs on every call, so two injections may assign two different objects,
    // depending on the provider.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(MainActivityViewModel instance, CamFindApi camFindApi) {
    // Plain field write; null is stored unchecked.
    instance.camFindApi = camFindApi;
  }
}
