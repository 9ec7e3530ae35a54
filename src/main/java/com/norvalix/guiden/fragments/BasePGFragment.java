package com.norvalix.guiden.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.norvalix.guiden.InformationActivity;
import com.norvalix.guiden.views.MenuHeader;

import pist.guiden.R;

/**
 * Base fragment doing some code needed by most other Pistguiden fragments. Like Navigation Drawer
 * and Toolbar.
 */
public class BasePGFragment extends Fragment {

    private Drawer _drawer;
    private Toolbar _toolbar;
    private InformationActivity _activity;
    private PrimaryDrawerItem _informationItem, _mapsWebcamsItem, _weatherItem, _feedItem;

    /**
     * Initialize the toolbar in the fragment
     * @param rootView Current view to be inflated
     * @param title Title set in toolbar
     * @param isTransparent transparent header or not
     * @return Current inflated view with toolbar attached
     */
    public View initToolbar(View rootView, String title, boolean isTransparent) {
        // getActivity() must be an InformationActivity, otherwise this cast throws
        // ClassCastException. The drawer reads the resort and forecast fields from that activity.
        _activity = (InformationActivity) getActivity();
        _toolbar = (Toolbar) rootView.findViewById(R.id.pistguiden_toolbar);
        // The arguments Bundle must hold "current_drawer_position". If getArguments() is null this
        // throws, and if the key is missing getInt returns 0.
        int pos = getArguments().getInt("current_drawer_position");
        //In some fragments it is cool to have a transparent toolbar
        if (isTransparent) {
            _toolbar.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));
        }
        else {
            _toolbar.setBackgroundColor(_activity.getResources().getColor(R.color.toolbarbackground));
        }
        _toolbar.setTitle(title);
        // The drawer is built only after the toolbar is set up, because DrawerBuilder attaches its
        // toggle to _toolbar.
        initDrawer(pos);
        return rootView;
    }

    /**
     * Enables the weather row once a forecast becomes available. Before initDrawer has run,
     * _drawer is null and this does nothing.
     */
    public void setWeatherEnabled() {
        if (_drawer != null) {
            _weatherItem.withEnabled(true);
            _drawer.updateItem(_weatherItem);
        }
    }

    /**
     * Initialize the navigation drawer menu
     * @param pos Current index in nd to decide which row that is highlighted
     */
    private void initDrawer(int pos) {
        _informationItem = new PrimaryDrawerItem().withName(R.string.title_section_area_information).withIcon(FontAwesome.Icon.faw_info);
        _mapsWebcamsItem = new PrimaryDrawerItem().withName(R.string.title_section_area_maps_webcam).withIcon(FontAwesome.Icon.faw_map_o);
        // The weather row starts out disabled while the activity has no forecast.
        // setWeatherEnabled turns it on later.
        _weatherItem = new PrimaryDrawerItem().withName(R.string.title_section_area_weather).withEnabled(_activity._currentSkiResortForecast != null).withIcon(FontAwesome.Icon.faw_sun_o);
        _feedItem = new PrimaryDrawerItem().withName(R.string.title_section_area_feed).withIcon(FontAwesome.Icon.faw_phone);
        _drawer = new DrawerBuilder()
                .withActivity(_activity)
                .withToolbar(_toolbar)
                .withTranslucentStatusBar(false)
                .withActionBarDrawerToggle(true)
                .withHeader(new MenuHeader(_activity,_activity._currentSkiResort,ContextCompat.getDrawable(_activity, R.drawable.menu_header)))
                .addDrawerItems(
                        _informationItem,
                        _mapsWebcamsItem,
                        _weatherItem,
                        _feedItem,
                        new SectionDrawerItem().withName("Feedback").withDivider(true),
                        new SecondaryDrawerItem().withName("Pistguiden on Facebook").withIcon(FontAwesome.Icon.faw_facebook_official),
                        new SecondaryDrawerItem().withName("feedback@mail.example").withIcon(FontAwesome.Icon.faw_envelope_o)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem iDrawerItem) {
                        selectItem(position);
                        // Returning false lets the drawer library handle the click in its default
                        // way, which includes closing the drawer.
                        return false;
                    }
                })
                .build();

        // Set the correct item to be highlighted in the ND
        _drawer.setSelectionAtPosition(pos,false);
    }

    /**
     * Shows the fragment or opens the link picked in the navigation drawer
     * @param position Index of the clicked drawer item
     */
    private void selectItem(int position) {
        // The positions line up with the order items were added, with the header at 0. So 1 to 4
        // are the sections, 5 is the "Feedback" section label, 6 is Facebook and 7 is mail.
        // Inserting a drawer item shifts every case here.
        BasePGFragment fragment = null;
        switch (position) {
            case 1:
                fragment = new InformationSectionFragment();
                break;
            case 2:
                fragment = new MapsWebcamsSectionFragment();
                break;
            case 3:
                fragment = new WeatherSectionFragment();
                break;
            case 4:
                fragment = new FeedSectionFragment();
                break;
        }
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putInt("current_drawer_position", position);
            // Every section fragment gets the resort as JSON. The weather fragment also gets the
            // forecast JSON, which is the only case that needs it.
            args.putString("current_picked_resort", _activity.get_currentSkiResortJson());
            if (position == 3) {
                args.putString("current_weather_forecast", _activity._currentSkiResortForecastJson);
            }
            fragment.setArguments(args);
            // Records the active fragment on the activity before the replace is committed.
            _activity._fragment = fragment;
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
        else {
            // Positions 5 to 7 are not fragments, so they also reach this log line before the link
            // or mail handling below runs.
            Log.e("InformationActivity", "Error in creating fragment");
        }

        //FB Page link open in browser
        if (position == 6) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/skiguide/"));
            startActivity(browserIntent);

        }

        //Feedback mail
        if (position == 7) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Pistguiden");
            startActivity(Intent.createChooser(intent, "Send Email"));
        }
    }
}
