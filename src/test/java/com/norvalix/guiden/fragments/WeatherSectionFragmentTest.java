/*
 * Serves an eight-period forecast for resort 5 and checks that the Väder entry then opens the
 * weather section with one card per calendar day. Each card shows temperatures, rain or snow
 * totals, the covered hours and an icon glyph. A second test recreates the activity, as a rotation
 * does, and checks that the weather section still opens once the forecast is fetched again.
 */
package com.norvalix.guiden.fragments;

import static com.norvalix.guiden.ResortApi.resort;
import static com.norvalix.guiden.Screen.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvalix.guiden.InformationActivity;
import com.norvalix.guiden.ResortApi;
import com.norvalix.guiden.Screen;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pist.guiden.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WeatherSectionFragmentTest {

    /** Eight periods over two days; the second day stays below zero. */
    static final String FORECAST = """
            [{"From": "2026-12-13 00:00:00", "To": "2026-12-13 06:00:00", "Temperature": 1.0, "Rain": 0.2, "Icon": "Sun"},
             {"From": "2026-12-13 06:00:00", "To": "2026-12-13 12:00:00", "Temperature": 2.5, "Rain": 0.1, "Icon": "Cloud"},
             {"From": "2026-12-13 12:00:00", "To": "2026-12-13 18:00:00", "Temperature": -0.5, "Rain": 0.0, "Icon": "Rain"},
             {"From": "2026-12-13 18:00:00", "To": "2026-12-13 23:00:00", "Temperature": 0.0, "Rain": 0.4, "Icon": "Fog"},
             {"From": "2026-12-14 00:00:00", "To": "2026-12-14 06:00:00", "Temperature": -3.0, "Rain": 1.0, "Icon": "Snow"},
             {"From": "2026-12-14 06:00:00", "To": "2026-12-14 12:00:00", "Temperature": -5.5, "Rain": 2.0, "Icon": "Sun"},
             {"From": "2026-12-14 12:00:00", "To": "2026-12-14 18:00:00", "Temperature": -1.0, "Rain": 0.5, "Icon": "Sun"},
             {"From": "2026-12-14 18:00:00", "To": "2026-12-14 22:00:00", "Temperature": -2.0, "Rain": 0.0, "Icon": "Sun"}]
            """;

    @Rule
    public ResortApi api = new ResortApi();

    @Test
    public void forecastEnablesWeatherWithOneCardADay() throws Exception {
        // The path ends in the resort id "5" passed to resort() below, so this forecast belongs to
        // that resort.
        api.put("api/forecast/5", FORECAST);
        InformationActivity activity = api.open(resort("5", "Fjällsätra", "1"));
        // The weather entry is disabled until the activity holds a forecast, so the test waits for
        // the download before tapping.
        ResortApi.waitFor(() -> activity._currentSkiResortForecast != null);

        Screen.tap(activity, "Väder");
        RecyclerView cards = activity.findViewById(R.id.fragment_weather_cards);
        // Eight periods spanning the 13th and the 14th give two cards.
        assertEquals(2, cards.getChildCount());
        // Day 13: the shown temperature 1.0 is the first period's, with a low of -0.5 and a high
        // of 2.5. Rain totals 0.2 + 0.1 + 0.0 + 0.4 = 0.7 mm. The hours run from 00:00 to the last
        // period's 23:00, and the first period's Sun gives the sunny icon.
        assertCard(cards.getChildAt(0), "1.0°", "-0.5°", "2.5°", "Regn totalt:", "0.7 mm",
                day(13) + " 00:00 - 23:00", R.string.wi_day_sunny);
        // Day 14 stays below zero and reports Nysnö in cm: 1.0 + 2.0 + 0.5 + 0.0 = 3.5. Its low is
        // -5.5 and its high is -1.0, and the first period's Snow gives the icon.
        assertCard(cards.getChildAt(1), "-3.0°", "-5.5°", "-1.0°", "Nysnö totalt:", "3.5 cm",
                day(14) + " 00:00 - 22:00", R.string.wi_snow);
    }

    @Test
    public void forecastAfterRecreationEnablesWeather() throws Exception {
        api.put("api/forecast/5", FORECAST);
        // Keeps the controller so that the same activity can be recreated after its first start
        // settles.
        ActivityController<InformationActivity> controller = api.openController(resort("5", "Fjällsätra", "1"));
        Screen.settle(controller.get());
        // As after a rotation: the fragment is restored and the forecast downloaded again.
        InformationActivity activity = controller.recreate().get();
        // The recreated activity is a new instance, so the wait for its forecast field is repeated
        // before tapping.
        ResortApi.waitFor(() -> activity._currentSkiResortForecast != null);

        Screen.tap(activity, "Väder");
        assertEquals(WeatherSectionFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
    }

    /**
     * GregorianCalendar counts months from 0, so 11 is December. The date uses the default
     * locale's date format.
     */
    private static String day(int dayOfMonth) {
        return DateFormat.getDateInstance().format(new GregorianCalendar(2026, 11, dayOfMonth).getTime());
    }

    private static void assertCard(View card, String temperature, String coldest, String warmest,
                                   String rainfallLabel, String rainfall, String date, int icon) {
        assertEquals(temperature, text(card, R.id.weather_row_background_top_container_temp));
        assertEquals(coldest, text(card, R.id.weather_row_background_top_container_temp_l_value));
        assertEquals(warmest, text(card, R.id.weather_row_background_top_container_temp_h_value));
        assertEquals(rainfallLabel, text(card, R.id.weather_row_background_top_container_rainfall_label));
        assertEquals(rainfall, text(card, R.id.weather_row_background_top_container_rainfall_value));
        assertEquals(date, text(card, R.id.weather_row_background_top_container_from_to));
        TextView glyph = card.findViewById(R.id.weather_row_background_top_container_icon);
        // The icon is text, and it must equal the glyph string of the expected icon resource.
        assertEquals(card.getResources().getString(icon), glyph.getText().toString());
        // Set by the layout's app:weatherIconColor, read through the library's own R ids.
        assertEquals(Color.WHITE, glyph.getCurrentTextColor());
    }
}
