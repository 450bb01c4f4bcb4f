// Stand-in for the device's media store (MediaStore) as an app targeting SDK 28 has it: Robolectric's FakeMediaProvider, except that a row may name its file in _data, as the app's own saves to the gallery do.
package com.talmetor.jky.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

class DeviceMediaStore extends ContentProvider {

    /** Robolectric's media store, which keeps the rows. */
    private final ContentProvider store;

    private DeviceMediaStore(ContentProvider store) {
        this.store = store;
    }

    /** Takes the place of the media store that Robolectric installed. */
    static void install() {
        ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new DeviceMediaStore(store));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A row with its _data: the store makes the row, then it is given the file the app named. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues rest = new ContentValues(values);
        rest.remove(MediaStore.MediaColumns.DATA);
        Uri row = store.insert(uri, rest);
        if (row != null && values.containsKey(MediaStore.MediaColumns.DATA)) {
            ContentValues data = new ContentValues();
            data.put(MediaStore.MediaColumns.DATA, values.getAsString(MediaStore.MediaColumns.DATA));
            store.update(row, data, null, null);
        }
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return store.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return store.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return store.update(uri, values, selection, selectionArgs);
    }
}
