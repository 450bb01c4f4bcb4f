/*
 * Fills the app's cache folder with files, opens the settings and checks the shown cache size,
 * then taps clear and checks that the size reads 0M and the nested folder is gone.
 */
package com.talmetor.jky.ui.my.activity;

import android.widget.TextView;

import com.talmetor.jky.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * "Clear cache": the settings show the size of everything cached, nested folders too, and
 * clearing removes it all.
 */
public class SettingActivityTest extends AppTestBase {

    @Test
    public void theCacheSizeShowsAndClearingEmptiesIt() throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File nested = new File(cache, "ACache/images");
        nested.mkdirs();
        // One MiB at the top plus half a MiB two folders down gives 1,572,864 bytes, shown as
        // 1.5M; the nested file is what shows that subfolders are counted.
        write(new File(cache, "a.bin"), 1024 * 1024);
        write(new File(nested, "b.bin"), 512 * 1024);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        assertEquals("1.5M", this.<TextView>view(setting, "tv_clear_cache").getText().toString());

        click(setting, "rl_clear_cache");

        assertEquals("0M", this.<TextView>view(setting, "tv_clear_cache").getText().toString());
        assertFalse(nested.exists());
    }

    /**
     * Writes that many zero bytes, closing the stream even when the write fails.
     */
    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
