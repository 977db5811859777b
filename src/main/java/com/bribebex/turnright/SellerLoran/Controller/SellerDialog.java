/*
 * Static helpers that each build a Dialog in the custom style from its own layout, fill in its
 * views, wire its buttons and show it. Most buttons either just dismiss the dialog or start
 * another screen with extras and then dismiss it. videoDialog and audioDialog open YibaoDialog
 * instead when isSanfang is false. sellerPayDialog and sellerOverDialog parse a JSON reply into
 * SellerDialogJson with Gson and take the loan id, vendor name and amount from its data object.
 * Each dialog is kept in a static field, which its click listeners use to dismiss it.
 */
package com.bribebex.turnright.SellerLoran.Controller;

import SPUutil.SPUtilsCash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerCancelOrderActivity;
import com.bribebex.turnright.SellerLoran.SellerLoranActivity;
import com.bribebex.turnright.SellerLoran.SellerOverOrderActivity;
import com.bribebex.turnright.SellerLoran.SellerPayActivity;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerDialogJson;
import com.bribebex.turnright.invest.Toubiaojiaoyi;
import com.bribebex.turnright.loan.Beauty_borrowed;
import com.bribebex.turnright.person.Chongzhi;
import com.bribebex.turnright.person.Kaihu;
import com.bribebex.turnright.util.Loger;

/**
 * 类似的dialog放进来
 */
public class SellerDialog {

    /**
     * There is one field per helper, and each call overwrites its field with the new dialog before
     * showing it.
     */
    private  static Dialog yibaodialog ;
    private  static Dialog chargedialog;
    private  static Dialog tipdialog;
    private static Dialog loarnDialog;
    private  static Dialog audioDialog;
    private static Dialog videodialog;
    private static Dialog paydialog;
    private static Dialog overdialog;
    private static Dialog canceldialog;

    public  static  void sellerPayDialog(final Context context, String Json )
    {
        // The dialog is built and its views are looked up before the JSON is parsed, so a reply
        // that fails the check below returns after that work without showing anything.
        paydialog = new Dialog(context,R.style.CustomDialogStyle);
        paydialog.setContentView(R.layout.dialog_sellerloan_paydialog);
        TextView msellername = (TextView) paydialog.findViewById(R.id.dialog_sellerloan_paydialog_sellername);
        TextView msellermoney = (TextView) paydialog.findViewById(R.id.dialog_sellerloan_paydialog_selleraccount);
        TextView msellerdays = (TextView) paydialog.findViewById(R.id.dialog_sellerloan_paydialog_sellerdate);
        Button msure = (Button) paydialog.findViewById(R.id.dialog_sellerloan_paydialog_sellersure);
        Gson gson = new Gson();
        // An empty reply, or one without a data object, shows no dialog.
        SellerDialogJson json = gson.fromJson(Json,SellerDialogJson.class);
        if (json == null || json.getData() == null) return;
        // Copied into a final local so the click listener can still use it after this method
        // returns.
        final int loanId = json.getData().getLoanId();
        msellername.setText("付款至入驻商家："+json.getData().getVendorName());
        // Concatenating with an empty string makes this a String, so setText shows the value
        // itself.
        msellermoney.setText(""+json.getData().getPaymentAmount());
        msellerdays.setText(json.getData().getOverplus()+"日");
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the pay screen with isBreach -1 and isCancel 0.
                context.startActivity(new Intent(context, SellerPayActivity.class).putExtra("loanId",loanId).putExtra("isBreach",-1).putExtra("isCancel",0)
                );
                paydialog.dismiss();
            }
        });
        paydialog.show();

    }

    /**
     * 到期未付款的弹出框
     * @param context
     * @param Json
     */
    public  static  void sellerOverDialog(final Context context, String Json )
    {
        overdialog = new Dialog(context,R.style.CustomDialogStyle);
        overdialog.setContentView(R.layout.dialog_sellerloan_overdialog);
        TextView msellername = (TextView) overdialog.findViewById(R.id.dialog_sellerloan_overdialog_sellername);
        TextView msellermoney = (TextView) overdialog.findViewById(R.id.dialog_sellerloan_overdialog_sellermoney);
        ImageView mimage = (ImageView) overdialog.findViewById(R.id.dialog_sellerloan_overdialog_sellertip);
        Button msure = (Button) overdialog.findViewById(R.id.dialog_sellerloan_overdialog_sellersure);
        Gson gson = new Gson();
        SellerDialogJson json = gson.fromJson(Json,SellerDialogJson.class);
        // A final local, so both listeners below share the same loan id.
        final int loanId = json.getData().getLoanId();
        Loger.v("弹出框",json.getData().getVendorName());
        msellername.setText("付款至入住商家："+json.getData().getVendorName());
        msellermoney.setText(""+json.getData().getPaymentAmount());
        // The tip image opens the overdue order screen for this loan, while the button below opens
        // payment.
        mimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SellerOverOrderActivity.class).putExtra("loanId",loanId));
                overdialog.dismiss();
            }
        });
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same pay screen that sellerPayDialog opens, but with isBreach 1
                // instead of -1; isCancel stays 0.
                context.startActivity(new Intent(context, SellerPayActivity.class).putExtra("loanId",loanId).putExtra("isBreach",1).putExtra("isCancel",0)
                );
                overdialog.dismiss();
            }
        });
        overdialog.show();

    }

    /**
     * 取消订单的弹出框
     * @param context
     * @param loanId
     */
    public  static  void sellerCancelDialog(final Context context, final int loanId)
    {
        canceldialog = new Dialog(context,R.style.CustomDialogStyle);
        canceldialog.setContentView(R.layout.dialog_seller_cancel);
        Button msure = (Button) canceldialog.findViewById(R.id.dialog_sellerloan_oancel_sure);
        TextView mcancel = (TextView) canceldialog.findViewById(R.id.dialog_sellerloan_oancel_cancel);
        // The button only closes the dialog. The mcancel text view is what opens
        // SellerCancelOrderActivity for the given loan, with isBreach -1.
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                canceldialog.dismiss();
            }
        });
        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SellerCancelOrderActivity.class).putExtra("loanId",loanId).putExtra("isBreach",-1));
               canceldialog.dismiss();
            }
        });
        canceldialog.show();
    }

    /**
     * 去充值的弹出框
     * @param context
     */
    public  static void sellerChargeDialog(final Context context)
    {
        // Offers two text options: one only closes the dialog, and the other opens Chongzhi with
        // no extras and then closes it.
        chargedialog = new Dialog(context,R.style.CustomDialogStyle);
        chargedialog.setContentView(R.layout.dialog_charge);
        TextView nocharge = (TextView) chargedialog.findViewById(R.id.dialog_charge_nocharge);
        TextView gocharge = (TextView) chargedialog.findViewById(R.id.dialog_charge_gocharge);
        nocharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 chargedialog.dismiss();
            }
        });
        gocharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               context.startActivity(new Intent(context,Chongzhi.class));
                chargedialog.dismiss();
            }
        });
        chargedialog.show();

    }
    /**
     * 易宝账户没有开通的弹出框
     * @param context
     */
    public  static void YibaoDialog(final Context context)
    {
         yibaodialog = new Dialog(context,R.style.CustomDialogStyle);
        yibaodialog.setContentView(R.layout.dialog_yibao);
        TextView mcancel = (TextView) yibaodialog.findViewById(R.id.dialog_yibao_cancel);
        TextView msure = (TextView) yibaodialog.findViewById(R.id.dialog_yibao_sure);
        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loger.v("SellerDialog","点击了取消");
                yibaodialog.dismiss();
            }
        });
        // Opens Kaihu with no extras. The log lines only record which choice was tapped.
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loger.v("SellerDialog","点击了开通");
                context.startActivity(new Intent(context, Kaihu.class));
                yibaodialog.dismiss();
            }
        });
        yibaodialog.show();

    }

    /**
     * Shows the day count and offers edit or give-up. type picks the edit target. With 0, it opens
     * Beauty_borrowed with targitid as a long "productId" extra and saves loanId under "loanId" in
     * SPUtilsCash. With 1, it opens SellerLoranActivity with targitid as a String "producetId"
     * extra plus the name. Any other value only closes the dialog.
     */
    public  static  void LoarnDialog(final  Context context, final int type, final long targitid, final int loanId, final String name, int days)
    {

        loarnDialog = new Dialog(context,R.style.CustomDialogStyle);
        loarnDialog.setContentView(R.layout.dialog_loarn);
        Button mtoedit = (Button) loarnDialog.findViewById(R.id.dialog_loarn_toedit);
        Button mtogiveup = (Button) loarnDialog.findViewById(R.id.dialog_loarn_togiveup);
        TextView mdays = (TextView) loarnDialog.findViewById(R.id.dialog_loarn_loarndays);
        // String.valueOf makes setText show the number itself instead of treating the int as a
        // resource id.
        mdays.setText(String.valueOf(days));
        mtoedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type==0)
                {
                   context.startActivity(new Intent(context, Beauty_borrowed.class).putExtra("productId",targitid));
                    SPUtilsCash.put(context,"loanId",loanId);
                }else if (type==1)
                {
                    // Concatenating with "" sends the id as a String extra, unlike the long used
                    // for type 0. The two screens therefore have to read it with different Intent
                    // getters.
                    context.startActivity(new Intent(context, SellerLoranActivity.class).putExtra("producetId",""+targitid).putExtra("vendername",name));
                }
                loarnDialog.dismiss();
            }
        });
        mtogiveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loarnDialog.dismiss();
            }
        });
        loarnDialog.show();
    }
    /**
     * A single-button notice showing the caller's text; the button only closes it.
     */
    public static void tipDialog(final Context context ,String text)
    {
        tipdialog = new Dialog(context,R.style.CustomDialogStyle);
        tipdialog.setContentView(R.layout.dialog_tip);
        TextView mtext = (TextView) tipdialog.findViewById(R.id.dialog_tip_text);
        Button msure = (Button) tipdialog.findViewById(R.id.dialog_tip_sure);
        mtext.setText(text);
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipdialog.dismiss();
            }
        });
        tipdialog.show();
    }


    /**
     * Offers to go ahead now or later. Going ahead opens Toubiaojiaoyi with loanMerId, lid and
     * reviewAmount when isSanfang is true; otherwise it chains to YibaoDialog.
     */
    public static  void videoDialog(final Context context, final int loanMerId, final String lid, final String reviewAmount, final boolean isSanfang)
    {
        videodialog = new Dialog(context,R.style.CustomDialogStyle);
        videodialog.setContentView(R.layout.dialog_labeldetail_video);
        Button msure = (Button) videodialog.findViewById(R.id.dialog_labeldetail_video_goto);
        Button mcancel =(Button)videodialog.findViewById(R.id.dialog_labeldetail_video_late);
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSanfang)
                {
                    // ""+lid passes a String, and a null lid arrives as the text "null".
                    context.startActivity(new Intent(context,Toubiaojiaoyi.class).putExtra("loanMerId",loanMerId).putExtra("lid",""+lid).putExtra("reviewAmount",reviewAmount));
                }else
                {
                    // YibaoDialog shows its own dialog first, so dismissing this one on the next
                    // line leaves the new one on screen.
                    YibaoDialog(context);
                }
                videodialog.dismiss();
            }
        });

        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videodialog.dismiss();
            }
        });

        videodialog.show();
    }

    /**
     * Mirrors videoDialog, but is built from the audio layout and ids, with the same extras and
     * the same YibaoDialog fallback.
     */
    public static  void audioDialog(final Context context, final int loanMerId, final String lid, final String reviewAmount,final boolean isSanfang)
    {
         audioDialog = new Dialog(context,R.style.CustomDialogStyle);
        audioDialog.setContentView(R.layout.dialog_labeldetail_audio);
        Button msure = (Button) audioDialog.findViewById(R.id.dialog_labeldetail_audio_goto);
        Button mcancel =(Button)audioDialog.findViewById(R.id.dialog_labeldetail_audio_late);
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSanfang)
                {
                    context.startActivity(new Intent(context,Toubiaojiaoyi.class).putExtra("loanMerId",loanMerId).putExtra("lid",""+lid).putExtra("reviewAmount",reviewAmount));
                }else
                {
                    YibaoDialog(context);
                }
                audioDialog.dismiss();
            }
        });

        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioDialog.dismiss();
            }
        });
        audioDialog.show();
    }
}
