/*
 * Lists the messages for the loan given by the "loanId" intent extra and lets a logged-in user
 * post a new one. initView wires the views, builds a JiekuanLiuyan_item_adapter over lists and
 * lists1, and calls LoadData. LoadData posts the request through the project's AsyncTask wrapper
 * and fills lists from the "rows" array of the reply, then refreshes the adapter. tiwen posts the
 * loan id, member id and typed text. The handler clears lists and calls LoadData again when it
 * gets a message whose what is 0.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.JiekuanLiuyan_item_adapter;
import com.bribebex.turnright.been.LoanLeaveMessager;
import com.bribebex.turnright.been.LoanLeaveMessagerReply;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Jiekuanliuyan extends Activity implements View.OnClickListener {


    private TextView tvtitle;
    private ImageView ivl;//若现后退按钮
    private ListView list;
    private JiekuanLiuyan_item_adapter adapter;
    /**
     * The adapter holds this same list object, so later code must add to it or clear it, not
     * replace it, for notifyDataSetChanged to show the change.
     */
    private List<LoanLeaveMessager> lists = new ArrayList<>();
    private List<LoanLeaveMessagerReply> lists1=new ArrayList<>();
    private Appcontext app;
    private EditText tiwen_edit;
    private TextView tiwen;
    private String des;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touziliuyan);
        app= (Appcontext) getApplication();
        initView();

    }
    private void initView() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("投资留言");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        list=(ListView) findViewById(R.id.liuyan_list);
        // The list is replaced before the adapter is created, so the adapter receives this
        // instance.
        lists=new ArrayList<LoanLeaveMessager>();
        tiwen_edit=(EditText) findViewById(R.id.tiwen_edit);
        tiwen=(TextView) findViewById(R.id.tiwen);
        tiwen.setOnClickListener(this);
        Collections.reverse(lists);//将数据倒序
        adapter=new JiekuanLiuyan_item_adapter(lists, lists1, Jiekuanliuyan.this);
        list.setAdapter(adapter);
        LoadData();
    }
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()){
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.tiwen:
                des=tiwen_edit.getText().toString();

                // Login is checked first. A user who is not logged in goes to the login screen
                // without the text being checked.
                if (UtilToos.isLogin(Jiekuanliuyan.this)){
                    // Any non-empty text is sent, including text made only of spaces.
                    if (des.length()>0){
                        tiwen(des);
                    }else{
                        MyTool.makeToast(this,"内容不能为空");
                    }
                }else{
                    LoginActivity.entrance(Jiekuanliuyan.this);
                }
                break;
            default:
                break;

        }
    }
    /**
     * Clearing before LoadData matters, because LoadData appends to lists and would otherwise add
     * every row a second time.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0) {
                lists.clear();
                LoadData();
            }
        };
    };

    public void LoadData()  {
        int callPort=1;
        int limit=12;
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("callPort", callPort + ""));
        // getIntExtra returns the default -1 when the intent has no "loanId", so the id is then
        // sent as "-1".
        pair.add(new BasicNameValuePair("id", getIntent().getIntExtra("loanId", -1)+""));
        pair.add(new BasicNameValuePair("limit", limit + ""));
        // The project's AsyncTask takes the context, an action name, the progress text, the
        // parameters and the result callback.
        HttpRequest.create(new AsyncTask(this, "loadBidDetails5.action", "加载中", pair, new HttpRequest.onServiceResult() {

            @Override
            public void Success(String result) {
                try {

                    JSONObject json=new JSONObject(result);
                    JSONArray array=json.getJSONArray("rows");
                    // An empty "rows" array shows the relativity1 panel with a text and hides the
                    // jiekuan_now button. notifyDataSetChanged still runs afterwards.
                    if (array.length()<1) {
                        ((RelativeLayout)findViewById(R.id.relativity1)).setVisibility(View.VISIBLE);
                        ((TextView)findViewById(R.id.textView5)).setText("还没有留言记录哦");
                        ((Button)findViewById(R.id.jiekuan_now)).setVisibility(View.GONE);
                    }else{
                        for (int i = 0; i < array.length(); i++) {
                            String json2=array.getString(i);
                            // Each array element is read back as a JSON string and parsed on its
                            // own into a LoanLeaveMessager.
                            LoanLeaveMessager bean=new Gson().fromJson(json2, LoanLeaveMessager.class);
                            lists.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    MyTool.makeToast(Jiekuanliuyan.this, getString(R.string.error));
                }

            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Jiekuanliuyan.this, errorMessage);
            }

        }));
    }
    /**
     * title is the typed text and is sent as "txt". app.getMember() must be non-null, which
     * onClick ensures by calling this only after UtilToos.isLogin passes.
     */
    public void tiwen(String title){
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("loanId",getIntent().getIntExtra("loanId", -1)+""));
        pair.add(new BasicNameValuePair("memberId",app.getMember().getId()+""));
        pair.add(new BasicNameValuePair("txt", title+""));
        HttpRequest.create(new AsyncTask(this, "InitiateQuestionApp.action", "提交中", pair, new HttpRequest.onServiceResult() {

            @Override
            public void Success(String result) {
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Jiekuanliuyan.this, errorMessage);
            }

        }));
    }
}
