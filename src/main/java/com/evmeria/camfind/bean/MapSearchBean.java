/*
 * Holds one map search entry: image URL, address, street and a count, all as strings set through
 * the constructor or setters. onSet does nothing.
 */
package com.evmeria.camfind.bean;

import com.evmeria.camfind.listeners.ResultListener;

public class MapSearchBean implements ResultListener {
	private String imageUrl;
	private String address;
	private String street;
	/**
	 * Kept as a String, so any arithmetic needs parsing first.
	 */
	private String count;
	public MapSearchBean(String imageUrl, String address, String street,
			String count) {	
		this.imageUrl = imageUrl;
		this.address = address;
		this.street = street;
		this.count = count;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getAddress() {
		return address;
	}
	public String getStreet() {
		return street;
	}
	public String getCount() {
		return count;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public void setCount(String count) {
		this.count = count;
	}
	@Override
	public void onSet() {
		
	}
	
	 
}
