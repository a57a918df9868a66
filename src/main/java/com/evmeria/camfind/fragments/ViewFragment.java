package com.evmeria.camfind.fragments;

import android.app.Activity;
import android.view.View;

/**
 * A page of a screen that lives in a view the screen already holds, not a platform fragment. Its
 * owner sets mActivity and calls the lifecycle methods (see StreamFragment.ViewManager).
 */
public abstract class ViewFragment {

    protected View mView;
    protected Activity mActivity;

    public ViewFragment(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public Activity getActivity() {
        return mActivity;
    }

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }
}
