/*
 * Holds the three image URLs, the search text, the URL of the searched image and the
 * BingImageResultParser for one image search result. The constructor and plain getters and setters
 * are the only way the fields are reached, and onSet does nothing.
 */
package com.evmeria.camfind.bean;

import com.evmeria.camfind.listeners.ResultListener;
import com.evmeria.camfind.parser.BingImageResultParser;

public class BingImageBean  implements ResultListener {
private String image1;
private String image2;
private String image3;
private BingImageResultParser bingImageResultParser;
private String searchText;
/**
 * Final and set only in the constructor, with no setter, so it cannot change after creation.
 */
private final String  searchImageUrl;
private  String searchImagePath;
/**
 * The constructor arguments left, right and center go into image1, image2 and image3 in that
 * order. searchImagePath gets no argument value.
 */
public BingImageBean(String leftImageUrl, String rightImageUrl,String centerImageUrl, BingImageResultParser bingImageResultParser,
		String searchText,String searchImageUrl
		) {
	this.image1 = leftImageUrl;
	this.image2 = rightImageUrl;
	this.image3 = centerImageUrl;
	this.bingImageResultParser = bingImageResultParser;
	this.searchText=searchText;
	this.searchImageUrl=searchImageUrl;
	searchImagePath=searchImagePath;
}
public String getImage1() {
	return image1;
}
public String getImage2() {
	return image2;
}

public String getImage3()
{
	return image3;
}
public BingImageResultParser getBingImageResultParser() {
	return bingImageResultParser;
}
public void setImage1(String leftImageUrl) {
	this.image1 = leftImageUrl;
}
public void setImage2(String rightImageUrl) {
	this.image2 = rightImageUrl;
}
public void setImage3(String centerImageUrl)
{
	this.image3=centerImageUrl;
}
public void setBingImageResultParser(
		BingImageResultParser bingImageResultParser) {
	this.bingImageResultParser = bingImageResultParser;
}
public String getSearchText() {
	return searchText;
}
public void setSearchText(String searchText) {
	this.searchText = searchText;
}
public String getSearchImageUrl() {
	return searchImageUrl;
}
@Override
public void onSet() {
	
}
}
