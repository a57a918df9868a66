/*
 * Shows favorite stream items as image rows and keeps a separate multi-selection of them. Rows are
 * matched to selected models by id, compared ignoring case. selectModel, clearSelected and
 * removeSelected each find the affected positions by scanning the favorites list and then notify
 * only those rows, and onBindViewHolder redraws each check mark from the same selection.
 * removeSelected also deletes each selected favorite through both provider helpers before dropping
 * it from the list. A tap on a row is passed to the listener set by setOnItemClickListener, if one
 * is set.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evmeria.camfind.R;
import com.evmeria.camfind.provider.favorite.FavoriteProviderHelper;
import com.evmeria.camfind.provider.stream.StreamModel;
import com.evmeria.camfind.provider.stream.StreamProviderHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {

    private final Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds the list passed to the constructor itself, so removeSelected changes the caller's list
     * too.
     */
    private List<StreamModel> favoriteModelsCollection;
    /**
     * Selected models; membership is decided by id ignoring case, not by object identity.
     */
    private List<StreamModel> selectedModelsCollection = new ArrayList<StreamModel>();
    private OnItemClickListener onItemClickListener;
    
    public FavoritesAdapter(Context context, Collection<StreamModel> favoriteModelsCollection) {
        this.context = context;
        if (this.context != null) {
            // With a null context the inflater stays null and onCreateViewHolder has no view to
            // inflate.
            this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The constructor accepts any Collection but casts it to List, so a caller passing a
        // non-List collection gets a ClassCastException here.
        this.favoriteModelsCollection = (List<StreamModel>) favoriteModelsCollection;
    }
    
    static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_image)
        SimpleDraweeView iv_image;
        
        @InjectView(R.id.progress)
        ProgressBar progressBar;

        @InjectView(R.id.iv_check)
        ImageView iv_check;
        
        public FavoriteViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; they are null until this runs.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Toggles one model: if a selected model has the same id ignoring case it is removed,
     * otherwise the model is added. A null model, or one with a null id, never matches and is
     * never added. Example: with "A1" selected, selectModel of a model with id "a1" removes it and
     * redraws every row whose id equals "a1" ignoring case.
     */
    public void selectModel(StreamModel model) {
        boolean removed = false;
        // Toggle: drop the model if it is already selected, otherwise add it
        for(Iterator<StreamModel> iter = selectedModelsCollection.iterator(); iter.hasNext(); ) {
            StreamModel sModel = iter.next();
            if(sModel.getId() != null && model != null && model.getId() != null && sModel.getId().equalsIgnoreCase(model.getId()) ) {
                // Removing through the list while iterating is only sound because the loop breaks
                // right after, so the iterator is never advanced again.
                selectedModelsCollection.remove(sModel);
                removed = true;
                break;
            }
        }
        if(!removed && model != null) {
            selectedModelsCollection.add(model);
        }

        for(int i=0; i<favoriteModelsCollection.size(); i++) {
            if(favoriteModelsCollection.get(i).getId() != null && model != null && model.getId() != null && favoriteModelsCollection.get(i).getId().equalsIgnoreCase(model.getId())) {
                this.notifyItemChanged(i);
            }

        }

    }

    /**
     * Counts selected models, which can include models whose id matches no row.
     */
    public int getSelectedCount() {
        return selectedModelsCollection.size();
    }

    public void clearSelected() {
        // Positions are collected before the selection is cleared, because once it is empty there
        // is nothing left to match rows against.
        List<Integer> shouldModified = new ArrayList<Integer>();
        for(StreamModel sModel : selectedModelsCollection) {
            for(int i=0; i<favoriteModelsCollection.size(); i++) {
                if(favoriteModelsCollection.get(i).getId() != null && sModel != null && sModel.getId() != null  && favoriteModelsCollection.get(i).getId().equalsIgnoreCase(sModel.getId())) {
                    shouldModified.add(i);
                }
            }
        }
        selectedModelsCollection.clear();
        for(Integer pos : shouldModified) {
            // Rebinding these rows hides their check marks, since onBindViewHolder now finds no
            // selected match.
            this.notifyItemChanged(pos);
        }
    }

    /**
     * Deletes every selected favorite from storage and from the list, then empties the selection;
     * only the list rows are notified, one notifyItemRemoved per removal.
     */
    public void removeSelected() {
        List<Integer> shouldModified = new ArrayList<Integer>();
        for(StreamModel sModel : selectedModelsCollection) {
            for(int i=0; i<favoriteModelsCollection.size(); i++) {
                if(favoriteModelsCollection.get(i).getId() != null && sModel != null && sModel.getId() != null  && favoriteModelsCollection.get(i).getId().equalsIgnoreCase(sModel.getId())) {
                    // Runs once for every row whose id matches, so duplicated rows cause repeated
                    // provider calls for the same id.
                    FavoriteProviderHelper.removeFavorite(context, sModel.getId());
                    StreamProviderHelper.removeFavorite(context, sModel.getId());
                    // Filled but not read afterwards; removal notices come from the second pass.
                    shouldModified.add(i);
                }
            }
        }
        // Second pass: for each selected model, finds its first matching position, removes it and
        // notifies that index. Searching afresh for each model keeps indexes correct as earlier
        // removals shift later rows up.
        for(StreamModel sModel : selectedModelsCollection) {
            for(int i=0; i<favoriteModelsCollection.size(); i++) {
                if(favoriteModelsCollection.get(i).getId() != null && sModel != null && sModel.getId() != null  && favoriteModelsCollection.get(i).getId().equalsIgnoreCase(sModel.getId())) {
                    favoriteModelsCollection.remove(sModel);
                    this.notifyItemRemoved(i);
                    // The list has just shifted, so scanning further with the same i would skip an
                    // item.
                    break;
                }
            }
        }
        selectedModelsCollection.clear();
    }


    public interface OnItemClickListener {
        void onFavoriteItemClicked(StreamModel model);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return favoriteModelsCollection != null? favoriteModelsCollection.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows before it are removed.
        return position;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutInflater is set only when the constructor got a non-null context.
        if (layoutInflater != null) {
            View itemView = layoutInflater.inflate(R.layout.recycler_view_item_favorite, parent, false);

            return new FavoriteViewHolder(itemView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final FavoriteViewHolder holder, int position) {
        final StreamModel favoriteModel = favoriteModelsCollection.get(position);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(favoriteModel.getUrl().startsWith("http:") || favoriteModel.getUrl().startsWith("https:")?favoriteModel.getUrl():String.format("http:%s", favoriteModel.getUrl())))
                .setResizeOptions(new ResizeOptions(400, 400)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(holder.iv_image.getController())
                .setImageRequest(imageRequest)
                .build();
        holder.iv_image.setController(controller);

        boolean checked = false;
        // Linear scan of the selection for this row's id; the cost grows with the number of
        // selected models.
        for(StreamModel model : selectedModelsCollection) {
            if(model.getId() != null && favoriteModel.getId() != null && model.getId().equalsIgnoreCase(favoriteModel.getId())) {
                checked = true;
            }
        }
        if(checked) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unchecked row reserves no space for the mark.
            holder.iv_check.setVisibility(View.GONE);
        }

        // Set on every bind so that the click reports the model bound now, not one from an earlier
        // use of the recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if(onItemClickListener != null) {
                    onItemClickListener.onFavoriteItemClicked(favoriteModel);
                }
            }
        });
    }
}
