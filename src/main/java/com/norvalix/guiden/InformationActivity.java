/*
 * Hosts the information screen for one ski resort picked from the list. The resort arrives as JSON
 * in the "current_picked_resort" extra. It is parsed into _currentSkiResort and handed on, as the
 * same JSON string, to an InformationSectionFragment. When a network is available, a
 * WeatherAsyncDownloader is started with the activity itself. It reports back through
 * set_currentSkiResortForecast, which stores the forecast and tells _fragment to enable weather,
 * so _fragment must be set before that callback can arrive.
 */
package com.norvalix.guiden;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.norvalix.guiden.entities.DaySummary;
import com.norvalix.guiden.entities.SkiResort;
import com.norvalix.guiden.fragments.BasePGFragment;
import com.norvalix.guiden.fragments.InformationSectionFragment;
import com.norvalix.guiden.utilities.NetworkHelper;
import com.norvalix.guiden.utilities.WeatherAsyncDownloader;

import java.util.List;

import pist.guiden.R;

public class InformationActivity extends AppCompatActivity {

    public SkiResort _currentSkiResort;
    public List<DaySummary> _currentSkiResortForecast;
    public BasePGFragment _fragment;
    /**
     * Kept as raw JSON so it can go into fragment argument bundles without serializing the resort
     * again.
     */
    public String _currentSkiResortJson;
    /**
     * Serialized copy of the forecast; it stays null until the downloader has called back.
     */
    public String _currentSkiResortForecastJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        //Get the picked resort from the intent extras
        Bundle extras = getIntent().getExtras();
        // Without extras both resort fields stay null, and the fragment then receives a null
        // "current_picked_resort" argument.
        if (extras != null) {
            Gson gson = new Gson();
            _currentSkiResortJson = extras.getString("current_picked_resort");
            _currentSkiResort = gson.fromJson(_currentSkiResortJson, SkiResort.class);
        }

        // A null state means first creation; after recreation the FragmentManager has already
        // restored the fragment, so adding a new one here would duplicate it.
        if (savedInstanceState == null) {
            _fragment = new InformationSectionFragment();
            Bundle b = new Bundle();
            b.putString("current_picked_resort", get_currentSkiResortJson());
            _fragment.setArguments(b);


            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, _fragment)
                    .commit();
        } else {
            // The restored fragment is the one the forecast callback enables weather in.
            _fragment = (BasePGFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
        // With no network no forecast is requested, so setWeatherEnabled is never called and
        // weather stays off.
        if (NetworkHelper.isNetworkAvailable(this)) {
            WeatherAsyncDownloader downloader = new WeatherAsyncDownloader();
            downloader.execute(this);
        }
    }

    /**
     * Called back by the downloader. _fragment is the shown section, new or restored.
     */
    public void set_currentSkiResortForecast(List<DaySummary> _currentSkiResortForecast){
        Gson gson = new Gson();
        this._currentSkiResortForecast = _currentSkiResortForecast;
        _currentSkiResortForecastJson = gson.toJson(_currentSkiResortForecast);
        // Called after both forecast fields are stored, so the fragment can read them when it
        // enables weather.
        _fragment.setWeatherEnabled();
    }

    public String get_currentSkiResortJson(){
        return _currentSkiResortJson;
    }
}
