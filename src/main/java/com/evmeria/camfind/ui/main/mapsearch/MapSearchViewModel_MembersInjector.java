/*
 * Gives a MapSearchViewModel its googleMapsApi, fetched from a Provider at injection time or
 * handed straight to the static method.
 */
package com.evmeria.camfind.ui.main.mapsearch;

import com.evmeria.camfind.injection.network.GoogleMapsApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapSearchViewModel_MembersInjector implements MembersInjector<MapSearchViewModel> {
  private final Provider<GoogleMapsApi> googleMapsApiProvider;

  public MapSearchViewModel_MembersInjector(Provider<GoogleMapsApi> googleMapsApiProvider) {
    this.googleMapsApiProvider = googleMapsApiProvider;
  }

  /**
   * Same as the constructor, returned through the MembersInjector type.
   */
  public static MembersInjector<MapSearchViewModel> create(Provider<GoogleMapsApi> googleMapsApiProvider) {
    return new MapSearchViewModel_MembersInjector(googleMapsApiProvider);
  }

  @Override
  public void injectMembers(MapSearchViewModel instance) {
    // The provider lookup happens before the write, so if get() throws, the field keeps its
    // previous value.
    injectGoogleMapsApi(instance, googleMapsApiProvider.get());
  }

  public static void injectGoogleMapsApi(MapSearchViewModel instance, GoogleMapsApi googleMapsApi) {
    // Direct, unchecked assignment.
    instance.googleMapsApi = googleMapsApi;
  }
}
