/*
 * Keeps keys in the "amap_data" preferences file by passing each call to SPStore. This store has
 * put and get but no clear.
 */
package SPUutil;

import android.content.Context;

/**
 * The located city (name and id).
 */
public class SPUtilsAmap {
    private static final String FILE_NAME = "amap_data";

    public static void put(Context context, String key, Object object) {
        SPStore.put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPStore.get(context, FILE_NAME, key, defaultObject);
    }
}
