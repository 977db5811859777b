/*
 * Shows a popup as a drop-down under an anchor view with three choices: capture a photo with the
 * camera, pick one from the gallery, or cancel. The camera path, and the gallery path on API 19
 * and below, create avatar.jpg in the disk cache directory and pass its file Uri as the output
 * target, starting their activities with request codes 1 and 2; newer platforms hand the pick to
 * PhotoUtils.selectPicture. Each button dismisses the popup, and results come back to the calling
 * activity's onActivityResult.
 */
package com.bribebex.turnright.person.Moudel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bribebex.turnright.R;

import java.io.File;
import java.io.IOException;

public class GetPhotoPopWindow {

    public static String filename;


    /**
     * context must be an Activity: it is cast for the layout inflater and for
     * startActivityForResult, so any other Context throws ClassCastException.
     */
    public static void initPopupoWindow(final Context context, View viewTopBar) {
        View popDeleteView = ((Activity) context).getLayoutInflater().inflate(R.layout.popup_photo, null);

        final PopupWindow popPhoto = new PopupWindow(popDeleteView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        //点击屏幕窗口消失
        popPhoto.setOutsideTouchable(true);

        Button btnTake = (Button) popDeleteView.findViewById(R.id.btn_take_photo);
        Button btnPick = (Button) popDeleteView.findViewById(R.id.btn_pick_photo);
        Button btnCancel = (Button) popDeleteView.findViewById(R.id.btn_cancel);

        btnTake.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Log.v("-------->拍照", "通用");
                Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                // Each tap reuses the same path, so a new photo replaces the previous avatar.jpg;
                // createNewFile just returns false if the file exists, and an IOException is only
                // printed before the Uri is still built.
                File f = new File(GetDiskCacheDir.getDiskCacheDir(context) + "/avatar.jpg");
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.fromFile(f);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                ((Activity) context).startActivityForResult(intent1, 1);
                popPhoto.dismiss();
            }
        });

        btnPick.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The crop extras below are attached only on API 19 and below, where the picker is
                // asked to crop to a 1:1 box, scale, and write into the cache file instead of
                // returning the image data.
                if (Build.VERSION.SDK_INT <= 19) {
                    Log.v("-------->相册SDK<19", "通用");
                    Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                    intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    intent2.putExtra("crop", "true");
                    intent2.putExtra("aspectX", 1); // 裁剪框比例
                    intent2.putExtra("aspectY", 1);
                    intent2.putExtra("scale", true);
                    intent2.putExtra("scaleUpIfNeeded", true);
                    intent2.putExtra("return-data", false);
                    File f = new File(GetDiskCacheDir.getDiskCacheDir(context) + "/avatar.jpg");
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.fromFile(f);
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    ((Activity) context).startActivityForResult(intent2, 2);
                } else {
                    Log.v("-------->相册SDK>19", "通用");
                    PhotoUtils.getInstance().selectPicture((Activity) context);
                }
                popPhoto.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                popPhoto.dismiss();
            }
        });

        if (!popPhoto.isShowing()) {
            popPhoto.showAsDropDown(viewTopBar);
        }
    }

}
