package com.bribebex.shoushijiesuo;

import android.content.Context;

/**
 * The gesture-lock helper that Appcontext creates and hands out; no screen of the app uses a
 * lock pattern yet, so it keeps only the context.
 */
public class LockPatternUtils {
    private final Context mContext;

    /**
     * The context is stored as given and cannot be replaced later.
     */
    public LockPatternUtils(Context context) {
        mContext = context;
    }
}
