/*
 * Shows a list of DaySummary objects as weather-card rows in a RecyclerView. RecyclerView calls
 * onCreateViewHolder to inflate a row_weather layout, and the ViewHolder looks up the row's seven
 * views and sets their fonts once. onBindViewHolder then fills those views for one list position:
 * it sets the three temperatures directly and hands the rainfall text, the date-and-time range and
 * the icon to three private helpers. The adapter keeps the list and Context it was given by
 * reference, and the row count comes straight from that list's size.
 */
package com.norvalix.guiden.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmargomez.typer.Typer;
import com.github.pwittchen.weathericonview.WeatherIconView;
import com.norvalix.guiden.entities.DaySummary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import pist.guiden.R;

public class WeatherCardViewDataAdapter extends RecyclerView.Adapter<WeatherCardViewDataAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. Positions passed to onBindViewHolder index into this same
     * list, and getItemCount reports its size, so both always read the current contents.
     */
    public List<DaySummary> _weatherReports;
    /**
     * Used for string-resource lookups in renderContainerIcon and handed to every ViewHolder for
     * font loading.
     */
    public Context _context;

    public WeatherCardViewDataAdapter(List<DaySummary> weatherReports, Context context) {
        _weatherReports = weatherReports;
        _context = context;
    }

    @Override
    public WeatherCardViewDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout_* attributes are not resolved
        // against the RecyclerView. The view-type argument i is ignored, so every row uses the
        // same layout.
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_weather, null);

        // create ViewHolder
        ViewHolder viewHolder = new ViewHolder(itemLayoutView, _context);
        return viewHolder;
    }

    /**
     * The position i comes from RecyclerView and stays below getItemCount. A position outside the
     * list would make get throw IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        DaySummary currentSummary = _weatherReports.get(i);

        // Each value is its toString plus a degree sign, so a temperature of -3.5 shows as
        // "-3.5°". If any of these three getters returns null, the toString call throws
        // NullPointerException.
        viewHolder.container_temp.setText((currentSummary.getTemperature().toString() + "°"));
        viewHolder.container_coldest.setText((currentSummary.getMinTemp().toString() + "°"));
        viewHolder.container_warmest.setText((currentSummary.getMaxTemp().toString() + "°"));

        renderRainfallTot(viewHolder, currentSummary);
        renderContainerFromTo(viewHolder, currentSummary);
        renderContainerIcon(viewHolder, currentSummary);
    }

    /**
     * The unit depends only on the day's maximum temperature, which must be strictly below zero. A
     * max of -1 gives the snow label in cm, while a max of exactly 0 gives the rain label in mm.
     * The same getRainfall value is shown either way, and only the label and unit change.
     */
    private void renderRainfallTot(ViewHolder viewHolder,DaySummary daySummary){

        if(daySummary.getMaxTemp() < 0 )
        {
            viewHolder.container_rainfall_label.setText("Nysnö totalt:");
            viewHolder.container_rainfall_tot.setText(daySummary.getRainfall()+ " cm");
        }
        else
        {
            viewHolder.container_rainfall_label.setText("Regn totalt:");
            viewHolder.container_rainfall_tot.setText(daySummary.getRainfall()+ " mm");
        }
    }

    /**
     * Builds one line: the start date in the default locale's date format, followed by the 24-hour
     * start and end times. A period running from 2 PM to 8 PM ends in "14:00 - 20:00". Only the
     * start date is printed, so a period ending on a later day shows only its times.
     */
    private void renderContainerFromTo(ViewHolder viewHolder, DaySummary daySummary){
        // getDateInstance() uses the default date style and default locale, so the date text
        // changes with device settings. The HH:mm pattern always gives a 24-hour clock.
        DateFormat df = DateFormat.getDateInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String date_from_to_range = df.format(daySummary.getFrom());
        String time_from_to_range = sdf.format(daySummary.getFrom()) + " - " + sdf.format(daySummary.getTo());
        viewHolder.container_date.setText((date_from_to_range + " " + time_from_to_range));
    }

    /**
     * Maps the summary's icon name to a WeatherIconView glyph string resource. Matching is exact
     * and case-sensitive, so names such as "HeavysnowSun" must arrive spelled exactly that way. A
     * null name makes the String switch throw NullPointerException. A name with no case sets
     * nothing, so a reused row keeps whatever glyph it showed before.
     */
    private void renderContainerIcon(ViewHolder viewHolder, DaySummary daySummary){

        String yrIcon = daySummary.getIcon();
        WeatherIconView icon = viewHolder.container_icon;

        switch (yrIcon){

            case "Sun":
                icon.setIconResource(_context.getString(R.string.wi_day_sunny));
                break;
            case "LightCloud":
                icon.setIconResource(_context.getString(R.string.wi_day_sunny_overcast));
                break;
            case "PartlyCloud":
                icon.setIconResource(_context.getString(R.string.wi_day_cloudy));
                break;
            case "Cloud":
                icon.setIconResource(_context.getString(R.string.wi_cloudy));
                break;
            case "LightRainSun":
                icon.setIconResource(_context.getString(R.string.wi_day_showers));
                break;
            case "LightRainThunderSun":
                icon.setIconResource(_context.getString(R.string.wi_day_storm_showers));
                break;
            case "SleetSun":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet));
                break;
            case "SnowSun":
                icon.setIconResource(_context.getString(R.string.wi_day_snow));
                break;
            case "LightRain":
                icon.setIconResource(_context.getString(R.string.wi_day_sprinkle));
                break;
            case "Rain":
                icon.setIconResource(_context.getString(R.string.wi_day_rain));
                break;
            case "RainThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_thunderstorm));
                break;
            case "Sleet":
                icon.setIconResource(_context.getString(R.string.wi_sleet));
                break;
            case "Snow":
                icon.setIconResource(_context.getString(R.string.wi_snow));
                break;
            // Several names share one glyph. For example, SnowThunder, SnowSunThunder and every
            // Light/Heavy SnowThunder variant all resolve to wi_day_snow_thunderstorm.
            case "SnowThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_snow_thunderstorm));
                break;
            case "Fog":
                icon.setIconResource(_context.getString(R.string.wi_fog));
                break;
            case "SleetSunThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet_storm));
                break;
            case "SnowSunThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_snow_thunderstorm));
                break;
            case "LightRainThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_storm_showers));
                break;
            case "SleetThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet_storm));
                break;
            case "DrizzleThunderSun":
                icon.setIconResource(_context.getString(R.string.wi_thunderstorm));
                break;
            case "RainThunderSun":
                icon.setIconResource(_context.getString(R.string.wi_thunderstorm));
                break;
            case "LightSleetThunderSun":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet_storm));
                break;
            case "HeavySleetThunderSun":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet_storm));
                break;
            case "LightSnowThunderSun":
                icon.setIconResource(_context.getString(R.string.wi_day_snow_thunderstorm));
                break;
            case "HeavySnowThunderSun":
                icon.setIconResource(_context.getString(R.string.wi_day_snow_thunderstorm));
                break;
            case "DrizzleThunder":
                icon.setIconResource(_context.getString(R.string.wi_thunderstorm));
                break;
            case "LightSleetThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet_storm));
                break;
            case "HeavySleetThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet_storm));
                break;
            case "LightSnowThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_snow_thunderstorm));
                break;
            case "HeavySnowThunder":
                icon.setIconResource(_context.getString(R.string.wi_day_snow_thunderstorm));
                break;
            case "DrizzleSun":
                icon.setIconResource(_context.getString(R.string.wi_day_haze));
                break;
            case "RainSun":
                icon.setIconResource(_context.getString(R.string.wi_day_rain_mix));
                break;
            case "LightSleetSun":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet));
                break;
            case "HeavySleetSun":
                icon.setIconResource(_context.getString(R.string.wi_day_sleet));
                break;
            case "LightSnowSun":
                icon.setIconResource(_context.getString(R.string.wi_day_snow));
                break;
            case "HeavysnowSun":
                icon.setIconResource(_context.getString(R.string.wi_day_snow));
                break;
            case "Drizzle":
                icon.setIconResource(_context.getString(R.string.wi_sprinkle));
                break;
            case "LightSleet":
                icon.setIconResource(_context.getString(R.string.wi_sleet));
                break;
            case "HeavySleet":
                icon.setIconResource(_context.getString(R.string.wi_sleet));
                break;
            case "LightSnow":
                icon.setIconResource(_context.getString(R.string.wi_day_snow_wind));
                break;
            case "HeavySnow":
                icon.setIconResource(_context.getString(R.string.wi_snow_wind));
                break;
        }
    }



    /**
     * Read from the list on every call, so it matches whatever the list holds at that moment.
     */
    @Override
    public int getItemCount() {
        return this._weatherReports.size();
    }

    /**
     * Holds the row's views so that findViewById runs once per inflated row rather than on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView container_temp;
        public TextView container_rainfall_tot;
        public TextView container_rainfall_label;
        public TextView container_warmest;
        public TextView container_coldest;
        public TextView container_date;
        public WeatherIconView container_icon;

        /**
         * Each cast assumes the layout id refers to that view type, or it throws
         * ClassCastException. A missing id returns null and fails at the setTypeface calls below.
         */
        public ViewHolder(View itemLayoutView, Context context) {
            super(itemLayoutView);


            container_temp = (TextView) itemLayoutView.findViewById(R.id.weather_row_background_top_container_temp);
            container_rainfall_tot = (TextView) itemLayoutView.findViewById(R.id.weather_row_background_top_container_rainfall_value);
            container_rainfall_label = (TextView) itemLayoutView.findViewById(R.id.weather_row_background_top_container_rainfall_label);
            container_warmest = (TextView)itemLayoutView.findViewById(R.id.weather_row_background_top_container_temp_h_value);
            container_coldest = (TextView)itemLayoutView.findViewById(R.id.weather_row_background_top_container_temp_l_value);
            container_date = (TextView) itemLayoutView.findViewById(R.id.weather_row_background_top_container_from_to);
            container_icon = (WeatherIconView)itemLayoutView.findViewById(R.id.weather_row_background_top_container_icon);

            // Typer.set(context) is called again for each view. The date uses the bold font and
            // the other text views use the regular one. The icon view gets no typeface here.
            container_temp.setTypeface(Typer.set(context).getFont("Roboto-Regular.ttf"));
            container_date.setTypeface(Typer.set(context).getFont("Roboto-Bold.ttf"));
            container_rainfall_label.setTypeface(Typer.set(context).getFont("Roboto-Regular.ttf"));
            container_warmest.setTypeface(Typer.set(context).getFont("Roboto-Regular.ttf"));
            container_coldest.setTypeface(Typer.set(context).getFont("Roboto-Regular.ttf"));
            container_rainfall_tot.setTypeface(Typer.set(context).getFont("Roboto-Regular.ttf"));
        }
    }
}
