/*
 * Screen where a member enters an amount to bid on a loan and submits it. Each initview run sends
 * three independent requests: one for the member balance (fills keyong), one for the loan's total
 * and invested amounts (fills zonge, yitou and investableAmount) and one for a switch (fills
 * refundCashSwitch). The buy button reads these fields, so they stay 0 or null until their
 * responses arrive. A valid bid passes through touzipanduan and isMoreThan10 to
 * toCpTransactionTender, which sends a signed tender request; on success it hands the returned
 * req, url and sign to SanfangKaihu and closes this screen.
 */
package com.bribebex.turnright.invest;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerGetDialogRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.IsUserCanDoJson;
import com.bribebex.turnright.been.MyInvest_Bean;
import com.bribebex.turnright.been.OtherResgiter;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.person.Chongzhi;
import com.bribebex.turnright.person.SanfangKaihu;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投标交易
 *
 */
public class Toubiaojiaoyi extends Activity implements View.OnClickListener {
    private ImageView ivl;
    private EditText touzi;
    private TextView tvxy;
    private ImageView iv_delete1;
    private TextView keyongyue;
    private TextView mairu;
    private TextView tvtitle;
    private TextView low_money, low_money_1, low_money_2, low_money_3;
    private CheckBox cb;
    /**
     * Holds whichever of the three dialogs was built last; the button listeners of each dialog
     * dismiss through this field rather than a local.
     */
    private Dialog dialog;
    private LinearLayout charge;
    private Appcontext app;
    /**
     * Whole-number balance from the balance response; while it is still 0, touzipanduan treats any
     * positive bid that passes the first check as over balance.
     */
    private int keyong;//可用余额
    /**
     * Both strings come only from the loan detail response; isMoreThan10 parses zonge again, so it
     * depends on that response having arrived.
     */
    private String yitou;//已投金额
    private String zonge;//总额
    private List<OtherResgiter> list = new ArrayList<>();
    private float amount = 0;
    private TextView message_biao;
    /**
     * Whole-yuan amount still open on the loan; below 50 (including 0) the detail callback
     * switches the screen to the fill-in-one-go mode.
     */
    private int investableAmount;
    /**
     * Set only from a code-200 switch response; the normal bid path in onClick requires exactly 1,
     * so it stays blocked while this is 0.
     */
    private int refundCashSwitch = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touzi_toubiaojiaoyi);
        // Appcontext supplies the member, the token and the type flag that decides whether the 10%
        // warning is shown.
        app = (Appcontext) getApplication();
        initview();
        MobclickAgent.onEvent(this, "TurnRight_Handpick_invest","TurnRight_Handpick_invest");
    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("投标交易");
        tvxy = (TextView) findViewById(R.id.tvxy);
        tvxy.setOnClickListener(this);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        touzi = (EditText) findViewById(R.id.new_pwd);
        message_biao = (TextView) findViewById(R.id.message_biao);
        keyongyue = (TextView) findViewById(R.id.keyongyue);
        mairu = (TextView) findViewById(R.id.mairu);
        mairu.setOnClickListener(this);
        // Default bid of 50, the minimum, with the cursor placed after it; because onResume runs
        // initview again, this also resets any typed amount on each return.
        touzi.setText("50");
        touzi.setSelection(touzi.getText().length());
        low_money = (TextView) findViewById(R.id.low_money);
        low_money_1 = (TextView) findViewById(R.id.low_money_1);
        low_money_2 = (TextView) findViewById(R.id.low_money_2);
        low_money_3 = (TextView) findViewById(R.id.low_money_3);
        iv_delete1 = (ImageView) findViewById(R.id.iv_delete1);
        iv_delete1.setOnClickListener(this);
        charge = (LinearLayout) findViewById(R.id.charge);
        charge.setOnClickListener(this);
        cb = (CheckBox) findViewById(R.id.cb);
        // Any text change, including the programmatic setText calls here and in the detail
        // callback, makes the clear icon visible again.
        touzi.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                iv_delete1.setVisibility(View.VISIBLE);
            }
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // The three requests are independent and their callbacks may arrive in any order; each one
        // writes only its own fields.
        getdata();//获取余额
        Available_Balance();//获取可投金额
        IsUserCan();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                showdialog1();
                break;
            case R.id.iv_delete1:
                touzi.setText("");
                break;
            case R.id.tvxy:
                // Opens the borrowing agreement page in DisplayNetContentActivity, passing the
                // page address and title as extras.
                String urlxy = "https://www.lending-platform.example/protocolTemplate_19.html";
                startActivity(new Intent(Toubiaojiaoyi.this, DisplayNetContentActivity.class).putExtra("uri", urlxy).putExtra("title", "借入协议"));
                break;
            case R.id.charge:
                startActivity(new Intent(this, Chongzhi.class));
                break;
            // Checks run in order: empty text, a nearly full loan, the agreement checkbox, the
            // refund switch, then the amount rules in touzipanduan. Example: with investableAmount
            // 30, the bid "30" is sent at once, ignoring the checkbox, the switch and whatever
            // text was typed.
            case R.id.mairu:
                String sx = touzi.getText().toString();
                if (sx.length() < 1) {
                    MyTool.makeToast(this, "投标金额不能为空");
                } else {
                    if (investableAmount > 0 && investableAmount < 50) {//可投金额不足50，直接完全投标
                        toCpTransactionTender(investableAmount + "");
                    } else {
                        if (cb.isChecked() == false) {
                            MyTool.makeToast(Toubiaojiaoyi.this, "请确认借入协议");
                        } else {
                            if (refundCashSwitch == 1) {
                                touzipanduan(sx);
                            } else {
                                MyTool.makeToast(this, "无法投标，请直接转账商家");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Signs memberId, uName, loanMerId, lid and amountIn by MD5-hashing MyTool.sort of the map
     * plus the key suffix, then sends the same five values with the token and sign. loanMerId
     * becomes "-1" when the starting intent lacks it.
     */
    private void toCpTransactionTender(String sx) {
        String memberId = app.getMember().getId() + "";
        String uName = app.getMember().getName();
        String loanMerId = getIntent().getIntExtra("loanMerId", -1) + "";
        String lid = getIntent().getStringExtra("lid");
        String amountIn = sx;

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("uName", uName);
        map.put("loanMerId", loanMerId);
        map.put("lid", lid);
        map.put("amountIn", amountIn);
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        NetController.cpTransactionTender(Toubiaojiaoyi.this, "加载中", tokenId, memberId, uName, loanMerId, lid, amountIn, sign, authServiceResult);
    }

    //投标结果，跳转第三方页面
    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Toubiaojiaoyi.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            // On a passing status, data must hold req, getUrl and sign, which are forwarded to
            // SanfangKaihu before this screen finishes; if any key is missing, getString throws,
            // the exception is printed and the screen stays open.
            if (UtilToos.status(Toubiaojiaoyi.this, result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject objdata = json.getJSONObject("data");
                    String req = objdata.getString("req");
                    String url = objdata.getString("getUrl");
                    String sign = objdata.getString("sign");
                    startActivity(new Intent(Toubiaojiaoyi.this, SanfangKaihu.class).putExtra("req", req).putExtra("url", url).putExtra("sign", sign).putExtra("title", "投标"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Shown when the bid exceeds keyong; its confirm button opens the recharge screen Chongzhi,
     * and onResume reloads the balance when the member comes back.
     */
    private void showdialog() {
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_chongzhi);
        dialog.show();
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        tv1.setText("余额不足");
        tvkaihu.setText("充值");
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvkaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(Toubiaojiaoyi.this, Chongzhi.class));
            }
        });
    }

    /**
     * Leave confirmation used by both the back icon and the Back key; confirm finishes the
     * activity, cancel only dismisses.
     */
    private void showdialog1() {
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_chongzhi);
        dialog.show();
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        tv1.setText("是否放弃本次交易?");
        tv1.setTextSize(16);
        tvkaihu.setText("确定");
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvkaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of Back opens the confirmation and is consumed; repeat events
        // from a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showdialog1();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //判断可用用户余额
    private void getdata() {
        // The sign covers memberId alone, in the same sorted-plus-key form as the tender request.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", app.getMember().getId() + "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        NetController.fundManagement(this, "加载中", tokenId, app.getMember().getId() + "", sign, auth1ServiceResult);
    }

    private HttpRequest.onServiceResult auth1ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Toubiaojiaoyi.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(Toubiaojiaoyi.this, result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    String objdata = json.getString("data");
                    MyInvest_Bean bean = new Gson().fromJson(objdata, MyInvest_Bean.class);
                    // kyMoney is shown as received with a ￥ prefix, but keyong keeps the int
                    // parsed from MyTool.zhengshu of it, so touzipanduan compares against that
                    // whole number.
                    keyongyue.setText("￥" + bean.getKyMoney());
                    keyong = Integer.valueOf(MyTool.zhengshu(bean.getKyMoney()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //获取标的
    private void Available_Balance() {
        // lid from the starting intent is the loan id; if the extra is missing, loanId + "" yields
        // the string "null", which is then signed and sent.
        String loanId = getIntent().getStringExtra("lid");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("loanId", loanId + "");
        String mySign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        NetControl.biaoDetailsAvailable_Balance(this, loanId + "", tokenId, mySign, auth2ServiceResult);
    }

    private HttpRequest.onServiceResult auth2ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Toubiaojiaoyi.this, errorMessage);
        }

        @Override
        public void Success(final String result) {
            if (UtilToos.status(Toubiaojiaoyi.this, result)) {
                Loger.v("投标交易", result);
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject data = json.getJSONObject("data");
                    yitou = data.getString("touzizonge");
                    zonge=data.getString("zongjiekuane");
                    // ketou comes from MyTool.sub(zonge, yitou) passed through MyTool.quzheng; the
                    // (int) cast of its double value drops any fraction, e.g. "49.0" gives 49.
                    String ketou = MyTool.quzheng(MyTool.sub(zonge, yitou));
                    investableAmount = (int) Double.parseDouble(ketou);
                    message_biao.setText("可投金额￥" + ketou);
                    // The field is fixed to the remaining amount and made unfocusable; the delete
                    // icon is hidden after setText because the watcher has just made it visible.
                    // Example: with 30 left, the message "只差30元满标" is shown and the field is
                    // locked at 30.
                    if (investableAmount < 50) {//可投金额不足50
                        low_money_3.setVisibility(View.VISIBLE);
                        low_money_3.setText("只差" + investableAmount + "元满标，需一次性投完");
                        low_money.setVisibility(View.GONE);
                        low_money_1.setVisibility(View.GONE);
                        low_money_2.setVisibility(View.GONE);
                        touzi.setText(investableAmount + "");
                        touzi.setFocusable(false);
                        touzi.setSelection(touzi.getText().length());
                        iv_delete1.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //判断投标金额是否超过10%
    private boolean isMoreThan10(final String touzi) {
        // The threshold is a tenth of the total by integer division: a total of 10005 gives 1000,
        // so a bid of exactly 1000 already counts. Returns true once it has itself started the
        // tender or the warning, so the caller must not tender again.
        int total = Integer.parseInt(MyTool.quzheng(zonge));//项目总额
        int tenth = total / 10;
        if (Integer.valueOf(touzi) >= tenth) {
            // App type 1 is set by the understand button of showdialog2, so once it is chosen,
            // later large bids go straight to the tender for as long as the application keeps that
            // value.
            if (app.getType() != 1) {
                showdialog2(touzi);
            } else {
                toCpTransactionTender(touzi);
            }
            return true;
        }
        return false;
    }

    /**
     * Cancel drops the bid, continue tenders this one time, and understand sets app type 1 before
     * tendering.
     */
    private void showdialog2(final String touzi) {
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_fengxian);
        dialog.show();
        TextView textnotice = (TextView) dialog.findViewById(R.id.textnotice);
        TextView continues = (TextView) dialog.findViewById(R.id.continues);
        TextView understand = (TextView) dialog.findViewById(R.id.understand);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        textnotice.setText(Html.fromHtml("<font color='#605e63'>投资金额超过标的</font>" +
                "<font color='#e35887'>10%</font>" + "<font color='#605e63'>，分散投资是专业</font>"));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        continues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                toCpTransactionTender(touzi);
            }
        });
        understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                app.setType(1);
                toCpTransactionTender(touzi);
            }
        });
    }

    //投标金额判断
    private void touzipanduan(final String sx) {
        // sx must be a plain integer string, since Integer.valueOf throws on anything else.
        // Example with investableAmount 3000, keyong 1000 and zonge 10000: 500 passes every check
        // and, being under 1000, is tendered directly; 1200 stops at the balance check; 505 shows
        // low_money_1; 40 shows low_money.
        int mon = Integer.valueOf(sx);
        if (mon > investableAmount) {//投资大于可投
            MyTool.makeToast(this, "输入金额大于可投金额");
            return;
        } else if (mon > keyong) {//投资大于余额
            showdialog();
            return;
        } else if (mon % 10 != 0) {//投标金额不是整十
            low_money_1.setVisibility(View.VISIBLE);
            low_money.setVisibility(View.GONE);
            low_money_2.setVisibility(View.GONE);
            low_money_3.setVisibility(View.GONE);
            return;
        } else if (mon < 50) {//最低50起投
            low_money.setVisibility(View.VISIBLE);
            low_money_1.setVisibility(View.GONE);
            low_money_2.setVisibility(View.GONE);
            low_money_3.setVisibility(View.GONE);
            return;
        } else if (mon > investableAmount) {//投资大于可投
            low_money_2.setVisibility(View.VISIBLE);
            low_money.setVisibility(View.GONE);
            low_money_1.setVisibility(View.GONE);
            low_money_3.setVisibility(View.GONE);
            return;
        } else if (!isMoreThan10(sx)) {//判断是否大于10%
            toCpTransactionTender(sx);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Because initview runs on each resume, the balance, loan detail and switch are reloaded,
        // for example after a recharge, and the amount resets to 50.
        initview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    public void IsUserCan() {
        final Gson gson = new Gson();
        // The token is read from stored preferences under "Token", defaulting to empty; it is
        // placed in a WebBaseBean alongside the member id request serialized as JSON and an empty
        // second field.
        String json = (String) SPUtils.get(this,"Token","");
        String isusercanjson = gson.toJson(new WebBaseBean(gson.toJson(new SellerGetDialogRequestBean(app.getMember().getId())), "", json));
        // the request body carries the token, so only the target is logged
        Loger.v("判断用户是否可以提现", UrlBean.SellerISCanUrl);
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerISCanUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(isusercanjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Failure is only logged, and refundCashSwitch keeps its previous value.
                        Loger.v("判断用户是否可以提现", "失败:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("判断用户是否可以提现", "成功:" + response);
                        IsUserCanDoJson isUserCanDoJson = gson.fromJson(response, IsUserCanDoJson.class);
                        // Any code other than 200 leaves refundCashSwitch unchanged, 0 by default,
                        // which keeps the normal bid path in onClick blocked.
                        if (isUserCanDoJson.getCode() == 200) {
                            refundCashSwitch = isUserCanDoJson.getData().getRefundCashSwitch();

                        }

                    }
                });
    }
}
