/*
 * Shows the details and repayment plan of one loan whose id comes from the "loanId" intent extra,
 * which each request reads again and sends as -1 when it is missing. initview binds the views,
 * attaches the adapter to list, and then sends two requests: jiekuanbiaoxinxi fills the header
 * through setdata, and zhangdan fills the repaid and outstanding labels and adds the plan rows.
 * Each callback updates only its own views, so neither request depends on the other finishing
 * first. getdata and getdata1 post repayment requests to two different endpoints and, on success,
 * open SanFangChongZhi with the returned req, url and sign. Every server call goes through
 * HttpRequest.create with an AsyncTask, and every failure ends in a toast.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Jiekuanbiao_message;
import com.bribebex.turnright.been.OtherResgiter;
import com.bribebex.turnright.been.Wodejiekuan_zhangdan;
import com.bribebex.turnright.been.Yishou_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 账单详情
 */
public class Zhangdanxiangqing extends Activity implements View.OnClickListener{
    private TextView tvtitle;
    /**
     * The adapter is built over the same list object that zhangdan appends to, so that callback
     * only has to call notifyDataSetChanged to redraw the rows.
     */
    private zhangdanxiangqing_adapter ad;
    private ListViewForScrollView slv;
    /**
     * This field is static, so it belongs to the class rather than to one screen, and each run of
     * initview replaces it with the current layout's view.
     */
    public static TextView tvtotal;
    private ImageView ivl;
    private TextView daihuan;
    private TextView yihuan;
    /**
     * Holds the beans that getdata and getdata1 parse; each loop reads back the entry at index i
     * to fill the intent extras.
     */
    private List<OtherResgiter> list1=new ArrayList<>();
    private Appcontext app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_zhangdanxiangqing);
        // The application object is cast to Appcontext to reach the logged-in member whose id the
        // repayment requests send.
        app= (Appcontext) getApplication();
        initview();
    }
    private TextView title,id_bianhao,lilv,jine,qixian;
    /**
     * Bill rows shown by the adapter; zhangdan only appends to this list and never replaces it.
     */
    private List<Wodejiekuan_zhangdan> list=new ArrayList<>();

    private void initview() {
        tvtitle= (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("账单详情");
        ivl= (ImageView) findViewById(R.id.ivl);
        slv= (ListViewForScrollView) findViewById(R.id.slv);
        title= (TextView) findViewById(R.id.title);
        id_bianhao= (TextView) findViewById(R.id.id_bianhao);
        lilv= (TextView) findViewById(R.id.lilv);
        jine= (TextView) findViewById(R.id.jine);
        qixian= (TextView) findViewById(R.id.qixian);
        yihuan= (TextView) findViewById(R.id.yihuan);
        daihuan= (TextView) findViewById(R.id.daihuan);
        tvtotal= (TextView) findViewById(R.id.tvtotal);
        // The adapter must be attached before zhangdan runs, because that callback relies on ad
        // being non-null when it calls notifyDataSetChanged.
        ad=new zhangdanxiangqing_adapter(list,Zhangdanxiangqing.this);
        slv.setAdapter(ad);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        huankuan_now= (TextView) findViewById(R.id.huankuan_now);
        huankuan_now.setOnClickListener(this);
        // Both requests are asynchronous, and each reads the same loanId extra.
        jiekuanbiaoxinxi();
        zhangdan();
    }

    private TextView huankuan_now;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
        }
    }

    /**
     * Sends memberId, loanId and repayPlanId to the single-repayment endpoint. The member id comes
     * from app.getMember(), so a member must be set on the Appcontext before this is called.
     */
    public void getdata(){
        //子单id
        String a="";
        ArrayList<NameValuePair> pair=new ArrayList<>();
        //用户id
        pair.add(new BasicNameValuePair("memberId",app.getMember().getId()+""));
        //标的编号
        pair.add(new BasicNameValuePair("loanId",getIntent().getIntExtra("loanId",-1)+""));
        //还款计划id
        pair.add(new BasicNameValuePair("repayPlanId",a+""));
        HttpRequest.create(new AsyncTask(Zhangdanxiangqing.this,"loan/repaymentLoanApp.action","加载中",pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // A bare "1" body is the server's empty-user-id reply. Any other body must
                    // parse as a JSON array, or the catch shows the generic error toast.
                    if (result.equals("1")){
                        MyTool.makeToast(Zhangdanxiangqing.this,"用户Id为空");
                    }else{
                        JSONArray jsonArray=new JSONArray(result);
                        for (int i=0;i<jsonArray.length();i++){
                            String iresult=jsonArray.getString(i);
                               // Gson decodes each array element on its own into an OtherResgiter.
                               OtherResgiter bean = new Gson().fromJson(iresult, OtherResgiter.class);
                               list1.add(bean);
                            // The payment screen gets req, the getUrl value under the key "url",
                            // sign and a fixed title, and then this screen finishes.
                            startActivity(new Intent(Zhangdanxiangqing.this,SanFangChongZhi.class)
                                    .putExtra("req",list1.get(i).getReq())
                                    .putExtra("url",list1.get(i).getGetUrl())
                                    .putExtra("sign",list1.get(i).getSign())
                                    .putExtra("title","还款"));
                                 finish();
                            }
                        }
                }catch (Exception e){
                    MyTool.makeToast(Zhangdanxiangqing.this,getString(R.string.error));
                }
            }
            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Zhangdanxiangqing.this, errorMessage);
            }
        }));
    }

    //一次性还清
    public void getdata1(){
        // Follows the same flow as getdata, but posts to the allRepaymentLoanApp endpoint and
        // leaves repayPlanId empty.
        String b="";
        ArrayList<NameValuePair> pair=new ArrayList<>();
        //用户id
        pair.add(new BasicNameValuePair("memberId",app.getMember().getId()+""));
        //标的编号
        pair.add(new BasicNameValuePair("loanId",getIntent().getIntExtra("loanId",-1)+""));
        //还款计划id
        pair.add(new BasicNameValuePair("repayPlanId",""+b));
        HttpRequest.create(new AsyncTask(Zhangdanxiangqing.this,"loan/allRepaymentLoanApp.action","加载中",pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    if (result.equals("1")){
                        MyTool.makeToast(Zhangdanxiangqing.this,"用户Id为空");
                    }else{
                        JSONArray jsonArray=new JSONArray(result);
                        for (int i=0;i<jsonArray.length();i++){
                            String iresult=jsonArray.getString(i);
                            OtherResgiter bean = new Gson().fromJson(iresult, OtherResgiter.class);
                            list1.add(bean);
                            startActivity(new Intent(Zhangdanxiangqing.this,SanFangChongZhi.class)
                                    .putExtra("req",list1.get(i).getReq())
                                    .putExtra("url",list1.get(i).getGetUrl())
                                    .putExtra("sign",list1.get(i).getSign())
                                    .putExtra("title","还款"));
                            finish();
                        }
                    }
                }catch (Exception e){
                    MyTool.makeToast(Zhangdanxiangqing.this,getString(R.string.error));
                }
            }
            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Zhangdanxiangqing.this, errorMessage);
            }
        }));
    }

    //查询提前还款费用
    public void query_prepayment(){
        // Sends no parameters and reads the "value" field of the first array element into a local;
        // a malformed or empty body leads to the error toast.
        HttpRequest.create(new AsyncTask(Zhangdanxiangqing.this,"loadServiceFeeSetType.action",
                "加载中",null, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    JSONArray jsonArray=new JSONArray(result);
                    JSONObject jo=jsonArray.getJSONObject(0);
                    String a=jo.getString("value");
                }catch (Exception e){
                    MyTool.makeToast(Zhangdanxiangqing.this,getString(R.string.error));
                }
            }
            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Zhangdanxiangqing.this, errorMessage);
            }
        }));
    }

    /**
     *借款标信息
     */
    public void jiekuanbiaoxinxi(){
    // Only the first array element is decoded into Jiekuanbiao_message; an empty array throws
    // inside the try and ends in the error toast.
    ArrayList<NameValuePair> pair=new ArrayList<>();
        pair.add(new BasicNameValuePair("loanId",getIntent().getIntExtra("loanId",-1)+""));
        HttpRequest.create(new AsyncTask(Zhangdanxiangqing.this,"loanMessageParticulars.action","加载中",pair, new HttpRequest.onServiceResult() {
        @Override
        public void Success(String result) {
            try {
                JSONArray jsonArray=new JSONArray(result);
                Jiekuanbiao_message bean=new Gson().fromJson(jsonArray.getString(0),Jiekuanbiao_message.class);
                setdata(bean);

            }catch (Exception e){
                MyTool.makeToast(Zhangdanxiangqing.this,getString(R.string.error));
            }
        }
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Zhangdanxiangqing.this,errorMessage);
        }
    }));}

    /**
     * Most labels are built by string concatenation, so a null field shows as "null". The period
     * label is current over total, so 3 and 12 give "3/12".
     */
    public void setdata(Jiekuanbiao_message bean){
//        订单标题
        title.setText(""+bean.getTitle());
//        标的编号
        id_bianhao.setText("标的编号"+bean.getLoanNum());
//        利率
        lilv.setText(bean.getEffectiveRate());
//        投标总金额
        jine.setText("¥"+bean.getReviewAmount());
//        期数
        qixian.setText(bean.getThisPeriods()+"/"+bean.getAllPeriods());
    }
    /**
     * 账单
     */
    public void zhangdan(){
        ArrayList<NameValuePair> pair=new ArrayList<>();
        pair.add(new BasicNameValuePair("loanid",getIntent().getIntExtra("loanId",-1)+""));
        HttpRequest.create(new AsyncTask(Zhangdanxiangqing.this,"loanMessageLoanRepaymentPlanForLoanID.action","加载中",pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    JSONArray jsonArray=new JSONArray(result);
                    JSONObject jsonObject=jsonArray.getJSONObject(0);
                    System.out.println(""+jsonObject.get("allWaitMoneyBig"));
                    // The repaid amount goes through MyTool.stringToFloat before display, so a
                    // result of 1200 prints as "已还:1200.0元", because Java writes a float with at
                    // least one decimal.
                    float a=MyTool.stringToFloat(""+jsonObject.get("allWaitMoneyBig"));
                    yihuan.setText("已还:"+a+"元");
                    // The outstanding amount is concatenated as the raw JSON value, with no float
                    // conversion.
                    daihuan.setText("待还:"+jsonObject.get("allAmortizedLoans")+"元");
                    JSONArray arr=jsonObject.getJSONArray("list");
                    for (int i=0;i<arr.length();i++){
                        Wodejiekuan_zhangdan bean=new Gson().fromJson(arr.getString(i),Wodejiekuan_zhangdan.class);
                        // Rows are appended, so running zhangdan again adds the plan rows a second
                        // time.
                        list.add(bean);
                    }
                    ad.notifyDataSetChanged();
                }catch (Exception e){
                    MyTool.makeToast(Zhangdanxiangqing.this,getString(R.string.error));
                }
            }
            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Zhangdanxiangqing.this,errorMessage);
            }
        }));
    }
    /**
     * Converts the total and received amounts of a Yishou_bean to floats through
     * MyTool.stringToFloat, keeping them in locals.
     */
    private void setyishou(Yishou_bean bean){
//           全部金额
        float a= MyTool.stringToFloat(bean.getAllAmortizedLoans());
//            已收金额
        float b=MyTool.stringToFloat(bean.getAllWaitMoneyBig());
    }
}
