/*
 * A JUnit rule that gives each test its own temporary data folder and a ResortApiServer serving
 * it, started before the test and stopped after it. Tests write API answers into the folder as
 * files under their request paths, such as api/resorts, and then open screens through the real
 * picker flow. waitFor, resort and png supply the timing and data those flows need.
 */
package com.norvalix.guiden;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pist.guiden.R;

import stubs.ResortApiServer;

/**
 * A data folder of the test's own, served by the resort API stand-in while the test runs.
 */
public class ResortApi extends ExternalResource {

    /**
     * The folder is created afresh for each test, so files written in one test never reach
     * another.
     */
    public Path folder;
    private ResortApiServer _server;

    @Override
    protected void before() throws Throwable {
        folder = Files.createTempDirectory("pistguiden");
        _server = new ResortApiServer(folder);
    }

    @Override
    protected void after() {
        _server.stop();
    }

    /**
     * Paths are relative to the folder. Missing parent directories are created, and an existing
     * file is overwritten.
     */
    public void put(String path, byte[] content) throws IOException {
        Path file = folder.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
    }

    public void put(String path, String content) throws IOException {
        put(path, content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the resorts as one JSON array at api/resorts, the path the picker's list is read
     * from, replacing any earlier list.
     */
    public void putResorts(JsonObject... resorts) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject resort : resorts) {
            list.add(resort);
        }
        put("api/resorts", list.toString());
    }

    /**
     * Serves the resort in the list, starts the picker and taps the resort's row, as a user opens
     * it.
     */
    public InformationActivity open(JsonObject resort) throws Exception {
        InformationActivity activity = openController(resort).get();
        Screen.settle(activity);
        return activity;
    }

    /**
     * The order matters: the list is written first, the picker then downloads it, and the row can
     * be tapped only once the adapter is set. The intent that the tap starts is given to a new
     * InformationActivity, which setup takes through create, start and resume.
     */
    public ActivityController<InformationActivity> openController(JsonObject resort) throws Exception {
        putResorts(resort);
        SkiResortPickerActivity picker = Robolectric.setupActivity(SkiResortPickerActivity.class);
        ListView list = picker.findViewById(R.id.ski_resort_list_view);
        waitFor(() -> list.getAdapter() != null);
        Screen.tap(picker, resort.get("Name").getAsString());
        Intent intent = shadowOf(picker).getNextStartedActivity();
        return Robolectric.buildActivity(InformationActivity.class, intent).setup();
    }

    /** A resort with a report, as the API gives it; tests change what they check. */
    public static JsonObject resort(String id, String name, String statusId) {
        // The placeholders are filled in order: id, name, and statusId twice, for StatusID and
        // StatusDescription, so resort("2", "Åre", "3") has the description "Status 3". The
        // doubled backslash in the text block leaves an escaped quote inside the Latitud string.
        return JsonParser.parseString("""
                {"Id": "%s", "Name": "%s", "StatusID": "%s", "StatusDescription": "Status %s",
                 "OpenWeek": "50", "LastEdited": "2026-12-10 08:30:00", "Website": "www.resort.example",
                 "Address": "Backen 1", "PostalCode": "840 93", "Phone": "08 123 45",
                 "Email": "info@resort.example", "Latitud": "61°9'13\\"", "Longitud": "13.25",
                 "Slopes": "10", "SkiLifts": "5", "CrossCountryTracks": "40", "LitCrossCountryTracks": "10",
                 "Reports": [{"LiftsOpen": "4", "SlopesOpen": "8", "SnowDepthNatural24": "5",
                   "SnowDepthSlopes": "80", "SnowDepthTerrain": "60", "CrosscountryOpen": "12.5",
                   "AvalancheRating": "2"}],
                 "Maps": [], "Webcams": []}
                """.formatted(id, name, statusId, statusId)).getAsJsonObject();
    }

    /** A plain PNG image of one colour. */
    public static byte[] png(int width, int height, int rgb) throws IOException {
        // Each pixel is set to rgb, and ImageIO then encodes the image as PNG bytes, ready for
        // put.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Runs the main looper until the condition holds: background tasks post their results there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms, about ten seconds. The condition is checked before
        // each sleep, so a condition that is already true returns at once.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the last round, so results from the final idle
        // still count.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
