package com.cc.imagetopdf.jpgtopdf.imagepicker.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cc.imagetopdf.jpgtopdf.R;

import app.model.Album;
import app.model.ImageItem;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The image picker's gallery query: the device's images from MediaStore, newest first, as the
 * album of all images followed by one album per folder.
 */
public final class GalleryUtil {
    private GalleryUtil() {
    }

    public static Single<List<Album>> getMedia(Context context) {
        return Single.fromCallable(() -> queryAlbums(context)).subscribeOn(Schedulers.io());
    }

    public static List<Album> queryAlbums(Context context) {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED
        };
        List<ImageItem> all = new ArrayList<>();
        Map<String, List<ImageItem>> folders = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                while (cursor.moveToNext()) {
                    String folder = cursor.getString(folderColumn);
                    if (folder == null) {
                        folder = "";
                    }
                    ImageItem item = new ImageItem.Photo(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)),
                            folder, cursor.getLong(dateColumn));
                    all.add(item);
                    List<ImageItem> images = folders.get(folder);
                    if (images == null) {
                        images = new ArrayList<>();
                        folders.put(folder, images);
                    }
                    images.add(item);
                }
            }
        }
        List<Album> albums = new ArrayList<>();
        albums.add(new Album(context.getString(R.string.picker_album_all), all.isEmpty() ? null : all.get(0).uri, all));
        for (Map.Entry<String, List<ImageItem>> folder : folders.entrySet()) {
            albums.add(new Album(folder.getKey(), folder.getValue().get(0).uri, folder.getValue()));
        }
        return albums;
    }
}
