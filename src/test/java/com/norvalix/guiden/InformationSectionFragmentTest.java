/*
 * Opens resorts as a user does, through ResortApi.open, and checks the information screen inside
 * content_frame against the JSON built by ResortApi.resort. The cases are a full resort, one
 * lacking its avalanche rating, cross-country count and last edit, and one without reports.
 */
package com.norvalix.guiden;

import static com.norvalix.guiden.ResortApi.resort;
import static com.norvalix.guiden.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pist.guiden.R;

@RunWith(RobolectricTestRunner.class)
public class InformationSectionFragmentTest {

    @Rule
    public ResortApi api = new ResortApi();

    @Test
    public void tappingAResortShowsItsInformation() throws Exception {
        InformationActivity activity = api.open(resort("7", "Björnbacken", "3"));
        View screen = activity.findViewById(R.id.content_frame);

        assertEquals("Björnbacken", text(screen, R.id.fragment_information_title));
        // StatusID 3 expects OpenWeek 50 after the description, while the picker test expects
        // statuses 1 and 4 without it.
        assertEquals("Status 3 50", text(screen, R.id.fragment_information_status));
        // LastEdited with its seconds dropped, in the form Utilities.getLastUpdatedFormatted
        // returns.
        assertEquals("Uppdaterad 2026-12-10 08:30", text(screen, R.id.fragment_information_last_updated));
        assertEquals("4", text(screen, R.id.fragment_information_report_lifts_nr));
        // Open count over total: LiftsOpen 4 of SkiLifts 5 here, and SlopesOpen 8 of Slopes 10
        // below.
        assertEquals("4 / 5", text(screen, R.id.fragment_information_report_lifts_nr_tot));
        assertEquals("8", text(screen, R.id.fragment_information_report_slops_nr));
        assertEquals("8 / 10", text(screen, R.id.fragment_information_report_slops_nr_tot));
        assertEquals("5 cm nysnö", text(screen, R.id.fragment_information_report_new_snow_nr));
        assertEquals("Nedfarter: 80 cm, terräng: 60 cm", text(screen, R.id.fragment_information_report_new_snow_tot));
        // CrosscountryOpen is "12.5" in the JSON but is expected to show as 12.
        assertEquals("12", text(screen, R.id.fragment_information_report_xc_open));
        assertEquals("Nedfarter: 10 st", text(screen, R.id.fragment_information_slops_title));
        assertEquals("Liftar: 5 st", text(screen, R.id.fragment_information_lifts_title));
        assertAvalancheLevel(screen, 2, R.drawable.ic_avalanche_2);

        GoogleMap map = ((MapView) screen.findViewById(R.id.fragment_information_mapview)).getMap();
        LatLng marker = map.getMarkers().get(0).getPosition();
        // Latitud 61°9'13" is 61 + 9/60 + 13/3600 ≈ 61.1536. Longitud 13.25 is already decimal and
        // must match exactly.
        assertEquals(61.1536, marker.latitude, 0.0001);
        assertEquals(13.25, marker.longitude, 0);
        assertEquals(marker, map.getCameraPosition().target);

        Screen.tap(activity, "www.resort.example");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.resort.example", browser.getDataString());
    }

    @Test
    public void withoutRatingCrossCountryOrLastEditShowsLevelZeroAndHidesThem() throws Exception {
        // Each value empty, then missing.
        for (String value : new String[] {"", null}) {
            // The resort is built anew each round because it is changed below. Gson's addProperty
            // stores a null value as JSON null, so the second round sends both fields as null.
            JsonObject resort = resort("8", "Granliden", "4");
            resort.remove("LastEdited");
            JsonObject report = resort.getAsJsonArray("Reports").get(0).getAsJsonObject();
            report.addProperty("AvalancheRating", value);
            report.addProperty("CrosscountryOpen", value);
            View screen = api.open(resort).findViewById(R.id.content_frame);

            // INVISIBLE rather than GONE, so the line keeps its space in the layout.
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.fragment_information_last_updated).getVisibility());
            // With no rating the screen falls back to level 0, whose title, probability and icon
            // are the first entries.
            assertAvalancheLevel(screen, 0, R.drawable.ic_avalanche_0);
            assertEquals("", text(screen, R.id.fragment_information_report_xc_open));
        }
    }

    @Test
    public void withoutReportsShowsTheResortAlone() throws Exception {
        // Reports is sent first as an empty array and then as JSON null, and neither case may hide
        // the resort's own fields.
        for (JsonElement reports : new JsonElement[] {new JsonArray(), JsonNull.INSTANCE}) {
            JsonObject resort = resort("9", "Tomdal", "1");
            resort.add("Reports", reports);
            View screen = api.open(resort).findViewById(R.id.content_frame);

            assertEquals("Tomdal", text(screen, R.id.fragment_information_title));
            // Report fields stay empty, while totals such as Slopes 10 still come from the resort
            // itself.
            assertEquals("", text(screen, R.id.fragment_information_report_lifts_nr));
            assertEquals("Nedfarter: 10 st", text(screen, R.id.fragment_information_slops_title));
        }
    }

    /**
     * Compares against the same avalanche arrays that Utilities.getAvalancheInformations reads,
     * indexed by level. The icon is identified by the resource Robolectric records the drawable
     * was made from.
     */
    private static void assertAvalancheLevel(View screen, int level, int icon) {
        assertEquals(screen.getResources().getStringArray(R.array.avalanche_titles)[level],
                text(screen, R.id.fragment_information_report_avalanche_rating_title));
        assertEquals(screen.getResources().getStringArray(R.array.avalanche_probabilities)[level],
                text(screen, R.id.fragment_information_report_avalanche_rating_description));
        ImageView image = screen.findViewById(R.id.fragment_information_report_avalanche_rating);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
