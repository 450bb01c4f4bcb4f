// Stand-in for the Umeng share SDK: an image to share: a resource, a file or a URL.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Object source;

    public UMImage(Context context, int resourceId) {
        source = resourceId;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    /** The resource id, File or URL this image was made from. */
    public Object getSource() {
        return source;
    }
}
