/*
 * Sets the cloudSightApi field of a CameraUploadViewModel. The Provider kept by the constructor is
 * asked for an instance on every injectMembers call, and injectCloudSightApi stores it.
 */
package com.evmeria.camfind.ui.main.recognition;

import com.evmeria.camfind.injection.network.CloudSightApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraUploadViewModel_MembersInjector implements MembersInjector<CameraUploadViewModel> {
  private final Provider<CloudSightApi> cloudSightApiProvider;

  public CameraUploadViewModel_MembersInjector(Provider<CloudSightApi> cloudSightApiProvider) {
    this.cloudSightApiProvider = cloudSightApiProvider;
  }

  public static MembersInjector<CameraUploadViewModel> create(Provider<CloudSightApi> cloudSightApiProvider) {
    return new CameraUploadViewModel_MembersInjector(cloudSightApiProvider);
  }

  @Override
  public void injectMembers(CameraUploadViewModel instance) {
    injectCloudSightApi(instance, cloudSightApiProvider.get());
  }

  /**
   * Writes the field directly, so cloudSightApi must not become private, and the view model must
   * stay in this package.
   */
  public static void injectCloudSightApi(CameraUploadViewModel instance, CloudSightApi cloudSightApi) {
    instance.cloudSightApi = cloudSightApi;
  }
}
