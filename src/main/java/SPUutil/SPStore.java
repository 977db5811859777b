package SPUutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The get/put/clear shared by the SPUtils* stores; each store passes its own preferences file.
 */
class SPStore {

    /**
     * Writes by the value's type; null removes the key, any other type is stored as its text.
     */
    static void put(Context context, String file, String key, Object object) {
        // Each call opens the named file again, so the five stores never share keys even when the
        // key names match.
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // commit() writes to disk before returning, so a get right after put sees the new value.
        editor.commit();
    }

    /**
     * The type of defaultObject decides which type is read.
     */
    static Object get(Context context, String file, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // The default must have the stored type: a key written as a Long and read with an Integer
        // default throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or Double default reads a String; a Double put is stored as text, so it comes
        // back as a String.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    static void clear(Context context, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
