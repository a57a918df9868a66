/*
 * SAX handler that turns a product XML feed into one ShopSearchBean per offer rather than per
 * product. Product-level values (title, url, medium image and manufacturer) are remembered in
 * fields as they close, while the retailer and price from inside an offer go onto the current
 * bean. When an offer ends, the remembered values are copied in, the bean is listed and a fresh
 * bean is started. A product with three offers therefore yields three beans that share the title
 * and link but each carry their own retailer and price.
 */
package com.evmeria.camfind.parser.SAXPARSER;

import android.util.Log;

import com.evmeria.camfind.bean.ShopSearchBean;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PricegrabberHandler extends DefaultHandler {

	private StringBuilder content;
	private ShopSearchBean shopSearchBean = new ShopSearchBean();
	private boolean isProduct = false;
	private boolean isOffer = false;

	/**
	 * These cache the latest product-level values and are not reset between products, so a product
	 * missing one of them inherits the previous product's value.
	 */
	private String type;
	private String url;
	private String image_medium;
	private String title;
	private String manufacturer;
	
	/**
	 * Public and never cleared, so a reused handler keeps earlier results.
	 */
	public ArrayList<ShopSearchBean> itemArray = new ArrayList<ShopSearchBean>();

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		content = new StringBuilder();
		if (localName.equalsIgnoreCase("product")) {
			shopSearchBean = new ShopSearchBean();
			isProduct = true;
		}else if(localName.equalsIgnoreCase("offer")){
			isOffer = true;
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// The checks below are separate ifs, so one end tag can pass more than one of them.
		if (isProduct) {
			if (localName.equalsIgnoreCase("title")) {
				title = content.toString();
				type = "price";
				shopSearchBean.setType(type);
				shopSearchBean.setProductName(content.toString());
			} else if (localName.equalsIgnoreCase("url")) {
				// Any url closing within a product replaces the remembered url for this offer and
				// later ones, including a url inside an offer.
				url = content.toString();
				shopSearchBean.setLinkUrl(content.toString());
			} else if (localName.equalsIgnoreCase("image_medium")) {
				image_medium = content.toString();
				shopSearchBean.setImageUrl(content.toString());
			} else if(localName.equalsIgnoreCase("manufacturer")){
				manufacturer = content.toString();
				shopSearchBean.setManufacturer(content.toString());
			} 
			// Only the retailer and price are taken from inside an offer.
			if (isOffer){
				if(localName.equalsIgnoreCase("retailer")){
					Log.e("gg", "retailer" + content.toString());
					shopSearchBean.setRetailer(content.toString());
				} else if(localName.equalsIgnoreCase("price")){
					shopSearchBean.setProductPrice(content.toString());
				} 
			}	
			// each offer becomes its own entry carrying the product details
			if(localName.equalsIgnoreCase("offer")){
				shopSearchBean.setType(type);
				shopSearchBean.setProductName(title);
				shopSearchBean.setLinkUrl(url);
				shopSearchBean.setImageUrl(image_medium);
				shopSearchBean.setManufacturer(manufacturer);
				itemArray.add(shopSearchBean);
				shopSearchBean = new ShopSearchBean();
				isOffer = false;
			}
			
			// A product with no offer elements adds nothing to itemArray.
			if(localName.equalsIgnoreCase("product")){
				isProduct = false;
			}		
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		content.append(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
	}

	public ArrayList<ShopSearchBean> getPriceGrabberList() {
		return itemArray;
	}
}
