/*
 * Indexed, closable collection of IImage entries, read by count and position.
 */
package com.evmeria.camfind.gallery;

public interface IImageList {
    int getCount();

    IImage getImageAt(int i);

    void close();
}
