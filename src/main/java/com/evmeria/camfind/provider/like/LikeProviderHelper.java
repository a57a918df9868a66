/*
 * Wraps the like content provider in three static calls that go through the context's
 * ContentResolver on LikeTableMetaData.CONTENT_URI: add a row holding an id string, delete rows
 * with that id, and read every stored id back as a list.
 */
package com.evmeria.camfind.provider.like;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class LikeProviderHelper {

    public static Uri addLike(Context context, String id) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(LikeTableMetaData.ID, id);

        Uri uri = context.getContentResolver().insert(LikeTableMetaData.CONTENT_URI, initialValues);

        return uri;
    }

    public static int removeLike(Context context, String id) {
        // The id is bound through the ? placeholder, not spliced into the SQL; the result is the
        // row count the provider reports, so 0 means no row matched.
        return context.getContentResolver().delete(LikeTableMetaData.CONTENT_URI, LikeTableMetaData.ID + "= ?", new String[]{id});
    }

    public static List<String> getAllLikes(Context context) {
        Uri uri = LikeTableMetaData.CONTENT_URI.buildUpon().build();
        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = resolver.query(uri, null, null, null, null);
        return getLikesList(cursor);
    }

    private static List<String> getLikesList(Cursor cursor) {
        int idIndex = cursor.getColumnIndex(LikeTableMetaData.ID);

        List<String> rv = new ArrayList<String>();
        String id;

        // An empty cursor is already after last, so the loop never runs and an empty list comes
        // back; the cursor is closed here, so callers never hold it.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            id = cursor.getString(idIndex);

            rv.add(id);
            cursor.moveToNext();
        }

        cursor.close();

        return rv;
    }

}
