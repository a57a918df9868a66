/*
 * Sets the camFindApi field of a RelatedPostViewModel from a Provider held since construction.
 * Each injectMembers call asks that provider for an instance and hands it to injectCamFindApi.
 */
package com.evmeria.camfind.ui.main.postsearch;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RelatedPostViewModel_MembersInjector implements MembersInjector<RelatedPostViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public RelatedPostViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<RelatedPostViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new RelatedPostViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(RelatedPostViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * This is a direct field write, so camFindApi must stay non-private and visible to this package
   * or this line will not compile.
   */
  public static void injectCamFindApi(RelatedPostViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
