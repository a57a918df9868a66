/*
 * Assigns the googleMapsApi field of a MapSearchDetailViewModel from a Provider of GoogleMapsApi;
 * that field is the only member this injector sets.
 */
package com.evmeria.camfind.ui.main.mapsearch;

import com.evmeria.camfind.injection.network.GoogleMapsApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapSearchDetailViewModel_MembersInjector implements MembersInjector<MapSearchDetailViewModel> {
  /**
   * Final and fixed in the constructor; it is resolved lazily in injectMembers.
   */
  private final Provider<GoogleMapsApi> googleMapsApiProvider;

  public MapSearchDetailViewModel_MembersInjector(Provider<GoogleMapsApi> googleMapsApiProvider) {
    this.googleMapsApiProvider = googleMapsApiProvider;
  }

  public static MembersInjector<MapSearchDetailViewModel> create(Provider<GoogleMapsApi> googleMapsApiProvider) {
    return new MapSearchDetailViewModel_MembersInjector(googleMapsApiProvider);
  }

  @Override
  public void injectMembers(MapSearchDetailViewModel instance) {
    // A repeated call replaces the earlier reference with a freshly fetched one.
    injectGoogleMapsApi(instance, googleMapsApiProvider.get());
  }

  public static void injectGoogleMapsApi(MapSearchDetailViewModel instance, GoogleMapsApi googleMapsApi) {
    // No null check is made.
    instance.googleMapsApi = googleMapsApi;
  }
}
