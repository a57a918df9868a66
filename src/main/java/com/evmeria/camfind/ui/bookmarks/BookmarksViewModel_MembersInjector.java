/*
 * Supplies a BookmarksViewModel with its camFindApi by pulling a value from a Provider and writing
 * it into the field.
 */
package com.evmeria.camfind.ui.bookmarks;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarksViewModel_MembersInjector implements MembersInjector<BookmarksViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public BookmarksViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<BookmarksViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new BookmarksViewModel_MembersInjector(camFindApiProvider);
  }

  /**
   * Asks the provider first and then writes, so an exception from get() leaves the field
   * untouched.
   */
  @Override
  public void injectMembers(BookmarksViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(BookmarksViewModel instance, CamFindApi camFindApi) {
    // An existing value is overwritten, not merged.
    instance.camFindApi = camFindApi;
  }
}
