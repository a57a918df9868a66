/*
 * Gives a PostActivityViewModel its camFindApi. Each injectMembers call takes a new get() from the
 * stored Provider and passes the result to injectCamFindApi.
 */
package com.evmeria.camfind.ui.postactivity;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostActivityViewModel_MembersInjector implements MembersInjector<PostActivityViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public PostActivityViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<PostActivityViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new PostActivityViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(PostActivityViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * This is a plain field write, so camFindApi must not become private, and the view model must
   * stay in this package.
   */
  public static void injectCamFindApi(PostActivityViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
