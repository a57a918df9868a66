/*
 * Lays out a GridView whose first rows each hold one header view stretched across all columns,
 * followed by the caller's items. addHeaderView records each header in mHeaders, wrapped in a
 * FullWidthLayout. setAdapter then wraps the given adapter in HeaderAdapter, which puts one row of
 * cells per header ahead of the items and shifts every item position by headerCellCount(). The
 * click listener override subtracts the same count, so callers see positions in their own adapter.
 * Headers must be added before a non-null adapter is set; once a plain adapter is in place,
 * addHeaderView throws.
 */
package com.evmeria.camfind.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A grid with header rows above its items. Each header spans the grid's full width, taking one
 * whole row of cells; item clicks report the position in the grid's own adapter.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Headers in the order they were added. Header i fills row i, so its first cell sits at
     * position i * columns(). HeaderAdapter reads this list on every call.
     */
    private final ArrayList<HeaderInfo> mHeaders = new ArrayList<HeaderInfo>();

    /**
     * Holds one header's view, the container that is actually shown, the object getItem returns
     * for its first cell, and whether that cell accepts clicks.
     */
    private static class HeaderInfo {
        View view;
        FrameLayout container;
        Object data;
        boolean isSelectable;
    }

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Headers are added before setAdapter, which wraps the adapter around them.
     */
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        // Allowed when no adapter is set or the current one is already a HeaderAdapter. A plain
        // adapter means setAdapter ran with no headers, so nothing would ever show a new one.
        if (getAdapter() != null && !(getAdapter() instanceof HeaderAdapter)) {
            throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
        }
        HeaderInfo info = new HeaderInfo();
        info.view = v;
        // getView returns the container rather than v, so the header is measured across the grid's
        // full width.
        info.container = new FullWidthLayout(getContext());
        info.container.addView(v);
        info.data = data;
        info.isSelectable = isSelectable;
        mHeaders.add(info);
        // An existing HeaderAdapter is told to recount, so the new header row appears without
        // setting the adapter again.
        if (getAdapter() != null) {
            ((HeaderAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wraps only when at least one header exists. With no headers, a non-null adapter is set
        // unwrapped, and a later addHeaderView throws.
        if (adapter != null && mHeaders.size() > 0) {
            super.setAdapter(new HeaderAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The count is taken at click time, so headers added after this listener still
                // shift positions. Example: 2 headers in 3 columns give 6 header cells; position 7
                // reaches the listener as 1, and clicks on 0 to 5 are not passed on. The id is
                // passed through unchanged.
                int headerCells = headerCellCount();
                if (position >= headerCells) {
                    listener.onItemClick(parent, view, position - headerCells, id);
                }
            }
        });
    }

    private int columns() {
        // Clamped to at least 1, so the divisions and modulo in HeaderAdapter never divide by zero
        // or a negative count.
        return Math.max(1, getNumColumns());
    }

    /**
     * Each header takes a whole row, one cell per column. Example: 2 headers and 4 columns give 8
     * cells.
     */
    private int headerCellCount() {
        return mHeaders.size() * columns();
    }

    /**
     * Measures a header at the grid's inner width instead of one column's.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            // Until the grid has a measured width this is 0 or less, and the column-width spec
            // from the grid is kept.
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Puts one row of cells before the items for each header: the header in the row's first cell
     * and empty cells after it.
     */
    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            // Passes the inner adapter's change and invalidation notices on, so the grid redraws
            // when the items change.
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return headerCellCount() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int headerCells = headerCellCount();
            if (position < headerCells) {
                // Only the first cell of a header row returns that header's data; filler cells
                // return null. Example: with 3 columns, position 3 gives header 1's data and
                // position 4 gives null.
                return position % columns() == 0 ? mHeaders.get(position / columns()).data : null;
            }
            return mAdapter.getItem(position - headerCells);
        }

        @Override
        public long getItemId(int position) {
            int headerCells = headerCellCount();
            return position < headerCells ? -1 : mAdapter.getItemId(position - headerCells);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because filler cells are disabled. This makes the grid ask isEnabled for each
            // position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int headerCells = headerCellCount();
            if (position < headerCells) {
                return position % columns() == 0 && mHeaders.get(position / columns()).isSelectable;
            }
            return mAdapter.isEnabled(position - headerCells);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headerCells = headerCellCount();
            if (position < headerCells) {
                // Header and filler cells are kept out of view recycling, so a header container is
                // never handed to the inner adapter as convertView.
                return IGNORE_ITEM_VIEW_TYPE;
            }
            return mAdapter.getItemViewType(position - headerCells);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headerCells = headerCellCount();
            if (position < headerCells) {
                HeaderInfo header = mHeaders.get(position / columns());
                if (position % columns() == 0) {
                    return header.container;
                }
                // The other cells of a header row stand empty, as tall as the header.
                View empty = new View(parent.getContext());
                empty.setVisibility(View.INVISIBLE);
                // The height comes from the container's last layout, so it reads 0 until the
                // header has been laid out.
                empty.setMinimumHeight(header.container.getHeight());
                return empty;
            }
            // Item positions are shifted back, so the inner adapter sees its own indices.
            return mAdapter.getView(position - headerCells, convertView, parent);
        }
    }
}
