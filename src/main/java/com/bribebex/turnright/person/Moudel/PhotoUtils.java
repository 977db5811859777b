package com.bribebex.turnright.person.Moudel;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Gallery picking for API 20 and above; the picked image comes back to the activity under
 * request code 2, like the older crop path of GetPhotoPopWindow.
 */
public class PhotoUtils {
    private static PhotoUtils instance;

    public static PhotoUtils getInstance() {
        if (instance == null) {
            instance = new PhotoUtils();
        }
        return instance;
    }

    public void selectPicture(Activity activity) {
        // ACTION_PICK on the images Uri limits the picker to images.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result reaches onActivityResult of this activity. Code 2 must stay the same as the
        // one the crop path uses.
        activity.startActivityForResult(intent, 2);
    }
}
