package com.evmeria.camfind.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * Supports creating interfaces for implementations.
 */
public final class NavFragmentInterface {
    /**
     * This class only groups the nested fragment contracts and has no state. It is final and its
     * constructor is not public, so it is not meant to be subclassed or created outside the
     * package.
     */
    protected NavFragmentInterface() {
    }

    /**
     * Fragment related to a tab view implement this contract
     */
    public interface HasActionbarContent {
        /** Get action bar view item */
        View getActionbarItem(Context contex);

        /** Get action bar display title */
        String getActionbarTitle();
    }

    /**
     * Respond to user interactive events
     */
    public interface RespondsToUserInteraction {
        /**
         * User is interacting with the screen
         */
        void onUserInteraction();
    }

    /**
     * Respond to hardware back key
     */
    public interface RespondsToBackPress {
        /**
         * User wants to go back
         * @return true if action executed
         */
        boolean onBackPressed();
    }

    /**
     * Respond to hardware key events
     */
    public interface RespondsToKeyEvents {
        /** Executes on key down */
        boolean onKeyDown(int keyCode, KeyEvent event);
        /** Executes on key up */
        boolean onKeyUp(int keyCode, KeyEvent event);
    }
}
