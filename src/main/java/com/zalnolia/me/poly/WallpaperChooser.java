/*
 * Lets the user browse the wallpapers listed in a string-array resource and apply one as the
 * device wallpaper. The gallery adapter shows each name's thumbnail drawable (the name with a "t_"
 * prefix). A selection records its index and shows the full-size drawable as a preview. The set
 * button applies the full-size drawable for that index through WallpaperManager, then finishes
 * with RESULT_OK.
 */
package com.zalnolia.me.poly;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.IOException;

public class WallpaperChooser extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "WallpaperChooser";

    private String[] mNames;
    private ImageView mWallpaper;
    /**
     * Index last reported by onItemSelected; it stays 0 until a selection arrives, so a click
     * before then applies the first name.
     */
    private int mSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_chooser);
        mNames = getResources().getStringArray(R.array.wallpapers);
        mWallpaper = findViewById(R.id.wallpaper);
        Gallery gallery = findViewById(R.id.gallery);
        gallery.setAdapter(new ArrayAdapter<String>(this, R.layout.wallpaper_item, mNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when the gallery passes one, so scrolling does not
                // inflate a new ImageView per item.
                ImageView image = (ImageView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.wallpaper_item, parent, false));
                image.setImageResource(drawable("t_" + mNames[position]));
                return image;
            }
        });
        gallery.setOnItemSelectedListener(this);
        findViewById(R.id.set).setOnClickListener(this);
    }

    private int drawable(String name) {
        // Resolves a drawable by resource name at runtime; getIdentifier returns 0 when this
        // package has no drawable of that name.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mSelected = position;
        mWallpaper.setImageResource(drawable(mNames[position]));
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void onClick(View v) {
        try {
            WallpaperManager.getInstance(this).setResource(drawable(mNames[mSelected]));
            setResult(RESULT_OK);
            finish();
        } catch (IOException e) {
            Log.e(TAG, "Failed to set wallpaper", e);
        }
    }
}
