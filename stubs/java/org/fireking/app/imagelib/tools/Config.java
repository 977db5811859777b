// Stand-in for the imagelib image picker/browser module (org.fireking.app.imagelib): where the
// module keeps its pictures, relative to external storage.
package org.fireking.app.imagelib.tools;

public class Config {
    public static String getSavePath() {
        return "/imagelib/";
    }
}
