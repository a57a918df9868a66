/*
 * A ResultListener whose onSet callback has an empty body, so calling it has no effect.
 */
package com.evmeria.camfind.activity.search;

import com.evmeria.camfind.listeners.ResultListener;

public class NaiiveResult implements ResultListener {

    @Override
    public void onSet() {

    }
}
