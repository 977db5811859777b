package SPUutil;

import android.content.Context;

/**
 * Last replies of the invest and person tabs, shown before a fresh load.
 */
public class SPUtilsCache {
    private static final String FILE_NAME = "cache_data";

    public static void put(Context context, String key, Object object) {
        SPStore.put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPStore.get(context, FILE_NAME, key, defaultObject);
    }

    /**
     * Drops every cached reply; until new ones are put, get returns the caller's default.
     */
    public static void clear(Context context) {
        SPStore.clear(context, FILE_NAME);
    }
}
