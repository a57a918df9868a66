/*
 * Gives a WebSearchViewModel its sherlockApi. The stored Provider is asked for an instance on each
 * injectMembers call, and injectSherlockApi assigns it.
 */
package com.evmeria.camfind.ui.main.websearch;

import com.evmeria.camfind.injection.network.SherlockApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebSearchViewModel_MembersInjector implements MembersInjector<WebSearchViewModel> {
  private final Provider<SherlockApi> sherlockApiProvider;

  public WebSearchViewModel_MembersInjector(Provider<SherlockApi> sherlockApiProvider) {
    this.sherlockApiProvider = sherlockApiProvider;
  }

  public static MembersInjector<WebSearchViewModel> create(Provider<SherlockApi> sherlockApiProvider) {
    return new WebSearchViewModel_MembersInjector(sherlockApiProvider);
  }

  @Override
  public void injectMembers(WebSearchViewModel instance) {
    injectSherlockApi(instance, sherlockApiProvider.get());
  }

  /**
   * This assigns the field directly, so it only compiles while sherlockApi is non-private and in
   * this package.
   */
  public static void injectSherlockApi(WebSearchViewModel instance, SherlockApi sherlockApi) {
    instance.sherlockApi = sherlockApi;
  }
}
