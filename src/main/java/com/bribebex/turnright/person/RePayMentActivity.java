/*
 * Shows one loan's repayment plan as a list, opens a detail dialog for a tapped row, and starts
 * repayment of the plan picked on load. onCreate binds the views and sets up the list, then
 * requests the loan header with getTitleData. Only after that answer is parsed does
 * PariseTitleJson call getData, so titleClasses is filled before PariseData hands both lists to
 * the adapter. PariseData marks the first plan whose receivables is 0 as the one to pay and sets
 * isrepay, which onClick checks before nowrepaymoney sends the request. Each request carries an
 * MD5 signature over its parameters, and onRestart resets the selection flags and reloads
 * everything.
 */
package com.bribebex.turnright.person;

import UrlHeader.UrlBean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.person.Adapter.RePaymentAdapter;
import com.bribebex.turnright.person.JavaBean.AccountClass;
import com.bribebex.turnright.person.JavaBean.TitleClass;
import com.bribebex.turnright.person.JsonClass.AccountJson;
import com.bribebex.turnright.person.JsonClass.TitleJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RePayMentActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Arrives from the starting Intent under "loanId". PariseData may replace it with the loanId
     * of the selected plan, and nowrepaymoney sends that value.
     */
    private String loanId;
    private Appcontext app;
    private RePaymentAdapter adapter;
    /**
     * Stays true until PariseData has picked a plan to pay, so at most one row per load is
     * selected; onRestart sets it back to true.
     */
    private boolean ischeck = true;
    private TitleClass titleClass;                              //标题栏类
    /**
     * Holds the single TitleClass built by PariseTitleJson; it is passed to the adapter together
     * with the plan rows.
     */
    private ArrayList<TitleClass> titleClasses;
    /**
     * The most recent detail dialog, kept so that the dialog's own button can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Id of the plan row chosen in PariseData, sent as repayPlanId when repaying.
     */
    private int repayPlanId;
    private int perios;
    /**
     * Set to 1 once a payable plan has been found, otherwise 0. onClick starts a repayment only at
     * 1 and shows the no-repayment toast at 0.
     */
    private int isrepay = 0;
    @Bind(R.id.ivl)
    ImageView ivl;                                              //返回键
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;                                    //标题
    @Bind(R.id.activity_repayment_recyclerview)
    RecyclerView activityRepaymentRecyclerview;                 //列表布局
    @Bind(R.id.activity_repayment_nowrepaymoney)
    RelativeLayout activityRepaymentNowrepaymoney;              //立即还款按钮
    @Bind(R.id.activity_repayment_choosemoney)
    TextView activityRepaymentChoosemoney;                      //选中的应还的金额
    @Bind(R.id.activity_repayment_choosetime)
    TextView activityRepaymentChoosetime;                       //选中的期数
    @Bind(R.id.activity_repayment_nodatarlativelayout)
    RelativeLayout activityRepaymentNodatarlativelayout;        //无数据状态布局

    /**
     * Order matters here. Views must be bound before initview and initlistener touch them, and the
     * adapter created in initrecylerview must exist before adapterclick registers its callback on
     * it. The title request also starts here, and its response in turn triggers the plan list
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_pay_ment);
        ButterKnife.bind(this);
        loanId=getIntent().getStringExtra("loanId");
        getApp();
        initview();
        initrecylerview();
        initlistener();
        getTitleData();         //标题详情
        adapterclick();         //dialog数据
    }
    /**
     * 获取APP
     */
    public void getApp(){
        app = (Appcontext) getApplication();     //初始化app
    }
    /**
     * 初始化列表
     */
    private void initrecylerview(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        adapter =new RePaymentAdapter(this);
        activityRepaymentRecyclerview.setLayoutManager(manager);
        activityRepaymentRecyclerview.setAdapter(adapter);
    }
    /**
     * 初始化相关的控件
     */
    private void initview() {
        commontitleStr.setText("账单详情");
        ivl.setVisibility(View.VISIBLE);
    }
    /**
     * 设置监听
     */
    private void initlistener() {
        ivl.setOnClickListener(this);
        activityRepaymentNowrepaymoney.setOnClickListener(this);
    }
    /**
     * Only the back arrow and the repay bar are registered in initlistener; any other id falls
     * through the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_repayment_nowrepaymoney:
                if(isrepay==1) {
                    nowrepaymoney();        //立即还款
                }else if(isrepay==0){
                    Toast.makeText(this,"无须还款",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivl:
                finish();
                break;
        }
    }
    //=====================================列表部分=========================================================================================
    /**
     * 获取网络详情列表数据
     */
    public void getData(){
        //Token
        String tokenId=app.getToken();
        // Called only from PariseTitleJson, after titleClasses has been built. The map holding
        // loanId goes through MyTool.sort with the key suffix appended, and the MD5 of that string
        // is posted with the token and loan id; the response goes to accouacoord.
        Loger.v("账单详情里面TokenId获取列表","哈哈");
        //签名
        HashMap<String,String> map=new HashMap<>();
        map.put("loanId",""+loanId);
        String sign=MyTool.sort(map)+"&key=YOUR_SIGN_KEY";
        String md5=CheckUserByMD5.getMD5(sign);
        //网络请求
        NetControl.postprogress(this,UrlBean.AccounRecordUrl,accouacoord,
                "sign",md5,
                "tokenId",tokenId,
                "loanid",""+loanId);
    }

    /**
     * A failure shows the server's message as a toast. A success is parsed only when
     * UtilToos.status accepts the result.
     */
    private HttpRequest.onServiceResult accouacoord=new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(RePayMentActivity.this,errorMessage);
        }

        @Override
        public void Success(String result) {
            /**
             *解析JSON数据，请求成功处理
             */
            Loger.v("账单详情返回的字符串",result);
            if(UtilToos.status(RePayMentActivity.this,result)){
                 Loger.v("账单详情返回的字符串",result);
                 PariseData(result);             //解析数据
            }
        }
    };
    /**
     * 解析获取的数据
     */
    public void PariseData(String Json){
        // Turns the server's plan list into AccountClass rows and picks the row to pay. When the
        // list is empty nothing is updated, not even the adapter.
        ArrayList<AccountClass> accountClasses;
        Gson gson=new Gson();
        AccountJson accountJson=gson.fromJson(Json,AccountJson.class);
        if(accountJson.getData().getList().size()!=0){
           //=========================================解析对象放进数组列表
                accountClasses=new ArrayList<AccountClass>();
                for(int i=0;i<accountJson.getData().getList().size();i++){
                    AccountClass ac=new AccountClass();
                    // Only the first row carries the loan totals (amount still due and amount
                    // already repaid), so the adapter gets them once.
                    if(i==0){
                        ac.setNeedpay(""+accountJson.getData().getAllWaitMoneyBig());
                        ac.setHaveapay(""+accountJson.getData().getAllAmortizedLoans());
                    }
                    // The first row with receivables equal to 0 becomes the selected plan: its
                    // loan and plan ids are stored, and its waiting amount and 1-based period
                    // number are shown in the bottom bar. For receivables of 1, 0, 0, index 0 is
                    // skipped and index 1 is selected and shows period "2"; ischeck then turns
                    // false, so index 2 stays unselected.
                    if(ischeck==true) {
                            if (accountJson.getData().getList().get(i).getReceivables() == 0) {
                                Loger.v("到底运行了多少次","2222");
                                loanId=accountJson.getData().getList().get(i).getLoanId();
                                repayPlanId=accountJson.getData().getList().get(i).getId();
                                activityRepaymentChoosemoney.setText(MyTool.Stringtoxiaoshu(accountJson.getData().getList().get(i).getWaitMoney()));
                                activityRepaymentChoosetime.setText(""+(i+1));
                                ischeck=false;
                                isrepay=1;
                                ac.setIsclick(true);
                              } else {
                               ac.setIsclick(false);
                              }
                     }else{
                        ac.setIsclick(false);
                    }
                   // Copies each plan field across so the adapter and the detail dialog can read
                   // them from the row.
                   ac.setId(accountJson.getData().getList().get(i).getId());
                   ac.setLoanId(accountJson.getData().getList().get(i).getLoanId());
                   ac.setsDRecvMaxTime(accountJson.getData().getList().get(i).getSDRecvMaxTime());
                   ac.setRecvPrincipal(accountJson.getData().getList().get(i).getRecvPrincipal());
                   ac.setRecvInterest(accountJson.getData().getList().get(i).getRecvInterest());
                   ac.setReceivables(accountJson.getData().getList().get(i).getReceivables());
                   ac.setIsWithin(accountJson.getData().getList().get(i).getIsWithin());
                   ac.setWithinFee(accountJson.getData().getList().get(i).getWithinFee());
                   ac.setInterest(accountJson.getData().getList().get(i).getInterest());
                   ac.setWaitMoney(accountJson.getData().getList().get(i).getWaitMoney());
                   ac.setWithinDay(accountJson.getData().getList().get(i).getWithinDay());
                   ac.setCollectionFee(accountJson.getData().getList().get(i).getCollectionFee());
                    accountClasses.add(ac);
                }
            //===================================================================================================================================
            Loger.v("---------》大小2",""+titleClasses.size());
                  // Uses titleClasses from the earlier title response, which is why getData is
                  // only started from PariseTitleJson.
                  adapter.addAll(accountClasses,titleClasses);
                  // No row had receivables 0, so the repay bar is recoloured with login_ed1, and
                  // onClick keeps answering with the no-repayment toast.
                  if(isrepay==0){
                      activityRepaymentNowrepaymoney.setBackgroundColor(getResources().getColor(R.color.login_ed1));
                  }
         }

    }

    /**
     * 获取网络标题栏数据
     */
    public void getTitleData(){
        //Token
        String tokenId=app.getToken();
        // Signs the same single loanId parameter as getData and posts it to the title URL. Both
        // onCreate and onRestart start loading here.
        Loger.v("账单详情里面TokenId获取标题栏","哈哈,loanId"+loanId);
        //签名
        HashMap<String,String> map=new HashMap<>();
        map.put("loanId",""+loanId);
        String sign=MyTool.sort(map)+"&key=YOUR_SIGN_KEY";
        String md5=CheckUserByMD5.getMD5(sign);
        NetControl.postprogress(this,UrlBean.TitleUrl,titleresult,
                "sign",md5,
                "tokenId",tokenId,
                "loanId",""+loanId);
    }

    private HttpRequest.onServiceResult titleresult=new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(RePayMentActivity.this,errorMessage);
        }

        @Override
        public void Success(String result) {
            /**
             *解析JSON数据，请求成功处理
             */
            Loger.v("标题栏的返回",result);
            if(UtilToos.status(RePayMentActivity.this,result)){
                Loger.v("标题栏的返回",result);
                PariseTitleJson(result);             //解析数据
            }
        }
    };

    /**
     * Builds one TitleClass from the header data and only then starts the plan list request. When
     * data is null nothing more is loaded, so the list stays as it was.
     */
    public void PariseTitleJson(String Json){
        Gson gson=new Gson();
       TitleJson titleJson=gson.fromJson(Json,TitleJson.class);
           if(titleJson.getData()!=null){
                  titleClasses=new ArrayList<TitleClass>();
                  titleClass=new TitleClass();
                  titleClass.setContactUrl(titleJson.getData().getContractUrl());
                  titleClass.setLoanid(titleJson.getData().getLoanid());
                  titleClass.setTitle(titleJson.getData().getTitle());
                  titleClass.setInterest(titleJson.getData().getInterest());
                  titleClass.setPrincipal(titleJson.getData().getPrincipal());
                  titleClass.setAllPeriods(titleJson.getData().getAllPeriods());
                  titleClass.setEffectiveRate(titleJson.getData().getEffectiveRate());
                  titleClass.setThisPeriods(titleJson.getData().getThisPeriods());
                  Loger.v("------>aaaaa",titleJson.getData().getDate());
                  titleClass.setTimestr(titleJson.getData().getDate());
                  titleClass.setReviewAmount(titleJson.getData().getReviewAmount());
                  titleClass.setLoanNum(titleJson.getData().getLoanNum());
                  titleClasses.add(titleClass);
                  Loger.v("---------》大小1",""+titleClasses.size());
               //获取详情列表的数据
                  getData();
           }
    }

    //=====================================详情=========================================================================================
    public void getdialogmethoud(String thisperios,String allperios,
                                 String paymoney,String payfee,String overday,String overmoney,String overfee){
           // Shows a centred dialog with one plan's details, all passed in as ready-made strings
           // from the adapter. The heading reads period over total, so thisperios 3 and allperios
           // 12 give "第3/12期", and the overdue days get a "天" suffix.
           final AlertDialog.Builder builder=new AlertDialog.Builder(this);
           View view= LayoutInflater.from(this).inflate(R.layout.dialog_showdetail, null);
           TextView dtitle= (TextView) view.findViewById(R.id.dialog_showdetail_perios);
           TextView dprincpal= (TextView) view.findViewById(R.id.dialog_showdetail_returnmoney);
           TextView dpayfee= (TextView) view.findViewById(R.id.dialog_showdetail_exceptfee);
           TextView doverdays=(TextView) view.findViewById(R.id.dialog_showdetail_overday);
           TextView doverfee= (TextView) view.findViewById(R.id.dialog_showdetail_overfee);
           TextView dcolletionfee= (TextView) view.findViewById(R.id.dialog_showdetail_anyfee);

           dtitle.setText("第"+thisperios+"/"+allperios+"期");
           dprincpal.setText(paymoney);
           dpayfee.setText(payfee);
           doverdays.setText(overday+"天");
           doverfee.setText(overmoney);
           dcolletionfee.setText(overfee);

           Button dbutton= (Button) view.findViewById(R.id.dialog_showdetail_sure);
           builder.setView(view);
           dialog=builder.create();
           Window window=dialog.getWindow();
           window.setGravity(Gravity.CENTER);
           window.setWindowAnimations(R.style.mystyle);  //添加动画
           dialog.show();
           // The listener is attached after show and dismisses the dialog held in the field, which
           // is the one just created.
           dbutton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   dialog.dismiss();
               }
           });
    }
    /**
     * Forwards the seven strings the adapter supplies for a tapped row straight into
     * getdialogmethoud.
     */
    public void adapterclick(){
        adapter.ongetdialogdata(new RePaymentAdapter.ongedataclick() {
            @Override
            public void ongetData(String thisperios, String allperios, String paymoney, String payfee, String overday, String overmoney, String overfee) {
                getdialogmethoud(thisperios,allperios,paymoney,payfee,overday,overmoney,overfee);
            }
        });
    }
    //立即还款====================================================================================================================
    public void  nowrepaymoney(){
         //memberid
         String memberid=""+app.getMember().getId();
         //Token
         String tokenId=app.getToken();
         //签名
         HashMap<String,String> map=new HashMap<>();
         // Reached only from onClick when isrepay is 1, so loanId and repayPlanId are the ones
         // stored by PariseData. The signature covers memberId, loanId and repayPlanId, and the
         // same three values are sent with the token.
         map.put("memberId",memberid);
         map.put("loanId",""+loanId);
         map.put("repayPlanId",""+repayPlanId);
         Loger.v("提交还款的字符串",memberid+"|||||"+loanId+"|||||"+repayPlanId);
         String sign=MyTool.sort(map)+"&key=YOUR_SIGN_KEY";
         String md5=CheckUserByMD5.getMD5(sign);
         //发送网络请求
        NetControl.postprogress(this,UrlBean.RePayUrl,repaymoney,
            "sign",md5,
                "tokenId",tokenId,
                 "memberId",memberid,
                  "repayPlanId",""+repayPlanId,
                   "loanId",""+loanId);
    }
    /**
     * An accepted answer must hold req, sign and getUrl inside data; they go to SanfangKaihu with
     * the title "立即还款". If any of them is missing, the JSONException is only printed and no screen
     * opens.
     */
    private HttpRequest.onServiceResult repaymoney=new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
             MyTool.makeToast(RePayMentActivity.this,errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("提交还款的字符串1",result);
            if(UtilToos.status(RePayMentActivity.this,result)){
                Loger.v("提交还款的字符串2",result);
                try {
                    JSONObject objdata=new JSONObject(result).getJSONObject("data");
                    String req=objdata.getString("req");
                    String sign=objdata.getString("sign");
                    String getUrl=objdata.getString("getUrl");
                    Loger.v("========>reg",req);
                    Loger.v("========>sign",sign);
                    Loger.v("========>url",getUrl);
                    startActivity(new Intent(RePayMentActivity.this,SanfangKaihu.class).putExtra("req",req).putExtra("sign",sign).putExtra("url",getUrl)
                    .putExtra("title","立即还款"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Runs when the user returns to this screen. It resets the selection flags so PariseData can
     * pick a plan afresh, then runs the whole title-then-list load again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isrepay=0;
        ischeck=true;
        getApp();
        getTitleData();
    }
}
