/*
 * Shows a seller's loan application as four step pages in a ViewPager and works out, from two
 * chained server requests, how far the applicant has got. onCreate reads the member id, vendor
 * name and product id, wires the fixed views, then starts getLoranData. Its response goes to
 * PariseDataFirst, which either settles on step 1 or stores the loan id and calls getData;
 * PariseJson then turns that response into a step number and a grade. The step number, kept in
 * loanNumbers, drives createView, setSureVisible and setRadioButtonCheck, and usergrade is passed
 * to the submit screen. onRestart runs the whole chain again, so returning from a step screen
 * refreshes the pages.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;
import SPUutil.SPUtilsSeller;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Adapter.ViewAdapter;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.BackFillDataRequestBean;
import com.bribebex.turnright.SellerLoran.RequestBean.GetBasicLoanData;
import com.bribebex.turnright.SellerLoran.jsonBean.BackFillLoarnDataJson;
import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;
import com.bribebex.turnright.adapter.MyViewpage;
import com.bribebex.turnright.util.Loger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家借款首页
 */
public class SellerLoranActivity extends Activity implements View.OnClickListener {
    /**
     * Bound by the view binder; this class gives it only the back action handled in onClick.
     */
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.activity_seller_loran_radiobutton1)
    RadioButton activitySellerLoranRadiobutton1;
    @Bind(R.id.activity_seller_loran_radiobutton2)
    RadioButton activitySellerLoranRadiobutton2;
    @Bind(R.id.activity_seller_loran_radiobutton3)
    RadioButton activitySellerLoranRadiobutton3;
    @Bind(R.id.activity_seller_loran_radiobutton4)
    RadioButton activitySellerLoranRadiobutton4;
    @Bind(R.id.activity_seller_loran_radiogroup)
    RadioGroup activitySellerLoranRadiogroup;
    @Bind(R.id.activity_seller_loran_viewpager)
    ViewPager activitySellerLoranViewpager;
    @Bind(R.id.activity_seller_loran_tiptext)
    TextView activitySellerLoranTiptext;
    @Bind(R.id.activity_seller_loran_suretext)
    TextView activitySellerLoranSuretext;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_seller_loran_bannertext)
    TextView activitySellerLoranBannertext;
    @Bind(R.id.activity_seller_container)
    LinearLayout activitySellerContainer;


    /**
     * Replaced on every createView call, so each refresh shows a freshly built set of four step
     * pages.
     */
    private ViewAdapter adapter;
    //四个步骤页面的View
    private View viewfirst, viewsecond, viewthreed, viewlast;


    /**
     * Controls found inside the inflated step pages. They stay null until the first createView, so
     * setViewPagerItemClick must not run before it.
     */
    private TextView star1, star2, star3, star4, over1, over2, over3, over4;
    private ImageView imgeno2, imgeno3, imgeno4;

    /**
     * Page list handed to the adapter; position i is step i + 1, a mapping that
     * setRadioButtonCheck and onPageSelected depend on.
     */
    private ArrayList<View> stepviews = new ArrayList<View>();


    //产品的ID
    private long producetId;
    //用户的ID
    private int MemberId;
    //供应商的名字
    private String vendername;
    //记录一开始商家的借款步骤数
    private int loanNumbers = -1;
    //记录用户的当前评分
    private int usergrade = 0;

    /**
     * Order matters here: views must be bound before initview touches them, and vendername must be
     * read before initview puts it in the title. The product id is saved under ProducetId for the
     * step screens to read. getLoranData only starts an asynchronous request, so the listeners set
     * after it are in place before any response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_loran);
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        //获取到ID
        MemberId = (int) SPUtils.get(this, "MemberId", -1);
        vendername = intent.getStringExtra("vendername");
        // The producetId extra must be a decimal string; otherwise Long.parseLong throws and
        // onCreate stops here.
        producetId = Long.parseLong(intent.getStringExtra("producetId"));
        Loger.v("扫描之后产品的ID", producetId + "");
        SPUtilsSeller.put(this, "ProducetId", producetId);
        initview();
        initlistener();
        getLoranData();
        setOnlickViewPage();
        // setOnClickListener also makes the submit text clickable, so it can be tapped until a
        // response reaches setSureVisible, whose flag governs it from then on.
        CommitSeller();
    }

    //获取后台的数据信息
    public void getLoranData() {
        // The member and product ids are serialized first, and that JSON string is then placed
        // inside a WebBaseBean along with the stored token (empty when none), so the request body
        // is JSON that carries JSON.
        Gson gson = new Gson();
        String getdata = gson.toJson(new BackFillDataRequestBean(MemberId, producetId));
        String backfilljson = gson.toJson(new WebBaseBean(getdata, "", (String) SPUtils.get(SellerLoranActivity.this, "Token", "")));
        Loger.v("------------->借款信息的", getdata);
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.ReviewLoranData)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(backfilljson)
                .build()
                .execute(new StringCallback() {
                    // On failure no pages are built; the submit button follows whatever
                    // loanNumbers already holds: -1 on first load, which greys it, or the last
                    // computed step on a refresh.
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------------->借款信息的回填失败", e.toString());
                        Toast.makeText(SellerLoranActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                        setSureVisible(loanNumbers);

                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("------------->借款信息的回填成功", response);
                        PariseDataFirst(response);

                    }
                });

    }

    //统计借款的第一步：借款信息是否填写过
    public void PariseDataFirst(String Json) {
        // Gson returns null for an empty body, which is why both the wrapper and its data are
        // checked.
        Gson gson = new Gson();
        // If the body has no data object, nothing is built and the submit button follows the
        // current step.
        BackFillLoarnDataJson backFillLoarnDataJson = gson.fromJson(Json, BackFillLoarnDataJson.class);
        if (backFillLoarnDataJson == null || backFillLoarnDataJson.getData() == null) {
            setSureVisible(loanNumbers);
            return;
        }
        // No loan record yet means step 1. The pages are built at once and the second request is
        // skipped, because getData needs the loan id.
        if (backFillLoarnDataJson.getData().getOrderLoanInfo() == null) {
            Loger.v("借款步骤里面的", "getdata2");
            loanNumbers = 1;
            createView(loanNumbers);
            setSureVisible(loanNumbers);
            setRadioButtonCheck(loanNumbers);
            setViewPagerItemClick();
        } else {
            //把借款表的ID保存起来方便借款的填写，第一步走完，才可以执行第二步
            SPUtilsSeller.put(this, "loanId", backFillLoarnDataJson.getData().getOrderLoanInfo().getId());
            // Runs only after the loan id is saved, because getData reads it back from
            // SPUtilsSeller.
            getData();
            Loger.v("借款步骤里面的", "getdata1");
        }
    }

    //获取基本资料的数据
    public void getData() {
        Gson gson = new Gson();
        // The loan id is read back with default 0, and the cast to int requires the stored value
        // to be an Integer.
        String basicdata = gson.toJson(new GetBasicLoanData((int) SPUtilsSeller.get(this, "loanId", 0), producetId, MemberId));
        String basicjson = gson.toJson(new WebBaseBean(basicdata, "", (String) SPUtils.get(SellerLoranActivity.this, "Token", "")));
        Loger.v("------》商家借款基本资料", basicdata);
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.ReviewBasicData)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(basicjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------------->获取基本资料信息失败", e.toString());
                        Toast.makeText(SellerLoranActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                        // As with the first request, a failure leaves the current pages and only
                        // refreshes the submit button from the last known step.
                        setSureVisible(loanNumbers);

                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("------------->获取基本资料信息成功", response);
                        PariseJson(response);

                    }
                });

    }

    //解析数据,统计走了几个步骤
    public void PariseJson(String JSON) {
        // Gson yields null for an empty body, so this guard also covers that case and leaves the
        // step unchanged.
        Gson gson = new Gson();
        GetBasicJson getBasicJson = gson.fromJson(JSON, GetBasicJson.class);
        if (getBasicJson == null || getBasicJson.getData() == null) {
            setSureVisible(loanNumbers);
            return;
        }

        // The last assignment in the loop wins, and a break stops at the first required group that
        // is still empty. Example: codes 101 (required, filled), 201 (required, empty), 401 give 3
        // at the second entry. Codes 101 (filled) then 401 (filled) give 5, and an unlisted code
        // after that drops the result back to 1. An empty config list leaves loanNumbers and
        // usergrade at their previous values.
        for (int i = 0; i < getBasicJson.getData().getConfigs().size(); i++) {
            // Gives the same total on every pass, since cacluteGrade resets usergrade and sums the
            // whole list each time.
            cacluteGrade(getBasicJson.getData().getConfigs());
            //TwoGroupCode 的值是101、102、103的属于第二步
            if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 101 || getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 102 || getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 103) {
                if (getBasicJson.getData().getConfigs().get(i).isRequired() && getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().size() == 0) {
                    Loger.v("用户的步骤数", getBasicJson.getData().getConfigs().get(i).getLabel() + "大小是:" + getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().size());
                    loanNumbers = 2;
                    break;
                }
            } else if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 201 || getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 302) {
                if (getBasicJson.getData().getConfigs().get(i).isRequired() && getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().size() == 0) {
                    //借款的第三步需要走下面的几个条件
                    loanNumbers = 3;
                    break;
                }

            } else if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 401) {
                // Unlike groups 101–103, 201 and 302, group 401 counts as missing whenever it has
                // no entries, whether required or not.
                if (getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().size() == 0) {
                    //借款的第四步
                    loanNumbers = 4;
                    break;
                } else {
                    //可以提交数据
                    loanNumbers = 5;

                }
            } else {
                //其他组别按第一步处理
                loanNumbers = 1;
            }
        }
        Loger.v("用户的步骤数量", loanNumbers + "");
        // createView must come first: setViewPagerItemClick attaches to the controls it creates,
        // and setRadioButtonCheck selects a page in the adapter it installs.
        createView(loanNumbers);
        setSureVisible(loanNumbers);
        setRadioButtonCheck(loanNumbers);
        setViewPagerItemClick();
    }

    //创建相对应的View（标题）
    private void createView(int loanNumbers) {
        //第一步区域
        viewfirst = LayoutInflater.from(this).inflate(R.layout.step1_layout, null);
        // Each step page is inflated anew with no parent, so controls from an earlier refresh are
        // never reused.
        star1 = (TextView) viewfirst.findViewById(R.id.step1_layout_start);
        over1 = (TextView) viewfirst.findViewById(R.id.step1_layout_over);
        //第二步区域
        viewsecond = LayoutInflater.from(this).inflate(R.layout.step2_layout, null);
        star2 = (TextView) viewsecond.findViewById(R.id.step2_layout_start);
        over2 = (TextView) viewsecond.findViewById(R.id.step2_layout_over);
        imgeno2 = (ImageView) viewsecond.findViewById(R.id.step2_layout_no);
        //第三步区域
        viewthreed = LayoutInflater.from(this).inflate(R.layout.step3_layout, null);
        star3 = (TextView) viewthreed.findViewById(R.id.step3_layout_start);
        over3 = (TextView) viewthreed.findViewById(R.id.step3_layout_over);
        imgeno3 = (ImageView) viewthreed.findViewById(R.id.step3_layout_no);
        //第四步区域
        viewlast = LayoutInflater.from(this).inflate(R.layout.step4_layout, null);
        star4 = (TextView) viewlast.findViewById(R.id.step4_layout_start);
        over4 = (TextView) viewlast.findViewById(R.id.step4_layout_over);
        imgeno4 = (ImageView) viewlast.findViewById(R.id.step4_layout_no);
        stepviews.clear();
        Loger.v("借款的步骤里面", loanNumbers + "");
        // For step n, the pages before n show their "over" control, page n shows its "start"
        // control, and later pages show their "no" image. 5 marks all four as over. Any other
        // value, such as -1, leaves each control at its layout default.
        switch (loanNumbers) {
            case 1:
                star1.setVisibility(View.VISIBLE);
                over1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                over2.setVisibility(View.GONE);
                imgeno2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.GONE);
                over3.setVisibility(View.GONE);
                imgeno3.setVisibility(View.VISIBLE);
                star4.setVisibility(View.GONE);
                over4.setVisibility(View.GONE);
                imgeno4.setVisibility(View.VISIBLE);
                break;
            case 2:
                star1.setVisibility(View.GONE);
                over1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
                over2.setVisibility(View.GONE);
                imgeno2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                over3.setVisibility(View.GONE);
                imgeno3.setVisibility(View.VISIBLE);
                star4.setVisibility(View.GONE);
                over4.setVisibility(View.GONE);
                imgeno4.setVisibility(View.VISIBLE);
                break;
            case 3:
                star1.setVisibility(View.GONE);
                over1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.GONE);
                over2.setVisibility(View.VISIBLE);
                imgeno2.setVisibility(View.GONE);
                star3.setVisibility(View.VISIBLE);
                over3.setVisibility(View.GONE);
                imgeno3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                over4.setVisibility(View.GONE);
                imgeno4.setVisibility(View.VISIBLE);
                break;
            case 4:
                star1.setVisibility(View.GONE);
                over1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.GONE);
                over2.setVisibility(View.VISIBLE);
                imgeno2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                over3.setVisibility(View.VISIBLE);
                imgeno3.setVisibility(View.GONE);
                star4.setVisibility(View.VISIBLE);
                over4.setVisibility(View.GONE);
                imgeno4.setVisibility(View.GONE);
                break;
            case 5:
                star1.setVisibility(View.GONE);
                over1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.GONE);
                over2.setVisibility(View.VISIBLE);
                imgeno2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                over3.setVisibility(View.VISIBLE);
                imgeno3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                over4.setVisibility(View.VISIBLE);
                imgeno4.setVisibility(View.GONE);
                break;
        }
        // A new adapter on each call keeps earlier pages out; clearAll and addAll then load the
        // four current pages into it.
        adapter = new ViewAdapter(this);
        activitySellerLoranViewpager.setAdapter(adapter);
        stepviews = new ArrayList<>();
        //必须添加顺序
        stepviews.add(viewfirst);
        stepviews.add(viewsecond);
        stepviews.add(viewthreed);
        stepviews.add(viewlast);
        adapter.clearAll();
        adapter.addAll(stepviews);
    }

    /**
     * Only the back image uses this activity as its listener; the step controls get their own
     * listeners in setViewPagerItemClick.
     */
    private void initlistener() {
        ivl.setOnClickListener(this);

    }

    /**
     * The radio buttons are made non-clickable, so they only mirror the position that
     * setRadioButtonCheck sets.
     */
    private void initview() {
        activitySellerLoranRadiobutton1.setClickable(false);
        activitySellerLoranRadiobutton2.setClickable(false);
        activitySellerLoranRadiobutton3.setClickable(false);
        activitySellerLoranRadiobutton4.setClickable(false);
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText(vendername);
        setViewPagerAnimation();
    }

    /**
     * ivl is the only view registered here, so this handler just closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivl:
                finish();
                break;
        }
    }

    //viewpager滑动的动画效果
    public void setViewPagerAnimation() {
        // An offscreen limit of 3 keeps all four step pages built whichever one is current.
        activitySellerLoranViewpager.setOffscreenPageLimit(3);
        activitySellerLoranViewpager.setPageMargin(70);
        activitySellerLoranViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        activitySellerLoranViewpager.setPageTransformer(true, new MyViewpage());
        // Touches on the surrounding container are forwarded to the pager, so swipes outside the
        // pager's own bounds also turn the pages.
        activitySellerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return activitySellerLoranViewpager.dispatchTouchEvent(event);
            }
        });
    }


    //设置RadioButton的状态(往前滑动的时候设置当前的radiobutton状态)
    public void setRadioButtonCheck(int choice) {
        // Maps a 1-based step to a radio button and a 0-based page. Step 5 checks the fourth
        // button and asks for page 4; ViewPager clamps an index past the end to the last page, so
        // the fourth card shows. Values outside 1–5, such as the initial -1, change nothing.
        switch (choice - 1) {
            case 0:
                Loger.v("步骤里面的", choice + "");
                activitySellerLoranRadiobutton1.setChecked(true);
                activitySellerLoranViewpager.setCurrentItem(choice - 1);
                break;
            case 1:
                Loger.v("步骤里面的", choice + "");
                activitySellerLoranRadiobutton2.setChecked(true);
                activitySellerLoranViewpager.setCurrentItem(choice - 1);
                break;
            case 2:
                Loger.v("步骤里面的", choice + "");
                activitySellerLoranRadiobutton3.setChecked(true);
                activitySellerLoranViewpager.setCurrentItem(choice - 1);
                break;
            case 3:
                Loger.v("步骤里面的", choice + "");
                activitySellerLoranRadiobutton4.setChecked(true);
                activitySellerLoranViewpager.setCurrentItem(choice - 1);
                break;
            case 4:
                Loger.v("步骤里面的", choice + "");
                activitySellerLoranRadiobutton4.setChecked(true);
                activitySellerLoranViewpager.setCurrentItem(choice - 1);
                break;
        }
    }

    //设置滑动之后的监听
    public void setOnlickViewPage() {
        // Keeps the radio buttons in step with manual swipes. Selecting page 2 calls
        // setRadioButtonCheck(3), which checks button 3 and requests page 2, the page already
        // current. The listener is added once, in onCreate, and stays on the pager when createView
        // swaps adapters.
        activitySellerLoranViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Loger.v("viewPager的滚动位置", position + "");
                setRadioButtonCheck(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //设置相对应的View点击及其查看或者填写
    public void setViewPagerItemClick() {
        // Must run after each createView, because every refresh builds new controls without
        // listeners. A step's "start" and "over" controls open the same screen, so a finished step
        // can be opened again.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepOneActivity.class));
            }
        });
        over1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepOneActivity.class));
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepTwoActivity.class));
            }
        });
        over2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepTwoActivity.class));
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepThreeNewActivity.class));
            }
        });
        over3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepThreeNewActivity.class));
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepFourActivity.class));
            }
        });
        over4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerStepFourActivity.class));
            }
        });
    }

    //返回到界面刷新最新的数据
    @Override
    protected void onRestart() {
        // Runs the request chain again; because createView builds new pages, the visibilities and
        // click listeners are reapplied to the new controls.
        super.onRestart();
        Loger.v("SellerLornActivity", "1");
        getLoranData();
    }

    //判断提交按钮是否可以点击
    public void setSureVisible(int loanNumbers) {
        // Step 4 or above enables submit: both 4 and 5 turn it red and clickable. Anything lower,
        // including -1 after a failed first load, greys it out. The button stays visible in both
        // cases.
        if (loanNumbers >= 4) {
            activitySellerLoranSuretext.setClickable(true);
            activitySellerLoranSuretext.setBackgroundColor(getResources().getColor(R.color.red));
            activitySellerLoranSuretext.setVisibility(View.VISIBLE);
        } else {
            activitySellerLoranSuretext.setClickable(false);
            activitySellerLoranSuretext.setBackgroundColor(getResources().getColor(R.color.greyloan));
            activitySellerLoranSuretext.setVisibility(View.VISIBLE);
        }
    }

    //点击提交按钮

    public void CommitSeller() {
        // usergrade and vendername are read at tap time, not when the listener is set, so the
        // grade from the latest PariseJson is sent.
        activitySellerLoranSuretext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SellerLoranActivity.this, SellerCommitActivity.class).putExtra("grade", usergrade).putExtra("vendername", vendername));
            }
        });
    }

    //计算分数
    public int cacluteGrade(List<GetBasicJson.DataEntity.ConfigsEntity> lists) {
        // Sums sysScore over the configs that have at least one apply-info entry, starting from
        // zero on each call. Example: scores 10, 20 and 30 with 1, 0 and 2 entries give 10 + 30 =
        // 40. The total is both stored in usergrade and returned; PariseJson uses only the stored
        // field.
        usergrade = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getVendorLoanApplyInfos().size() != 0) {
                usergrade = usergrade + lists.get(i).getSysScore();
            }
        }
        Loger.v("计算用户的分数", usergrade + "");
        return usergrade;
    }


}
