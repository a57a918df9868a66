/*
 * Sets the camFindApi field of a CommentPostListViewModel. The Provider kept since construction is
 * asked for an instance on every injectMembers call, and injectCamFindApi stores it.
 */
package com.evmeria.camfind.ui.postactivity;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommentPostListViewModel_MembersInjector implements MembersInjector<CommentPostListViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public CommentPostListViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<CommentPostListViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new CommentPostListViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(CommentPostListViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * A direct assignment, so camFindApi must stay non-private and visible to this package.
   */
  public static void injectCamFindApi(CommentPostListViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
