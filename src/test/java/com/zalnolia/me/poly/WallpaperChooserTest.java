/*
 * Robolectric tests for the wallpaper chooser. start() checks that the package's launch intent
 * targets the chooser, builds the activity through setup, and moves the gallery to position 7.
 * Each test then checks that this selection drives both the thumbnail and the preview, and that
 * pressing set applies it.
 */
package com.zalnolia.me.poly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserTest {
    private WallpaperChooser activity;

    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalnolia.me.poly");
        assertEquals(WallpaperChooser.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(WallpaperChooser.class, launch).setup().get();
        ((Gallery) activity.findViewById(R.id.gallery)).setSelection(7);
        // Runs pending main-looper work, so the selection callback has updated the preview before
        // any test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseShowsTheSelectedWallpaper() {
        Gallery gallery = activity.findViewById(R.id.gallery);
        // The gallery count equals the length of the names array, which these tests expect to hold
        // 45 entries.
        assertEquals(45, gallery.getCount());
        ImageView thumbnail = (ImageView) gallery.getSelectedView();
        // Position 7 holds the name poly_008, so the thumbnail is t_poly_008 and the preview is
        // poly_008.
        assertEquals(R.drawable.t_poly_008, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        ImageView wallpaper = activity.findViewById(R.id.wallpaper);
        assertEquals(R.drawable.poly_008, shadowOf(wallpaper.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void setMakesTheSelectedWallpaperTheDevicesOwn() {
        activity.findViewById(R.id.set).performClick();
        // Clicking set applies the full-size drawable, not the thumbnail, then finishes the
        // activity with RESULT_OK.
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.poly_008));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
