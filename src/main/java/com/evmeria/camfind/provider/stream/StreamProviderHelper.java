/*
 * Stores, deletes and lists favorite streams through the stream content provider, going through
 * the context's ContentResolver on StreamTableMetaData.CONTENT_URI. On insert, StreamModel fields
 * are mapped to StreamTableMetaData columns. On read, each row is mapped back into a new
 * StreamModel.
 */
package com.evmeria.camfind.provider.stream;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class StreamProviderHelper {

    public static Uri addFavorite(Context context, StreamModel stream) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(StreamTableMetaData.ID, stream.getId());
        initialValues.put(StreamTableMetaData.NAME, stream.getName());
        initialValues.put(StreamTableMetaData.URL, stream.getUrl());
        // Counts are stored as Long values but read back with getInt in getStreamsList.
        initialValues.put(StreamTableMetaData.LIKES_COUNT, Long.valueOf(stream.getLikesCount()));
        initialValues.put(StreamTableMetaData.FAVORITES_COUNT, Long.valueOf(stream.getFavoritesCount()));
        // Stamped with the current wall-clock time in milliseconds; this is the column
        // DEFAULT_SORT_ORDER names, and it is never copied back into a StreamModel.
        initialValues.put(StreamTableMetaData.SAVED_TIME, System.currentTimeMillis());

        Uri uri = context.getContentResolver().insert(StreamTableMetaData.CONTENT_URI, initialValues);

        return uri;
    }

    public static int removeFavorite(Context context, String id) {
        // Deletes every row whose id equals the argument, with the id bound as a parameter;
        // returns the row count the provider reports, so 0 means nothing matched.
        return context.getContentResolver().delete(StreamTableMetaData.CONTENT_URI, StreamTableMetaData.ID + "= ?", new String[]{id});
    }

    public static List<StreamModel> getAllFavorites(Context context) {
        Uri uri = StreamTableMetaData.CONTENT_URI.buildUpon().build();
        ContentResolver resolver = context.getContentResolver();

        // Null projection, selection and sort order request all columns of all rows, in whatever
        // order the provider applies.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        return getStreamsList(cursor);
    }

    private static List<StreamModel> getStreamsList(Cursor cursor) {
        // Indices are looked up once by column name before iterating, so the mapping does not
        // depend on the column order of the cursor.
        int idIndex = cursor.getColumnIndex(StreamTableMetaData.ID);
        int urlIndex = cursor.getColumnIndex(StreamTableMetaData.URL);
        int nameIndex = cursor.getColumnIndex(StreamTableMetaData.NAME);
        int likesCountIndex = cursor.getColumnIndex(StreamTableMetaData.LIKES_COUNT);
        int favoritesCountIndex = cursor.getColumnIndex(StreamTableMetaData.FAVORITES_COUNT);

        List<StreamModel> rv = new ArrayList<StreamModel>();
        String id;
        String url;
        String name;
        int likesCount;
        int favoritesCount;

        // With no rows the cursor is already after last, so the loop is skipped and an empty list
        // is returned; the cursor is closed before returning either way.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            id = cursor.getString(idIndex);
            url = cursor.getString(urlIndex);
            name = cursor.getString(nameIndex);
            likesCount = cursor.getInt(likesCountIndex);
            favoritesCount = cursor.getInt(favoritesCountIndex);

            StreamModel model = new StreamModel();
            model.setId(id);
            model.setUrl(url);
            model.setName(name);
            model.setFavoritesCount(favoritesCount);
            model.setLikesCount(likesCount);
            rv.add(model);
            cursor.moveToNext();
        }

        cursor.close();

        return rv;
    }

}
