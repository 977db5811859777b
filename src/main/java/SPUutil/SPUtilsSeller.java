package SPUutil;

import android.content.Context;

/**
 * The seller loan in progress (product, loan id, file host).
 */
public class SPUtilsSeller {
    /**
     * Renaming leaves the stored loan behind; this store has no clear().
     */
    private static final String FILE_NAME = "seller_data";

    public static void put(Context context, String key, Object object) {
        SPStore.put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPStore.get(context, FILE_NAME, key, defaultObject);
    }
}
