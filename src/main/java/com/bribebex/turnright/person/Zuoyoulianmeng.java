/*
 * Shows the member's referral earnings: total income, number of invitees, a paged list of
 * invitees, and a pie chart drawn in a WebView from a bundled HTML page. initview wires the views
 * and the pull list, then calls getdata. getdata sends the member id, page number and page size,
 * signed with an MD5 over the sorted parameters. detailInvestRecordServiceResult fills the totals,
 * appends the page's rows, updates the page counters, and redraws the chart only while ISCIRCLE is
 * true. Refresh clears the list and goes back to page 1 with the chart; load more moves to the
 * next page without redrawing. The invite button requests share data, which authServiceResult
 * turns into a share popup.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Zuoyoulianmeng_adapter;
import com.bribebex.turnright.been.LeftAndRight_Bean;
import com.bribebex.turnright.been.Zuoyoulianmeng_bean;
import com.bribebex.turnright.invest.ShareUtil;
import com.bribebex.turnright.person.JsonClass.ShareJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zuoyoulianmeng extends Activity implements View.OnClickListener {
    private ShareUtil sh;
    private Appcontext app;
    private TextView tvtitle;
    private ImageView ivl;
    private TextView tvyq;
    private XListView zylv;
    private Zuoyoulianmeng_adapter ad;
    /**
     * Shared with the adapter. Each page's rows are appended here, and only onRefresh clears it.
     */
    private List<Zuoyoulianmeng_bean> list = new ArrayList<Zuoyoulianmeng_bean>();
    private TextView tvtgsy;//推广收益
    private TextView tvjg;//邀请人数
    /**
     * Integer form of the borrowing commission from MyTool.zhengshu; an empty result gives 0.
     */
    private int jkyj = 0;//借款佣金
    private int tzyj = 0;//投资佣金
    private List<LeftAndRight_Bean> list1 = new ArrayList<LeftAndRight_Bean>();
    private RelativeLayout rlbg;
    /**
     * The page getdata asks for. Each response overwrites it with the server's pageNow, and
     * Allpage with pageCount.
     */
    private int Nowpage = 1;
    private int Allpage = 0;
    /**
     * True on the first load and on refresh, false on load more, so the chart is drawn only for
     * page-1 responses.
     */
    private boolean ISCIRCLE = true;


   /* **
     * 左右联盟数据获取的接口返回值解析，绘图
     */

    private HttpRequest.onServiceResult detailInvestRecordServiceResult = new HttpRequest.onServiceResult() {
        // Stops both indicators on failure so the list does not stay in its loading state.
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Zuoyoulianmeng.this, errorMessage);
            zylv.stopLoadMore();
            zylv.stopRefresh();
        }

        @Override
        public void Success(String result) {
            // Stopped before the status check, so even a response that UtilToos.status rejects
            // ends the loading indicators.
            zylv.stopLoadMore();
            zylv.stopRefresh();
            if (UtilToos.status(Zuoyoulianmeng.this, result)) {
                Loger.v("---------->左右联盟", result + "");
                try {
                    // Expects data to hold allBorrowingIncome, allInvestmentIncome, allIncome,
                    // pageEntity (recordSum, pageNow, pageCount) and list. A missing key throws
                    // JSONException and shows the error toast, but any text already set stays on
                    // screen.
                    JSONObject objdata1 = new JSONObject(result).getJSONObject("data");
                    String loanyj = objdata1.getString("allBorrowingIncome");  //借款佣金
                    String investyj = objdata1.getString("allInvestmentIncome"); //投资佣金
                    String zsy = objdata1.getString("allIncome");
                    tvjg.setText(objdata1.getJSONObject("pageEntity").getString("recordSum")); //邀请人数
                    tvtgsy.setText(zsy + "元"); //推广收益

                    String aa = MyTool.zhengshu(loanyj);
                    String bb = MyTool.zhengshu(investyj);
                    Loger.v("左右联盟", aa + "*********" + bb);
                    // An empty string from zhengshu maps to 0 instead of being parsed.
                    if (!aa.equals("")) {
                        jkyj = Integer.parseInt(aa);
                    } else {
                        jkyj = 0;
                    }
                    if (!bb.equals("")) {
                        tzyj = Integer.parseInt(bb);
                    } else {
                        tzyj = 0;
                    }
                    JSONArray arr1 = objdata1.getJSONArray("list");
                    JSONObject pageEntity = objdata1.getJSONObject("pageEntity");
                    // For example, pageNow 2 with pageCount 3 allows one more load; pageNow 3
                    // makes onLoadMore show "没有更多数据".
                    Nowpage = pageEntity.getInt("pageNow");
                    Allpage = pageEntity.getInt("pageCount");
                    if (arr1.length() > 0) {
                        for (int i = 0; i < arr1.length(); i++) {
                            Zuoyoulianmeng_bean bean1 = new Gson().fromJson(arr1.getString(i), Zuoyoulianmeng_bean.class);
                            list.add(bean1);
                        }
                    }
                    // With no rows at all, the rlbg empty panel replaces the list.
                    if (list.size() == 0) {
                        rlbg.setVisibility(View.VISIBLE);
                        zylv.setVisibility(View.GONE);
                    } else {
                        rlbg.setVisibility(View.GONE);
                        zylv.setVisibility(View.VISIBLE);
                    }
                    zylv.stopLoadMore();
                    zylv.stopRefresh();
                    ad.notifyDataSetChanged();
                    if (ISCIRCLE) {
                        // The chart gets the raw income strings rather than the integer forms, and
                        // the labels append 元.
                        String str1 = loanyj;
                        String ss1 = "借款收入" + loanyj + " 元";
                        String value2 = "" + investyj;
                        String ss2 = "投资收入" + investyj + " 元";
                        setCirCle(str1, ss1, value2, ss2);
                    }
                } catch (JSONException e) {
                    MyTool.makeToast(Zuoyoulianmeng.this, getString(R.string.error));
                }
            }
        }
    };

    /**
     * ***
     * 分享时需要的信息
     */

    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Zuoyoulianmeng.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(Zuoyoulianmeng.this, result)) {
                // The whole result is parsed into ShareJson. Its web URL, title, content and image
                // go to ShareUtil's popup, which uses tvyq and the main view.
                Loger.v("分享的时候返回的result", result);
                Gson gson = new Gson();
                ShareJson shareJson = gson.fromJson(result, ShareJson.class);

                ShareUtil share = new ShareUtil();
                share.showpopmeng(Zuoyoulianmeng.this, tvyq, findViewById(R.id.main), shareJson.getData().getWebUrl(),
                        shareJson.getData().getTitle(), shareJson.getData().getContent(), shareJson.getData().getImgUrl());

            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_zuoyoulianmeng);
        // Fills activityZuoyoulianmengWebview; setCirCle needs it, and the first response can only
        // arrive after getdata runs below.
        ButterKnife.bind(this);
        app = (Appcontext) getApplication();
        initview();


    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvyq = (TextView) findViewById(R.id.submit_request);
        tvtgsy = (TextView) findViewById(R.id.tvtgsy);
        tvjg = (TextView) findViewById(R.id.tvjg);
        rlbg = (RelativeLayout) findViewById(R.id.rlbg);
        tvyq.setOnClickListener(this);
        zylv = (XListView) findViewById(R.id.zylv);
        tvtitle.setText("左右联盟");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        ad = new Zuoyoulianmeng_adapter(list, this);
        zylv.setAdapter(ad);
        zylv.setXListViewListener(listener);
        getdata();

//------------------友盟统计---------------------
        MobclickAgent.onEvent(this, "TurnRight_Account__Affilate", "TurnRight_Account__Affilate");
//-----------------------END-----------------------
    }

    private XListView.IXListViewListener listener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            //在这里重新加载网络数据
            if (list != null && list.size() > 0) {
                list.clear();
                ad.notifyDataSetChanged();
            }
            ISCIRCLE = true;
            Nowpage = 1;
            getdata();
        }

        @Override
        public void onLoadMore() {
            // Before any response Allpage is 0, so load more only shows the no-more message.
            if (Nowpage >= Allpage) {
                MyTool.makeToast(Zuoyoulianmeng.this, "没有更多数据");
                zylv.stopLoadMore();
                zylv.stopLoadMore();
            } else {
                // Nowpage is advanced before the request, and the response then resets it from
                // pageNow.
                Nowpage = Nowpage + 1;
                ISCIRCLE = false;
                getdata();
            }
        }
    };

    /**
     * The signed map must carry the same memberId, curr and onePageAmount that are sent; the token
     * is sent but not signed. app.getMember() is read directly, so a member must be logged in.
     */
    private void getdata() {

        int onePageAmount = 30;
        Map<String, String> map = new HashMap<>();
        map.put("memberId", app.getMember().getId() + "");
        map.put("curr", Nowpage + "");
        map.put("onePageAmount", onePageAmount + "");
        String token = app.getToken();
        // The signature is the MD5 of the sorted parameters followed by &key= and a fixed key.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=API_KEY_PLACEHOLDER");
        NetControl.personal_tuiguang(Zuoyoulianmeng.this, app.getMember().getId() + "", Nowpage + "", onePageAmount + "", token, sign, detailInvestRecordServiceResult);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_request:
                toCpTransactionTender();
                break;
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
        }
    }

    private void toCpTransactionTender() {
        String memberId = app.getMember().getId() + "";

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        // Only memberId is signed for the share request.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=API_KEY_PLACEHOLDER");
        String tokenId = app.getToken();
        NetControl.shareNetMeng(this, memberId, tokenId, sign, authServiceResult);// 请求服务端
    }


    WebSettings settings;
    @Bind(R.id.activity_zuoyoulianmeng_webview)
    WebView activityZuoyoulianmengWebview;

    /**
     * Loads the bundled chart page; once it finishes loading, creatNewPie is called with the two
     * values and their labels.
     */
    public void setCirCle(final String value, final String ss1, final String value2, final String ss2) {
        settings = activityZuoyoulianmengWebview.getSettings();
        // 支持javascript
        settings.setJavaScriptEnabled(true);
        activityZuoyoulianmengWebview.setWebViewClient(new WebViewClient());
        activityZuoyoulianmengWebview.setWebChromeClient(new WebChromeClient());
        activityZuoyoulianmengWebview.loadUrl("file:///android_asset/www/myechart2.html");
        activityZuoyoulianmengWebview.reload();//加载页面
        //页面加载完成后绘制饼图
        activityZuoyoulianmengWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For example, value "12.50" becomes 12.5 and ss1 becomes the quoted string
                // "借款收入12.50 元", giving creatNewPie(12.5,"借款收入12.50 元",…).
                String resutl = toJsValue(value) + "," + JSONObject.quote(ss1) + "," + toJsValue(value2) + "," + JSONObject.quote(ss2);
                activityZuoyoulianmengWebview.loadUrl("javascript:creatNewPie(" + resutl + ")");
            }
        });


    }

    /**
     * Numeric text becomes a JavaScript number literal ("12.00" gives 12). Non-numeric text, null,
     * and values numberToString rejects such as NaN all fall back to a quoted string, so the
     * script call stays a valid literal.
     */
    private static String toJsValue(String s) {
        try {
            return JSONObject.numberToString(Double.valueOf(s.trim()));
        } catch (NumberFormatException | JSONException | NullPointerException e) {
            return JSONObject.quote(s);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics session covers only the time this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
