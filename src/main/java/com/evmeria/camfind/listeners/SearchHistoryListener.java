/*
 * Click callbacks from a search-history item, each passing the item's title and, where relevant,
 * its image, source or query URL.
 */
package com.evmeria.camfind.listeners;

public interface SearchHistoryListener {


    void writeButtonClick(String title, String imageURl, String sourceUrl);


    void closeButtonClick(String title);

    void addImageClick();

    void shareButtonClick(String title, String imageUrl);

    void soundButtonClick(String title, String imageUrl);

    void searchImageClick(String getBingQueryUrl ,String title, String sourceUrl);

}
