/*
 * Gives a RecognitionImageResultViewModel its camFindApi. The constructor keeps a Provider, and
 * each injectMembers call takes an instance from it and stores it through injectCamFindApi.
 */
package com.evmeria.camfind.ui.main.recognition;

import com.evmeria.camfind.injection.network.CamFindApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecognitionImageResultViewModel_MembersInjector implements MembersInjector<RecognitionImageResultViewModel> {
  private final Provider<CamFindApi> camFindApiProvider;

  public RecognitionImageResultViewModel_MembersInjector(Provider<CamFindApi> camFindApiProvider) {
    this.camFindApiProvider = camFindApiProvider;
  }

  public static MembersInjector<RecognitionImageResultViewModel> create(Provider<CamFindApi> camFindApiProvider) {
    return new RecognitionImageResultViewModel_MembersInjector(camFindApiProvider);
  }

  @Override
  public void injectMembers(RecognitionImageResultViewModel instance) {
    injectCamFindApi(instance, camFindApiProvider.get());
  }

  /**
   * A direct assignment, so the target field must stay non-private and in this package. Whether
   * instances are shared follows the provider's binding.
   */
  public static void injectCamFindApi(RecognitionImageResultViewModel instance, CamFindApi camFindApi) {
    instance.camFindApi = camFindApi;
  }
}
