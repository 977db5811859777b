/*
 * Shows the repayment records of one loan in a ListView. onCreate reveals a retry overlay when
 * there is no network, then calls initView, which wires the title, the back button and a
 * Jiekuan_huankuan_adapter over the shared list, and then starts getdata. getdata posts the member
 * id and the loan id from the intent to loadListByLoanIdApp.action. On success each element of the
 * "rows" array is parsed with Gson into LoanRepaymentPlan1 and appended to the list, and the
 * adapter is told to redraw; an empty array shows an empty-state layout instead.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Jiekuan_huankuan_adapter;
import com.bribebex.turnright.been.LoanRepaymentPlan1;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetworkUtil;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class person_jk_huankuan extends Activity implements View.OnClickListener
{

    /**
     * The adapter and the list work as a pair: the adapter reads from list, so beans added to list
     * appear after notifyDataSetChanged.
     */
    private Jiekuan_huankuan_adapter adapter;
    private List<LoanRepaymentPlan1> list = new ArrayList<LoanRepaymentPlan1>();
    private ImageView ivl;
    private TextView tvtitle;
    private ListView hk_list;
    private Appcontext app;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_jk_huankuan_xiangqing);
        app = (Appcontext) getApplication();
        // Being offline only shows the overlay; initView below still runs and sends the request
        // either way.
        if (!NetworkUtil.haveInternet(person_jk_huankuan.this))
        {
            final RelativeLayout relativityLayout = (RelativeLayout) findViewById(R.id.relativity);
            relativityLayout.setVisibility(View.VISIBLE);
            Button btnButton = (Button) findViewById(R.id.shuaxin);
            btnButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Retry reloads only once the network is back; tapped while still offline, it
                    // does nothing.
                    if (NetworkUtil.haveInternet(person_jk_huankuan.this))
                    {

                        relativityLayout.setVisibility(View.GONE);
                        initView();
                    }
                }
            });
        }
        initView();
    }

    private void initView()
    {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("还款记录");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        hk_list = (ListView) findViewById(R.id.hk_list);

        // Each initView call builds a new adapter over the same list field, so items already in
        // the list stay.
        adapter = new Jiekuan_huankuan_adapter(list, this);
        hk_list.setAdapter(adapter);
        getdata();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            default:
                break;
        }
    }

    private void getdata()
    {
        final ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        int callPort = 1;
        pair.add(new BasicNameValuePair("callPort", "" + callPort));
        pair.add(new BasicNameValuePair("memberId", "" + app.getMember().getId()));
        // The loan id comes from the intent extra "id" and is sent as 0 when that extra is absent.
        pair.add(new BasicNameValuePair("LoanId", "" + getIntent().getIntExtra("id", 0)));
        HttpRequest.create(new AsyncTask(
                person_jk_huankuan.this, "loadListByLoanIdApp.action", "加载中",
                pair, new HttpRequest.onServiceResult()
        {
            @Override
            public void Success(String result)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    // An empty rows array reveals the empty-state layout and hides its jiekuan_now
                    // button.
                    if (jsonArray.length() < 1)
                    {
                        RelativeLayout layout = (RelativeLayout) findViewById(R.id.relativity1);
                        layout.setVisibility(View.VISIBLE);
                        Button btnButto = (Button) findViewById(R.id.jiekuan_now);
                        btnButto.setVisibility(View.GONE);
                    } else
                    {
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            // Each element is taken back out as JSON text and parsed by Gson into
                            // a bean.
                            String iresult = jsonArray.getString(i);
                            LoanRepaymentPlan1 bean = new Gson().fromJson(iresult, LoanRepaymentPlan1.class);
                            list.add(bean);
                        }
                        // One redraw runs after the whole batch is appended.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e)
                {
                    // Any exception ends here with the generic error string, for example an absent
                    // rows key or a bean Gson cannot parse. Beans added before the exception stay
                    // in the list, but no redraw is requested.
                    MyTool.makeToast(person_jk_huankuan.this, getString(R.string.error));
                }
            }

            @Override
            public void fild(String errorMessage)
            {
                // The failure path shows the message passed to the callback.
                MyTool.makeToast(person_jk_huankuan.this, errorMessage);
            }

        }));
    }
}
