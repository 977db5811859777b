/*
 * Lets a logged-in member file a report on the item whose id arrives as the intent extra "id". The
 * member picks one of two types, writes a description, and sees a list of their earlier reports
 * for that item. onCreate builds the views and loads the list. A valid submit posts to
 * saveCluesApp.action, and on success message 0 to the handler reloads the list. The handler also
 * takes message 1 from the adapter to store an id. Image paths returned for request REQUSET are
 * collected in onActivityResult.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Mymsg_adapter;
import com.bribebex.turnright.adapter.Photo_adapter1;
import com.bribebex.turnright.been.RushLoanCluesEntity;
import com.bribebex.turnright.been.spaceCharm_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.GridViewForScrollView;
import com.bribebex.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;
import org.json.JSONArray;

public class Baogao extends Activity implements View.OnClickListener {
    /**
     * Intent extra key under which the returned list of ImageBean is read.
     */
    public static final String IMAGES = "images";
    private ListViewForScrollView listview1;
    private GridViewForScrollView gv;
    private EditText sugesst;
    private TextView tvtb1, tvtitle;
    private ImageView ivl;
    /**
     * Request code checked in onActivityResult.
     */
    public static final int REQUSET = 1;
    private Mymsg_adapter adapter;
    private Photo_adapter1 spad;
    private RadioGroup rg;
    private Appcontext app;
    private int id;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baogao);
        // submit and myprivatemsg call app.getMember() without a null check, so this screen
        // expects a logged-in member.
        app = (Appcontext) getApplication();
        intiView();
    }

    private void intiView() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("我要报告");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setImageResource(R.drawable.towards);
        ivl.setOnClickListener(this);
        tvtb1 = (TextView) findViewById(R.id.tvtb1);
        tvtb1.setOnClickListener(this);
        sugesst = (EditText) findViewById(R.id.sugesst);
        rg = (RadioGroup) findViewById(R.id.rg);
        // Maps the checked radio button to the cluType sent on submit: new_company gives 0 and
        // new_addr gives 1. TYPE stays 0 if neither is touched.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.new_company:
                        TYPE = 0;
                        break;
                    case R.id.new_addr:
                        TYPE = 1;
                        break;
                }

            }
        });

        listview1 = (ListViewForScrollView) findViewById(R.id.listview1);
        // The adapter shares rushlist, so the view updates when that list is refilled and the
        // adapter is notified. The adapter also gets the handler and imagesList.
        adapter = new Mymsg_adapter(this, rushlist, handler, imagesList);
        listview1.setAdapter(adapter);
        myprivatemsg();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvtb1:
                // Only an empty description is rejected; whitespace alone passes.
                if (sugesst.getText().length() < 1) {
                    MyTool.makeToast(this, "描述信息不能为空");
                } else {
                    submit();
                }
                break;
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run before onCreate, so TYPE is already 0 when the radio listener first
     * fires.
     */
    private int TYPE = 0;
    private List<RushLoanCluesEntity> rushlist = new ArrayList<RushLoanCluesEntity>();

    /**
     * Created as an activity field, so it uses the main thread's looper and handles messages sent
     * from worker threads on the UI thread. A what of 0 reloads the list, and a what of 1 stores
     * the Integer in msg.obj into id.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    myprivatemsg();
                    break;
                case 1:
                    id = (Integer) msg.obj;
                    break;
            }
        }
    };
    List<ImageBean> imagesList = new ArrayList<>();
    private List<String> imgurl = new ArrayList<>();

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned ImageBean path is appended to imgurl. This class never clears that list,
        // so paths accumulate across results.
        if (requestCode == REQUSET && resultCode == Activity.RESULT_OK) {
            List<ImageBean> beans = (List<ImageBean>) data.getSerializableExtra(IMAGES);
            for (int i = 0; i < beans.size(); i++) {
                imgurl.add(beans.get(i).path);
                Log.e("000000000", "" + imgurl.get(i));
            }
        }

    }

    protected void submit() {
        final ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("memberId", "" + app.getMember().getId()));
        pair.add(new BasicNameValuePair("memberType", "" + app.getMember().getType()));
        // A missing "id" extra sends -1 as universalId.
        pair.add(new BasicNameValuePair("universalId", "" + getIntent().getIntExtra("id", -1)));
        pair.add(new BasicNameValuePair("cluType", "" + TYPE));
        pair.add(new BasicNameValuePair("content", "" + sugesst.getText().toString()));
        HttpRequest.create(new AsyncTask(Baogao.this, "saveCluesApp.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // The body must be a plain integer. "5" counts as success, "0" or "-1" as
                    // failure, and non-numeric text throws and is caught as a parse error.
                    if (Integer.valueOf(result) > 0) {
                        MyTool.makeToast(Baogao.this, "提交成功");
                        // The reload goes through the handler, so myprivatemsg runs on the
                        // handler's main thread.
                        new Thread() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        }.start();
                    } else {
                        MyTool.makeToast(Baogao.this, "提交失败");
                    }
                } catch (Exception e) {
                    MyTool.makeToast(Baogao.this, "解析时出错");
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Baogao.this, errorMessage);
            }
        }));
    }

    private List<spaceCharm_bean> photoList = new ArrayList<spaceCharm_bean>();

    protected void myprivatemsg() {
        final ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        // Asks for the member's clues for the item given by the "id" extra, or -1 if it is absent.
        pair.add(new BasicNameValuePair("callPort", "1"));
        pair.add(new BasicNameValuePair("memberId", "" + app.getMember().getId()));
        pair.add(new BasicNameValuePair("rushId", "" + getIntent().getIntExtra("id", -1)));
        HttpRequest.create(new AsyncTask(Baogao.this, "loadMyClues.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @SuppressWarnings("unchecked")
            @Override
            public void Success(String result) {
                try {
                    // A body that is not a JSON array throws here, before clear, so the old list
                    // stays on screen.
                    JSONArray arr = new JSONArray(result);
                    rushlist.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        // Each element is read as a string and mapped by Gson onto
                        // RushLoanCluesEntity. If one fails, the catch shows the parse error and
                        // the adapter is not notified of the entries already added.
                        RushLoanCluesEntity bean = new Gson().fromJson(arr.getString(i), RushLoanCluesEntity.class);
                        rushlist.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    MyTool.makeToast(Baogao.this, "解析时出错");
                }

            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Baogao.this, errorMessage);
            }
        }));
    }
}
