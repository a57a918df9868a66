/*
 * Backs a GridView of image search thumbnails. Each cell is a NetworkImageView that the shared
 * RequestManager image loader fills from its result's thumbnail address, and views are recycled
 * between positions.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.evmeria.camfind.parser.BingImageResultParser;
import com.evmeria.camfind.request.RequestManager;

import java.util.ArrayList;

/**
 * The thumbnails of the related images, one square cell each, loaded through the shared image
 * loader.
 */
public class GridImageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference, so the count and the cells follow this list's current contents.
     */
    private final ArrayList<BingImageResultParser.ResultsData> images;

    public GridImageAdapter(Context context, ArrayList<BingImageResultParser.ResultsData> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public BingImageResultParser.ResultsData getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come only from this adapter, so the cast holds. setImageUrl below
        // switches a recycled cell to the image of its new position.
        NetworkImageView imageView = (NetworkImageView) convertView;
        if (imageView == null) {
            imageView = new NetworkImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The size is fixed when the cell is created. Before layout the column width is 0, and
            // the cell then wraps its content instead of being square.
            int size = parent instanceof GridView ? ((GridView) parent).getColumnWidth() : 0;
            // Square cells once the grid knows its column width.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    size > 0 ? size : AbsListView.LayoutParams.WRAP_CONTENT));
        }
        imageView.setImageUrl(getItem(position).getThumbnailUrl(), RequestManager.getInstance(context).getImageLoader());
        return imageView;
    }
}
