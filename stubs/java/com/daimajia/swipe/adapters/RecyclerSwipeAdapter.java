// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe, not served here), on
// AndroidX: tracks the rows' SwipeLayouts to close them; in Single mode one row is open at a time.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashMap;
import java.util.Map;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Map<SwipeLayout, VH> shownLayouts = new HashMap<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    /** The id of the row's SwipeLayout; 0 takes the row's first SwipeLayout. */
    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public void closeItem(int position) {
        for (Map.Entry<SwipeLayout, VH> shown : shownLayouts.entrySet()) {
            if (shown.getValue().getAdapterPosition() == position) shown.getKey().close();
        }
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : shownLayouts.keySet()) {
            if (shown != layout) shown.close();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        // Rows are registered only while attached to the window, not bound through an item manager
        // in onBindViewHolder as in the library, and open positions aren't kept across recycling,
        // so closeItem reaches attached rows only.
        int id = getSwipeLayoutResourceId(holder.getAdapterPosition());
        View found = id != 0 ? holder.itemView.findViewById(id) : firstSwipeLayout(holder.itemView);
        if (found instanceof SwipeLayout) {
            SwipeLayout layout = (SwipeLayout) found;
            shownLayouts.put(layout, holder);
            layout.setOnOpenListener(opened -> {
                if (mode == Attributes.Mode.Single) closeAllExcept(opened);
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        shownLayouts.values().remove(holder);
    }

    private static View firstSwipeLayout(View view) {
        if (view instanceof SwipeLayout) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstSwipeLayout(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
