/*
 * Fills the isbnDbAPI and bingApi fields of a RecognitionIsbnViewModel. Two Providers are stored
 * at construction, and injectMembers draws one instance from each and hands it to the matching
 * static setter.
 */
package com.evmeria.camfind.ui.main.recognition;

import com.evmeria.camfind.injection.network.BingApi;
import com.evmeria.camfind.injection.network.IsbnDbAPI;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecognitionIsbnViewModel_MembersInjector implements MembersInjector<RecognitionIsbnViewModel> {
  private final Provider<IsbnDbAPI> isbnDbAPIProvider;

  private final Provider<BingApi> bingApiProvider;

  public RecognitionIsbnViewModel_MembersInjector(Provider<IsbnDbAPI> isbnDbAPIProvider, Provider<BingApi> bingApiProvider) {
    this.isbnDbAPIProvider = isbnDbAPIProvider;
    this.bingApiProvider = bingApiProvider;
  }

  public static MembersInjector<RecognitionIsbnViewModel> create(Provider<IsbnDbAPI> isbnDbAPIProvider, Provider<BingApi> bingApiProvider) {
    return new RecognitionIsbnViewModel_MembersInjector(isbnDbAPIProvider, bingApiProvider);
  }

  @Override
  public void injectMembers(RecognitionIsbnViewModel instance) {
    // The ISBN client is set before the Bing one. Each injection calls get() again, so the
    // bindings decide whether instances are reused.
    injectIsbnDbAPI(instance, isbnDbAPIProvider.get());
    injectBingApi(instance, bingApiProvider.get());
  }

  /**
   * Both setters write fields directly, so isbnDbAPI and bingApi must remain non-private and
   * reachable from this package.
   */
  public static void injectIsbnDbAPI(RecognitionIsbnViewModel instance, IsbnDbAPI isbnDbAPI) {
    instance.isbnDbAPI = isbnDbAPI;
  }

  public static void injectBingApi(RecognitionIsbnViewModel instance, BingApi bingApi) {
    instance.bingApi = bingApi;
  }
}
