// Stand-in for the multidex support library (android.support.multidex): the JVM loads every class
// already, so install does nothing.
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
