/*
 * Lets the user pick a ski resort from a list downloaded as JSON. onCreate checks connectivity and
 * then either starts SkiResortDownloadTask or shows the error text and a toast. The task fetches
 * and parses the list off the main thread. Back on the main thread it either shows the same error
 * text or hands the list to bindResultToSkiResortList, which fills the ListView and keeps the list
 * in _skiResoorts. Tapping a row serializes that resort to JSON and starts InformationActivity
 * with it as the "current_picked_resort" extra.
 */
package com.norvalix.guiden;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvalix.guiden.adapters.SkiResortListAdapter;
import com.norvalix.guiden.entities.SkiResort;
import com.norvalix.guiden.utilities.NetworkHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import pist.guiden.R;

public class SkiResortPickerActivity extends AppCompatActivity {
    private Toolbar _toolbar;
    /**
     * Set only after a successful download; it is the same list object the adapter shows, so a row
     * position indexes straight into it.
     */
    private List<SkiResort> _skiResoorts;
    private ListView _skiResortList;
    private LinearLayout _loadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ski_resort_picker);

        _toolbar = (Toolbar) findViewById(R.id.pistguiden_toolbar);
        _toolbar.setBackgroundColor(getResources().getColor(R.color.toolbarbackground));
        _toolbar.setTitle("Pistguiden");
        _skiResortList = (ListView)findViewById(R.id.ski_resort_list_view);
        _loadingLayout = (LinearLayout)findViewById(R.id.ski_resort_list_loading);
        // An AsyncTask instance can execute only once, so each onCreate, including recreation
        // after rotation, makes a new task and downloads the list again.
        SkiResortDownloadTask task = new SkiResortDownloadTask();
        if(NetworkHelper.isNetworkAvailable(this))
        {
            task.execute("https://resorts.example/api/resorts");
        }else{
            _loadingLayout.setVisibility(View.GONE);
            TextView errorMsg = (TextView) findViewById(R.id.ski_resort_list_loading_error_msg);
            errorMsg.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.toast_error_missing_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    private class SkiResortDownloadTask extends AsyncTask<String, Void, List<SkiResort>> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground starts, so the loading
            // layout is visible for the whole download.
            _loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<SkiResort> doInBackground(String... params) {
            // retrieveStream returns null on a non-200 status or an IOException: no list then.
            InputStream source = retrieveStream(params[0]);
            if (source == null) {
                return null;
            }
            Gson gson = new Gson();
            Reader reader = new InputStreamReader(source);
            // The anonymous TypeToken subclass keeps the generic List<SkiResort> type, which Gson
            // needs in order to build SkiResort elements.
            Type listType = new TypeToken<List<SkiResort>>(){}.getType();
            // An empty body makes Gson return null here, which onPostExecute then handles like a
            // failed download.
            List<SkiResort> response = gson.fromJson(reader, listType);
            // Closing the stream hands the connection back.
            IOUtils.closeQuietly(reader);
            return response;
        }

        /**
         * Performs a blocking GET with the Apache HTTP client, so it must run on the background
         * thread. It returns the entity content only for status 200, and null for any other status
         * or an IOException.
         */
        private InputStream retrieveStream(String url) {
            InputStream stream = null;
            DefaultHttpClient client = new DefaultHttpClient();
            HttpGet getRequest = new HttpGet(url);
            getRequest.setHeader("Content-Type", "application/json");

            try {
                HttpResponse getResponse = client.execute(getRequest);
                final int statusCode = getResponse.getStatusLine().getStatusCode();

                if (statusCode != HttpStatus.SC_OK) {
                    Log.w(getClass().getSimpleName(),
                            "Error " + statusCode + " for URL " + url);
                } else {
                    HttpEntity getResponseEntity = getResponse.getEntity();
                    stream = getResponseEntity.getContent();
                }
            } catch (IOException e) {
                // Aborting releases the request's connection, since no stream is returned for the
                // caller to close.
                getRequest.abort();
                Log.w(getClass().getSimpleName(), "Error for URL " + url, e);
            }
            return stream;
        }

        @Override
        protected void onPostExecute(List<SkiResort> result) {
            // A failed download shows the error text, as a missing connection does.
            if (result == null) {
                // onPostExecute runs on the main thread, so views can be changed here directly.
                _loadingLayout.setVisibility(View.GONE);
                findViewById(R.id.ski_resort_list_loading_error_msg).setVisibility(View.VISIBLE);
                return;
            }
            bindResultToSkiResortList(result);
        }
    }

    /**
     * The adapter and the click listener share this one list. For example, with three resorts,
     * tapping the second row gives pos 1 and opens _skiResoorts.get(1).
     */
    protected void bindResultToSkiResortList(List<SkiResort> results) {
        _skiResoorts = results;
        SkiResortListAdapter adapter = new SkiResortListAdapter(this, results);
        _loadingLayout.setVisibility(View.GONE);
        _skiResortList.setAdapter(adapter);
        _skiResortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                launchInformationIntent(_skiResoorts.get(pos));
            }
        });
    }

    /**
     * The whole SkiResort travels as a JSON string extra, and InformationActivity parses it back
     * with Gson into the same class.
     */
    public void launchInformationIntent(SkiResort currentResort)
    {
        Intent intent = new Intent(getBaseContext(), InformationActivity.class);

        Gson gson = new Gson();
        String currentResortJson = gson.toJson(currentResort);
        intent.putExtra("current_picked_resort", currentResortJson);

        startActivity(intent);
    }
}
