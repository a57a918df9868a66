// Stand-in for BSImagePicker (com.asksira.bsimagepicker, not served here): a grid of the device's
// photos from MediaStore; the picked one goes to the host's listener as a Uri whose text is the
// file's path.
package com.asksira.bsimagepicker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BSImagePicker extends BottomSheetDialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 1000;
    private static final int SPAN_COUNT = 3;
    private static final String PROVIDER_AUTHORITY = "providerAuthority";

    private final List<Uri> images = new ArrayList<>();
    private final TileAdapter adapter = new TileAdapter();
    private OnSingleImageSelectedListener listener;

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri, String tag);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnSingleImageSelectedListener) {
            listener = (OnSingleImageSelectedListener) getParentFragment();
        } else if (context instanceof OnSingleImageSelectedListener) {
            listener = (OnSingleImageSelectedListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (canReadStorage()) LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this);
    }

    /** Reads the photos again, for example once the storage permission has been answered. */
    public void refreshLoad() {
        if (isAdded() && canReadStorage()) LoaderManager.getInstance(this).restartLoader(LOADER_ID, null, this);
    }

    private boolean canReadStorage() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(requireContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        images.clear();
        if (cursor != null) {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null) images.add(Uri.fromFile(new File(path)));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        images.clear();
        adapter.notifyDataSetChanged();
    }

    private void select(Uri uri) {
        // The tag names the picker to its listener; none is set through this Builder.
        // Its one caller reads the Uri's path as the file's path.
        if (listener != null) listener.onSingleImageSelected(Uri.parse(uri.getPath()), null);
        if (getShowsDialog()) dismissAllowingStateLoss();
    }

    private class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView tile = new ImageView(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Uri uri = images.get(position);
            ImageView tile = (ImageView) holder.itemView;
            Glide.with(BSImagePicker.this).load(uri).into(tile);
            tile.setOnClickListener(v -> select(uri));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    public static class Builder {
        private final String providerAuthority;

        public Builder(String providerAuthority) {
            this.providerAuthority = providerAuthority;
        }

        public BSImagePicker build() {
            Bundle args = new Bundle();
            // The authority is stored but never read in this stub. The library needs it to pass
            // camera shots through a FileProvider, and this grid has no camera tile.
            args.putString(PROVIDER_AUTHORITY, providerAuthority);
            BSImagePicker picker = new BSImagePicker();
            picker.setArguments(args);
            return picker;
        }
    }
}
