// Stand-in for play-services-maps' LatLng: a point on the earth, in degrees.
package com.google.android.gms.maps.model

class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
