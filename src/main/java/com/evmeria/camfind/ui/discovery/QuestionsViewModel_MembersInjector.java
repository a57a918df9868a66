/*
 * Injects a CamFindApi into a QuestionsViewModel through its camFindApi field, obtaining it from a
 * Provider supplied to the constructor.
 */
package com.evmeria.camfind.ui.discovery;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuestionsViewModel_MembersInjector implements MembersInjector<QuestionsViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public QuestionsViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  /**
   * Returns the same kind of injector as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<QuestionsViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new QuestionsViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(QuestionsViewModel instance) {
    // get() runs before the write, so a failing provider leaves camFindApi as it was.
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  public static void injectCamFindApi(QuestionsViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
