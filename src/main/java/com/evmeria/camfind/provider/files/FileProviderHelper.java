/*
 * Stores file paths through the content resolver at FileTableMetaData.CONTENT_URI. addFile inserts
 * a row holding the path with an empty ID. The remove methods delete by ID, by PATH or everything,
 * and each returns the deleted-row count. getAllFiles reads every row into FileModel objects via
 * getFilesList, which closes the cursor after copying it.
 */
package com.evmeria.camfind.provider.files;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class FileProviderHelper {

    public static Uri addFile(Context context, String path) {
        FileModel model = new FileModel();
        // Every row added here carries an empty ID, so removeFile(context, "") matches all of them
        // at once, while removeFileByPath targets rows by their path.
        model.setId("");
        model.setPath(path);
        ContentValues values = new ContentValues();

        values.put(FileTableMetaData.ID, model.getId());
        values.put(FileTableMetaData.PATH, model.getPath());

        // Add the set of values to the provider, get the new row's content URI
        Uri insertUri = context.getContentResolver().insert(
                FileTableMetaData.CONTENT_URI, values);

        return insertUri;
    }

    public static int removeFile(Context context, String id) {
        int rowsDeleted = context.getContentResolver().delete(FileTableMetaData.CONTENT_URI,
                FileTableMetaData.ID + "= ?",
                new String[]{id});
        return rowsDeleted;
    }

    public static List<FileModel> getAllFiles(Context context) {
        Uri baseUri = FileTableMetaData.CONTENT_URI;
        Uri notesUri = baseUri.buildUpon().build();

        // Get all files
        Cursor cursor = context.getContentResolver().query(notesUri, null, null, null, null);

        List<FileModel> models =
                getFilesList(cursor);

        return models;
    }

    /**
     * Reads ID and PATH from each row in cursor order into a new FileModel, then closes the
     * cursor; an empty cursor yields an empty list.
     */
    private static List<FileModel> getFilesList(Cursor cursor) {
        // Get the column indexes
        int idIdx = cursor.getColumnIndex(FileTableMetaData.ID);
        int valueIdx = cursor.getColumnIndex(FileTableMetaData.PATH);

        // Create empty list object
        List<FileModel> models =
                new ArrayList<FileModel>();

        // Move to first cursor row
        cursor.moveToFirst();

        // Add all files
        while (cursor.isAfterLast() == false) {
            // Read the current row's data
            String id = cursor.getString(idIdx);
            String path = cursor.getString(valueIdx);

            FileModel model = new FileModel();
            model.setId(id);
            model.setPath(path);
            models.add(model);

            // Move to next cursor row
            cursor.moveToNext();
        }
        cursor.close();
        return models;
    }

    /**
     * A null selection matches every row, so the whole table is cleared and the count of removed
     * rows is returned.
     */
    public static int removeAll(Context context) {
        int rowsDeleted = context.getContentResolver().delete(FileTableMetaData.CONTENT_URI,
                null,
                null);
        return rowsDeleted;
    }

    /**
     * Deletes every row whose PATH equals path exactly, duplicates included.
     */
    public static int removeFileByPath(Context context, String path) {
        int rowsDeleted = context.getContentResolver().delete(FileTableMetaData.CONTENT_URI,
                FileTableMetaData.PATH + "= ?",
                new String[]{path});
        return rowsDeleted;
    }

}
