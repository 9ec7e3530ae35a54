/*
 * Opens InformationActivity for one resort through the ResortApi rule, then works the navigation
 * drawer by tapping visible labels. After each tap it checks which fragment class fills
 * content_frame. It also checks that the resort name sits inside the drawer's MenuHeader. Finally
 * it checks that the two link entries start a browser view intent and a mail send intent, the
 * latter wrapped in EXTRA_INTENT.
 */
package com.norvalix.guiden.fragments;

import static com.norvalix.guiden.ResortApi.resort;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.norvalix.guiden.InformationActivity;
import com.norvalix.guiden.ResortApi;
import com.norvalix.guiden.Screen;
import com.norvalix.guiden.views.MenuHeader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pist.guiden.R;

/**
 * The qualifier fixes a 411 by 891 dp screen, so every run lays out the drawer at the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BasePGFragmentTest {

    @Rule
    public ResortApi api = new ResortApi();

    @Test
    public void drawerShowsTheResortAndOpensEachSectionAndLink() throws Exception {
        // No forecast is served, so the weather item stays disabled.
        InformationActivity activity = api.open(resort("1", "Björnbacken", "1"));
        assertEquals(MenuHeader.class, Screen.find(activity.getWindow().getDecorView(), "Björnbacken").getParent().getClass());

        // With no forecast the weather entry is disabled, so tapping it leaves the information
        // section in place, as the next assertion shows.
        Screen.tap(activity, "Väder");
        assertEquals(InformationSectionFragment.class, section(activity).getClass());
        Screen.tap(activity, "Kartor & webbkameror");
        assertEquals(MapsWebcamsSectionFragment.class, section(activity).getClass());
        Screen.tap(activity, "Kontakt");
        assertEquals(FeedSectionFragment.class, section(activity).getClass());
        // Kontakt is drawer position 4, and the fragment receives that index as its
        // current_drawer_position argument.
        assertEquals(4, section(activity).getArguments().getInt("current_drawer_position"));
        Screen.tap(activity, "Information");
        assertEquals(InformationSectionFragment.class, section(activity).getClass());
        // The activity's _fragment field must point at the fragment actually shown after returning
        // to Information.
        assertEquals(activity._fragment, section(activity));

        Screen.tap(activity, "Pistguiden on Facebook");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://social.example/skiguide/", browser.getDataString());
        Screen.tap(activity, "feedback@mail.example");
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser does, so
        // the send intent is read from there.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * Returns whatever fragment currently occupies content_frame, the container that each drawer
     * tap fills.
     */
    private static Fragment section(InformationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
