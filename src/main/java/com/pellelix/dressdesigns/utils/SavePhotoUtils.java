/*
 * Writes a bitmap into the shared image collection through a ContentResolver. A row is inserted
 * first, and then the PNG bytes are streamed to its URI. If any exception occurs, the inserted row
 * is deleted so no empty entry is left, and the caller gets null instead of the exception.
 */
package com.pellelix.dressdesigns.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

public final class SavePhotoUtils {

    private SavePhotoUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Stores the bitmap as a PNG in the media store and returns its content URI as text, or null
     * if it could not be stored.
     */
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds. For example, now = 1500 stores
        // 1 and 1500.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);

        Uri url = null;
        try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (url == null) {
                return null;
            }
            OutputStream out = cr.openOutputStream(url);
            try {
                // PNG is lossless, so the quality value 100 is ignored.
                source.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closing in finally releases the stream even if compress throws. That exception
                // then reaches the catch, which removes the row.
                out.close();
            }
            return url.toString();
        } catch (Exception e) {
            AppLogger.e(e, "Failed to insert image");
            if (url != null) {
                cr.delete(url, null, null);
            }
            return null;
        }
    }
}
