/*
 * Singleton LocalHelper that only keeps the injected Context, as the interface declares no methods
 * to implement.
 */
package com.pellelix.dressdesigns.data.sources.local;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppLocalHelper implements LocalHelper {

    private final Context mContext;

    @Inject
    public AppLocalHelper(Context context) {
        mContext = context;
    }
}
