// Stand-in for recyclerview-stickyheaders' StickyHeadersAdapter (com.eowise): the served 0.5.2 AAR
// is built on the support RecyclerView, which AndroidX code can't implement, so it's restated here.
package com.eowise.recyclerview.stickyheaders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeadersAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {
    HeaderViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(HeaderViewHolder headerViewHolder, int position);

    long getHeaderId(int position);
}
