/*
 * Settings screen. On creation it asks the server whether a newer app version exists; while one
 * does, the version rows open its download page. It also shows the about page, runs the auto-bid
 * authorization flow, and logs the member out. Server calls go through HttpRequest and AsyncTask
 * with the member id from app.getMember() and report back through the Success and fild callbacks.
 * appset and removeset read and change push and authorization settings. A MessageReceiver
 * registered in initview handles custom push messages until onDestroy unregisters it.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;
import SPUutil.SPUtilsCache;
import SPUutil.SPUtilsScore;

import UrlHeader.UrlBean;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.AppSetMessage;
import com.bribebex.turnright.been.Automatic__bid_bean;
import com.bribebex.turnright.been.OtherResgiter;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.person.JsonClass.CheckNewVersionJson;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.ExampleUtil;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.android.sdk.util.MetaUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * 描述: 设置界面
 */
public class Shezhi extends Activity implements View.OnClickListener {

    /**
     * Filled by Shezhi$$ViewBinder during ButterKnife.bind.
     */
    @Bind(R.id.activity_shezhi_toturnnewversion)
    LinearLayout activityShezhiToturnnewversion;
    private TextView tvtitle, gywm,LoggingOut;
    private Appcontext app;
    private ImageView ivl;
    private Dialog dialog;
    /**
     * Holds the entries parsed from the most recent sanfang response.
     */
    private List<OtherResgiter> list = new ArrayList<>();
    private TextView new_version;

    public static boolean isForeground = false;
    private CheckBox recive_push, shouquan;
    private int type;
    private int value;
    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * The only action MessageReceiver acts on; KEY_MESSAGE and KEY_EXTRAS name the extras it
     * reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private Button mSetting, mStopPush, mResumePush, mInit;
    /**
     * Change only when checkNewVersion gets a positive reply. Until then both version rows show
     * the "already the latest version" toast.
     */
    public boolean IsNewVersion = false;
    private String  VerSionUrl = "";
    private EditText msgText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_shezhi);
        // Must follow setContentView so the view exists, and must come before initview, which sets
        // a click listener on the bound field.
        ButterKnife.bind(this);
        checkNewVersion();
        app = (Appcontext) getApplication();
        initview();

    }

    @SuppressWarnings("unused")
    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        gywm = (TextView) findViewById(R.id.gywm);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setImageResource(R.drawable.towards);
        ivl.setOnClickListener(this);
        gywm.setOnClickListener(this);
        tvtitle.setText("设置");
        recive_push = (CheckBox) findViewById(R.id.recive_push);
        shouquan = (CheckBox) findViewById(R.id.shouquan);
        LoggingOut= (TextView) findViewById(R.id.LoggingOut);
        LoggingOut.setOnClickListener(this);
        recive_push.setOnClickListener(this);
        shouquan.setOnClickListener(this);

        activityShezhiToturnnewversion.setOnClickListener(this);
        new_version  = (TextView) findViewById(R.id.new_version);
        new_version.setOnClickListener(this);
        // Paired with the unregisterReceiver call in onDestroy.
        registerMessageReceiver();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(Shezhi.this);
                break;
            // Both version entries act the same way: open the update page if one is known,
            // otherwise show a toast.
            case R.id.activity_shezhi_toturnnewversion:
                if(IsNewVersion) {
                    startActivity(new Intent(Shezhi.this, DisplayNetContentActivity.class)
                            .putExtra("uri",VerSionUrl).putExtra("title","向右转遇见你"));
                }else {
                    Toast.makeText(Shezhi.this,"当前版本已经是最新版本",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.new_version:
                if(IsNewVersion) {
                    startActivity(new Intent(Shezhi.this, DisplayNetContentActivity.class)
                            .putExtra("uri",VerSionUrl).putExtra("title","向右转遇见你"));
                }else {
                    Toast.makeText(Shezhi.this,"当前版本已经是最新版本",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.gywm:
                startActivity(new Intent(Shezhi.this, Guanyuwomen.class));
                break;
            // The checkbox toggles its own check mark on tap; whether authorization is on is
            // decided by the server reply in request_autobid.
            case R.id.shouquan:
                request_autobid();
                break;
            // Logout resets the member and all status flags on the application object and clears
            // the member, cache and loan-score preference stores before returning to MainActivity.
            // Later calls to app.getMember() then return null.
            case R.id.LoggingOut:
                app.setMember(null);
                app.setDisanfang(false);
                app.setType(0);
                app.setLoanId(0);
                app.setStatus(false);
                app.setStatus2(false);
                app.setStatus3(false);
                app.setStatus4(false);
                SPUtils.clear(Shezhi.this);
                SPUtilsCache.clear(Shezhi.this);
                SPUtilsScore.clear(Shezhi.this);
                // Opens the main screen before this activity finishes.
                MainActivity.entrance(Shezhi.this);
                finish();
                break;
        }
    }

    // 判断用户是否授权
    // 网络请求（自动投标（是否授权））
    public void request_autobid() {
        // Needs a logged-in member, because memberId is read from app.getMember().
        ArrayList<NameValuePair> pair = new ArrayList<>();
        pair.add(new BasicNameValuePair("memberId", app.getMember().getId() + ""));
        HttpRequest.create(new AsyncTask(Shezhi.this, "isAuthorizeTransgerApp.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // 将Json对象转为bean对象
                    Gson gson = new Gson();
                    Automatic__bid_bean bean = gson.fromJson(result, Automatic__bid_bean.class);
                    // autoTender 0 asks the user to authorize, 1 opens the auto-bid screen, and
                    // any other value does nothing.
                    switch (bean.getAutoTender()) {  // 用户是否授权
                        case 0:
                            showdialog();
                            break;
                        case 1:
                            startActivity(new Intent(Shezhi.this, Zidongtoubiao.class));
                    }
                } catch (Exception e) {
                    MyTool.makeToast(Shezhi.this, getString(R.string.error));
                }

            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Shezhi.this, errorMessage);
            }
        }));
    }

    private void showdialog() {
        // Kept in a field so sanfang's response handler can dismiss the same dialog.
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_chongzhi);
        dialog.show();
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);    //取消按钮
        TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);  // 开户按钮
        TextView textView = (TextView) dialog.findViewById(R.id.tv1);
        textView.setText("您当前未开启自动投标授权，是否授权？");
        tvkaihu.setText("去开户");
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvkaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sanfang();
            }
        });
    }

    //生成request和sign
    public void sanfang() {
        ArrayList<NameValuePair> pair = new ArrayList<>();
        pair.add(new BasicNameValuePair("memberId", app.getMember().getId() + ""));

        HttpRequest.create(new AsyncTask(Shezhi.this, "loan/toAuthorizeAutoTransferApp.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // The server answers "1" or "2" as error codes; any other reply is parsed as a
                    // JSON array of authorization requests.
                    if (result.equals("1")) {
                        MyTool.makeToast(Shezhi.this, "用户Id为空");
                    } else if (result.equals("2")) {
                        MyTool.makeToast(Shezhi.this, "年限或者金额为空");
                    } else {
                        JSONArray jsonArray = new JSONArray(result);
                        // One SanfangKaihu screen is started per array element. list is cleared
                        // before each response is read, so list.get(i) matches the element just
                        // added.
                        list.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            result = jsonArray.getString(i);
                            Gson gson = new Gson();
                            OtherResgiter bean = gson.fromJson(result, OtherResgiter.class);
                            list.add(bean);
                            startActivity(new Intent(Shezhi.this, SanfangKaihu.class)
                                    .putExtra("req", list.get(i).getReq())
                                    .putExtra("url", list.get(i).getGetUrl())
                                    .putExtra("sign", list.get(i).getSign())
                                    .putExtra("title", "授权")
                            );
                            // The dialog is dismissed only inside the loop, so an empty array
                            // starts no screen and leaves the dialog open.
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    MyTool.makeToast(Shezhi.this, getString(R.string.error));
                }

            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Shezhi.this, errorMessage);
            }
        }));
    }

    // 查询设置
    public void appset() {

        // Sends the member id and reads the first element of the returned array as the settings
        // object.
        ArrayList<NameValuePair> pair1 = new ArrayList<>();
         pair1.add(new BasicNameValuePair("memberId",app.getMember().getId()+""));
        HttpRequest.create(new AsyncTask(Shezhi.this, "loadAppSet.action", "加载中", pair1, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // 1、创建jsonArray数组
                    JSONArray jsonArray = new JSONArray(result);
                    String str = jsonArray.getString(0);
                    // A null, empty or "null" first element skips the checkbox updates, and the
                    // push decision below then uses whatever state the checkbox already had.
                    if(str!=null&&!str.equals("")&&!str.equals("null")) {
                        Gson gson = new Gson();
                        AppSetMessage bean = gson.fromJson(str, AppSetMessage.class);
                        // 0 means off and any other value means on, for push and for authorization
                        // alike.
                        if (bean.getIsPutMessage() == 0) {
                            recive_push.setChecked(false);
                        } else {
                            recive_push.setChecked(true);
                        }
                        if (bean.getIsSetAccredit() == 0) {
                            shouquan.setChecked(false);
                        } else {
                            shouquan.setChecked(true);
                        }
                        if (bean.getIsShortMessage() == 0) {
                        }
                    }
                    // Push is started or stopped from the final checkbox state, whether or not the
                    // server object was applied.
                    if(recive_push.isChecked()){
                        init();
                        Log.e("init", "init");
                    }else{
                        JPushInterface.stopPush(getApplicationContext());
                        Log.e("stop", "stop");
                    }
                } catch (Exception e) {
                    MyTool.makeToast(Shezhi.this, getString(R.string.error));
                }

            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Shezhi.this, errorMessage);
            }
        }));

    }

    // 修改信息
    public void removeset(int type, int value) {
        // type and value are sent as decimal strings; a reply of "1" means the update failed, and
        // any other reply is silent.
        final ArrayList<NameValuePair> pair = new ArrayList<>();
        pair.add(new BasicNameValuePair("memberId",app.getMember().getId()+""));
        pair.add(new BasicNameValuePair("type", "" + type));
        pair.add(new BasicNameValuePair("value", "" + value));
        HttpRequest.create(new AsyncTask(Shezhi.this, "updateAppSet.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    if (result.equals("1")) {
                        MyTool.makeToast(Shezhi.this, "修改失败");
                    }
                } catch (Exception e) {
                    MyTool.makeToast(Shezhi.this, getString(R.string.error));
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Shezhi.this, errorMessage);
            }
        }));

    }

    private void init() {
        JPushInterface.init(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, balancing the registration made in initview.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // SYSTEM_HIGH_PRIORITY puts this receiver at the front of the order for ordered broadcasts
        // of this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                // For example, message "hi" and extras "{}" give "message : hi\nextras : {}\n"; a
                // missing message is appended as "null".
                showMsg.append("message : " + messge + "\n");
                // The extras line is added only when ExampleUtil.isEmpty reports the string as
                // non-empty.
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                setCostomMsg(showMsg.toString());
            }
        }
    }

    private void setCostomMsg(String msg) {
        // Does nothing while msgText is null.
        if (null != msgText) {
            msgText.setText(msg);
            msgText.setVisibility(View.VISIBLE);
        }
    }
    // 判断版本更新
    public void checkNewVersion(){
        // Posts type "0" with the installed version code. onError is empty, so a failed request
        // leaves IsNewVersion false and VerSionUrl empty.
        OkHttpUtils
                .post()
                .url(UrlBean.ChekNewVersion)
                .addParams("type", "0")
                .addParams("version", String.valueOf(MetaUtil.getVersionCode(Shezhi.this)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson =  new Gson();
                        // A malformed or incomplete response is ignored. Status 200
                        // with hasNewVersion equal to the string "true" is the only case that
                        // marks an update.
                        try {
                            CheckNewVersionJson ckj = gson.fromJson(response,CheckNewVersionJson.class);
                            Loger.v("版本的返回值",response);
                            if(ckj.getStatus() == 200){
                                if(ckj.getData().getHasNewVersion().equals("true")){
                                    new_version.setVisibility(View.VISIBLE);
                                    IsNewVersion = true;
                                    // Passed later as the "uri" extra when a version row is
                                    // tapped.
                                    VerSionUrl = ckj.getData().getNewUrl();
                                }
                            }
                        } catch (Exception e) {
                        }


                    }
                });
    }

}
