/*
 * Injects GoogleApis into a MovieViewModel's googleApis field, using the held Provider or a value
 * handed to the static method.
 */
package com.evmeria.camfind.ui.main.moviesearch;

import com.evmeria.camfind.injection.network.GoogleApis;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovieViewModel_MembersInjector implements MembersInjector<MovieViewModel> {
  private final Provider<GoogleApis> googleApisProvider;

  public MovieViewModel_MembersInjector(Provider<GoogleApis> googleApisProvider) {
    this.googleApisProvider = googleApisProvider;
  }

  public static MembersInjector<MovieViewModel> create(Provider<GoogleApis> googleApisProvider) {
    return new MovieViewModel_MembersInjector(googleApisProvider);
  }

  @Override
  public void injectMembers(MovieViewModel instance) {
    // Calls get() and then assigns; the injector keeps no copy of what it handed out.
    injectGoogleApis(instance, googleApisProvider.get());
  }

  public static void injectGoogleApis(MovieViewModel instance, GoogleApis googleApis) {
    // The field must be visible to this package.
    instance.googleApis = googleApis;
  }
}
