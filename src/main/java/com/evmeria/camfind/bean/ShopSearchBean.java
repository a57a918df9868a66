/*
 * Holds one shopping result in either a summary form (image, name, related items, min/max price)
 * or a detail form (type, image, name, price, link, manufacturer, retailer). Which fields are
 * filled depends on the constructor used. All values are strings, and onSet does nothing.
 */
package com.evmeria.camfind.bean;

import com.evmeria.camfind.listeners.ResultListener;

import java.io.Serializable;

public class ShopSearchBean implements Serializable, ResultListener{
	/**
	 * Fixed version id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;
	private String imageUrl;
	private String productName;
	private String productPrice;
	/**
	 * Prices are kept as strings, so they are shown as received and need parsing before any maths.
	 */
	private String minMaxPrice;
	private String relatedItems;
	private String linkUrl;
	private String manufacturer;
	private String retailer;
	private String type;
	/**
	 * The summary form. Price, link, manufacturer, retailer and type stay null.
	 */
	public ShopSearchBean(String imageUrl, String productName,
			String relatedItems, String minMaxPrice) {
		this.imageUrl = imageUrl;
		this.productName = productName;
		this.relatedItems = relatedItems;
		this.minMaxPrice = minMaxPrice;
	}
	/**
	 * The detail form. relatedItems and minMaxPrice stay null.
	 */
	public ShopSearchBean(String type,String imageUrl, String productName,
			String productPrice, String linkUrl, String manufacturer,
			String retailer) {
		this.type= type;
		this.imageUrl = imageUrl;
		this.productName = productName;
		this.productPrice = productPrice;
		this.linkUrl = linkUrl;
		this.manufacturer = manufacturer;
		this.retailer = retailer;
	}
	/**
	 * Sets every field to an empty string except relatedItems and minMaxPrice, which stay null.
	 */
	public ShopSearchBean() {
		imageUrl="";
		productName="";
		productPrice="";
		linkUrl="";
		manufacturer="";
		retailer="";
		type="";
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getProductName() {
		return productName;
	}
	
	public String getProductPrice() {
		return productPrice;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public String getRelatedItems() {
		return relatedItems;
	}
	public String getMinMaxPrice() {
		return minMaxPrice;
	}
	public void setRelatedItems(String relatedItems) {
		this.relatedItems = relatedItems;
	}
	public void setMinMaxPrice(String minMaxPrice) {
		this.minMaxPrice = minMaxPrice;
	}
	public String getRetailer() {
		return retailer;
	}
	public void setRetailer(String retailer) {
		this.retailer = retailer;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	@Override
	public void onSet() {
		
	}
	
}
