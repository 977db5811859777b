/*
 * Shows a list dialog of the given strings and passes the tapped entry's index and text to the
 * callback set through OnAlderDialogItemClick. That callback has to be set before any item is
 * tapped, since the click handler calls it directly.
 */
package com.bribebex.turnright.SellerLoran.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyAlerDialog {


    private onAlerDialogChoose listener;

    public void crearedialog(Context context,String[] items){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                listener.onAlerDialogClick(which,items[which]);

            }
        });
        builder.create().show();
    }

    public void OnAlderDialogItemClick(onAlerDialogChoose listener){

        this.listener = listener;
    }




    public interface onAlerDialogChoose{
        void onAlerDialogClick(int postion,String name);
    }

}
