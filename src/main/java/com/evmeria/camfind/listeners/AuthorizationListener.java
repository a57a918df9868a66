/*
 * Callback contract for the search flow, with one method per step or backend. An implementer
 * receives the uploaded image's content and temporary URL, the authorization token response with
 * its success flag, and then the parsed result beans of each search kind: image, shopping, media
 * and the others. The interface itself enforces no order among these calls.
 */
package com.evmeria.camfind.listeners;

import com.evmeria.camfind.bean.InuvoSearchType3Bean;
import com.evmeria.camfind.bean.NetSeerBean;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.parser.BingImageResultParser;
import com.evmeria.camfind.parser.MediaSearchParser;

import java.util.ArrayList;

public interface AuthorizationListener {


    void authorizationImageRequestCompleted(String imageContent, String tempImageUrl);

    void authorizationImageResponseCompleted(String responseToken, boolean success);

    void inuvoSearchType1Completed(String imageId, String imageContent);

    void bingSearchCompleted(String nextUrl, BingImageResultParser imageItems);

    void inuvoSearchType3Completed(String imageContent, ArrayList<InuvoSearchType3Bean> objects);

    void shoppingSearchCompleted(String nextUrl, ShopSearchBean shopResults, ArrayList<ShopSearchBean> bingSearchBeans);

    void netSeerCompleted(String imageContent, NetSeerBean netSeerResponseBean);

    void mediaSearchCompleted(String imageContent, MediaSearchParser mediaSearchResponse, String message);
}
