// Stand-in for the device's camera, gallery and crop apps and the pictures on it: a few pictures in the media store, and a picture for IMAGE_CAPTURE, ACTION_PICK and the crop action, as those apps answer; the pictures are solid shapes drawn here.
package com.talmetor.jky.host;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class Gallery {

    private static int shots;

    private Gallery() {
    }

    /** The pictures the device holds: a few photos in DCIM/Camera, each known to the media store. */
    static void seed(Context context, int count) throws IOException {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        for (int i = 0; i < count; i++) {
            File file = new File(camera, "IMG_" + (i + 1) + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.SIZE, file.length());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * What the camera, the gallery or the crop app hands back for this intent (RESULT_OK), or null if none of
     * them takes it: the camera writes a new photo to EXTRA_OUTPUT, the gallery picks its newest picture, the
     * crop app writes the middle of the given picture, at the asked size, to EXTRA_OUTPUT.
     */
    static Intent answer(Context context, Intent intent) throws IOException {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && output != null) {
            write(context, photo(), output);
            return new Intent();
        }
        if (Intent.ACTION_PICK.equals(intent.getAction()) && MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(intent.getData())) {
            try (Cursor newest = context.getContentResolver().query(intent.getData(), new String[]{MediaStore.Images.Media._ID},
                    null, null, MediaStore.Images.Media._ID + " DESC")) {
                return newest != null && newest.moveToFirst()
                        ? new Intent().setData(ContentUris.withAppendedId(intent.getData(), newest.getLong(0))) : null;
            }
        }
        if ("com.android.camera.action.CROP".equals(intent.getAction()) && output != null) {
            Bitmap picture;
            try (InputStream in = context.getContentResolver().openInputStream(intent.getData())) {
                picture = BitmapFactory.decodeStream(in);
            }
            int aspectX = intent.getIntExtra("aspectX", 1);
            int aspectY = intent.getIntExtra("aspectY", 1);
            int w = Math.min(picture.getWidth(), picture.getHeight() * aspectX / aspectY);
            int h = w * aspectY / aspectX;
            Bitmap middle = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
            write(context, Bitmap.createScaledBitmap(middle, intent.getIntExtra("outputX", w), intent.getIntExtra("outputY", h), true), output);
            return new Intent();
        }
        return null;
    }

    /** A photo: a white disc on a colour of its own (each shot's hue turns on). */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.HSVToColor(new float[]{shots++ * 67 % 360, 0.6f, 0.8f}));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(320, 240, 120, paint);
        return photo;
    }

    private static void write(Context context, Bitmap picture, Uri to) throws IOException {
        try (OutputStream out = context.getContentResolver().openOutputStream(to)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
