package SPUutil;

import android.content.Context;

/**
 * The signed-in member (token, id, profile). Kept in "user_data", the file GlobalUtil reads the token from.
 */
public class SPUtils {
    /**
     * Changing this name leaves values already on the device behind in the old file.
     */
    private static final String FILE_NAME = "user_data";

    public static void put(Context context, String key, Object object) {
        SPStore.put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPStore.get(context, FILE_NAME, key, defaultObject);
    }

    /**
     * Removes every key of this file at once, the token included.
     */
    public static void clear(Context context) {
        SPStore.clear(context, FILE_NAME);
    }
}
