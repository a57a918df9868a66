/*
 * Sets the camFindApi field of a ReminderViewModel. Each injectMembers call asks the stored
 * Provider for an instance and hands it to injectCamFindApi.
 */
package com.evmeria.camfind.ui.reminders;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReminderViewModel_MembersInjector implements MembersInjector<ReminderViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public ReminderViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<ReminderViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new ReminderViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(ReminderViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * A plain assignment, so camFindApi must stay non-private and in this package.
   */
  public static void injectCamFindApi(ReminderViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
