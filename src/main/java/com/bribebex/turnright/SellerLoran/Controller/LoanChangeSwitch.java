/*
 * Holds one app-wide flag, isSellerPost, which is read and set through a lazily created singleton.
 * The flag is static, so every instance shares the same value.
 */
package com.bribebex.turnright.SellerLoran.Controller;

import android.app.Application;

public class LoanChangeSwitch extends Application{

    private static LoanChangeSwitch instance;
    /**
     * Starts as true until setSellerPost changes it.
     */
    private static boolean isSellerPost = true;

    private LoanChangeSwitch() {}
    public static synchronized LoanChangeSwitch getInstance() {

        if (instance == null) {
            instance = new LoanChangeSwitch();
        }
        return instance;
    }

    public void setSellerPost(boolean isSucess)
    {
         isSellerPost = isSucess;
    }
    public boolean getSellerPost()
    {
        return isSellerPost;
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }
}
