/*
 * Fills the camFindApi and cloudSightApi fields of a RelatedPostsActivityViewModel from two
 * Providers kept since construction. injectMembers takes one instance from each provider and
 * passes it to the matching static setter. Those setters can also be called on their own, without
 * any provider.
 */
package com.evmeria.camfind.ui.main.postsearch;

import com.evmeria.camfind.injection.network.CamFindApi;
import com.evmeria.camfind.injection.network.CloudSightApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RelatedPostsActivityViewModel_MembersInjector implements MembersInjector<RelatedPostsActivityViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  private final Provider<CloudSightApi> cloudSightApiProvider;

  public RelatedPostsActivityViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider, Provider<CloudSightApi> cloudSightApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
    this.cloudSightApiProvider = cloudSightApiProvider;
  }

  public static MembersInjector<RelatedPostsActivityViewModel> create(Provider<CamFindApi> camFindApiProvider, Provider<CloudSightApi> cloudSightApiProvider) {
    return new RelatedPostsActivityViewModel_MembersInjector(camFindApiProvider, cloudSightApiProvider);
  }

  @Override
  public void injectMembers(RelatedPostsActivityViewModel instance) {
    // The CamFind field is set before the CloudSight one. Each call asks both providers again, so
    // whether view models share an instance depends on how each provider is bound.
    injectCamFindApi(instance, camFindApiProvider.get());
    injectCloudSightApi(instance, cloudSightApiProvider.get());
  }

  /**
   * Both setters assign the fields directly, so those fields must remain non-private and reachable
   * from this package.
   */
  public static void injectCamFindApi(RelatedPostsActivityViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }

  public static void injectCloudSightApi(RelatedPostsActivityViewModel instance, CloudSightApi cloudSightApi) {
    instance.cloudSightApi = cloudSightApi;
  }
}
