/*
 * Supplies the factory that the Play services API framework calls to build the app set client,
 * passing the context, looper, client settings and both connection callbacks straight into a new
 * zzd.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.appset.zzd;

/**
 * Builds the app set client.
 */
public final class AppSetClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                          Object noOptions, ConnectionCallbacks connectionCallbacks,
                          OnConnectionFailedListener onConnectionFailedListener) {
        // The noOptions argument is not forwarded; zzd receives only the other five values.
        return new zzd(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
