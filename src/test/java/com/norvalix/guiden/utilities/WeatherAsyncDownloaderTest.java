/*
 * Feeds four forecast periods through WeatherAsyncDownloader.summarizeDays and checks that they
 * are grouped by calendar day into DaySummary values. Each summary holds the first period's
 * temperature and icon, the low and high, the summed rain, and a span from the first start to the
 * last end.
 */
package com.norvalix.guiden.utilities;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norvalix.guiden.entities.DaySummary;
import com.norvalix.guiden.entities.Forecast;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;

public class WeatherAsyncDownloaderTest {

    @Test
    public void periodsAreSummedUpPerCalendarDay() throws Exception {
        // Gson reads From and To with the yyyy-MM-dd HH:mm:ss pattern the strings use, giving Date
        // values.
        List<Forecast> periods = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson("""
                [{"From": "2026-12-13 18:00:00", "To": "2026-12-13 23:59:00", "Temperature": -1.5, "Rain": 0.1, "Icon": "Cloud"},
                 {"From": "2026-12-14 00:00:00", "To": "2026-12-14 06:00:00", "Temperature": -4.0, "Rain": 0.2, "Icon": "Snow"},
                 {"From": "2026-12-14 06:00:00", "To": "2026-12-14 12:00:00", "Temperature": -6.0, "Rain": 0.0, "Icon": "Sun"},
                 {"From": "2026-12-14 12:00:00", "To": "2026-12-14 18:00:00", "Temperature": 0.5, "Rain": 1.1, "Icon": "Rain"}]
                """, new TypeToken<List<Forecast>>(){}.getType());

        List<DaySummary> days = WeatherAsyncDownloader.summarizeDays(periods);

        // The 13th has one period and the 14th has three.
        assertEquals(2, days.size());
        assertEquals(-1.5, days.get(0).getMaxTemp(), 0);
        DaySummary day = days.get(1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals("2026-12-14 00:00", format.format(day.getFrom()));
        // The end is the last period's To, 18:00, not the start of that period.
        assertEquals("2026-12-14 18:00", format.format(day.getTo()));
        // -4.0 and Snow come from the 14th's first period, not from its coldest or warmest one.
        assertEquals(-4.0, day.getTemperature(), 0);
        assertEquals("Snow", day.getIcon());
        assertEquals(-6.0, day.getMinTemp(), 0);
        assertEquals(0.5, day.getMaxTemp(), 0);
        // 0.2 + 0.0 + 1.1 = 1.3, compared with delta 0.
        assertEquals(1.3, day.getRainfall(), 0);
    }
}
