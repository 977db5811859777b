/*
 * Converts images to Base64 text and back on Android. A Bitmap, or a File decoded into one, is
 * compressed to JPEG at quality 90 in memory and encoded with Base64.DEFAULT. base64ToBitmap
 * reverses this by decoding the text and then decoding the bytes into a Bitmap.
 */
package com.pelrinex.android.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.pelrinex.android.sdk.lib.ErrorCode;
import com.pelrinex.android.sdk.lib.ProcessorException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class Base64Util {

    /**
     * 根据位图或图片文件获得Base64字符串
     *
     * @param obj 待处理的图片
     * @return Base64EncodedImage给定的图片通过Base64转码的字符串形式
     */
    public static String bitmapToBase64(Object obj) {
        // An argument that is neither a Bitmap nor a File returns null.
        if (obj instanceof Bitmap) {
            return bitmapToBase64((Bitmap) obj);
        } else if (obj instanceof File) {
            // If the file cannot be decoded, decodeFile yields null, and the private overload then
            // returns null.
            return bitmapToBase64(BitmapFactory.decodeFile(((File) obj).getAbsolutePath()));
        }
        return null;
    }

    /**
     * 将一个Base64编码的字符串转成位图
     *
     * @param Base64EncodedImage 图片Base64编码的字符串形式
     */
    public static Bitmap base64ToBitmap(String Base64EncodedImage) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException, while valid
        // Base64 that is not an image makes decodeByteArray return null.
        byte[] img = Base64.decode(Base64EncodedImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(img, 0, img.length);
    }


    /**
     * 根据位图获得Base64字符串
     *
     * @param bitmap 位图
     * @return bitmapString给定的图片通过Base64转码的字符串形式
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String bitmapString = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent pixels do not survive a round trip
                // through these methods.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns every byte written.
                baos.close();
                // 输出字节数组的副本
                byte[] bitmapBytes = baos.toByteArray();
                bitmapString = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            } catch (IOException e) {
                throw new ProcessorException(ErrorCode.ERROR_CODE_IO, e);
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmapString;
    }
}
