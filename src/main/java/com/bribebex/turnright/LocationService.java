package com.bribebex.turnright;

import android.content.Context;

/**
 * Held by Appcontext for the location screens; the city in use comes from AmapLocation
 * (SPUtilsAmap), so this keeps only the application context.
 */
public class LocationService {
    private final Context mContext;

    /**
     * The context is stored as given and cannot be replaced later.
     */
    public LocationService(Context context) {
        mContext = context;
    }
}
