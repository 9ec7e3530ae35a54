package com.norvalix.guiden.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.Toast;

import com.norvalix.guiden.entities.AvalancheInformation;
import com.norvalix.guiden.entities.SkiResort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pist.guiden.R;

/**
 * Small helpers shared by the activities, fragments and adapters.
 */
public class Utilities {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * The part after the last "/", so "https://host/maps/a.jpg" gives "a.jpg". Images are saved
     * in the app's files under this name.
     */
    public static String extractFileNameFromUrl(String url) {
        // Without any "/", lastIndexOf gives -1 and the whole text is returned; a URL ending in
        // "/" gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Converts coordinate text to decimal degrees. Degrees, minutes and seconds such as 61°9'13"
     * give 61 + 9/60 + 13/3600 = 61.1536; decimal text such as "61.1536" stays as it is.
     */
    public static double getGPSDegrees(String coordinate) {
        // Splitting on runs of anything but digits and dots leaves degrees, minutes and seconds,
        // and part i is divided by 60^i. The closing quote adds no part, since split drops
        // trailing empty strings. The text must start with a digit, or the first part is empty and
        // parseDouble throws.
        String[] parts = coordinate.trim().split("[^0-9.]+");
        double degrees = 0;
        for (int i = 0; i < parts.length; i++) {
            degrees += Double.parseDouble(parts[i]) / Math.pow(60, i);
        }
        return degrees;
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * The avalanche danger levels 0 to 5 from res, indexed by level; 0 means no rating.
     */
    public static List<AvalancheInformation> getAvalancheInformations(Context context) {
        Resources res = context.getResources();
        String[] titles = res.getStringArray(R.array.avalanche_titles);
        String[] recommendations = res.getStringArray(R.array.avalanche_recommendations);
        String[] probabilities = res.getStringArray(R.array.avalanche_probabilities);
        String[] spreads = res.getStringArray(R.array.avalanche_spreads);
        TypedArray colors = res.obtainTypedArray(R.array.avalanche_colors);
        TypedArray icons = res.obtainTypedArray(R.array.avalanche_icons);

        List<AvalancheInformation> informations = new ArrayList<>();
        // The loop follows titles, so every other array needs at least as many entries. A missing
        // colour reads as 0.
        for (int level = 0; level < titles.length; level++) {
            informations.add(new AvalancheInformation(titles[level], level, recommendations[level],
                    probabilities[level], spreads[level], colors.getColor(level, 0),
                    icons.getDrawable(level)));
        }
        // Recycled only after the loop, once every colour and drawable has been read.
        colors.recycle();
        icons.recycle();
        return informations;
    }

    /**
     * The resort's LastEdited, given by the API as "yyyy-MM-dd HH:mm:ss", as a short line for the
     * information screen; null when the resort has none, so the line can be hidden.
     */
    public static String getLastUpdatedFormatted(SkiResort resort) {
        if (isNullOrEmpty(resort.getLastEdited())) {
            return null;
        }
        try {
            // A new format on each call, because SimpleDateFormat is not thread-safe. Locale.US
            // keeps the digits Latin. Parse and format use the same default time zone, so the time
            // shown is the API's own.
            Date lastEdited = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .parse(resort.getLastEdited());
            // Drops the seconds, so 08:30:00 shows as 08:30.
            return "Uppdaterad " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(lastEdited);
        } catch (ParseException e) {
            // Text that doesn't start with the pattern is treated like a missing value, and the
            // line is hidden.
            return null;
        }
    }
}
