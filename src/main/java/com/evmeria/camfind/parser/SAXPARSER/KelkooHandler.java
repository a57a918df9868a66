/*
 * SAX handler that builds one ShopSearchBean per product from an XML feed and collects them in
 * itemArray. startElement resets the text buffer and raises context flags for Image, ZoomImage,
 * Merchant, Logo and Price. endElement reads those flags to decide which bean field the buffered
 * text belongs to, and lowers them again at the matching end tags. A currency taken from a Price
 * attribute is kept across products and appended to the TotalPrice text.
 */
package com.evmeria.camfind.parser.SAXPARSER;

import android.util.Log;

import com.evmeria.camfind.bean.ShopSearchBean;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class KelkooHandler extends DefaultHandler {

	private StringBuilder content;
	private ShopSearchBean shopSearchBean = new ShopSearchBean();
	/**
	 * Once set at the first Product, nothing in this class clears it, so every later end tag is
	 * examined.
	 */
	private boolean isProduct = false;
	private boolean isImage = false;
	private boolean isZoomedImage = false;
	private boolean isMerchant = false;
	private boolean isProductPrice = false;
	private boolean isLogo = false;
	/**
	 * Holds the last currency seen on a Price attribute; it is reused for every later product
	 * until another currency appears.
	 */
	private String localCurrency = "";
	
	private ArrayList<ShopSearchBean> itemArray = new ArrayList<ShopSearchBean>();

	@Override
	public void startDocument() throws SAXException {
		Log.d("KelkooHandler","Start parsing xml response");
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes att) throws SAXException {
		content = new StringBuilder();
		if (localName.equalsIgnoreCase("Product")) {
			shopSearchBean = new ShopSearchBean();
			isProduct = true;
		}else if (localName.equalsIgnoreCase("Image")){
			isImage = true;
		}else if (localName.equalsIgnoreCase("ZoomImage")){
			isZoomedImage = true;
		}else if (localName.equalsIgnoreCase("Merchant")){
			isMerchant = true;
		}else if (localName.equalsIgnoreCase("Logo")){
			isLogo = true;
		}else if (localName.equalsIgnoreCase("Price")){
			// a Price carrying a currency attribute only supplies the currency
			if( att.getLength() != 0 && att.getValue("currency") != null && ! att.getValue("currency").isEmpty() ){
				localCurrency = att.getValue("currency");
			}else{
				// Without a usable currency attribute, the element is treated as the product
				// price, which endElement stores when the matching Price closes.
				isProductPrice = true;
			}
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (isProduct) {
			if (localName.equalsIgnoreCase("Title")) {
				shopSearchBean.setType("kelkoo");
				shopSearchBean.setProductName(content.toString());
			} else if (localName.equalsIgnoreCase("Url") && isImage && !isZoomedImage) {
					shopSearchBean.setImageUrl(content.toString());
			} else if (localName.equalsIgnoreCase("Image")) {
				isImage = false;
			} else if (localName.equalsIgnoreCase("ZoomImage")) {
				isZoomedImage = false;
			} else if (localName.equalsIgnoreCase("Url") && !isImage && !isZoomedImage && !isLogo ) {
					shopSearchBean.setLinkUrl(content.toString());
			} else if (localName.equalsIgnoreCase("Price") && isProductPrice) {
				shopSearchBean.setProductPrice(content.toString());
				isProductPrice = false;
			} else if (localName.equalsIgnoreCase("TotalPrice")) {
				// The currency is appended without a separator: TotalPrice 12.50 after currency
				// EUR gives 12.50EUR.
				shopSearchBean.setMinMaxPrice(content.toString()+localCurrency);
			} else if (localName.equalsIgnoreCase("Logo")) {
				isLogo = false;
			} else if (localName.equalsIgnoreCase("Name") && isMerchant) {
				shopSearchBean.setRetailer(content.toString());
				isMerchant = false;
			} else if (localName.equalsIgnoreCase("Brand")) {
				shopSearchBean.setManufacturer(content.toString());
				// The bean is listed when Brand closes. A product without Brand is left out, and
				// elements that close later in the same product still modify the listed bean.
				itemArray.add(shopSearchBean);
			} 

		}

	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text can arrive in several chunks, so it is appended rather than assigned.
		content.append(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
	}

	public ArrayList<ShopSearchBean> getKelkooList() {
		return itemArray;
	}
}
