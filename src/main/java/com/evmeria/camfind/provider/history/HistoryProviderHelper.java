/*
 * Wraps the history content provider for the rest of the app. It turns HistoryModel objects into
 * ContentValues on the way in and cursor rows back into models on the way out. Rows are found by
 * the ID column or the TIMESTAMP column, and addHistory uses TIMESTAMP as a duplicate key,
 * skipping a model whose timestamp is already stored. Title changes are done as read, delete and
 * re-insert, so the order of those calls matters. Every read goes through getHistorysList, which
 * copies all rows into models and closes the cursor.
 */
package com.evmeria.camfind.provider.history;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class HistoryProviderHelper {

    /**
     * Returns null without inserting when a row with the same timestamp already exists; otherwise
     * it returns the provider's URI for the new row.
     */
    public static Uri addHistory(Context context, HistoryModel model) {
        // Skip items whose timestamp is already stored
        HistoryModel searchedModel = getHistoryItemByTimestamp(context, model.getTimestamp());
        if (searchedModel != null) return null;

        ContentValues values = new ContentValues();

        values.put(HistoryTableMetaData.ID, model.getId());
        values.put(HistoryTableMetaData.TOKEN, model.getToken());
        values.put(HistoryTableMetaData.URL, model.getUrl());
        values.put(HistoryTableMetaData.DESCRIPTION, model.getDescription());
        values.put(HistoryTableMetaData.TIMESTAMP, model.getTimestamp());
        // The four flags are stored as 1 or 0, which getHistorysList turns back into booleans with
        // a > 0 test.
        values.put(HistoryTableMetaData.BARCODE, model.isBarcode() ? 1 : 0);
        values.put(HistoryTableMetaData.SOUND, model.isSound() ? 1 : 0);
        values.put(HistoryTableMetaData.NOT_RECOGNIZED, model.isNotRecognized() ? 1 : 0);
        values.put(HistoryTableMetaData.FOCUSED, model.isFocused() ? 1 : 0);
        values.put(HistoryTableMetaData.FOCUS_X, model.getFocusX());
        values.put(HistoryTableMetaData.FOCUS_Y, model.getFocusY());

        Uri insertUri = context.getContentResolver().insert(
                HistoryTableMetaData.CONTENT_URI, values);

        return insertUri;
    }

    /**
     * Rebuilds the row instead of updating it: the model is read by id, its description is
     * replaced, all rows with that id are deleted, and then the model is inserted again. The
     * delete has to come first, because addHistory skips any model whose timestamp is already
     * stored and would otherwise drop the change.
     */
    public static void changeHistoryItemTitle(Context context, String id, String title) {
        HistoryModel tempHistory = getHistoryItemById(context, id);
        if (tempHistory == null) return;
        tempHistory.setDescription(title);
        removeHistoryItemById(context, id);
        addHistory(context, tempHistory);
    }

    /**
     * Same read, delete and re-insert sequence, keyed by timestamp. Removing the row first clears
     * that timestamp so that addHistory does not skip the re-insert.
     */
    public static void changeHistoryItemTitleByTime(Context context, String time, String title) {
        HistoryModel tempHistory = getHistoryItemByTimestamp(context, time);
        if (tempHistory == null) return;
        tempHistory.setDescription(title);
        removeHistoryItemByTimestamp(context, time);
        addHistory(context, tempHistory);
    }

    /**
     * Deletes all rows with this ID and returns how many were removed.
     */
    public static int removeHistoryItemById(Context context, String id) {
        int rowsDeleted = context.getContentResolver().delete(HistoryTableMetaData.CONTENT_URI,
                HistoryTableMetaData.ID + "= ?",
                new String[]{id});
        return rowsDeleted;
    }

    public static int removeHistoryItemByTimestamp(Context context, String timestamp) {
        int rowsDeleted = context.getContentResolver().delete(HistoryTableMetaData.CONTENT_URI,
                HistoryTableMetaData.TIMESTAMP + "= ?",
                new String[]{timestamp});
        return rowsDeleted;
    }

    /**
     * Returns the first matching row, or null when none matches. The query passes no sort order,
     * so the provider sorts by timestamp descending; when several rows share an id, the one with
     * the greatest timestamp string is returned.
     */
    private static HistoryModel getHistoryItemById(Context context, String id) {
        ContentResolver resolver = context.getContentResolver();

        String[] projection = new String[]{
                HistoryTableMetaData._ID, HistoryTableMetaData.TOKEN,
                HistoryTableMetaData.URL,
                HistoryTableMetaData.ID, HistoryTableMetaData.DESCRIPTION,
                HistoryTableMetaData.TIMESTAMP, HistoryTableMetaData.BARCODE,
                HistoryTableMetaData.SOUND, HistoryTableMetaData.NOT_RECOGNIZED,
                HistoryTableMetaData.FOCUSED,
                HistoryTableMetaData.FOCUS_X, HistoryTableMetaData.FOCUS_Y
        };

        // String.valueOf(null) would give the text "null", so a null id is replaced, and the query
        // then matches rows whose ID is the empty string.
        String timestamp = String.valueOf(id);
        if (id == null) {
            timestamp = "";
        }
        Cursor cursor = resolver.query(HistoryTableMetaData.CONTENT_URI,
                projection,
                HistoryTableMetaData.ID + " = ?",
                new String[]{timestamp},
                null);

        List<HistoryModel> models = getHistorysList(cursor);
        if (models == null || models.size() <= 0) return null;
        return models.get(0);
    }

    /**
     * Same lookup as getHistoryItemById, but returns only the timestamp of the first match, or
     * null when no row has that id.
     */
    public static String getHistoryTimestampById(Context context, String id) {
        ContentResolver resolver = context.getContentResolver();

        String[] projection = new String[]{
                HistoryTableMetaData._ID, HistoryTableMetaData.TOKEN,
                HistoryTableMetaData.URL,
                HistoryTableMetaData.ID, HistoryTableMetaData.DESCRIPTION,
                HistoryTableMetaData.TIMESTAMP, HistoryTableMetaData.BARCODE,
                HistoryTableMetaData.SOUND, HistoryTableMetaData.NOT_RECOGNIZED,
                HistoryTableMetaData.FOCUSED,
                HistoryTableMetaData.FOCUS_X, HistoryTableMetaData.FOCUS_Y
        };

        String timestamp = String.valueOf(id);
        if (id == null) {
            timestamp = "";
        }
        Cursor cursor = resolver.query(HistoryTableMetaData.CONTENT_URI,
                projection,
                HistoryTableMetaData.ID + " = ?",
                new String[]{timestamp},
                null);

        List<HistoryModel> models = getHistorysList(cursor);
        if (models == null || models.size() <= 0) return null;
        return models.get(0).getTimestamp();
    }

    /**
     * Looks up by TIMESTAMP instead of ID, with the same null handling and first-row choice;
     * addHistory relies on it for its duplicate check.
     */
    private static HistoryModel getHistoryItemByTimestamp(Context context, String time) {
        ContentResolver resolver = context.getContentResolver();

        String[] projection = new String[]{
                HistoryTableMetaData._ID, HistoryTableMetaData.TOKEN,
                HistoryTableMetaData.URL,
                HistoryTableMetaData.ID, HistoryTableMetaData.DESCRIPTION,
                HistoryTableMetaData.TIMESTAMP, HistoryTableMetaData.BARCODE,
                HistoryTableMetaData.SOUND, HistoryTableMetaData.NOT_RECOGNIZED,
                HistoryTableMetaData.FOCUSED,
                HistoryTableMetaData.FOCUS_X, HistoryTableMetaData.FOCUS_Y
        };

        String timestamp = String.valueOf(time);
        if (time == null) {
            timestamp = "";
        }
        Cursor cursor = resolver.query(HistoryTableMetaData.CONTENT_URI,
                projection,
                HistoryTableMetaData.TIMESTAMP + " = ?",
                new String[]{timestamp},
                null);

        List<HistoryModel> models = getHistorysList(cursor);
        if (models == null || models.size() <= 0) return null;
        return models.get(0);
    }

    /**
     * Deletes by ID exactly as removeHistoryItemById does and returns the deleted-row count.
     */
    public static int removeHistory(Context context, String id) {
        int rowsDeleted = context.getContentResolver().delete(HistoryTableMetaData.CONTENT_URI,
                HistoryTableMetaData.ID + "= ?",
                new String[]{id});
        return rowsDeleted;
    }

    /**
     * No projection, selection or sort is given, so all columns come back in the provider's
     * default timestamp-descending order.
     */
    public static List<HistoryModel> getAllHistory(Context context) {
        Uri baseUri = HistoryTableMetaData.CONTENT_URI;
        Uri notesUri = baseUri.buildUpon().build();

        // Get all history items
        Cursor cursor = context.getContentResolver().query(notesUri, null, null, null, null);

        List<HistoryModel> models =
                getHistorysList(cursor);

        return models;
    }

    /**
     * Column indexes are resolved once by name, so the method works with any projection that
     * includes all 11 data columns, in any order. An empty cursor yields an empty list.
     */
    private static List<HistoryModel> getHistorysList(Cursor cursor) {
        // Get the column indexes
        int idIdx = cursor.getColumnIndex(HistoryTableMetaData.ID);
        int urlIdx = cursor.getColumnIndex(HistoryTableMetaData.URL);
        int tokenIdx = cursor.getColumnIndex(HistoryTableMetaData.TOKEN);
        int descriptionIdx = cursor.getColumnIndex(HistoryTableMetaData.DESCRIPTION);
        int timestampIdx = cursor.getColumnIndex(HistoryTableMetaData.TIMESTAMP);
        int barcodeIdx = cursor.getColumnIndex(HistoryTableMetaData.BARCODE);
        int soundIdx = cursor.getColumnIndex(HistoryTableMetaData.SOUND);
        int notRecognizedIdx = cursor.getColumnIndex(HistoryTableMetaData.NOT_RECOGNIZED);
        int focusedIdx = cursor.getColumnIndex(HistoryTableMetaData.FOCUSED);
        int focusX_Idx = cursor.getColumnIndex(HistoryTableMetaData.FOCUS_X);
        int focusY_Idx = cursor.getColumnIndex(HistoryTableMetaData.FOCUS_Y);

        // Create empty list object
        List<HistoryModel> models =
                new ArrayList<HistoryModel>();

        // Move to first cursor row
        cursor.moveToFirst();

        // Add all history items
        while (cursor.isAfterLast() == false) {
            // Read the current row's data
            String id = cursor.getString(idIdx);
            String url = cursor.getString(urlIdx);
            String token = cursor.getString(tokenIdx);
            String description = cursor.getString(descriptionIdx);
            String timestamp = cursor.getString(timestampIdx);
            // Any positive stored value reads as true, so the 1 written by addHistory maps back to
            // true and the provider's default 0 maps to false.
            boolean barcode = cursor.getInt(barcodeIdx) > 0 ? true : false;
            boolean sound = cursor.getInt(soundIdx) > 0 ? true : false;
            boolean notRecognized = cursor.getInt(notRecognizedIdx) > 0 ? true : false;
            boolean focused = cursor.getInt(focusedIdx) > 0 ? true : false;
            // Focus coordinates are read back as floats, matching what addHistory stored from
            // getFocusX and getFocusY.
            float focusX = cursor.getFloat(focusX_Idx);
            float focusY = cursor.getFloat(focusY_Idx);

            HistoryModel model = new HistoryModel();
            model.setId(id);
            model.setUrl(url);
            model.setToken(token);
            model.setDescription(description);
            model.setTimestamp(timestamp);
            model.setIsBarcode(barcode);
            model.setIsSound(sound);
            model.setIsNotRecognized(notRecognized);
            model.setIsFocused(focused);
            model.setFocusX(focusX);
            model.setFocusY(focusY);

            models.add(model);

            // Move to next cursor row
            cursor.moveToNext();
        }
        // The cursor is closed here, so a caller that passed a cursor in must not use it
        // afterwards.
        cursor.close();
        return models;
    }

    /**
     * A null selection removes every history row; the method returns the count removed.
     */
    public static int removeAll(Context context) {
        int rowsDeleted = context.getContentResolver().delete(HistoryTableMetaData.CONTENT_URI,
                null,
                null);
        return rowsDeleted;
    }

    /**
     * Deletes every row with this exact timestamp, with the same effect as
     * removeHistoryItemByTimestamp.
     */
    public static int removeHistoryByTime(Context context, String time) {
        int rowsDeleted = context.getContentResolver().delete(HistoryTableMetaData.CONTENT_URI,
                HistoryTableMetaData.TIMESTAMP + "= ?",
                new String[]{time});
        return rowsDeleted;
    }

}
