package com.talmetor.jky.utils;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Y2 "clear cache": the size shown counts every file under the cache directories, nested ones too,
 * and clearing removes them all but keeps the directory.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanMessageUtilTest {

    @Test
    public void clearingEmptiesTheCacheAndTheSizeShowsIt() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File nested = new File(context.getCacheDir(), "ACache/images");
        assertTrue(nested.mkdirs());
        write(new File(context.getCacheDir(), "a.bin"), 1024 * 1024);
        write(new File(nested, "b.bin"), 512 * 1024);

        assertEquals("1.5M", CleanMessageUtil.getTotalCacheSize(context));

        assertTrue(CleanMessageUtil.clearAllCache(context));
        assertEquals("0K", CleanMessageUtil.getTotalCacheSize(context));
        assertFalse(nested.exists());
        assertTrue(context.getCacheDir().isDirectory());
    }

    @Test
    public void sizesAreShownInTheLargestUnitUnderOneThousandTwentyFour() {
        assertEquals("0K", CleanMessageUtil.getFormatSize(1023));
        assertEquals("12.5K", CleanMessageUtil.getFormatSize(12.5 * 1024));
        assertEquals("1G", CleanMessageUtil.getFormatSize(1024.0 * 1024 * 1024));
    }

    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
