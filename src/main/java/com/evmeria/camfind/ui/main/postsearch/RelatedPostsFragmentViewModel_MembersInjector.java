/*
 * Fills the camFindApi and cloudSightApi fields of a RelatedPostsFragmentViewModel from two
 * Providers stored by the constructor or create. injectMembers pulls one instance from each
 * provider and routes it through the static setters, which can also be called on their own.
 */
package com.evmeria.camfind.ui.main.postsearch;

import com.evmeria.camfind.injection.network.CamFindApi;
import com.evmeria.camfind.injection.network.CloudSightApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RelatedPostsFragmentViewModel_MembersInjector implements MembersInjector<RelatedPostsFragmentViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  private final Provider<CloudSightApi> cloudSightApiProvider;

  public RelatedPostsFragmentViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider, Provider<CloudSightApi> cloudSightApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
    this.cloudSightApiProvider = cloudSightApiProvider;
  }

  public static MembersInjector<RelatedPostsFragmentViewModel> create(Provider<CamFindApi> camFindApiProvider, Provider<CloudSightApi> cloudSightApiProvider) {
    return new RelatedPostsFragmentViewModel_MembersInjector(camFindApiProvider, cloudSightApiProvider);
  }

  @Override
  public void injectMembers(RelatedPostsFragmentViewModel instance) {
    // Fields are set in a fixed order, CamFind then CloudSight. A fresh get() on every injection
    // means sharing of instances is decided by each provider's binding, not here.
    injectCamFindApi(instance, camFindApiProvider.get());
    injectCloudSightApi(instance, cloudSightApiProvider.get());
  }

  /**
   * These are plain assignments into the view model, which only compile while its fields are
   * non-private and in this package.
   */
  public static void injectCamFindApi(RelatedPostsFragmentViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }

  public static void injectCloudSightApi(RelatedPostsFragmentViewModel instance, CloudSightApi cloudSightApi) {
    instance.cloudSightApi = cloudSightApi;
  }
}
