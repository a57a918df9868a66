/*
 * Reads and writes favorite entries through the content resolver at
 * FavoriteTableMetaData.CONTENT_URI, keyed by the string in the ID column. addFavorite inserts an
 * id together with the current time as a UTC "yyyy-MM-dd HH:mm:ss" string, and removeFavorite
 * deletes every row whose ID equals the given id. The two getAll methods query all columns with no
 * filter or sort and pass the cursor to a private reader. That reader walks the cursor row by row,
 * builds the result list and closes the cursor, so callers receive plain lists and hold no cursor.
 */
package com.evmeria.camfind.provider.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class FavoriteProviderHelper {

    public static Uri addFavorite(Context context, String id) {
        ContentValues values = new ContentValues();
        values.put(FavoriteTableMetaData.ID, id);
        // Timestamp is stored in UTC
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        final LocalDateTime now = LocalDateTime.now();
        // The local wall-clock time is first pinned to the default zone and then shifted to UTC
        // before formatting; for example 14:30:00 on a device in a UTC+2 zone is stored as
        // 12:30:00 on the same date.
        String s = formatter.print(now.toDateTime(DateTimeZone.getDefault()).toDateTime(DateTimeZone.UTC));
        values.put(FavoriteTableMetaData.TIMESTAMP, s);
        // Returns whatever URI the provider reports for the new row.
        return context.getContentResolver().insert(FavoriteTableMetaData.CONTENT_URI, values);
    }

    public static int removeFavorite(Context context, String id) {
        int res = context.getContentResolver().delete(FavoriteTableMetaData.CONTENT_URI,
                FavoriteTableMetaData.ID + "= ?",
                new String[]{id});
        // Returns the number of rows deleted, which is 0 when no favorite has that id and more
        // than 1 if the id was stored more than once.
        return res;
    }

    public static List<FavoriteModel> getAllFavoritesModels(Context context) {
        Uri baseUri = FavoriteTableMetaData.CONTENT_URI;
        Uri notesUri = baseUri.buildUpon().build();

        // Get all favorites
        Cursor cursor = context.getContentResolver().query(notesUri, null, null, null, null);

        List<FavoriteModel> models =
                getFavoritesModelsList(cursor);

        return models;
    }

    /**
     * Column indexes are looked up once by name before the loop. On an empty cursor moveToFirst
     * leaves it after the last row, so the loop body is skipped and an empty list is returned.
     */
    private static List<FavoriteModel> getFavoritesModelsList(Cursor cursor) {
        // Get the column indexes
        int idIdx = cursor.getColumnIndex(FavoriteTableMetaData.ID);
        int timeIdx = cursor.getColumnIndex(FavoriteTableMetaData.TIMESTAMP);

        // Create empty list object
        List<FavoriteModel> models =
                new ArrayList<FavoriteModel>();

        // Move to first cursor row
        cursor.moveToFirst();

        // Add all favorites
        while (cursor.isAfterLast() == false) {
            // Read the current row's data
            String id = cursor.getString(idIdx);
            String timestamp = cursor.getString(timeIdx);
            FavoriteModel model = new FavoriteModel();
            model.setId(id);
            model.setTimestamp(timestamp);

            models.add(model);

            // Move to next cursor row
            cursor.moveToNext();
        }
        // Closing here releases the cursor that the public caller opened, so it must not be used
        // after this method returns.
        cursor.close();
        return models;
    }

    public static List<String> getAllFavorites(Context context) {
        Uri baseUri = FavoriteTableMetaData.CONTENT_URI;
        Uri notesUri = baseUri.buildUpon().build();

        // Get all favorites
        Cursor cursor = context.getContentResolver().query(notesUri, null, null, null, null);

        List<String> models =
                getFavoritesList(cursor);

        return models;
    }

    /**
     * Same walk as getFavoritesModelsList but keeps only the ID column, so the result is the list
     * of favorite ids in cursor order.
     */
    private static List<String> getFavoritesList(Cursor cursor) {
        // Get the column indexes
        int urlIdx = cursor.getColumnIndex(FavoriteTableMetaData.ID);

        // Create empty list object
        List<String> models =
                new ArrayList<String>();

        // Move to first cursor row
        cursor.moveToFirst();

        // Add all favorite ids
        while (cursor.isAfterLast() == false) {
            // Read the current row's data
            String url = cursor.getString(urlIdx);

            models.add(url);

            // Move to next cursor row
            cursor.moveToNext();
        }
        cursor.close();
        return models;
    }

}
