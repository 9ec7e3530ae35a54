/*
 * Checks that NavigationListAdapter turns each NavigationItem into one row that holds that item's
 * title and icon. It calls getView directly under Robolectric, with the application context and no
 * activity.
 */
package com.norvalix.guiden.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalix.guiden.entities.NavigationItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pist.guiden.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationListAdapterTest {

    @Test
    public void showsEachItemAsARowWithTitleAndIcon() {
        Context context = RuntimeEnvironment.getApplication();
        Drawable weatherIcon = new ColorDrawable(0xFF1976D2);
        NavigationListAdapter adapter = new NavigationListAdapter(context, Arrays.asList(
                new NavigationItem("Information", new ColorDrawable(0xFF2E9E44)),
                new NavigationItem("Väder", weatherIcon)));

        // Position 1 selects the second item. With null as convertView there is no row to reuse,
        // so the row returned is a new one; the FrameLayout only serves as its parent.
        View row = adapter.getView(1, null, new FrameLayout(context));
        assertEquals("Väder", ((TextView) row.findViewById(R.id.navigation_row_title)).getText().toString());
        // assertSame demands the very drawable object handed to the item, not merely an equal one.
        assertSame(weatherIcon, ((ImageView) row.findViewById(R.id.navigation_row_icon)).getDrawable());
        // getCount must report both items of the list.
        assertEquals(2, adapter.getCount());
    }
}
