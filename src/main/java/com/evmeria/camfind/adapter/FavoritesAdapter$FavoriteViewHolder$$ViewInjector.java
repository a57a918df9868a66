/*
 * Binds and unbinds the three views of a favorites row holder: inject looks each one up by
 * resource id in source through the finder and casts it into the matching field of target, and
 * reset sets the same three fields back to null so the holder no longer refers to those views.
 */
package com.evmeria.camfind.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmeria.camfind.R;

public class FavoritesAdapter$FavoriteViewHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, FavoritesAdapter.FavoriteViewHolder target, Object source) {
        target.iv_image = (SimpleDraweeView) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.iv_check = (ImageView) finder.findRequiredView(source, R.id.iv_check, "field 'iv_check'");
    }

    public static void reset(FavoritesAdapter.FavoriteViewHolder target) {
        target.iv_image = null;
        target.progressBar = null;
        target.iv_check = null;
    }
}
