/*
 * Single no-argument callback signalling that a result has been set.
 */
package com.evmeria.camfind.listeners;

public interface ResultListener {
    void onSet();
}
