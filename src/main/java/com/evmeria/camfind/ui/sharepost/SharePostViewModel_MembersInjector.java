/*
 * Sets the camFindApi field of a SharePostViewModel. The Provider kept since construction is asked
 * for an instance on each injectMembers call, and injectCamFindApi stores it.
 */
package com.evmeria.camfind.ui.sharepost;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharePostViewModel_MembersInjector implements MembersInjector<SharePostViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public SharePostViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<SharePostViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new SharePostViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(SharePostViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * A direct field write, so camFindApi must stay non-private and in this package.
   */
  public static void injectCamFindApi(SharePostViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
