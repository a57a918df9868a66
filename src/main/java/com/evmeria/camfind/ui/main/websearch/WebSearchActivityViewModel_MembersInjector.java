/*
 * Sets the sherlockApi field of a WebSearchActivityViewModel. A Provider is stored at
 * construction, and each injectMembers call takes an instance from it and passes it to
 * injectSherlockApi.
 */
package com.evmeria.camfind.ui.main.websearch;

import com.evmeria.camfind.injection.network.SherlockApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebSearchActivityViewModel_MembersInjector implements MembersInjector<WebSearchActivityViewModel> {
  private final Provider<SherlockApi> sherlockApiProvider;

  public WebSearchActivityViewModel_MembersInjector(Provider<SherlockApi> sherlockApiProvider) {
    this.sherlockApiProvider = sherlockApiProvider;
  }

  public static MembersInjector<WebSearchActivityViewModel> create(Provider<SherlockApi> sherlockApiProvider) {
    return new WebSearchActivityViewModel_MembersInjector(sherlockApiProvider);
  }

  @Override
  public void injectMembers(WebSearchActivityViewModel instance) {
    injectSherlockApi(instance, sherlockApiProvider.get());
  }

  /**
   * A plain field write, so sherlockApi must stay non-private in this package. How often instances
   * are shared follows the provider's binding.
   */
  public static void injectSherlockApi(WebSearchActivityViewModel instance, SherlockApi sherlockApi) {
    instance.sherlockApi = sherlockApi;
  }
}
