// Stand-in for Uber rides-android's RideRequestButton (not served here): a plain button keeping
// its ride parameters and session; it fetches no estimate and books nothing.
package com.uber.sdk.android.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uber.sdk.core.client.ServerTokenSession;

public class RideRequestButton extends FrameLayout {
    private RideParameters rideParameters;
    private ServerTokenSession session;

    public RideRequestButton(Context context) {
        this(context, null);
    }

    public RideRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Ride there with Uber");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRideParameters(RideParameters rideParameters) {
        this.rideParameters = rideParameters;
    }

    public void setSession(ServerTokenSession session) {
        this.session = session;
    }

    /** The real button asks Uber's servers for a time and price estimate; the stand-in asks none. */
    public void loadRideInformation() {
        if (rideParameters == null) throw new IllegalStateException("Ride parameters must be set first.");
    }
}
