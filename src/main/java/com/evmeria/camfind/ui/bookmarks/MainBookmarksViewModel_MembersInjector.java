/*
 * Injects camFindApi into a MainBookmarksViewModel. The instance path reads the provider, while
 * the static path takes the value as given.
 */
package com.evmeria.camfind.ui.bookmarks;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainBookmarksViewModel_MembersInjector implements MembersInjector<MainBookmarksViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public MainBookmarksViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  /**
   * Factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MainBookmarksViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new MainBookmarksViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(MainBookmarksViewModel instance) {
    // Called again on the same view model, it re-reads the provider and overwrites the earlier
    // reference.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(MainBookmarksViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
