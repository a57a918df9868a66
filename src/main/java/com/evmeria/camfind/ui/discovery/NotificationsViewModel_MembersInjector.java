/*
 * Sets the camFindApi field of a NotificationsViewModel, resolving the value from a Provider each
 * time injectMembers runs.
 */
package com.evmeria.camfind.ui.discovery;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsViewModel_MembersInjector implements MembersInjector<NotificationsViewModel> {
  /**
   * The provider's own behaviour decides whether view models share one CamFindApi or each get
   * their own.
   */
  private final Provider<CamFindApi> camFindApiProvider;

  public NotificationsViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<NotificationsViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new NotificationsViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(NotificationsViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(NotificationsViewModel instance, CamFindApi camFindApi) {
    // Writes the field directly, replacing any value already there.
    instance.camFindApi = camFindApi;
  }
}
