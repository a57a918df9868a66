/*
 * Builds one scrolling list of search results of several kinds under a single header row, and
 * opens a matching screen when a row is tapped. Rows live in one list of ResultListener objects,
 * and each row's class picks an ItemType whose ordinal serves as both the view type and the sticky
 * header id. The insert methods splice each kind of result into a fixed place in that list.
 * onCreateViewHolder and onBindViewHolder then hand each row to the binder class for its type. The
 * nested header adapter reads the same list to title, show or hide section headers, and taps on
 * rows or headers log analytics events before starting an activity, passing the search text, image
 * address or result data as extras.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.common.PrintLog;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.FullImageActivity;
import com.evmeria.camfind.activity.bingsearch.BingLinkActivity;
import com.evmeria.camfind.activity.bingsearch.GridImageActivity;
import com.evmeria.camfind.activity.moviesearch.MoviePlayingActivity;
import com.evmeria.camfind.activity.shoppingsearch.ShoppingResultActivity;
import com.evmeria.camfind.activity.yelpsearch.YelpResultActivity;
import com.evmeria.camfind.bean.BingImageBean;
import com.evmeria.camfind.bean.InuvoSearchType3Bean;
import com.evmeria.camfind.bean.MapSearchBean;
import com.evmeria.camfind.bean.NetSeerBean;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.listeners.ResultListener;
import com.evmeria.camfind.manager.CamFindApplication;
import com.evmeria.camfind.parser.AdsGson;
import com.evmeria.camfind.parser.MediaSearchParser;
import com.evmeria.camfind.provider.favorite.FavoriteModel;
import com.evmeria.camfind.provider.favorite.FavoriteProviderHelper;
import com.evmeria.camfind.provider.like.LikeProviderHelper;
import com.evmeria.camfind.provider.stream.StreamModel;
import com.evmeria.camfind.request.RequestManager;
import com.evmeria.camfind.util.StringHelper;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Holds the search context given at construction and one ordered row list. Position 0 holds the
 * header row put there by addHeader, because no insert method uses index 0 on a non-empty list.
 * The image, shop and map insert methods each place their block after the kinds that come before
 * it. The Inuvo3, media and NetSeer kinds are appended in call order.
 */
public class ExpResultsRecyclerAdapter extends RecyclerView.Adapter<ExpResultsRecyclerAdapter.SimpleAdapterViewHolder> {
    /**
     * The only store of rows, both for this adapter and for BigramHeaderAdapter. Positions in
     * either adapter index straight into it, so any change shifts rows and section headers
     * together.
     */
    private final List<ResultListener> items;
    private final String searchText;
    /**
     * Address of the searched image. When empty, the header row shows a mic or imported icon
     * instead of the picture, and Inuvo1 rows hide their thumbnail and border.
     */
    private final String imageUrl;
    private final Context context;

    /**
     * Compared, ignoring case, with favorite model ids to find a stored timestamp for the header
     * date.
     */
    private String id;
    /**
     * Chooses the mic icon over the imported icon in the header, and is read only when imageUrl is
     * empty.
     */
    private boolean isSound;
    /**
     * Formatted once in the constructor, so the header shows the time the adapter was built, not
     * the time of each bind.
     */
    private String currentTimeString;
    /**
     * When non-empty, this wins over any favorite timestamp as the header date. It must be in the
     * form convertDate parses, or the bind time is shown instead.
     */
    private String historyTime;
    private StreamModel model;
    private List<String> likedIds;
    private List<String> favoritedIds;
    /**
     * Loaded once from FavoriteProviderHelper in the constructor and searched on each header bind.
     */
    private List<FavoriteModel> favoritedIdsModels;
    private String youTubeId;
    /**
     * Exposed through getAdapter for the sticky headers. As an inner instance it reads the outer
     * adapter's items, so it keeps no rows of its own.
     */
    private BigramHeaderAdapter adapter;

    public BigramHeaderAdapter getAdapter() {
        return adapter;
    }

    /**
     * Takes a header id, which getHeaderId sets to an ItemType ordinal, not a row position. For
     * the shop or image header it opens the first row of that kind found in items and returns. Any
     * other id, or a list with no such row, does nothing. Example: the ShopSearchBean ordinal
     * finds the first ShopSearchBean and goes through showShop.
     */
    public void performHeaderClick(long position) {
        if (position == ItemType.ShopSearchBean.ordinal()) {
            for (ResultListener item : items) {
                if (item instanceof ShopSearchBean) {
                    final ShopSearchBean shopSearchBean = (ShopSearchBean) item;
                    showShop(shopSearchBean);
                    return;
                }
            }
        } else if (position == ItemType.BingImageBean.ordinal()) {
            for (ResultListener item : items) {
                if (item instanceof BingImageBean) {
                    final BingImageBean bingImageBean = (BingImageBean) item;
                    showImage(bingImageBean);
                    return;
                }
            }
        }
    }

    /**
     * Maps a row to its ItemType by the row's class, checked in this order, and returns null for
     * any other class. Callers take the ordinal of the result or switch on it, so every object put
     * in items should be one of these classes.
     */
    public ItemType getEnumFromPosition(int position) {
        ResultListener inuvoSearchParser = items.get(position);
        if (inuvoSearchParser instanceof HeaderString) {
            return ItemType.Header;
        } else if (inuvoSearchParser instanceof AdsGson.LISTING) {
            return ItemType.InuvoSearchOne;
        } else if (inuvoSearchParser instanceof BingImageBean) {
            return ItemType.BingImageBean;
        } else if (inuvoSearchParser instanceof ShopSearchBean) {
            return ItemType.ShopSearchBean;
        } else if (inuvoSearchParser instanceof MapSearchBean) {
            return ItemType.MapSearchBean;
        } else if (inuvoSearchParser instanceof InuvoSearchType3Bean) {
            return ItemType.InuvoSearchThree;
        } else if (inuvoSearchParser instanceof MediaSearchParser) {
            return ItemType.MediaSearchResult;
        } else if (inuvoSearchParser instanceof NetSeerBean) {
            return ItemType.NetSeerBean;
        }
        return null;
    }

    /**
     * The ItemType ordinal is the view type, so onCreateViewHolder and onBindViewHolder compare
     * against the same ordinals this returns.
     */
    @Override
    public int getItemViewType(int position) {
        return getEnumFromPosition(position).ordinal();
    }

    /**
     * One binder per row kind. Each inflates its own layout and fills its own ViewHolder subclass,
     * and all of them read the outer adapter's items and search fields.
     */
    private HeaderBinder headerBinder = new HeaderBinder();
    private InuvoSearchOneBinder inuvoSearchOneBinder = new InuvoSearchOneBinder();
    private InuvoSearchThreeBinder inuvoSearchThreeBinder = new InuvoSearchThreeBinder();
    private BingImageBeanBinder bingImageBeanBinder = new BingImageBeanBinder();
    private ShopSearchBeanBinder shopSearchBeanBinder = new ShopSearchBeanBinder();
    private MapSearchBeanBinder mapSearchBeanBinder = new MapSearchBeanBinder();
    private MediaSearchResultBinder mediaSearchResultBinder = new MediaSearchResultBinder();
    private NetSeerBeanBinder netSeerBeanBinder = new NetSeerBeanBinder();

    /**
     * Picks the binder by view type. The holder it returns must be the subclass that
     * onBindViewHolder casts to for that same type.
     */
    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == ItemType.Header.ordinal()) {
            return headerBinder.newViewHolder(parent);
        } else if (viewType == ItemType.InuvoSearchOne.ordinal()) {
            return inuvoSearchOneBinder.newViewHolder(parent);
        } else if (viewType == ItemType.BingImageBean.ordinal()) {
            return bingImageBeanBinder.newViewHolder(parent);
        } else if (viewType == ItemType.ShopSearchBean.ordinal()) {
            return shopSearchBeanBinder.newViewHolder(parent);
        } else if (viewType == ItemType.MapSearchBean.ordinal()) {
            return mapSearchBeanBinder.newViewHolder(parent);
        } else if (viewType == ItemType.InuvoSearchThree.ordinal()) {
            return inuvoSearchThreeBinder.newViewHolder(parent);
        } else if (viewType == ItemType.MediaSearchResult.ordinal()) {
            return mediaSearchResultBinder.newViewHolder(parent);
        } else if (viewType == ItemType.NetSeerBean.ordinal()) {
            return netSeerBeanBinder.newViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position) {
        // The type is worked out again from the row. Since each holder was made for one view type,
        // the cast below matches the binder chosen for the row.
        final int viewType = getItemViewType(position);
        if (viewType == ItemType.Header.ordinal()) {
            headerBinder.bindViewHolder(((HeaderBinder.ViewHolder) holder), position);
        } else if (viewType == ItemType.InuvoSearchOne.ordinal()) {
            inuvoSearchOneBinder.bindViewHolder(((InuvoSearchOneBinder.ViewHolder) holder), position);
        } else if (viewType == ItemType.BingImageBean.ordinal()) {
            bingImageBeanBinder.bindViewHolder(((BingImageBeanBinder.ViewHolder) holder), position);
        } else if (viewType == ItemType.ShopSearchBean.ordinal()) {
            shopSearchBeanBinder.bindViewHolder(((ShopSearchBeanBinder.ViewHolder) holder), position);
        } else if (viewType == ItemType.MapSearchBean.ordinal()) {
            mapSearchBeanBinder.bindViewHolder(((MapSearchBeanBinder.ViewHolder) holder), position);
        } else if (viewType == ItemType.InuvoSearchThree.ordinal()) {
            inuvoSearchThreeBinder.bindViewHolder(((InuvoSearchThreeBinder.ViewHolder) holder), position);
        } else if (viewType == ItemType.MediaSearchResult.ordinal()) {
            mediaSearchResultBinder.bindViewHolder(((MediaSearchResultBinder.ViewHolder) holder), position);
        } else if (viewType == ItemType.NetSeerBean.ordinal()) {
            netSeerBeanBinder.bindViewHolder(((NetSeerBeanBinder.ViewHolder) holder), position);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the header row, so a cleared adapter still reports one item.
        return items.size();
    }

    /**
     * Common base type that lets one adapter carry every binder's ViewHolder. It adds nothing to
     * RecyclerView.ViewHolder.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public SimpleAdapterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Supplies sticky section headers over the same rows. Headers are keyed by ItemType ordinal,
     * so a run of adjacent rows of one kind returns one id from getHeaderId and sits under one
     * header.
     */
    public class BigramHeaderAdapter implements StickyHeadersAdapter<BigramHeaderAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * main wraps the whole header block, title shows the section name and tv_all is the
             * see all link.
             */
            ViewGroup main;
            TextView title;
            TextView tv_all;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                main = itemView.findViewById(R.id.view);
                tv_all = itemView.findViewById(R.id.tv_all);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // shouldDisplay stays false unless the row's kind has a section title. Positions past
            // the end of items also leave it false.
            boolean shouldDisplay = false;
            String header = null;
            // The position may reach past items, hence the same bound check that getHeaderId uses.
            if (position < items.size()) {
                // Only the image, shop, map and Inuvo3 kinds get a title. The header row, Inuvo1,
                // media and NetSeer rows leave header null. Example: a MapSearchBean row gets
                // Local Results.
                switch (getEnumFromPosition(position)) {
                    case BingImageBean:
                        header = "Related Images";
                        break;
                    case ShopSearchBean:
                        header = "Shopping Results";
                        break;
                    case MapSearchBean:
                        header = "Local Results";
                        break;
                    case InuvoSearchThree:
                        header = "Web Results";
                        break;

                }
                if (header != null) {
                    shouldDisplay = true;
                    viewHolder.title.setText(header);
                }

                // only image and shopping sections offer a "see all" link
                switch (getEnumFromPosition(position)) {
                    case BingImageBean:
                    case ShopSearchBean:
                        viewHolder.tv_all.setVisibility(View.VISIBLE);
                        break;
                    case Header:
                    case InuvoSearchOne:
                    case MapSearchBean:
                    case InuvoSearchThree:
                    case MediaSearchResult:
                    case NetSeerBean:
                        viewHolder.tv_all.setVisibility(View.GONE);
                        break;

                }

            }
            // Hides the whole header block, title and link together, when no title applies to this
            // position.
            if (!shouldDisplay) {
                viewHolder.main.setVisibility(View.GONE);
            }
        }

        /**
         * Returns -1 past the end of items, a value no ordinal takes. Example: three
         * ShopSearchBean rows in a row all return the ShopSearchBean ordinal, so they share the
         * Shopping Results header.
         */
        @Override
        public long getHeaderId(int position) {
            if (position < items.size()) {
                return getEnumFromPosition(position).ordinal();
            }
            return -1;
        }


    }

    /**
     * Fills the single top row with the search date and picture, and opens the full image on tap.
     */
    public class HeaderBinder {
        class ViewHolder extends SimpleAdapterViewHolder {
            TextView tv_date;
            ImageView iv_image;
            ImageView iv_back;
            ImageView iv_image_imported;
            ImageView iv_image_mic;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_date = itemView.findViewById(R.id.tv_date);
                iv_image = itemView.findViewById(R.id.iv_image);
                iv_back = itemView.findViewById(R.id.iv_back);
                iv_image_imported = itemView.findViewById(R.id.iv_image_imported);
                iv_image_mic = itemView.findViewById(R.id.iv_image_mic);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            // Inflated with attachToRoot false, so RecyclerView attaches the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
            return new ViewHolder(v);

        }

        /**
         * The date comes from the first available of three sources, in order: historyTime, the
         * timestamp of the favorite whose id matches id ignoring case, then the construction time.
         * The first two go through convertDate, while the last is already formatted.
         */
        public void bindViewHolder(final ViewHolder holder, final int position) {
            FavoriteModel fevModel = null;

            // Stops at the first match, so if ids repeat, the earliest favorite in the list
            // supplies the timestamp.
            for(FavoriteModel model : favoritedIdsModels){
                if(model.getId().equalsIgnoreCase(id)){
                    fevModel = model;
                    break;
                }
            }

            String fevDate = null;

            if(fevModel != null){
                fevDate = fevModel.getTimestamp();
            }

            if (!TextUtils.isEmpty(historyTime)) {
                holder.tv_date.setText(convertDate(historyTime));
            } else if (!TextUtils.isEmpty(fevDate)) {
                holder.tv_date.setText(convertDate(fevDate));
            } else {
                holder.tv_date.setText(currentTimeString);
            }

            // With an image address the picture is loaded and both placeholder icons are hidden.
            // Without one, exactly one of the mic and imported icons shows, chosen by isSound.
            if (!TextUtils.isEmpty(imageUrl)) {

                Picasso.with(context).load(imageUrl).into(holder.iv_image);
                holder.iv_image_imported.setVisibility(View.GONE);
                holder.iv_image_mic.setVisibility(View.GONE);
            } else {
                if (isSound) {
                    holder.iv_image_mic.setVisibility(View.VISIBLE);
                    holder.iv_image_imported.setVisibility(View.GONE);
                } else {
                    holder.iv_image_imported.setVisibility(View.VISIBLE);
                    holder.iv_image_mic.setVisibility(View.GONE);
                }
            }

            // The tap opens FullImageActivity only when both the image address and the search text
            // are non-empty. Otherwise it does nothing.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(searchText)) {
                        Intent intent = new Intent(context, FullImageActivity.class);
                        intent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
                        intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
                        context.startActivity(intent);
                    }
                }
            });

        }

    }

    /**
     * Loads an image through the shared Volley ImageLoader from RequestManager. The method is
     * static, so the context must be passed in. A failed load is only logged, and the progress bar
     * is left as it was.
     */
    private static void loadImageShowProgress(Context context, String imageUrl, final ImageView imageView, final ProgressBar progressBar) {
        RequestManager.getInstance(context).getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ExpResultsAdapter", "shop image load error");
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Bitmap bitmap = container.getBitmap();
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Binds web result rows from InuvoSearchType3Bean and opens the decoded result link in
     * BingLinkActivity on tap.
     */
    public class InuvoSearchThreeBinder {
        class ViewHolder extends SimpleAdapterViewHolder {
            TextView txtInuvoTitle, txtInuvoDescription, txtInuvoLink;
            ImageView icon;
            RelativeLayout baseLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                txtInuvoTitle = itemView.findViewById(R.id.txtInuvoTitle);
                txtInuvoDescription = itemView.findViewById(R.id.txtInuvoDescription);
                txtInuvoLink = itemView.findViewById(R.id.txtInuvoLink);
                icon = itemView.findViewById(R.id.icon);
                baseLayout = itemView.findViewById(R.id.baseLayout);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inuvosearch_list_type3, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(final ViewHolder holder, final int position) {
            // The cast holds because this binder runs only for rows that getEnumFromPosition marks
            // InuvoSearchThree.
            final InuvoSearchType3Bean inuvoSearchParserThree = (InuvoSearchType3Bean) items.get(position);
            if (inuvoSearchParserThree != null) {
                // Any site host containing wiki shows the Wikipedia logo. Other hosts hide the
                // icon, so a reused row does not keep the logo.
                if (inuvoSearchParserThree.getSITEHOST().contains("wiki")) {
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(R.drawable.wikipedia_logo);
                } else {
                    holder.icon.setVisibility(View.GONE);
                }
                // Html.fromHtml turns markup and entities in the feed text into styled text. For
                // example, &amp; is shown as &.
                holder.txtInuvoTitle.setText(Html.fromHtml(inuvoSearchParserThree.getTITLE()));
                holder.txtInuvoDescription.setText(Html.fromHtml(inuvoSearchParserThree.getDESCRIPTION()));
                holder.txtInuvoLink.setText(Html.fromHtml(inuvoSearchParserThree.getSITEHOST()));

                holder.baseLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        //////////Google Analytics

                        if (CamFindApplication.getTracker() != null) {
                        // The shared application tracker is checked for null here. When it is
                        // missing, only a debug line is logged and the tap still opens the link.
                        CamFindApplication.getTracker()
                                .send(MapBuilder
                                        .createEvent("uiAction", "buttonPress",
                                                "webSearchResult", null)
                                        .set("&cd", "Search Result Activity")
                                        .build());
                        }else{
                            PrintLog.debug("ExpResultsRecyclerAdapter", "Google Analytics tracker is null somehow");
                        }
              /////////Flurry

                        FlurryAgent.logEvent("webSearchResult");
                        FlurryAgent.logEvent("Web Browser Screen");


                        Intent postBingImageIntent = new Intent(context, BingLinkActivity.class);
                        postBingImageIntent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
                        postBingImageIntent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
                        // The link is decoded through StringHelper before it is passed. The
                        // adapter's search text and image address travel along with it.
                        postBingImageIntent.putExtra(Constants.BUNDLE_URL, StringHelper.decode(inuvoSearchParserThree.getLINK()));

                        context.startActivity(postBingImageIntent);
                    }
                });
            }

        }
    }

    /**
     * Binds ad listing rows of type AdsGson.LISTING. Their icon shows the searched image itself,
     * not an image taken from the listing.
     */
    public class InuvoSearchOneBinder {
        class ViewHolder extends SimpleAdapterViewHolder {
            TextView txtInuvoTitle, txtInuvoDescription, txtInuvoLink;
            ImageView icon;
            RelativeLayout baseLayout;
            ImageView iv_border;

            public ViewHolder(View itemView) {
                super(itemView);
                txtInuvoTitle = itemView.findViewById(R.id.txtInuvoTitle);
                txtInuvoDescription = itemView.findViewById(R.id.txtInuvoDescription);
                txtInuvoLink = itemView.findViewById(R.id.txtInuvoLink);
                icon = itemView.findViewById(R.id.icon);
                baseLayout = itemView.findViewById(R.id.baseLayout);
                iv_border = itemView.findViewById(R.id.iv_border);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inuvosearch_list_type1, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(final ViewHolder holder, final int position) {
            // The border and icon share one visibility, so no empty frame shows when there is no
            // image address.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(context).load(imageUrl).into(holder.icon);
                holder.iv_border.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.iv_border.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
            }

            final AdsGson.LISTING inuvoSearchParser = (AdsGson.LISTING) items.get(position);
            if (inuvoSearchParser != null) {
                final String inuvoTitle = inuvoSearchParser.getTITLE();
                if (!TextUtils.isEmpty(inuvoTitle)) {
                    holder.txtInuvoTitle.setText(Html.fromHtml(inuvoTitle));
                    holder.txtInuvoTitle.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the empty field's space, so the row height
                    // stays the same when text is missing.
                    holder.txtInuvoTitle.setVisibility(View.INVISIBLE);
                }

                final String inuvoDescription = inuvoSearchParser.getDESCRIPTION();
                if (!TextUtils.isEmpty(inuvoDescription)) {
                    holder.txtInuvoDescription.setText(Html.fromHtml(inuvoDescription));
                    holder.txtInuvoDescription.setVisibility(View.VISIBLE);
                } else {
                    holder.txtInuvoDescription.setVisibility(View.INVISIBLE);
                }

                final String inuvoHostUrl = inuvoSearchParser.getSITEHOST();
                if (!TextUtils.isEmpty(inuvoHostUrl)) {
                    holder.txtInuvoLink.setText(Html.fromHtml(inuvoHostUrl));
                    holder.txtInuvoLink.setVisibility(View.VISIBLE);
                } else {
                    holder.txtInuvoLink.setVisibility(View.INVISIBLE);
                }

                // Read at bind time and captured by the listener, so the tap uses this row's link.
                final String inuvoLink = inuvoSearchParser.getLINK();

                holder.baseLayout.setOnClickListener(new View.OnClickListener() {

                    // Unlike the web result rows, this tap uses a tracker fetched from
                    // GoogleAnalytics by property id. It adds the URL extra only when the link is
                    // non-empty, so BingLinkActivity can receive no URL.
                    @Override
                    public void onClick(View arg0) {
                        ///////Google Analytics
                        GoogleAnalytics
                                .getInstance(context)
                                .getTracker("UA-00000000-0")
                                .send(MapBuilder
                                        .createEvent("uiAction", "buttonPress",
                                                "webSearchResult", null)
                                        .set("&cd", "Search Result Activity")
                                        .build());
              /////////Flurry

                        FlurryAgent.logEvent("webSearchResult");
                        FlurryAgent.logEvent("Web Browser Screen");

                        Intent postBingImageIntent = new Intent(context, BingLinkActivity.class);
                        postBingImageIntent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
                        postBingImageIntent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
                        if (!TextUtils.isEmpty(inuvoLink)) {
                            postBingImageIntent.putExtra(Constants.BUNDLE_URL, StringHelper.decode(inuvoLink));
                        }
                        context.startActivity(postBingImageIntent);
                    }
                });
            }

        }

    }

    /**
     * Binds shopping rows. The product image loads with a spinner, and a tap on either the row or
     * its arrow goes to showShop.
     */
    public class ShopSearchBeanBinder {
        class ViewHolder extends SimpleAdapterViewHolder {
            TextView txtProductName, txtrelatedItems, txtMinMaxPrice;
            ImageView ivShop;
            ProgressBar progressBar;
            RelativeLayout baseLayout;
            ImageView ivArrow;

            public ViewHolder(View itemView) {
                super(itemView);
                txtProductName = itemView.findViewById(R.id.txtShopItemName);
                txtrelatedItems = itemView.findViewById(R.id.txtrelatedItem);
                txtMinMaxPrice = itemView.findViewById(R.id.txtMinMaxPriceText);
                ivShop = itemView.findViewById(R.id.ivItemImage);
                progressBar = itemView.findViewById(R.id.progressBar);
                baseLayout = itemView.findViewById(R.id.baseLayout);
                ivArrow = itemView.findViewById(R.id.arrow);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoppingsearch_list, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(final ViewHolder holder, final int position) {
            final ShopSearchBean shopSearchBean = (ShopSearchBean) items.get(position);
            if (shopSearchBean != null) {
                // split camel-cased product names into words
                holder.txtProductName.setText(Html.fromHtml(shopSearchBean.getProductName().replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2")));
                holder.txtrelatedItems.setText(Html.fromHtml(shopSearchBean.getRelatedItems()));
                holder.txtMinMaxPrice.setText(Html.fromHtml(shopSearchBean.getMinMaxPrice()));

                // Goes through loadImageShowProgress so the row's spinner is hidden once a
                // response arrives.
                loadImageShowProgress(context, shopSearchBean.getImageUrl(), holder.ivShop, holder.progressBar);

                // One listener serves both the arrow and the whole row, so both open the same
                // shopping screen.
                View.OnClickListener clickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        showShop(shopSearchBean);
                    }
                };

                holder.ivArrow.setOnClickListener(clickListener);
                holder.baseLayout.setOnClickListener(clickListener);
            }
        }
    }


    /**
     * Binds NetSeer rows into the same layout that Inuvo1 rows use, putting title, description and
     * sponsor into its three text fields.
     */
    public class NetSeerBeanBinder {

        class ViewHolder extends SimpleAdapterViewHolder {
            TextView txtInuvoTitle, txtInuvoDescription, txtInuvoLink;
            ImageView icon;
            RelativeLayout baseLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                txtInuvoTitle = itemView.findViewById(R.id.txtInuvoTitle);
                txtInuvoDescription = itemView.findViewById(R.id.txtInuvoDescription);
                txtInuvoLink = itemView.findViewById(R.id.txtInuvoLink);
                icon = itemView.findViewById(R.id.icon);
                baseLayout = itemView.findViewById(R.id.baseLayout);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inuvosearch_list_type1, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(ViewHolder holder, final int position) {
            final NetSeerBean netSeerBean = (NetSeerBean) items.get(position);
            if (netSeerBean != null) {
                Log.d("TTT", "netSeer bean Title " + netSeerBean.getTitle());
                Log.d("TTT", "netSeer bean Desc " + netSeerBean.getDescription());
                Log.d("TTT", "netSeer bean Sponsor " + netSeerBean.getSponsor());
                Log.d("TTT", "netSeer bean Url " + netSeerBean.getUrl());
                // Html.fromHtml is applied only to non-null text. A null field is passed to
                // setText as is, which leaves the view empty.
                if(netSeerBean.getTitle() != null) {
                    holder.txtInuvoTitle.setText(Html.fromHtml(netSeerBean.getTitle()));
                }else{
                    holder.txtInuvoTitle.setText(netSeerBean.getTitle());
                }
                if(netSeerBean.getDescription() != null) {
                    holder.txtInuvoDescription.setText(Html.fromHtml(netSeerBean.getDescription()));
                }else{
                    holder.txtInuvoDescription.setText(netSeerBean.getDescription());
                }
                if(netSeerBean.getSponsor() != null) {
                    holder.txtInuvoLink.setText(Html.fromHtml(netSeerBean.getSponsor()));
                }else{
                    holder.txtInuvoLink.setText(netSeerBean.getSponsor());
                }

                // The icon shows the searched image and is loaded only when its address is
                // non-empty.
                if (!TextUtils.isEmpty(imageUrl)) {
                    Picasso.with(context).load(imageUrl).into(holder.icon);
                }

                holder.baseLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {


                        //////////Google Analytics
                        CamFindApplication.getTracker()
                                .send(MapBuilder
                                        .createEvent("uiAction", "buttonPress",
                                                "webSearchResult", null)
                                        .set("&cd", "Search Result Activity")
                                        .build());
              /////////Flurry

                        FlurryAgent.logEvent("webSearchResult");
                        FlurryAgent.logEvent("Web Browser Screen");


                        // The tap opens the NetSeer url, decoded through StringHelper, in
                        // BingLinkActivity, together with the search text and image address.
                        Intent postBingImageIntent = new Intent(context,
                                BingLinkActivity.class);
                        postBingImageIntent.putExtra(Constants.BUNDLE_SEARCHTEXT,
                                searchText);
                        postBingImageIntent.putExtra(Constants.BUNDLE_IMAGE_URL,
                                imageUrl);
                        postBingImageIntent.putExtra(Constants.BUNDLE_URL,
                                StringHelper.decode(netSeerBean.getUrl()));

                        context.startActivity(postBingImageIntent);


                    }
                });
            }
        }
    }

    /**
     * Binds the related images row, showing three thumbnails from one BingImageBean. A tap
     * anywhere on the row goes to showImage.
     */
    public class BingImageBeanBinder {

        class ViewHolder extends SimpleAdapterViewHolder {
            ImageView imageView1, imageView2, imageView3;
            ProgressBar progressBariamgeView1,
                    progressBariamgeView2, progressBariamgeView3;
            RelativeLayout baseLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView1 = itemView.findViewById(R.id.image1);
                imageView2 = itemView.findViewById(R.id.image2);
                imageView3 = itemView.findViewById(R.id.image3);
                progressBariamgeView1 = itemView.findViewById(R.id.progressBarImage1);
                progressBariamgeView2 = itemView.findViewById(R.id.progressBarImage2);
                progressBariamgeView3 = itemView.findViewById(R.id.progressBarImage3);
                baseLayout = itemView.findViewById(R.id.baseLayout);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.imagesearch_list, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(ViewHolder holder, final int position) {
            final BingImageBean bingImageBean = (BingImageBean) items.get(position);

            if (bingImageBean != null) {

                // Each of the three addresses is parsed as a Uri and loaded by Picasso into its
                // own slot.
                Picasso.with(context).load(Uri.parse(bingImageBean.getImage1())).into(holder.imageView1);
                Picasso.with(context).load(Uri.parse(bingImageBean.getImage2())).into(holder.imageView2);
                Picasso.with(context).load(Uri.parse(bingImageBean.getImage3())).into(holder.imageView3);

                holder.baseLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        showImage(bingImageBean);
                    }
                });
            }
        }


    }

    /**
     * Binds the local results row. The tap opens YelpResultActivity with only the search text, not
     * the bean.
     */
    public class MapSearchBeanBinder {

        class ViewHolder extends SimpleAdapterViewHolder {
            TextView txtMapSearch, txtMapStreet, txtMapItemsFound;
            RelativeLayout baseLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                txtMapSearch = itemView.findViewById(R.id.txtMapSearch);
                txtMapStreet = itemView.findViewById(R.id.txtMapAddress);
                txtMapItemsFound = itemView.findViewById(R.id.txtMapItemsFound);
                baseLayout = itemView.findViewById(R.id.baseLayout);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yelpsearch_list, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(ViewHolder holder, final int position) {
            final MapSearchBean mapSearchBean = (MapSearchBean) items.get(position);

            if (mapSearchBean != null) {
                // The fields cross over: txtMapSearch gets the street and txtMapStreet gets the
                // address.
                holder.txtMapSearch.setText(mapSearchBean.getStreet());
                holder.txtMapStreet.setText(mapSearchBean.getAddress());
                holder.txtMapItemsFound.setText(mapSearchBean.getCount());

                holder.baseLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {


                        //////////Google Analytics
                        CamFindApplication.getTracker()
                                .send(MapBuilder
                                        .createEvent("uiAction", "buttonPress",
                                                "webSearchResult", null)
                                        .set("&cd", "Search Result Activity")
                                        .build());

              /////////Flurry

                        FlurryAgent.logEvent("webSearchResult");
                        FlurryAgent.logEvent("Map Intent Screen");

                        Intent i = new Intent(context, YelpResultActivity.class);
                        i.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
                        context.startActivity(i);


                    }
                });
            }
        }

    }

    /**
     * Binds a movie row from a MediaSearchParser using only its first result. It shows the title,
     * release date, vote count and up to five filled stars.
     */
    public class MediaSearchResultBinder {

        class ViewHolder extends SimpleAdapterViewHolder {
            TextView txtProductName, txtrelatedItems, txtMinMaxPrice;
            ImageView ivShop, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5;
            ProgressBar progressBar;
            RelativeLayout baseLayout;
            ImageView  btnPlay;

            public ViewHolder(View itemView) {
                super(itemView);
                txtProductName = itemView.findViewById(R.id.txtShopItemName);
                txtrelatedItems = itemView.findViewById(R.id.txtrelatedItem);
                txtMinMaxPrice = itemView.findViewById(R.id.txtMinMaxPriceText);
                ivShop = itemView.findViewById(R.id.ivItemImage);
                progressBar = itemView.findViewById(R.id.progressBar);
                baseLayout = itemView.findViewById(R.id.baseLayout);
                btnPlay = itemView.findViewById(R.id.arrow);

                ivStar1 = itemView.findViewById(R.id.ivStar1);
                ivStar2 = itemView.findViewById(R.id.ivStar2);
                ivStar3 = itemView.findViewById(R.id.ivStar3);
                ivStar4 = itemView.findViewById(R.id.ivStar4);
                ivStar5 = itemView.findViewById(R.id.ivStar5);
            }
        }

        public ViewHolder newViewHolder(final ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mediaseach_listitem, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(final ViewHolder holder, final int position) {
            final MediaSearchParser mediaSearchParser = (MediaSearchParser) items.get(position);

            // Only index 0 of the results is read, so the list needs at least one entry.
            final MediaSearchParser.Results results = mediaSearchParser.getResults().get(0);


            if (results != null) {

                // vote average is out of 10, shown as up to 5 stars
                int stares = (int) (Double.parseDouble(results.getVote_average()) / 2);
                Log.e("rvg","stares "+stares);
                // The cast to int cuts off the fraction: a vote average of 7.8 gives 3.9, which is
                // drawn as 3 stars. Averages below 2 give 0, which matches no branch, so no star
                // drawable is changed.
                if(stares == 1){
                    holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                }else if(stares == 2){
                    holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar2.setImageResource(R.drawable.rating_star_white);
                }else if(stares == 3){
                    holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar2.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar3.setImageResource(R.drawable.rating_star_white);
                }else if(stares == 4){
                    holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar2.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar3.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar4.setImageResource(R.drawable.rating_star_white);
                }else if(stares == 5){
                    holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar2.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar3.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar4.setImageResource(R.drawable.rating_star_white);
                    holder.ivStar5.setImageResource(R.drawable.rating_star_white);
                }

                holder.txtProductName.setText(results.getOriginal_title());

                // Indexed by month number minus one, so month 1 maps to Jan.
                String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                        "Jul", "Aug", "Sep", "Oct", "Nov","Dec"};
                String[] temp = results.getRelease_date().split("-");
                String date = "";

                // A date like 2014-07-18 splits into 2014, 07 and 18 and prints as Jul 18, 2014.
                // An empty date skips this block and leaves the text as Released: with nothing
                // after it.
                if(!results.getRelease_date().equalsIgnoreCase("")) {
                    int month_index = Integer.parseInt(temp[1]);
                    date = monthNames[month_index - 1] + " " + temp[2] + ", " + temp[0];
                }
                holder.txtrelatedItems.setText("Released: "+date);
                // The vote count goes in parentheses, for example (with 1520 votes).
                holder.txtMinMaxPrice.setText("(with "+ results.getVote_count() + " votes)");


                holder.btnPlay.setBackgroundResource(R.drawable.play);



                // Logs the tap to both analytics services before starting MoviePlayingActivity.
                holder.baseLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {


                        //////////Google Analytics
                        CamFindApplication.getTracker()
                                .send(MapBuilder
                                        .createEvent("uiAction", "buttonPress",
                                                "webSearchResult", null)
                                        .set("&cd", "Search Result Activity")
                                        .build());

              /////////Flurry

                        FlurryAgent.logEvent("webSearchResult");

                        // The movie screen plays the trailer that the movie's trailer address lists.
                        Intent i = new Intent(context, MoviePlayingActivity.class);
                        i.putExtra(Constants.BUNDLE_TRAILORSRC, Constants.getMediaSearchTrailerUrl(results.getId()));
                        context.startActivity(i);
                    }
                });
            }

        }

    }

    /**
     * Shared by shop row taps and performHeaderClick. It logs to Google Analytics and Flurry, then
     * opens ShoppingResultActivity with the search text and the bean itself as extras. This
     * requires ShopSearchBean to be a type that Intent.putExtra accepts.
     */
    private void showShop(final ShopSearchBean shopSearchBean) {
        GoogleAnalytics
                .getInstance(context)
                .getTracker("UA-00000000-0")
                .send(MapBuilder
                        .createEvent("uiAction", "buttonPress",
                                "webSearchResult", null)
                        .set("&cd", "Search Result Activity").build());

        /////////Flurry
        FlurryAgent.logEvent("webSearchResult");

        FlurryAgent.logEvent("Shopping Intent Screen");

        Intent intent = new Intent(context, ShoppingResultActivity.class);
        intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
        intent.putExtra(Constants.BUNDLE_SHOPLIST, shopSearchBean);
        context.startActivity(intent);
    }

    /**
     * Shared by image row taps and performHeaderClick. Unlike the other taps, it sends the bean's
     * own search image address and search text rather than the adapter's fields, plus the bean's
     * image result data.
     */
    private void showImage(final BingImageBean bingImageBean) {
        GoogleAnalytics
                .getInstance(context)
                .getTracker("UA-00000000-0")
                .send(MapBuilder
                        .createEvent("uiAction", "buttonPress",
                                "webSearchResult", null)
                        .set("&cd", "Search Result Activity").build());

        /////////Flurry
        FlurryAgent.logEvent("webSearchResult");
        FlurryAgent.logEvent("Related Images Intent Screen");

        Intent intent = new Intent(context, GridImageActivity.class);
        intent.putExtra(Constants.BUNDLE_IMAGE_URL, bingImageBean.getSearchImageUrl());
        intent.putExtra(Constants.BUNDLE_BINGIMAGE, bingImageBean.getBingImageResultParser());
        intent.putExtra(Constants.BUNDLE_SEARCHTEXT, bingImageBean.getSearchText());
        context.startActivity(intent);
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. Example: a 200 by 100 source
     * with newWidth 100 and newheight 100 scales width by 0.5 and height by 1.0, giving 100 by
     * 100. The parameters take height before width.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int newheight, int newWidth) {
        int width = image.getWidth();
        int height = image.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newheight) / height;

//		CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

//		"RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
    }

    /**
     * Passes height and width in the order getResizedBitmap expects. When the requested size
     * equals the source size, the matrix is identity and Bitmap.createBitmap may return the source
     * object, which is why the identity check guards the recycle.
     */
    public static Bitmap getDrawable(Bitmap resourceBitmap, int width, int height) {
        Bitmap scaledBitmap = getResizedBitmap(resourceBitmap, height, width);
        // The source bitmap is recycled after scaling unless it was returned as is, so the caller
        // must not draw or read resourceBitmap after this returns.
        if (scaledBitmap != resourceBitmap) {
            resourceBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * The input is read as "yyyy-MM-dd HH:mm:ss" in UTC. The output uses the device's default
     * locale and time zone.
     */
    private String convertDate(String date) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state.
        // parse(String) reads from the start and ignores text after the seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date value = new Date();
        // If parsing fails, the exception is dropped and value keeps the current time, so a
        // malformed string is shown as the moment of binding.
        try {
            value = formatter.parse(date);
        } catch (ParseException ex) {
        }
        return DateFormat.getDateTimeInstance().format(value);
    }

    /**
     * Stores the search context and reads likes and favorites once from their providers. items
     * start with only the header row, and result rows arrive later through the insert methods.
     */
    public ExpResultsRecyclerAdapter(final Context context, final String searchText, final String imageUrl, final List<ResultListener> inuvoSearchParserlist,
                                      final List<ResultListener> bingImageBeanlist, final List<ResultListener> shopSearchBeanlist, final List<ResultListener> mapSearchBeans,
                                      final List<ResultListener> mediaSearchResultBeans, final List<ResultListener> inuvoSearchParserThreelist, final List<NetSeerBean> netSeerBeans,
                                      final String id, final StreamModel model, final boolean isSound, final String historyTime) {
        this.context = context;
        this.searchText = searchText;
        this.imageUrl = imageUrl;
        this.items = new ArrayList<>();


        this.id = id;
        this.model = model;
        this.isSound = isSound;
        this.historyTime = historyTime;
        currentTimeString = DateFormat.getDateTimeInstance().format(new Date());
        likedIds = LikeProviderHelper.getAllLikes(context);
        favoritedIds = FavoriteProviderHelper.getAllFavorites(context);
        favoritedIdsModels = FavoriteProviderHelper.getAllFavoritesModels(context);

        // An inner instance, so it reads this adapter's items directly.
        adapter = new BigramHeaderAdapter();
        addHeader();
        // Stable ids must be turned on before any observer registers, which calling this in the
        // constructor ensures. The ids come from getItemId.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the row object's hashCode, not its position, so it moves with the row
        // when inserts shift positions.
        return items.get(position).hashCode();
    }

    /**
     * Appends the marker row that getEnumFromPosition maps to ItemType.Header. Both callers run it
     * on an empty list, which puts it at position 0.
     */
    private void addHeader() {
        final HeaderString header = new HeaderString("header");
        items.add(header);
        headerBinder = new HeaderBinder();
    }

    /**
     * Drops every row, puts the header back and notifies observers. The insert methods below send
     * no change notification themselves.
     */
    public void clearAll() {
        items.clear();
        addHeader();
        notifyDataSetChanged();
    }

    /**
     * Inserts right after the header. With the header alone, size 1 gives index 1, which equals
     * the size, so the rows are appended. With more rows the index is still 1, so a later batch
     * goes before an earlier one.
     */
    public void insertInuovo1(final List<ResultListener> list) {
        int index = items.size() > 1 ? 1 : items.size();
        items.addAll(index, list);
    }

    /**
     * Appends at the end, so web results follow whatever was inserted before them.
     */
    public void insertInuovo3(final List<ResultListener> list) {
        int index = items.size();
        items.addAll(list);
    }

    public void insertImageSearch(final List<ResultListener> list) {
        // The block goes after the header and every Inuvo1 row that follows it. Example: header
        // at 0 and three Inuvo1 rows at 1 to 3 give index 4.
        int index = 1;
        // Stops at the first row that is not an Inuvo1 listing, or at the end of the list.
        while (index < items.size() && items.get(index) instanceof AdsGson.LISTING)
            index++;
        index = items.size() > index ? index : items.size();
        items.addAll(index, list);
    }

    public void insertShopSearch(final List<ResultListener> list) {
        // The shop block goes after the header and every Inuvo1 and image row that follows it.
        // Example: header at 0, three Inuvo1 rows at 1 to 3 and images at 4 give index 5.
        int index = 1;
        // Skips Inuvo1 and image rows in any mix and stops at the first other row.
        while (index < items.size() && (items.get(index) instanceof AdsGson.LISTING
                || items.get(index) instanceof BingImageBean))
            index++;
        index = items.size() > index ? index : items.size();
        items.addAll(index, list);
    }

    public void insertMapSearch(final List<ResultListener> list) {
        // The map block goes after the header and every Inuvo1, image and shop row that follows
        // it. Example: header at 0, three Inuvo1 rows at 1 to 3, images at 4 and shop at 5 give
        // index 6.
        int index = 1;
        // Skips Inuvo1, image and shop rows and stops at the first other row, such as an appended
        // web or media row.
        while (index < items.size() && (items.get(index) instanceof AdsGson.LISTING
                || items.get(index) instanceof BingImageBean
                || items.get(index) instanceof ShopSearchBean))
            index++;
        index = items.size() > index ? index : items.size();
        items.addAll(index, list);
    }

    /**
     * Appends at the end, like insertInuovo3 and insertNetSeerSearch, so these three kinds land in
     * the order they are called.
     */
    public void insertMediaSearch(final List<ResultListener> list) {
        int index = items.size();
        items.addAll(list);
    }


    /**
     * Compiles only because NetSeerBean is a ResultListener, which lets the list go straight into
     * items.
     */
    public void insertNetSeerSearch(final List<NetSeerBean> list) {
        int index = items.size();
        items.addAll(list);
    }

    public void setYouTubeId(final String videoKey) {
        this.youTubeId = videoKey;
    }

    /**
     * Marker row type: only its class matters to getEnumFromPosition. The header binder does not
     * show its title, and onSet has an empty body.
     */
    public class HeaderString implements ResultListener {
        private String title;

        public HeaderString(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void onSet() {
        }
    }

}
