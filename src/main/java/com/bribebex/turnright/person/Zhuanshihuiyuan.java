/*
 * Shows the member's diamond membership state and routes to opening, renewing, introduction and
 * benefit screens. type starts from the intent (default 2) and picks which block setview shows.
 * getDiamond then asks the server, rewrites type from the boolean "data" and calls setview again.
 * When type is 1, setview also calls rechargeDiamond to fill the name and end time. Each request
 * is signed the same way: a memberId map is sorted by MyTool.sort, a fixed key suffix is appended,
 * the string is hashed by CheckUserByMD5.getMD5, and the result is sent with the app token. An
 * "action.refreshFriend" broadcast refreshes the app's third-party flag, and that flag decides
 * whether the open/renew buttons lead to Huiuanzhifu or to the open-account dialog.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.NewDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钻石会员
 */
public class Zhuanshihuiyuan extends Activity implements View.OnClickListener {

    private ImageView ivl, ivtx, ivhyzt;
    private TextView tvtitle, tvkt, tvjs, tvxj, tvname, tvjzsj;
    private LinearLayout llvs, llns, llno, llyes;
    /**
     * 1 means diamond member and 2 means not; setview and the tvkt/ivhyzt branches do nothing for
     * any other value.
     */
    private int type = 0;

    private Appcontext app;
    private int sanfang = 0;
    /**
     * txuri and name keep "" when the app has no member at creation time.
     */
    private String txuri = "";
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_zhuanshihuiyuan);
        type = getIntent().getIntExtra("type", 2);

        app = (Appcontext) getApplication();
        if (app.getMember() != null) {
            txuri = app.getMember().getPath();
            name = app.getMember().getName();

        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refreshFriend");
        // The receiver is registered before initview, so a refresh broadcast can rerun the account
        // query at any point after this.
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        initview();
        // Called after initview because its callback runs setview, which uses the views bound
        // there.
        getDiamond();
    }
    /**
     * 初始化界面
     */
    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvkt = (TextView) findViewById(R.id.tvkt);
        tvjs = (TextView) findViewById(R.id.tvjs);
        tvxj = (TextView) findViewById(R.id.tvxj);
        tvjzsj = (TextView) findViewById(R.id.tvjzsj);
        tvname = (TextView) findViewById(R.id.tvname);
        tvjs.setOnClickListener(this);
        tvxj.setOnClickListener(this);
        llvs = (LinearLayout) findViewById(R.id.llvs);
        llns = (LinearLayout) findViewById(R.id.llns);
        llno = (LinearLayout) findViewById(R.id.llno);
        llyes = (LinearLayout) findViewById(R.id.llyes);
        llns.setOnClickListener(this);
        llvs.setOnClickListener(this);
        tvtitle.setText("钻石会员");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivtx = (ImageView) findViewById(R.id.ivtx);
        ivhyzt = (ImageView) findViewById(R.id.ivhyzt);
        ivhyzt.setOnClickListener(this);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        tvkt.setOnClickListener(this);
        Log.e("TYPE", "" + type);
        // This first setview uses the intent's type, so the screen shows that state until the
        // server answer arrives.
        setview();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeating the membership query on restart lets the screen reflect changes made on
        // screens opened from here.
        getDiamond();//刷新钻石会员信息
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl://返回
                finish();
                UtilToos.back(Zhuanshihuiyuan.this);
                break;
            case R.id.tvkt://开通/续费
                // tvkt and ivhyzt share this logic: without the third-party flag both show the
                // dialog. With it, type 1 opens payment titled for renewal, and type 2 opens
                // payment with a title that differs between the two buttons.
                if (app.isDisanfang()) {//已开通第三方
                    if (type == 1) {//续费
                        startActivity(new Intent(Zhuanshihuiyuan.this, Huiuanzhifu.class).putExtra("title", "会员续费"));
                    } else if (type == 2) {//开通
                        startActivity(new Intent(Zhuanshihuiyuan.this, Huiuanzhifu.class).putExtra("title", "开通会员"));
                    }
                } else {//没有开通第三方
                    showdialog();
                }

                break;
            case R.id.ivhyzt: //开通/续费
                if (app.isDisanfang()) {//已开通第三方
                    if (type == 1) {//续费
                        startActivity(new Intent(Zhuanshihuiyuan.this, Huiuanzhifu.class).putExtra("title", "会员续费"));
                    } else if (type == 2) {//开通
                        startActivity(new Intent(Zhuanshihuiyuan.this, Huiuanzhifu.class).putExtra("title", "钻石会员"));
                    }
                } else {//没有开通第三方
                    showdialog();
                }

                break;
            case R.id.llvs:
                startActivity(new Intent(Zhuanshihuiyuan.this, NewDialog.class));
                break;
            case R.id.llns:
                startActivity(new Intent(Zhuanshihuiyuan.this, NewDialog.class).putExtra("type", 1));
                break;
            case R.id.tvjs://会员介绍
                startActivity(new Intent(Zhuanshihuiyuan.this, Huiyuanjieshao.class));
                break;
            case R.id.tvxj:
                // Every type other than 1 opens the benefits screen with type 2.
                if (type == 1) {
                    startActivity(new Intent(Zhuanshihuiyuan.this, Huiyuan_qyxj.class).putExtra("type", 1));
                } else {
                    startActivity(new Intent(Zhuanshihuiyuan.this, Huiyuan_qyxj.class).putExtra("type", 2));
                }
                break;

        }
    }

    /**
     * Kept as a field so the dialog's own click listeners can dismiss the most recently created
     * dialog.
     */
    private Dialog dialog;

    /**
     * 用于未开通第三方时弹窗提示
     */
    private void showdialog() {
        // A new dialog is built on every call; "cancel" only dismisses it, while "open account"
        // starts Kaihu and then dismisses.
        dialog = new Dialog(Zhuanshihuiyuan.this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_chongzhi);
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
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
                startActivity(new Intent(Zhuanshihuiyuan.this, Kaihu.class));
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置界面信息
     */
    private void setview() {
        // Type 1 shows llyes, loads the avatar from txuri with touxiang as fallback, and hides
        // tvkt with INVISIBLE, so it keeps its space. It then sets the renew image and requests
        // the membership details. Type 2 shows llno and the open image.
        if (type == 1) {
            llno.setVisibility(View.GONE);
            llyes.setVisibility(View.VISIBLE);
            MyTool.setImage(Zhuanshihuiyuan.this, txuri, ivtx,
                    R.drawable.touxiang, 0);
            tvkt.setVisibility(View.INVISIBLE);
            ivhyzt.setImageResource(R.drawable.xufei);
            rechargeDiamond();//获取钻石会员信息
        } else if (type == 2) {
            llno.setVisibility(View.VISIBLE);
            llyes.setVisibility(View.GONE);
            ivhyzt.setImageResource(R.drawable.kaitong);
        }
    }

    //是否是钻石会员
    private HttpRequest.onServiceResult serviceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String result) {
            MyTool.makeToast(Zhuanshihuiyuan.this, result);
        }

        @Override
        public void Success(String result) {
            // UtilToos.status gates parsing; a response it rejects leaves type and the view
            // unchanged.
            boolean status = UtilToos.status(Zhuanshihuiyuan.this, result);
            try {
                if (status) {
                    JSONObject jsonObject = new JSONObject(result);
                    // false sets type 2 and true sets type 1, then setview redraws. A missing
                    // "data" throws JSONException, which is only printed.
                    boolean data = jsonObject.getBoolean("data");
                    if (!data) {
                        type = 2;//普通会员
                    } else {
                        type = 1;//钻石会员

                    }
                    setview();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    //获取钻石信息
    private HttpRequest.onServiceResult rechargeDiamondServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String result) {
            MyTool.makeToast(Zhuanshihuiyuan.this, result);
        }

        @Override
        public void Success(String result) {
            boolean status = UtilToos.status(Zhuanshihuiyuan.this, result);
            if (status) {
                try {
                    JSONObject payJson = new JSONObject(result);
                    JSONObject objdata = payJson.getJSONObject("data");
                    // type is checked when the response arrives, so the name and end time are
                    // written only while the screen is in the member state.
                    if (type == 1) {
                        tvname.setText(objdata.getString("name"));
                        tvjzsj.setText(objdata.getString("endTime"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // 得到钻石会员信息
    private void rechargeDiamond() {
        // Reads the member without a null check, so it relies on app.getMember() being set.
        int memberId = app.getMember().getId();//会员ID
        /* 签名函数 */
        //memberId
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        // The sorted memberId string gets "&key=" plus a fixed value appended before hashing; the
        // hash is passed to the service as the signature along with the token.
        String sort = MyTool.sort(map);
        String md5 = CheckUserByMD5.getMD5(sort + "&key=YOUR_SIGN_KEY");
        //tokenId,memberId,sign
        String tokenId = app.getToken();
        NetControl.loadDiamondInfo(Zhuanshihuiyuan.this, memberId + "", tokenId, md5,
                rechargeDiamondServiceResult);
    }

    // 查询是否是钻石会员
    private void getDiamond() {
        int memberId = app.getMember().getId();
        //memberId
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        String sort = MyTool.sort(map);
        String md5 = CheckUserByMD5.getMD5(sort + "&key=YOUR_SIGN_KEY");
        //tokenId,memberId,sign
        String tokenId = app.getToken();
        NetControl.biaoDetailsIsMember(Zhuanshihuiyuan.this, memberId + "",
                tokenId, md5, serviceResult);


    }

    /**
     * 广播
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Fetches the member id again on every broadcast rather than caching it, then requests
            // account info.
            int memberId = app.getMember().getId();//会员ID
            getAccountInfo(memberId);

        }
    };

    // 是否开通第三方
    private HttpRequest.onServiceResult zhuceServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String result) {
            MyTool.makeToast(Zhuanshihuiyuan.this, result);
        }

        @Override
        public void Success(String result) {
            boolean status = UtilToos.status(Zhuanshihuiyuan.this, result);
            if (status) {
                // A response that passes UtilToos.status is logged before parsing.
                Loger.v("是否开通会员的返回值", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // isHost "0" clears the third-party flag and "1" sets it; any other value
                    // leaves the flag as it was.
                    String isHost = data.getString("isHost");
                    if (isHost.equals("0")) {
                        app.setDisanfang(false);
                    } else if (isHost.equals("1")) {
                        app.setDisanfang(true);
                    }
                    // initview rebinds the views and listeners and runs setview again; with type 1
                    // this also requests the membership details again.
                    initview();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    };

    // 查询账户信息
    private void getAccountInfo(int memberId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        String sort = MyTool.sort(map);
        Loger.v("是否开通第三方", 11 + "");
        // Signed the same way as the other two requests, but sent through NetController with a
        // loading text.
        String md5 = CheckUserByMD5.getMD5(sort + "&key=YOUR_SIGN_KEY");
        //tokenId,memberId,sign
        String tokenId = app.getToken();
        NetController.accountInfo(Zhuanshihuiyuan.this, "加载中", tokenId,
                memberId + "", md5, zhuceServiceResult);
    }
}
