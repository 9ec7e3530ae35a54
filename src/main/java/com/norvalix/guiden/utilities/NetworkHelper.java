package com.norvalix.guiden.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks made before the app downloads anything.
 */
public class NetworkHelper {

    /**
     * True when the active network is connected; false without any active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as unavailable, so no download is
        // started on it.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
