/*
 * Package-private contract for drawing onto a GLRootView at x, y, with an optional width and
 * height.
 */
package com.evmeria.camfind.ui;

interface Texture
{
    void draw(GLRootView root, int x, int y);

    void draw(GLRootView root, int x, int y, int w, int h);
}
