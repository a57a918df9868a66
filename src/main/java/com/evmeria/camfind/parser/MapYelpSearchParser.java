/*
 * Serializable model of a business search response. It holds a list of Business entries, a Region
 * describing the map area by a center point and a span, and a total. Each business reaches its
 * position through a locations object that wraps a Coordinates value and a city. Every scalar is
 * stored as a String, including distance, rating, review count, the deltas and the center
 * coordinates, so callers must parse numbers themselves.
 */
package com.evmeria.camfind.parser;

import com.evmeria.camfind.listeners.ResultListener;
import com.evmeria.camfind.util.Coordinates;

import java.io.Serializable;
import java.util.ArrayList;

public class MapYelpSearchParser  implements Serializable, ResultListener {
	private static final long serialVersionUID = 1L;

	/**
	 * The constructor sets this to an empty list, so it is never null unless setBusinesses is
	 * passed null.
	 */
	private ArrayList<Business> businesses;
	/**
	 * Stays null when no region is supplied, so getRegion().getCenter() needs a null check first.
	 */
	private Region region;
	/**
	 * Kept as text, not as a number; convert it before doing any arithmetic or comparison.
	 */
	private String total;
	
	public MapYelpSearchParser() {
		businesses = new ArrayList<Business>();
	}

	public ArrayList<Business> getBusinesses() {
		return businesses;
	}

	public void setBusinesses(ArrayList<Business> businesses) {
		this.businesses = businesses;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
	
	@Override
	public void onSet() {
	}
	
	/**
	 * Position of one business. Both fields start null. coordinate has a setter, but city has
	 * none, so only direct field access, such as reflection-based deserialisation, can give it a
	 * value.
	 */
	public static class locations implements ResultListener, Serializable{
		private static final long serialVersionUID = 1L;
		private Coordinates coordinate;
		private String city;
		public Coordinates getCoordinate() {
			return coordinate;
		}
		public String getCity() {
			return city;
		}
		public void setCoordinate(Coordinates coordinate) {
			this.coordinate = coordinate;
		}
		
		@Override
		public void onSet() {
		}
	}


	/**
	 * One search hit. Flags such as is_claimed and is_closed, and counts such as review_count, are
	 * held as strings, so callers compare text rather than test booleans or integers. Rating
	 * images come as three URL variants: default, small and large.
	 */
	public static class Business implements ResultListener, Serializable {
		private static final long serialVersionUID = 1L;
		
		private String is_claimed;
		private String distance;
		private String mobile_url;
		private String rating_img_url;
		private String review_count;
		private String name;
		private String snippet_image_url;
		private String rating;
		private String url;
		private String snippet_text;
		private String image_url;
		private String rating_img_url_small;
		private String rating_img_url_large;
		private String id;
		private String is_closed;
		/**
		 * A nested object rather than a flat address; it is null when absent, so
		 * getLocation().getCoordinate() needs a guard.
		 */
		private locations location;
		private String display_phone;
		public String getIs_claimed() {
			return is_claimed;
		}
		public String getDistance() {
			return distance;
		}
		public String getMobile_url() {
			return mobile_url;
		}
		public String getRating_img_url() {
			return rating_img_url;
		}
		public String getReview_count() {
			return review_count;
		}
		public String getName() {
			return name;
		}
		public String getSnippet_image_url() {
			return snippet_image_url;
		}
		public String getRating() {
			return rating;
		}
		public String getUrl() {
			return url;
		}
		public String getSnippet_text() {
			return snippet_text;
		}
		public String getImage_url() {
			return image_url;
		}
		public String getRating_img_url_small() {
			return rating_img_url_small;
		}
		public String getRating_img_url_large() {
			return rating_img_url_large;
		}
		public String getId() {
			return id;
		}
		public String getIs_closed() {
			return is_closed;
		}
		public locations getLocation() {
			return location;
		}
		public void setIs_claimed(String is_claimed) {
			this.is_claimed = is_claimed;
		}
		public void setDistance(String distance) {
			this.distance = distance;
		}
		public void setMobile_url(String mobile_url) {
			this.mobile_url = mobile_url;
		}
		public void setRating_img_url(String rating_img_url) {
			this.rating_img_url = rating_img_url;
		}
		public void setReview_count(String review_count) {
			this.review_count = review_count;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setSnippet_image_url(String snippet_image_url) {
			this.snippet_image_url = snippet_image_url;
		}
		public void setRating(String rating) {
			this.rating = rating;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public void setSnippet_text(String snippet_text) {
			this.snippet_text = snippet_text;
		}
		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}
		public void setRating_img_url_small(String rating_img_url_small) {
			this.rating_img_url_small = rating_img_url_small;
		}
		public void setRating_img_url_large(String rating_img_url_large) {
			this.rating_img_url_large = rating_img_url_large;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIs_closed(String is_closed) {
			this.is_closed = is_closed;
		}
		public void setLocation(locations location) {
			this.location = location;
		}

		public String getDisplay_phone() {
			return display_phone;
		}
		public void setDisplay_phone(String display_phone) {
			this.display_phone = display_phone;
		}

		@Override
		public void onSet() {
		}
		
	}

	/**
	 * Map area of the response. center gives the middle point and span gives the latitude and
	 * longitude deltas around it; either can be null until its setter is called.
	 */
	public static class Region  implements ResultListener, Serializable{
		private static final long serialVersionUID = 1L;
		private Span span;
		private Center center;

		public Span getSpan() {
			return span;
		}

		public Center getCenter() {
			return center;
		}

		public void setSpan(Span span) {
			this.span = span;
		}

		public void setCenter(Center center) {
			this.center = center;
		}
		
		@Override
		public void onSet() {
		}

	}

	/**
	 * The two deltas are kept as strings, like the center coordinates, and are read together with
	 * Center to size the area.
	 */
	public static class Span implements ResultListener, Serializable{
		private static final long serialVersionUID = 1L;
		private String latitude_delta;
		private String longitude_delta;

		public String getLatitude_delta() {
			return latitude_delta;
		}

		public String getLongitude_delta() {
			return longitude_delta;
		}

		public void setLatitude_delta(String latitude_delta) {
			this.latitude_delta = latitude_delta;
		}

		public void setLongitude_delta(String longitude_delta) {
			this.longitude_delta = longitude_delta;
		}
		
		@Override
		public void onSet() {
		}

	}

	/**
	 * Plain holder of two coordinate strings. Unlike the other nested types, it does not implement
	 * ResultListener.
	 */
	public static class Center implements Serializable {

		/**
		 * Coordinates are text here too, matching the string form used by every other value in
		 * this model.
		 */
		private String latitude;
		private String longitude;

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

	}

}
