/*
 * Sets the googleApis field of a MovieSearchViewModel from a Provider of GoogleApis, with one
 * lookup per injectMembers call.
 */
package com.evmeria.camfind.ui.main.moviesearch;

import com.evmeria.camfind.injection.network.GoogleApis;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovieSearchViewModel_MembersInjector implements MembersInjector<MovieSearchViewModel> {
  /**
   * Kept as a Provider, so no GoogleApis is obtained until injection.
   */
  private final Provider<GoogleApis> googleApisProvider;

  public MovieSearchViewModel_MembersInjector(Provider<GoogleApis> googleApisProvider) {
    this.googleApisProvider = googleApisProvider;
  }

  public static MembersInjector<MovieSearchViewModel> create(Provider<GoogleApis> googleApisProvider) {
    return new MovieSearchViewModel_MembersInjector(googleApisProvider);
  }

  @Override
  public void injectMembers(MovieSearchViewModel instance) {
    injectGoogleApis(instance, googleApisProvider.get());
  }

  public static void injectGoogleApis(MovieSearchViewModel instance, GoogleApis googleApis) {
    // Any earlier value, null or not, is overwritten, and the argument itself is not checked.
    instance.googleApis = googleApis;
  }
}
