/*
 * Fills the camFindApi and googleApis fields of a MainProfileSettingsViewModel from two Providers
 * stored at construction. injectMembers takes one instance from each provider and passes it to the
 * matching static setter, which can also be called on its own.
 */
package com.evmeria.camfind.ui.profile.settings;

import com.evmeria.camfind.injection.network.CamFindApi;
import com.evmeria.camfind.injection.network.GoogleApis;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainProfileSettingsViewModel_MembersInjector implements MembersInjector<MainProfileSettingsViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  private final Provider<GoogleApis> googleApisProvider;

  public MainProfileSettingsViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider, Provider<GoogleApis> googleApisProvider) {
    this.camFindApiProvider = camFindApiProvider;
    this.googleApisProvider = googleApisProvider;
  }

  public static MembersInjector<MainProfileSettingsViewModel> create(Provider<CamFindApi> camFindApiProvider, Provider<GoogleApis> googleApisProvider) {
    return new MainProfileSettingsViewModel_MembersInjector(camFindApiProvider, googleApisProvider);
  }

  @Override
  public void injectMembers(MainProfileSettingsViewModel instance) {
    // CamFind is set before the Google client. Every injection calls get() again, so each binding
    // decides whether instances are shared.
    injectCamFindApi(instance, camFindApiProvider.get());
    injectGoogleApis(instance, googleApisProvider.get());
  }

  /**
   * Both setters are direct field writes, so camFindApi and googleApis must stay non-private and
   * in this package.
   */
  public static void injectCamFindApi(MainProfileSettingsViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }

  public static void injectGoogleApis(MainProfileSettingsViewModel instance, GoogleApis googleApis) {
    instance.googleApis = googleApis;
  }
}
