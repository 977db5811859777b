/*
 * Keeps three app-wide flags behind a lazily created singleton, with a setter and getter for each.
 * All three flags are static and start as true. onLowMemory asks the VM to collect garbage.
 */
package com.bribebex.turnright.SellerLoran.Controller;

import android.app.Application;

public class SellerDialogSwitch extends Application{

    private static SellerDialogSwitch instance;
    private static boolean isSellerPost = true;
    /**
     * Static like the other flags, so the write through this in setIsSucess changes the one shared
     * value.
     */
    private  static boolean  isSucess = true ;
    private static boolean isLoarn = true  ;

    private SellerDialogSwitch() {}
    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized SellerDialogSwitch getInstance() {

        if (instance == null) {
            instance = new SellerDialogSwitch();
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

    public void setIsSucess(boolean isSucess)
    {
         this.isSucess = isSucess ;
    }
    public boolean getSucess()
    {
       return isSucess ;
    }

    /**
     * 借款的标记
     * @param isloarn
     */
    public void setIsloarn(boolean isloarn)
    {
         this.isLoarn = isloarn;
    }
    public boolean IsLoarn()
    {
        return isLoarn;
    }
}
