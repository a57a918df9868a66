/*
 * Sets camFindApi on a BookmarksCollectionFragmentViewModel from a Provider held since
 * construction; create and the constructor build identical injectors.
 */
package com.evmeria.camfind.ui.bookmarks;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarksCollectionFragmentViewModel_MembersInjector implements MembersInjector<BookmarksCollectionFragmentViewModel> {
  /**
   * Kept unresolved, so each injectMembers call asks the provider again instead of reusing one
   * instance fixed when the injector was built.
   */
  private final Provider<CamFindApi> camFindApiProvider;

  public BookmarksCollectionFragmentViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<BookmarksCollectionFragmentViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new BookmarksCollectionFragmentViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(BookmarksCollectionFragmentViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * Static, so a caller that already holds a CamFindApi can skip the provider entirely.
   */
  public static void injectCamFindApi(BookmarksCollectionFragmentViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
