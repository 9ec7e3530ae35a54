/*
 * Opens the Kontakt section for a resort served by ResortApi and checks the contact card. It
 * covers the address, phone and home page texts, the map marker, and the intents started by the
 * Ring, Hemsida and E-post buttons. A second test removes the phone from the resort JSON and
 * expects a toast instead of a call.
 */
package com.norvalix.guiden.fragments;

import static com.norvalix.guiden.ResortApi.resort;
import static com.norvalix.guiden.Screen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.gson.JsonObject;
import com.norvalix.guiden.InformationActivity;
import com.norvalix.guiden.ResortApi;
import com.norvalix.guiden.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pist.guiden.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FeedSectionFragmentTest {

    @Rule
    public ResortApi api = new ResortApi();

    @Test
    public void contactCardShowsTheResortAndCallsOpensAndMails() throws Exception {
        JsonObject resort = resort("1", "Björnbacken", "1");
        // Adds the Website value that both the home page text and the Hemsida button use.
        resort.addProperty("Website", "https://www.resort.example");
        InformationActivity activity = api.open(resort);
        Screen.tap(activity, "Kontakt");
        View screen = activity.findViewById(R.id.content_frame);

        assertEquals("Backen 1, 840 93", text(screen, R.id.fragment_feed_contact_address));
        assertEquals("0812345", text(screen, R.id.fragment_feed_contact_phone_number));
        assertEquals("https://www.resort.example", text(screen, R.id.fragment_feed_contact_home_page));
        MapView map = screen.findViewById(R.id.fragment_feed_contact_mapview);
        // The map here keeps the MarkerOptions it receives, so the first marker's longitude can be
        // compared exactly, with delta 0.
        assertEquals(13.25, map.getMap().getMarkers().get(0).getPosition().longitude, 0);

        Screen.tap(activity, "Ring");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI holds the number as 08 123 45 while the label shows 0812345, so the call
        // data and the shown text are checked separately.
        assertEquals("tel:08 123 45", call.getDataString());
        Screen.tap(activity, "Hemsida");
        assertEquals("https://www.resort.example", shadowOf(activity).getNextStartedActivity().getDataString());
        Screen.tap(activity, "E-post");
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail uses ACTION_SENDTO with a bare mailto: URI, so the recipient is carried in
        // EXTRA_EMAIL rather than in the URI.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"info@resort.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void withoutPhoneTheCallButtonShowsAToast() throws Exception {
        JsonObject resort = resort("1", "Björnbacken", "1");
        // Without the Phone property, the Ring button must start no activity and must show the
        // error_resort_dont_have_phone toast instead.
        resort.remove("Phone");
        InformationActivity activity = api.open(resort);
        Screen.tap(activity, "Kontakt");

        Screen.tap(activity, "Ring");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.error_resort_dont_have_phone), ShadowToast.getTextOfLatestToast());
    }
}
