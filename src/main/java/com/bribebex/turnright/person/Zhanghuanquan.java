/*
 * Account security screen. ll1 opens Wangjimima with flag 1, ll2 opens Jiaoyimima, ll3 and ll4
 * deal with the third-party account, and the back icon closes the screen. On start it asks for the
 * account status and the security-centre data. Each request carries the app token and a sign: an
 * MD5 of the MyTool.sort parameter string with a key suffix added. The status reply stores the
 * third-party flag on the shared Appcontext through setDisanfang, and the ll3 and ll4 clicks
 * branch on that flag. onRestart asks for the status again, so it reflects changes made on the
 * screens opened from here.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Zhanghuanquan_bean;
import com.bribebex.turnright.login.Wangjimima;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户安全
 */
public class Zhanghuanquan extends Activity implements View.OnClickListener{
    private TextView tvtitle;
    private Appcontext app;
    private LinearLayout ll1,ll2,ll3,ll4;
    private ImageView ivl;
    private Dialog dialog;
    private TextView tvttdsf;
    /**
     * Keeps the value 0 when no user is logged in, and getAccountInfo then sends "0" as memberId.
     */
    private int memberId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_zhanghuanquan);
        app= (Appcontext) getApplication();
        if (UtilToos.isLogin(this)){
            memberId = app.getMember().getId();
        }

        initview();
        // Called after initview, so its request is sent after the account-status request that
        // initview starts.
        rechargeDiamond();
    }

    /**
     * 获取安全中心账户信息
     */
    private void rechargeDiamond() {
        // This local shadows the field and reads app.getMember() directly, without the login check
        // that onCreate applies to the field.
        String memberId=app.getMember().getId()+"";
        HashMap<String, String> map=new HashMap<>();
        map.put("memberId",""+memberId);
        int type=app.getMember().getType();
        // Sign covers only the memberId entry; the token and member type are sent separately to
        // SecurityCenterAccounts.
        String sign= CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId=app.getToken();
        NetControl.SecurityCenterAccounts(this,memberId,tokenId,type,sign,rechargeDiamondServiceResult);
    }
    private HttpRequest.onServiceResult rechargeDiamondServiceResult=new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Zhanghuanquan.this, errorMessage);
        }
        @Override
        public void Success(String result) {
            // UtilToos.status decides whether the reply counts as a success before any parsing;
            // only a JSONException is caught here.
            if (UtilToos.status(Zhanghuanquan.this, result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String objdata = obj.getString("data");
                    // The "data" member is read as a string and decoded by Gson; its
                    // safe-password, phone and card-type fields are then read into locals.
                    Zhanghuanquan_bean bean = new Gson().fromJson(objdata, Zhanghuanquan_bean.class);

                    String safekey=bean.getSafePwd()+"";
                    String tellphone=bean.getPhone()+"";//联系电话
                    String cardName=bean.getCardType()+"";//银行卡类型

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void initview() {
        tvtitle= (TextView) findViewById(R.id.commontitle_str);
        ll1= (LinearLayout) findViewById(R.id.ll1);
        ll2= (LinearLayout) findViewById(R.id.ll2);
        ll3= (LinearLayout) findViewById(R.id.ll3);
        ll4= (LinearLayout) findViewById(R.id.ll4);
        ivl= (ImageView) findViewById(R.id.ivl);
        tvttdsf= (TextView) findViewById(R.id.tvttdsf);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        // ll1 is made non-focusable while still taking clicks.
        ll1.setFocusable(false);
        ll1.setFocusableInTouchMode(false);
        tvtitle.setText("账户安全");
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        ivl.setImageResource(R.drawable.towards);
        // Uses the field memberId, which is 0 when the user was not logged in at onCreate.
        getAccountInfo(memberId);
        MobclickAgent.onEvent(this,"TurnRight_Account_Security","TurnRight_Account_Security");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from a screen opened here, such as Kaihu, so the label and
        // flag reflect any account just opened.
        getAccountInfo(memberId);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll1:
                startActivity(new Intent(this,Wangjimima.class).putExtra("flag",1));
                break;
            case R.id.ll2:
                startActivity(new Intent(this,Jiaoyimima.class));
                break;
            case R.id.ll3:
                // The flag comes from the last status reply, or from whatever value Appcontext
                // held before that reply arrived.
                if (!app.isDisanfang()){
                startActivity(new Intent(this,Kaihu.class));
                }
                else{
                    MyTool.makeToast(this,"您已开通");
                }
                break;
            case R.id.ll4:
                // An opened account goes straight to the trade-password request; otherwise a
                // dialog offers to open an account first.
                if (app.isDisanfang()){
                    jiaoyimima();
                }
                else{
                    showdialog();
                }
                break;
            //返回
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
        }
    }

    /**
     * Shows the dialog and reads the password field once when it opens; tapping tvyz dismisses the
     * dialog and opens Bangdingshouji.
     */
    private void creatdilog() {
        dialog=new Dialog(this,R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_dlyz);
        dialog.show();
        TextView tvyz= (TextView) dialog.findViewById(R.id.tvyz);
        EditText edmima= (EditText) dialog.findViewById(R.id.edmima);
        String a=edmima.getText().toString();
        tvyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(Zhanghuanquan.this, Bangdingshouji.class));
            }
        });
    }
    private HttpRequest.onServiceResult sanServiceResult=new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Zhanghuanquan.this,errorMessage);
        }
        @Override
        public void Success(String result) {
            if (UtilToos.status(Zhanghuanquan.this,result)){
                Loger.v("我的账户安全是否开通第三方：",result);
                try {
                    JSONObject obj=new JSONObject(result);
                    // The data object is turned back into a string and parsed again into a
                    // separate JSONObject before isHost is read.
                    JSONObject obj1=new JSONObject(obj.getJSONObject("data")+"");
                    String isHost=obj1.getString("isHost");//0未开通，1已开通
                    Log.v("isHost",""+isHost);
                    // Only "0" and "1" are handled; any other isHost value leaves both the flag
                    // and the label unchanged.
                    if (isHost.equals("0")){
                        app.setDisanfang(false);
                        tvttdsf.setText("开通");
                    }
                    else if (isHost.equals("1")){
                        app.setDisanfang(true);
                        tvttdsf.setText("已开通");
                        // The grey colour is set only in the opened case, and the "0" branch does
                        // not set any colour.
                        tvttdsf.setTextColor(getResources().getColor(R.color.txt_shenhui));

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 获取账户信息
     */
    private void getAccountInfo(int memberId){
        HashMap<String,String> map=new HashMap<>();
        map.put("memberId",""+memberId);
        // Uses the same sign as rechargeDiamond: an MD5 over the sorted memberId map with the key
        // suffix added.
        String sign= CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId=app.getToken();
        NetController.accountInfo(this,"加载中",tokenId,""+memberId,sign,sanServiceResult);
    }
    /**
     * 修改交易密码
     */
    private void jiaoyimima(){
        String memberId=app.getMember().getId()+"";
        HashMap<String, String> map=new HashMap<>();
        map.put("memberId",""+memberId);
        String sign= CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId=app.getToken();
        // memberId, sign and tokenId follow the callback, each given as a name and then its value.
        NetControl.postprogress(this,"/loan/resetPasswordApp.action",jiaoyimimaServiceResult,
                "memberId",memberId,"sign",sign,"tokenId",tokenId);
    }
    private HttpRequest.onServiceResult jiaoyimimaServiceResult=new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Zhanghuanquan.this, errorMessage);
        }
        @Override
        public void Success(String result) {
            if (UtilToos.status(Zhanghuanquan.this, result)) {
                try {
                    JSONObject obj=new JSONObject(result);
                    JSONObject objdata=obj.getJSONObject("data");
                    String req = objdata.getString("req");
                    String url=objdata.getString("getUrl");
                    String sign=objdata.getString("sign");
                    // Opens SanfangKaihu with req, the getUrl value under the key "url", sign and
                    // the trade-password title.
                    startActivity(new Intent(Zhanghuanquan.this,SanfangKaihu.class)
                            .putExtra("req",req).putExtra("url",url).putExtra("sign",sign).putExtra("title","修改交易密码"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * 未开通第三方去开通
     */
    private void showdialog(){
        // Reuses the dialog field, so this dialog replaces the reference held for any earlier
        // dialog.
        dialog=new Dialog(this,R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_chongzhi);
        TextView tvqx= (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvkaihu= (TextView) dialog.findViewById(R.id.kaihu);
        tvkaihu.setText("去开户");
        dialog.show();
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvkaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Zhanghuanquan.this, Kaihu.class));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause forward to the analytics agent, whose resume and pause calls are
        // meant to come in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
