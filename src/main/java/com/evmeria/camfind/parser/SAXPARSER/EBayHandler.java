/*
 * SAX callback handler that turns a product XML feed into ShopSearchBean entries collected in
 * itemArray. startElement clears the text buffer and opens a new bean at each product. characters
 * fills the buffer, and endElement copies the buffered text into the current bean according to the
 * element name. Tags are compared through localName, so the parser must be namespace-aware to
 * report those names.
 */
package com.evmeria.camfind.parser.SAXPARSER;

import com.evmeria.camfind.bean.ShopSearchBean;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EBayHandler extends DefaultHandler{

	/**
	 * Reset at every start tag, so at an end tag it holds only the text since the most recent
	 * start tag.
	 */
	private StringBuilder content;
	private ShopSearchBean shopSearchBean;
	/**
	 * Public and never cleared, so reusing one handler for a second document appends to the same
	 * list, which getEBaySearchBeanList returns directly.
	 */
	public ArrayList<ShopSearchBean> itemArray = new ArrayList<ShopSearchBean>();
	private boolean isProduct = false;
	/**
	 * Set by an image whose width and height are both 200, and consumed by the next sourceURL, so
	 * only that image's URL reaches the bean.
	 */
	private boolean isRequiredImage = false;
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes att) throws SAXException {
		content = new StringBuilder();
		if (localName.equalsIgnoreCase("product")) {
			shopSearchBean = new ShopSearchBean();
			isProduct = true;
		} else if (localName.equalsIgnoreCase("image")) {
			// only the 200x200 image is used for the product thumbnail
			if("200".equalsIgnoreCase(att.getValue("width")) && "200".equalsIgnoreCase(att.getValue("height")))
				isRequiredImage = true;
		} 

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Elements outside a product are ignored.
		if(isProduct){
			if (localName.equalsIgnoreCase("name")) {
				shopSearchBean.setType("ebay");
				shopSearchBean.setProductName(content.toString());
			} else if (localName.equalsIgnoreCase("sourceURL")) {
				if(isRequiredImage){
					shopSearchBean.setImageUrl(content.toString());
					isRequiredImage = false;
				}
			} else if(localName.equalsIgnoreCase("minPrice")){
				shopSearchBean.setProductPrice(content.toString());
			} else if (localName.equalsIgnoreCase("productOffersURL")) {
				shopSearchBean.setLinkUrl(content.toString());
				// The bean is listed when productOffersURL closes. A product without that element
				// is therefore dropped, and elements that close after it still change the bean
				// already in the list.
				itemArray.add(shopSearchBean);
			} else if (localName.equalsIgnoreCase("product")) {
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
	
	public ArrayList<ShopSearchBean> getEBaySearchBeanList() {
		return itemArray;
	}
}
