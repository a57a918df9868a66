/*
 * Assigns the camFindApi dependency of a BookmarksFragmentViewModel, taking it from the provider
 * on each injection.
 */
package com.evmeria.camfind.ui.bookmarks;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarksFragmentViewModel_MembersInjector implements MembersInjector<BookmarksFragmentViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public BookmarksFragmentViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<BookmarksFragmentViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new BookmarksFragmentViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(BookmarksFragmentViewModel instance) {
    // Routing through injectCamFindApi keeps a single place where the field is written.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(BookmarksFragmentViewModel instance, CamFindApi camFindApi) {
    // The target field must not be private, since this class writes it from outside the view model
    // within the same package.
    instance.camFindApi = camFindApi;
  }
}
