package com.norvalix.guiden.utilities;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norvalix.guiden.InformationActivity;
import com.norvalix.guiden.adapters.URLImageAdapter;
import com.norvalix.guiden.entities.DaySummary;
import com.norvalix.guiden.entities.Forecast;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Downloads the picked resort's forecast and hands it to the activity, summed up per day.
 */
public class WeatherAsyncDownloader extends AsyncTask<InformationActivity, Void, List<DaySummary>> {

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the write visible on
     * the main thread.
     */
    private InformationActivity _activity;

    @Override
    protected List<DaySummary> doInBackground(InformationActivity... params) {
        _activity = params[0];
        byte[] json = URLImageAdapter.downloadFile(
                "https://resorts.example/api/forecast/" + _activity._currentSkiResort.getID());
        if (json == null) {
            return null;
        }
        // The API gives the periods' From and To in the same format as the resorts' LastEdited.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Type listType = new TypeToken<List<Forecast>>(){}.getType();
        // Decoded as UTF-8 on purpose, not with the platform charset.
        List<Forecast> periods = gson.fromJson(new String(json, StandardCharsets.UTF_8), listType);
        return summarizeDays(periods);
    }

    @Override
    protected void onPostExecute(List<DaySummary> result) {
        // A failed download leaves the weather item disabled.
        if (result != null) {
            _activity.set_currentSkiResortForecast(result);
        }
    }

    /**
     * Groups the periods, in the API's time order, by the calendar day they start on. A day runs
     * from its first period's From to its last period's To, and takes its first period's
     * temperature and icon.
     */
    public static List<DaySummary> summarizeDays(List<Forecast> periods) {
        // Days are split at midnight in the device's default time zone.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        List<DaySummary> days = new ArrayList<>();
        DaySummary day = null;
        String currentDay = null;
        // An empty list gives no days. Temperature and Rain are unboxed, so every period needs
        // both set.
        for (Forecast period : periods) {
            String periodDay = dayFormat.format(period.getFrom());
            // The periods must come in time order. A day that comes back after another one starts
            // a second DaySummary.
            if (!periodDay.equals(currentDay)) {
                currentDay = periodDay;
                day = new DaySummary();
                day.setFrom(period.getFrom());
                day.setTemperature(period.getTemperature());
                day.setIcon(period.getIcon());
                day.setMinTemp(period.getTemperature());
                day.setMaxTemp(period.getTemperature());
                day.setRainfall(0.0);
                days.add(day);
            }
            // Overwritten for each period, so To ends as the last period's end.
            day.setTo(period.getTo());
            day.setMinTemp(Math.min(day.getMinTemp(), period.getTemperature()));
            day.setMaxTemp(Math.max(day.getMaxTemp(), period.getTemperature()));
            // Rounded to the API's one decimal, so that 0.1 + 0.2 shows as 0.3.
            day.setRainfall(Math.round((day.getRainfall() + period.getRain()) * 10) / 10.0);
        }
        return days;
    }
}
