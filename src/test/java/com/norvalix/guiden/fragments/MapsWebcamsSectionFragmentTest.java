/*
 * Checks the Kartor & webbkameror section. Map and webcam images listed in the resort JSON are
 * downloaded from ResortApi, saved in the app's files folder with a _thumb copy, and shown as grid
 * tiles, maps before webcams. Tapping a tile opens FullImageActivity on the saved file. Other
 * tests cover a thumbnail already on disk, which skips downloading its full map, and a missing
 * network, which leaves the grid without an adapter.
 */
package com.norvalix.guiden.fragments;

import static com.norvalix.guiden.ResortApi.png;
import static com.norvalix.guiden.ResortApi.resort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvalix.guiden.FullImageActivity;
import com.norvalix.guiden.InformationActivity;
import com.norvalix.guiden.ResortApi;
import com.norvalix.guiden.Screen;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pist.guiden.R;

/**
 * Native graphics make Robolectric decode the served PNGs for real, so the full image view can
 * report the true pixel width.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class MapsWebcamsSectionFragmentTest {

    @Rule
    public ResortApi api = new ResortApi();

    /**
     * Serves three PNGs of known size and lists them in the resort. Maps are given by a path on
     * the API host and the webcam by a full URL; both are saved under their bare file names, as
     * the test below checks.
     */
    private JsonObject resortWithImages() throws Exception {
        api.put("maps/a.png", png(40, 30, 0xE8EEF4));
        api.put("maps/b.png", png(40, 30, 0xDDE8D8));
        api.put("webcams/c.png", png(48, 32, 0x9FC3E6));
        JsonObject resort = resort("1", "Björnbacken", "1");
        resort.add("Maps", JsonParser.parseString(
                "[{\"Name\": \"Pistkarta\", \"Image\": \"/maps/a.png\"}, {\"Name\": \"Längdspår\", \"Image\": \"/maps/b.png\"}]"));
        resort.add("Webcams", JsonParser.parseString(
                "[{\"Name\": \"Toppen\", \"Path\": \"https://resorts.example/webcams/c.png\"}]"));
        return resort;
    }

    @Test
    public void gridShowsMapsThenWebcamsAndOpensTheSavedFullImage() throws Exception {
        InformationActivity activity = api.open(resortWithImages());
        Screen.tap(activity, "Kartor & webbkameror");
        // The test waits until the webcam image c.png is saved, then lets pending UI work settle
        // before it reads the grid.
        ResortApi.waitFor(() -> new File(activity.getFilesDir(), "c.png").exists());
        Screen.settle(activity);

        GridView grid = activity.findViewById(R.id.fragment_maps_webcams_grid);
        // Map tiles take the purple label background and the webcam tile the orange one, in that
        // order.
        assertTile(grid, 0, "Pistkarta", R.color.purp_transparent_50);
        assertTile(grid, 1, "Längdspår", R.color.purp_transparent_50);
        assertTile(grid, 2, "Toppen", R.color.orange_transparent_50);
        // Every image is stored twice: the file itself, and a thumbnail named by appending _thumb.
        for (String file : new String[] {"a.png", "a.png_thumb", "b.png", "b.png_thumb", "c.png", "c.png_thumb"}) {
            assertTrue(file, new File(activity.getFilesDir(), file).exists());
        }

        Screen.tap(activity, "Toppen");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), intent.getComponent().getClassName());
        // The intent names only the saved file, so FullImageActivity has to load the image from
        // the files folder.
        assertEquals("c.png", intent.getStringExtra("filename"));
        FullImageActivity fullImage = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        Screen.settle(fullImage);
        SubsamplingScaleImageView image = fullImage.findViewById(R.id.imageView);
        assertTrue(image.isImageLoaded());
        // 48 is the width passed to png() for c.png, so the loaded image matches that file.
        assertEquals(48, image.getSWidth());
    }

    /**
     * getChildAt(position) needs the grid to have laid out its children, which the earlier settle
     * call provides. The label background must be a ColorDrawable for the cast to succeed.
     */
    private static void assertTile(GridView grid, int position, String name, int color) {
        TextView nameView = grid.getChildAt(position).findViewById(R.id.grid_element_map_cam_image_name);
        assertEquals(name, nameView.getText().toString());
        assertEquals(grid.getResources().getColor(color), ((ColorDrawable) nameView.getBackground()).getColor());
    }

    @Test
    public void savedMapThumbnailIsUsedWithoutDownloadingAgain() throws Exception {
        // Saves a thumbnail for a.png before the activity starts, as if from an earlier visit.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("a.png_thumb", Context.MODE_PRIVATE)) {
            out.write(png(10, 8, 0x7B1FA2));
        }
        InformationActivity activity = api.open(resortWithImages());
        Screen.tap(activity, "Kartor & webbkameror");
        ResortApi.waitFor(() -> new File(activity.getFilesDir(), "c.png").exists());
        Screen.settle(activity);

        assertTile(activity.findViewById(R.id.fragment_maps_webcams_grid), 0, "Pistkarta", R.color.purp_transparent_50);
        // The existing a.png_thumb is used as it is, so a.png itself is not fetched. b.png, which
        // had no thumbnail, is still downloaded.
        assertFalse(new File(activity.getFilesDir(), "a.png").exists());
        assertTrue(new File(activity.getFilesDir(), "b.png").exists());
    }

    @Test
    public void withoutNetworkTheGridStaysEmpty() throws Exception {
        InformationActivity activity = api.open(resortWithImages());
        // With no active network the section must not fill the grid, so the grid ends up with no
        // adapter at all.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screen.tap(activity, "Kartor & webbkameror");

        assertNull(((GridView) activity.findViewById(R.id.fragment_maps_webcams_grid)).getAdapter());
    }
}
