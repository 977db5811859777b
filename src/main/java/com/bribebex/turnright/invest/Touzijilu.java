/*
 * Shows the paged investment records for one loan, plus a summary line giving the record count and
 * the total amount invested. On creation two requests go out at once: one for a page of records
 * and one for the total amount. Each result handler stores its own half of the summary and calls
 * showLeiji only if the other half is already there, so the text appears once both have arrived,
 * whichever comes first. Pull-to-refresh reloads page 1 and replaces the rows. Load-more asks for
 * the next page and appends it, and the ISClEAR flag tells the success handler which of the two to
 * do.
 */
package com.bribebex.turnright.invest;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Touzi_jilu_adapter;
import com.bribebex.turnright.been.Touzijilu_bean;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 投资记录
public class Touzijilu extends Activity implements View.OnClickListener {

    private ImageView ivl;
    private TextView tvtitle, tvleiji;
    private XListView xlv1;
    private List<Touzijilu_bean> list = new ArrayList<>();
    private String allinvester;
    private Touzi_jilu_adapter ad;
    private String touzizonge;

    /**
     * Paging state: curr is overwritten with the server's pageNow after every successful response,
     * and load-more stops once curr reaches pageCount.
     */
    private int pageCount = 1;
    private int curr = 1;
    /**
     * True makes the next successful page replace the rows, false makes it append them; the scroll
     * listener sets it before each request.
     */
    private boolean ISClEAR = true;
    private String id;
    private Appcontext app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touzi_jilu);
        app=(Appcontext)getApplication();
        // The loan id comes from the "jkid" extra; if the extra is absent this is null and the
        // string concatenation below sends the text "null".
        id = getIntent().getStringExtra("jkid");

        initviews();
    }

    private void initviews() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("投资记录");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        tvleiji = (TextView) findViewById(R.id.tvtitle);
        xlv1 = (XListView) findViewById(R.id.list);
        ad = new Touzi_jilu_adapter(list, this);
        xlv1.setAdapter(ad);
        xlv1.setXListViewListener(listener);
        // Both requests are in flight together and may return in either order, which is why both
        // handlers check the other's field before drawing the summary.
        getdate();
        Available_Balance();

    }

    // 标的投资记录（分页）
    private void getdate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id",""+id);
        String tokenId= app.getToken();
        // The MD5 signature covers only the sorted "id" map with the key suffix appended; the page
        // number and page size are sent unsigned.
        String key = CheckUserByMD5.getMD5(MyTool.sort(map)+"&key=YOUR_MD5_KEY");
        // Page size is fixed at 12 and curr is the page number requested.
        NetControl.biaoDetailsInvestRecord(Touzijilu.this,""+id,""+curr,"12",tokenId,key, detailInvestRecordServiceResult);
    }

    // #########################返回############################
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
        }
    }

    // ############################标的详情查询投资列表################
    private HttpRequest.onServiceResult detailInvestRecordServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Touzijilu.this, errorMessage);
            // Both indicators are stopped because a failure can come from either a refresh or a
            // load-more.
            xlv1.stopLoadMore();
            xlv1.stopRefresh();
        }

        @Override
        public void Success(String result) {

            Loger.v("标的详情投资列表返回的数据", result);
            // The body is parsed only when UtilToos.status accepts the response.
            if (UtilToos.status(Touzijilu.this, result)) {
                JSONObject objdata, pageEntity;
                try {
                    objdata = new JSONObject(result).getJSONObject("data");
                    pageEntity = objdata.getJSONObject("pageEntity");
                    // Taking the page from the response keeps curr in step with what the server
                    // actually returned.
                    curr = pageEntity.getInt("pageNow");
                    pageCount = pageEntity.getInt("pageCount");
                    // Kept for the total-amount text; it is shown once both responses have arrived.
                    allinvester = pageEntity.getString("recordSum");
                    if (touzizonge != null) {
                        showLeiji();
                    }
                    JSONArray arr = objdata.getJSONArray("list");
                    // For example, a refresh sets ISClEAR true, so page 1 replaces the rows; a
                    // load-more from page 1 of 3 sets curr to 2 and ISClEAR false, so page 2's
                    // rows go after page 1's.
                    if (ISClEAR) {
                        list.clear();
                    }
                    for (int i = 0; i < arr.length(); i++) {
                        // Each array element is turned back into a JSON string and mapped by Gson
                        // onto a Touzijilu_bean, using a new Gson per row.
                        Touzijilu_bean bean = new Gson().fromJson(arr.getString(i), Touzijilu_bean.class);
                        list.add(bean);
                    }
                    xlv1.stopLoadMore();
                    xlv1.stopRefresh();
                    ad.notifyDataSetChanged();

                } catch (JSONException e) {
                    // Malformed JSON produces only the generic error string as a toast.
                    MyTool.makeToast(Touzijilu.this, getString(R.string.error));

                }


            }

        }
    };

    // ###########################查询标的投资总金额#######################
    private HttpRequest.onServiceResult auth2ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Touzijilu.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(Touzijilu.this, result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject objdata = obj.getJSONObject("data");
                    // The total is kept as the server's string, unformatted.
                    touzizonge = objdata.getString("touzizonge");

                    if (allinvester != null) {
                        showLeiji();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };
    private void showLeiji() {
        // The summary is HTML: grey text around the record count, then the amount in pink after a
        // yuan sign; Html.fromHtml turns the font tags into coloured spans.
        tvleiji.setText(Html.fromHtml("<font color='#605e63'>目前累计</font>" + "<font " +
                "color='#605e63'>" +allinvester + "</font><font color='#605e63'>人次投资，共计投资金额</font><font color='#e35887'>￥" +
                ""+touzizonge + "</font>"));
    }

    private void Available_Balance() {
        // Reads the same "jkid" extra as id but sends it under the name loanId.
        String loanId=getIntent().getStringExtra("jkid") ;
        HashMap<String, String> biaomap = new HashMap<String, String>();
        biaomap.put("loanId", "" + loanId);
        String biaokey = CheckUserByMD5.getMD5(MyTool.sort(biaomap) + "&key=YOUR_MD5_KEY");
        String tokenId= app.getToken();
        NetControl.biaoDetailsAvailable_Balance(this, "" + loanId, tokenId, biaokey, auth2ServiceResult);
    }

    // #######################刷新加载###############################
    private XListView.IXListViewListener listener = new XListView.IXListViewListener() {

        // 刷新
        @Override
        public void onRefresh() {
            // Clearing and redrawing at once removes the old rows before page 1 comes back.
            if (list != null && list.size() > 0) {
                list.clear();
                ad.notifyDataSetChanged();
            }
            ISClEAR = true;
            curr = 1;
            getdate();

        }

        // 加载更多
        @Override
        public void onLoadMore() {
            // Example: with pageCount 3, curr 3 shows the "no more data" toast and stops; curr 2
            // becomes 3 and is requested with appending on.
            if (curr >= pageCount) {
                MyTool.makeToast(Touzijilu.this, "没有更多数据");
                xlv1.stopLoadMore();
                return;
            } else {
                curr += 1;
                ISClEAR = false;
            }
            getdate();

        }

    };
}
