/*
 * Eight item kinds; each constant's ordinal follows its declaration order.
 */
package com.evmeria.camfind.adapter;

public enum ItemType {
    Header,
    InuvoSearchOne,
    BingImageBean,
    ShopSearchBean,
    MapSearchBean,
    InuvoSearchThree,
    MediaSearchResult,
    NetSeerBean
}
