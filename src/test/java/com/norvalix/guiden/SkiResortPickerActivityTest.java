/*
 * Robolectric tests of the resort picker. The list is built from the array served at api/resorts,
 * and a download that fails or cannot start must leave the error message shown, the loading
 * indicator gone and no adapter set.
 */
package com.norvalix.guiden;

import static com.norvalix.guiden.ResortApi.resort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pist.guiden.R;

@RunWith(RobolectricTestRunner.class)
public class SkiResortPickerActivityTest {

    @Rule
    public ResortApi api = new ResortApi();

    @Test
    public void listsTheResortsFromTheApi() throws Exception {
        // The three statuses are chosen to cover the three row icons.
        api.putResorts(resort("1", "Vemdalen", "1"), resort("2", "Åre", "3"), resort("3", "Sälen", "4"));

        SkiResortPickerActivity activity = Robolectric.setupActivity(SkiResortPickerActivity.class);
        ListView list = activity.findViewById(R.id.ski_resort_list_view);
        ResortApi.waitFor(() -> list.getAdapter() != null);

        assertEquals(View.GONE, activity.findViewById(R.id.ski_resort_list_loading).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        // Rows keep the API's order. Statuses 1, 3 and 4 map to the open, pending and close icons,
        // and only status 3 is expected to show OpenWeek after its description.
        assertRow(list, 0, "Vemdalen", "Status 1", R.drawable.ic_ski_resort_list_open);
        assertRow(list, 1, "Åre", "Status 3 50", R.drawable.ic_ski_resort_list_pending);
        assertRow(list, 2, "Sälen", "Status 4", R.drawable.ic_ski_resort_list_close);
    }

    /**
     * Builds each row fresh, with no view to reuse, and identifies its icon by the resource
     * Robolectric records the drawable was made from.
     */
    private static void assertRow(ListView list, int position, String name, String status, int icon) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.activity_ski_resort_picker_row_name)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.activity_ski_resort_picker_row_status)).getText().toString());
        ImageView statusIcon = row.findViewById(R.id.activity_ski_resort_picker_row_image);
        assertEquals(icon, shadowOf(statusIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedDownloadShowsTheErrorAndNoList() throws Exception {
        // Nothing is served at api/resorts, so the API answers 404.
        SkiResortPickerActivity activity = Robolectric.setupActivity(SkiResortPickerActivity.class);
        View error = activity.findViewById(R.id.ski_resort_list_loading_error_msg);
        // Waits for the error rather than for the adapter, which stays null when the download
        // fails.
        ResortApi.waitFor(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.ski_resort_list_loading).getVisibility());
        // No adapter is set at all, rather than an empty one.
        assertNull(((ListView) activity.findViewById(R.id.ski_resort_list_view)).getAdapter());
    }

    @Test
    public void withoutNetworkShowsTheErrorAndNoList() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, NetworkHelper.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // The checks follow setupActivity directly, with no waitFor, so the error and the toast
        // must appear while the activity is set up.
        SkiResortPickerActivity activity = Robolectric.setupActivity(SkiResortPickerActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ski_resort_list_loading_error_msg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ski_resort_list_loading).getVisibility());
        // The toast's text is compared with the string resource rather than with a literal.
        assertEquals(context.getString(R.string.toast_error_missing_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.ski_resort_list_view)).getAdapter());
    }
}
