/*
 * Shows a resort's contact screen. onCreateView rebuilds a SkiResort from the JSON under argument
 * "current_picked_resort" and sets up the toolbar and drawer through BasePGFragment.initToolbar.
 * It then wires the call, homepage and mail buttons and fills the address card and an embedded map
 * centred on the resort. The click listeners read the shared resort at click time. The MapView
 * created in setAddressCard is driven by the lifecycle overrides, so onCreateView must have run
 * before onResume, onPause, onDestroy or onLowMemory.
 */
package com.norvalix.guiden.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.norvalix.guiden.entities.SkiResort;
import com.norvalix.guiden.utilities.Utilities;

import pist.guiden.R;

public class FeedSectionFragment extends BasePGFragment {

    public static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Set once in onCreateView and read by the button listeners whenever they are clicked.
     */
    private SkiResort _currentResort;
    /**
     * The host activity's base context, used only to show toasts.
     */
    private Context _context;
    private MapView _contactMapView;
    private GoogleMap _contactMap;

    public FeedSectionFragment() {
        //Empty
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feed, container, false);
        Gson gson = new Gson();
        // The arguments must carry this key, as BasePGFragment.selectItem puts it there from
        // get_currentSkiResortJson. Gson uses the class's annotated key names to fill the fields.
        _currentResort = gson.fromJson(getArguments().getString("current_picked_resort"),SkiResort.class);
        _context = getActivity().getBaseContext();
        // Needs the inflated view because it looks up the toolbar inside it. It also reads
        // "current_drawer_position" from the same arguments. The returned view is rootView itself,
        // so ignoring it is fine.
        initToolbar(rootView, getActivity().getString(R.string.title_section_area_feed),false);
        setContactBar(rootView);
        // savedInstanceState is passed on because the MapView's own onCreate needs it.
        setAddressCard(rootView, savedInstanceState);

        return rootView;
    }

    private void setAddressCard(View rootView, Bundle savedInstanceState) {
        TextView addressTextView = (TextView)rootView.findViewById(R.id.fragment_feed_contact_address);
        TextView phoneNumberTextView = (TextView)rootView.findViewById(R.id.fragment_feed_contact_phone_number);
        TextView webPageTextView = (TextView)rootView.findViewById(R.id.fragment_feed_contact_home_page);
        // Joins the two values with a comma, so "Main road 1" and "12345" show as "Main road 1,
        // 12345".
        addressTextView.setText(_currentResort.getAddress() + ", " + _currentResort.getPostalCode());
        String phone = _currentResort.getPhone();
        // Removes every whitespace run for display, and shows an empty text when no phone is
        // present.
        phoneNumberTextView.setText(phone != null ? phone.replaceAll("\\s+", "") : "");
        webPageTextView.setText(_currentResort.getWebsite());

        //Set GoogleMaps settings and add it to card
        _contactMapView = (MapView)rootView.findViewById(R.id.fragment_feed_contact_mapview);
        // MapView requires the host's lifecycle calls to be forwarded to it, and onCreate has to
        // come before getMap. onResume, onPause, onDestroy and onLowMemory below forward the rest.
        _contactMapView.onCreate(savedInstanceState);
        _contactMap = _contactMapView.getMap();
        _contactMap.getUiSettings().setMyLocationButtonEnabled(false);
        _contactMap.getUiSettings().setZoomControlsEnabled(false);
        // Enabling the location layer needs the location permission granted, otherwise the maps
        // library throws a SecurityException.
        _contactMap.setMyLocationEnabled(true);
        // Must run before CameraUpdateFactory is used at the end of this method.
        MapsInitializer.initialize(this.getActivity());
        // Both coordinates arrive as text and are converted by Utilities.getGPSDegrees before they
        // become a LatLng.
        LatLng resortLoc = new LatLng(Utilities.getGPSDegrees(_currentResort.getLatitud()), Utilities.getGPSDegrees(_currentResort.getLongitud()));
        _contactMap.addMarker(new MarkerOptions().position(resortLoc));
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(resortLoc)      // Sets the center of the map to the resort
                .zoom(13)                   // Sets the zoom
                .bearing(90)                // Sets the orientation of the camera to east
                .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                .build();                   // Creates a CameraPosition from the builder
        // Animates from the default view to the resort, so the map visibly moves in after the card
        // appears.
        _contactMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void setContactBar(View rootView) {
        ImageButton callButton = (ImageButton)rootView.findViewById(R.id.fragment_information_contact_call_button);
        ImageButton homepageButton = (ImageButton)rootView.findViewById(R.id.fragment_information_contact_home_page_button);
        ImageButton sendMailButton = (ImageButton)rootView.findViewById(R.id.fragment_information_contact_email_button);


        // The phone is checked at click time. A null or empty number shows a toast instead of
        // starting a call.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utilities.isNullOrEmpty(_currentResort.getPhone())) {
                    callResort(_currentResort.getPhone());
                }
                else {
                    Utilities.showToast(_context, getString(R.string.error_resort_dont_have_phone), Toast.LENGTH_LONG);
                }
            }
        });



        homepageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = _currentResort.getWebsite();
                if (!Utilities.isNullOrEmpty(url)) {
                    launchHompageIntent(url);
                }
                else {
                    Utilities.showToast(_context, getString(R.string.error_resort_dont_have_URL), Toast.LENGTH_LONG);
                }
            }
        });

        sendMailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mail = _currentResort.getEmail();
                if (!Utilities.isNullOrEmpty(mail)) {
                    sendEmail(mail);
                }
                else {
                    Utilities.showToast(_context, getString(R.string.error_resort_dont_have_URL), Toast.LENGTH_LONG);
                }
            }
        });
    }

    private void launchHompageIntent(String url) {
        String homepageUrl = url;
        if(!homepageUrl.startsWith("http://") && !homepageUrl.startsWith("https://")) {
            homepageUrl = "http://" + homepageUrl;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(homepageUrl));
        startActivity(intent);
    }


    private void callResort(String phoneNumber) {
        // Only leading and trailing spaces are trimmed here, unlike the displayed number.
        // ACTION_CALL dials directly and needs the CALL_PHONE permission.
        String uri = "tel:" + phoneNumber.trim();
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    private void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // SENDTO matches mail apps by a mailto: address, not by a type.
        intent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL takes an array of addresses, here with the single resort address in it.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        // If no activity can handle the chooser, the ActivityNotFoundException is caught and a
        // toast reports the missing mail client.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.intent_action_send_mail)));
        }
        catch (ActivityNotFoundException ex) {
            Utilities.showToast(_context, getString(R.string.error_resort_email_client_not_installed), Toast.LENGTH_LONG);
        }
    }


    @Override
    public void onResume() {
         // The map is resumed before super.onResume(), whereas onPause, onDestroy and onLowMemory
         // call super first.
         _contactMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map is paused after the fragment, matching the order onDestroy and onLowMemory also
        // use.
        _contactMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the MapView's resources once the fragment is destroyed.
        _contactMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        _contactMapView.onLowMemory();
    }


}
