/*
 * Fills the googleApis field of a MoviesActivityViewModel from a Provider of GoogleApis whenever
 * injectMembers is called.
 */
package com.evmeria.camfind.ui.main.moviesearch;

import com.evmeria.camfind.injection.network.GoogleApis;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoviesActivityViewModel_MembersInjector implements MembersInjector<MoviesActivityViewModel> {
  private final Provider<GoogleApis> googleApisProvider;

  public MoviesActivityViewModel_MembersInjector(Provider<GoogleApis> googleApisProvider) {
    this.googleApisProvider = googleApisProvider;
  }

  public static MembersInjector<MoviesActivityViewModel> create(Provider<GoogleApis> googleApisProvider) {
    // Builds a fresh injector around the given provider, the same as the constructor does.
    return new MoviesActivityViewModel_MembersInjector(googleApisProvider);
  }

  @Override
  public void injectMembers(MoviesActivityViewModel instance) {
    // Re-running on the same view model fetches again and replaces the previous reference.
    injectGoogleApis(instance, googleApisProvider.get());
  }

  public static void injectGoogleApis(MoviesActivityViewModel instance, GoogleApis googleApis) {
    // Plain assignment with no null check.
    instance.googleApis = googleApis;
  }
}
