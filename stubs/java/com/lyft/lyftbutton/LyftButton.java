// Stand-in for the Lyft SDK's LyftButton (lyft-android-sdk, not served here): a plain styled
// button that keeps its configuration and ride; it fetches no estimate and books nothing.
package com.lyft.lyftbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lyft.networking.ApiConfig;

public class LyftButton extends FrameLayout {
    private final TextView label;
    private ApiConfig apiConfig;
    private RideParams rideParams;

    public LyftButton(Context context) {
        this(context, null);
    }

    public LyftButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("Get a ride with Lyft");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLyftStyle(LyftStyle style) {
        setBackgroundColor(style.backgroundColor);
        label.setTextColor(style.textColor);
    }

    public void setApiConfig(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public void setRideParams(RideParams rideParams) {
        this.rideParams = rideParams;
    }

    /** The real button asks Lyft's servers for an estimate; the stand-in asks none. */
    public void load() {
        if (apiConfig == null) throw new IllegalStateException("ApiConfig must be set first.");
    }
}
