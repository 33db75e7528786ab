/*
 * Reports whether the active network is metered, by asking the system ConnectivityManager.
 */
package com.elmedex.terrariamodmaster.manager;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkManager {

    /** True on a connection that may cost the user money, such as mobile data. */
    public static boolean isMeteredConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is unavailable the result is false, so callers treat the connection as
        // unmetered.
        return manager != null && manager.isActiveNetworkMetered();
    }
}
