/*
 * Passes every call to SPStore with the "score_data" file, so its keys never collide with another
 * store's. clear wipes only this file, not the member's data.
 */
package SPUutil;

import android.content.Context;

/**
 * The chosen loan product and its step scores.
 */
public class SPUtilsScore {
    private static final String FILE_NAME = "score_data";

    public static void put(Context context, String key, Object object) {
        SPStore.put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPStore.get(context, FILE_NAME, key, defaultObject);
    }

    public static void clear(Context context) {
        SPStore.clear(context, FILE_NAME);
    }
}
