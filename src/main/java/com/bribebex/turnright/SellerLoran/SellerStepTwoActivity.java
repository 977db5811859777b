/*
 * Shows a seller's basic loan data as four collapsible sections, lets each section be edited
 * through its own BaseInfoAdapter, and posts the edited entries back to the server. onCreate binds
 * the views, reads the product and member ids from preferences, gives each list an adapter,
 * registers the adapters' data callbacks and starts the load request. ParisGetData splits the
 * returned configs by group codes 101, 102, 103 and 301 into four lists, totals each section's
 * score and fills the adapters. Tapping the right title button runs sureCommit, which gathers the
 * adapters' entries into saveDataConfigs through those callbacks. commitData then validates,
 * completes and saves them, closing the screen on a code 200 reply.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;
import SPUutil.SPUtilsSeller;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Adapter.BaseInfoAdapter;
import com.bribebex.turnright.SellerLoran.Controller.MyScrollview;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.GetBasicLoanData;
import com.bribebex.turnright.SellerLoran.RequestBean.SaveBasicDataRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;
import com.bribebex.turnright.SellerLoran.jsonBean.SaveDataJson;
import com.bribebex.turnright.SellerLoran.view.FullyLinearLayoutManager;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

/**
 * Implements OnClickListener itself, so one onClick switch handles the back icon, the submit
 * button and the four section headers.
 */
public class SellerStepTwoActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.activity_sellersteptwo_text_baseinfograde)
    TextView activitySellersteptwoTextBaseinfograde;
    @Bind(R.id.activity_sellersteptwo_relativelayout_baseinfo)
    RelativeLayout activitySellersteptwoRelativelayoutBaseinfo;
    @Bind(R.id.activity_sellersteptwo_recyclerviewpersoninfo)
    RecyclerView activitySellersteptwoRecyclerviewpersoninfo;
    @Bind(R.id.activity_sellersteptwo_textview_workinfograde)
    TextView activitySellersteptwoTextviewWorkinfograde;
    @Bind(R.id.activity_sellersteptwo_relativelayout_workinfo)
    RelativeLayout activitySellersteptwoRelativelayoutWorkinfo;
    @Bind(R.id.activity_sellersteptwo_recyclerviewworkinfo)
    RecyclerView activitySellersteptwoRecyclerviewworkinfo;
    @Bind(R.id.activity_sellersteptwo_textview_contactinfograde)
    TextView activitySellersteptwoTextviewContactinfograde;
    @Bind(R.id.activity_sellersteptwo_relativelayout_contactinfo)
    RelativeLayout activitySellersteptwoRelativelayoutContactinfo;
    @Bind(R.id.activity_sellersteptwo_recyclerviewcontactinfo)
    RecyclerView activitySellersteptwoRecyclerviewcontactinfo;
    @Bind(R.id.activity_sellersteptwo_textview_improvegrade)
    TextView activitySellersteptwoTextviewImprovegrade;
    @Bind(R.id.activity_sellersteptwo_relativelayout_improve)
    RelativeLayout activitySellersteptwoRelativelayoutImprove;
    @Bind(R.id.activity_sellersteptwo_recyclerviewimproveinfo)
    RecyclerView activitySellersteptwoRecyclerviewimproveinfo;
    @Bind(R.id.activity_seller_steptwo_scrollview)
    MyScrollview activitySellerSteptwoScrollview;
    /**
     * One adapter per section. Each is attached to its RecyclerView in initrecyclerview and
     * reports its edited configs through the listener registered in callback.
     */
    private BaseInfoAdapter adapterperson, adapterwork, adaptercontact, adapterimprove;
    /**
     * Holds only the last layout manager created, since each RecyclerView gets its own instance.
     */
    private FullyLinearLayoutManager manager;
    /**
     * Section lists filled by ParisGetData: group 101 minus four identity fields, then 102, 103
     * and 301. In callback, a list's size also decides whether that section's returned entries are
     * collected.
     */
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroupone = new ArrayList<>();
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgrouptwo = new ArrayList<>();
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroupthree = new ArrayList<>();
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroupfour = new ArrayList<>();
    /**
     * Running score totals for each section. ParisGetData adds to them and writes them into the
     * section headers.
     */
    private int basicscore, workscore, contactscore, improvescore;
    /**
     * Whether each section's list is shown. All start true, matching the visible lists, and
     * onClick flips them.
     */
    private boolean personFlag = true;
    private boolean workFlag = true;
    private boolean contactFlag = true;
    private boolean improveFlag = true;
    /**
     * Read from preferences in onCreate, with -1 as the default when nothing is stored.
     */
    private long producetId;
    private int MemberId;
    private int loanId;
    /**
     * Entries to be saved. sureCommit replaces this with a fresh list each time, and the adapter
     * listeners fill it.
     */
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> saveDataConfigs = new ArrayList<>();
    private Dialog mprogressdialog;

    /**
     * The order matters here. Views must be bound before initview and initrecyclerview touch them,
     * and the adapters must exist before callback registers listeners on them. getData only starts
     * a request, so the sections stay empty until its response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_step_two);
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        // These casts need the stored preference values to be a Long and an Integer respectively.
        // A stored value of any other type throws ClassCastException.
        producetId = (long) SPUtilsSeller.get(this, "ProducetId", -1l);
        MemberId = (int) SPUtils.get(this, "MemberId", -1);
        initview();
        initrecyclerview();
        initlistener();
        getData();
        callback();
    }

    private void initview() {
        activitySellerSteptwoScrollview.setFocusable(false);
        commontitleStr.setText("基本资料");
        ivl.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
    }

    /**
     * A new FullyLinearLayoutManager is created for each list, because a RecyclerView layout
     * manager can be attached to only one RecyclerView at a time and reusing one would throw.
     */
    private void initrecyclerview() {
        manager = new FullyLinearLayoutManager(this);
        adapterperson = new BaseInfoAdapter(this);
        activitySellersteptwoRecyclerviewpersoninfo.setLayoutManager(manager);
        activitySellersteptwoRecyclerviewpersoninfo.setAdapter(adapterperson);

        manager = new FullyLinearLayoutManager(this);
        adapterwork = new BaseInfoAdapter(this);
        activitySellersteptwoRecyclerviewworkinfo.setLayoutManager(manager);
        activitySellersteptwoRecyclerviewworkinfo.setAdapter(adapterwork);

        manager = new FullyLinearLayoutManager(this);
        adaptercontact = new BaseInfoAdapter(this);
        activitySellersteptwoRecyclerviewcontactinfo.setLayoutManager(manager);
        activitySellersteptwoRecyclerviewcontactinfo.setAdapter(adaptercontact);

        manager = new FullyLinearLayoutManager(this);
        adapterimprove = new BaseInfoAdapter(this);
        activitySellersteptwoRecyclerviewimproveinfo.setLayoutManager(manager);
        activitySellersteptwoRecyclerviewimproveinfo.setAdapter(adapterimprove);

    }

    private void initlistener() {
        ivl.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        activitySellersteptwoRelativelayoutBaseinfo.setOnClickListener(this);
        activitySellersteptwoRelativelayoutWorkinfo.setOnClickListener(this);
        activitySellersteptwoRelativelayoutContactinfo.setOnClickListener(this);
        activitySellersteptwoRelativelayoutImprove.setOnClickListener(this);

    }


    /**
     * Each header toggles its list between GONE and VISIBLE using its flag. For example, a first
     * tap on the work header hides the work list and sets workFlag to false, and a second tap
     * shows it again and sets the flag back to true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
            case R.id.tv_right:
                tvRight.setFocusable(true);
                tvRight.setFocusableInTouchMode(true);
                sureCommit();
                break;
            case R.id.activity_sellersteptwo_relativelayout_baseinfo:
                if (personFlag) {
                    activitySellersteptwoRecyclerviewpersoninfo.setVisibility(View.GONE);
                    personFlag = false;
                } else {
                    activitySellersteptwoRecyclerviewpersoninfo.setVisibility(View.VISIBLE);
                    personFlag = true;
                }
                break;
            case R.id.activity_sellersteptwo_relativelayout_workinfo:
                if (workFlag) {
                    activitySellersteptwoRecyclerviewworkinfo.setVisibility(View.GONE);
                    workFlag = false;
                } else {
                    activitySellersteptwoRecyclerviewworkinfo.setVisibility(View.VISIBLE);
                    workFlag = true;
                }
                break;
            case R.id.activity_sellersteptwo_relativelayout_contactinfo:
                if (contactFlag) {
                    activitySellersteptwoRecyclerviewcontactinfo.setVisibility(View.GONE);
                    contactFlag = false;
                } else {
                    activitySellersteptwoRecyclerviewcontactinfo.setVisibility(View.VISIBLE);
                    contactFlag = true;
                }
                break;
            case R.id.activity_sellersteptwo_relativelayout_improve:
                if (improveFlag) {
                    activitySellersteptwoRecyclerviewimproveinfo.setVisibility(View.GONE);
                    improveFlag = false;
                } else {
                    activitySellersteptwoRecyclerviewimproveinfo.setVisibility(View.VISIBLE);
                    improveFlag = true;
                }
                break;
        }
    }


    /**
     * Builds the request body from the loan id (65 when none is stored), the product id and the
     * member id. It wraps that body with the stored token in a WebBaseBean and posts it to
     * ReviewBasicData. A failed request is only logged, which leaves all four sections empty and
     * their totals unset.
     */
    public void getData() {
        Gson gson = new Gson();
        String basicdata = gson.toJson(new GetBasicLoanData((int) SPUtilsSeller.get(SellerStepTwoActivity.this, "loanId", 65), producetId, MemberId));
        String basicjson = gson.toJson(new WebBaseBean(
                basicdata
                , "", (String) SPUtils.get(SellerStepTwoActivity.this, "Token", "")
        ));

        // Log the request body only, not the wrapper carrying the token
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

                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("------------->获取基本资料信息成功", response);
                        // The raw response string is parsed and sorted into the sections by
                        // ParisGetData.
                        ParisGetData(response);
                    }
                });

    }

    /**
     * Gson returns null for an empty response, which ends the method with nothing changed. The
     * totals and lists are fields that are only added to, so the sums hold for one call per
     * screen, and getData is called only from onCreate. Example: two group 101 configs scoring 10
     * and 5 make the base header show 10, then 15. Configs with any other group code are skipped.
     */
    public void ParisGetData(String Json) {
        Gson gson = new Gson();
        GetBasicJson getBasicJson = gson.fromJson(Json, GetBasicJson.class);
        if (getBasicJson == null) return;

        // The OSS url is stored before the code is checked, whenever the response carries a data
        // object.
        if (getBasicJson.getData() != null) {
            SPUtilsSeller.put(SellerStepTwoActivity.this, "OSS", getBasicJson.getData().getOssUrl());
        }
        if (getBasicJson.getCode() == 200) {
            Loger.v("--------->获取基本资料信息", "1");
            // Sort the configs into the four sections by group code and sum each section's score
            for (int i = 0; i < getBasicJson.getData().getConfigs().size(); i++) {
                if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 101) {
                    basicscore = basicscore + getBasicJson.getData().getConfigs().get(i).getSysScore();
                    activitySellersteptwoTextBaseinfograde.setText("总分" + basicscore + "分");
                    // Identity fields count towards the score but are not listed
                    if (!getBasicJson.getData().getConfigs().get(i).getName().equals("identityCardNum")
                            && !getBasicJson.getData().getConfigs().get(i).getName().equals("name")
                            && !getBasicJson.getData().getConfigs().get(i).getName().equals("cellphone")
                            && !getBasicJson.getData().getConfigs().get(i).getName().equals("age")) {
                        configsgroupone.add(getBasicJson.getData().getConfigs().get(i));
                    }
                }

                if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 102) {
                    workscore = workscore + getBasicJson.getData().getConfigs().get(i).getSysScore();
                    activitySellersteptwoTextviewWorkinfograde.setText("总分" + workscore + "分");
                    configsgrouptwo.add(getBasicJson.getData().getConfigs().get(i));
                    Loger.v("基本资料的电话", getBasicJson.getData().getConfigs().get(i).getLabel());
                }

                if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 103) {
                    contactscore = contactscore + getBasicJson.getData().getConfigs().get(i).getSysScore();
                    activitySellersteptwoTextviewContactinfograde.setText("总分" + contactscore + "分");
                    configsgroupthree.add(getBasicJson.getData().getConfigs().get(i));
                }

                // Group 301 fills the fourth section. It is not among the groups that commitData
                // requires to be filled.
                if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode() == 301) {
                    improvescore = improvescore + getBasicJson.getData().getConfigs().get(i).getSysScore();
                    activitySellersteptwoTextviewImprovegrade.setText("总分" + improvescore + "分");
                    configsgroupfour.add(getBasicJson.getData().getConfigs().get(i));
                }
            }
            Loger.v("--------->获取基本资料信息", "one.size:" + configsgroupone.size() + ",two.size:" + configsgrouptwo.size() + "three,size:" + configsgroupthree.size() + ",four,size:" + configsgroupfour.size());
            // The adapters are filled only after every config has been sorted, so each one
            // receives its complete section in a single addAll.
            AllAdapterSet();
        } else {
            // On any other code the server's message is shown as a toast and no section is filled.
            MyTool.makeToast(SellerStepTwoActivity.this, getBasicJson.getMessage());

        }


    }

    public void AllAdapterSet() {
        adapterperson.addAll(configsgroupone);
        adapterwork.addAll(configsgrouptwo);
        adaptercontact.addAll(configsgroupthree);
        adapterimprove.addAll(configsgroupfour);
    }


    /**
     * Request code 1 passes the returned city to the person section as its current address, and
     * code 2 passes it to the work section. Other codes do nothing. When data is null,
     * getStringExtra throws NullPointerException, which is caught, so nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 1:
                    Loger.v("三级联动返回的城市1", data.getStringExtra("city") + "");
                    adapterperson.setCurrentAddress(data.getStringExtra("city") + "");
                    break;
                case 2:
                    Loger.v("三级联动返回的城市2", data.getStringExtra("city") + "");
                    adapterwork.setAddress(data.getStringExtra("city") + "");
                    break;
                default:
            }
        } catch (NullPointerException e) {

        } catch (Exception e) {

        }
    }

    /**
     * Registers the listeners through which each adapter hands back its configs when its getData
     * is called. Each listener appends to the saveDataConfigs field as it stands at that moment,
     * so after sureCommit replaces the list they fill the new one. A section whose list from
     * ParisGetData is empty contributes nothing, even if its adapter returns entries.
     */
    public void callback() {
        adapterperson.GetDetailData(new BaseInfoAdapter.ReturnData() {
            @Override
            public void getListData(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroups) {
                Loger.v("------->信息的回填", "个人信息回填" + configsgroups.size());
                if (configsgroupone.size() != 0) {
                    saveDataConfigs.addAll(configsgroups);
                }
            }
        });
        adapterwork.GetDetailData(new BaseInfoAdapter.ReturnData() {
            @Override
            public void getListData(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroups) {
                Loger.v("------->信息的回填", "工作信息信息回填" + configsgroups.size());
                if (configsgrouptwo.size() != 0) {
                    saveDataConfigs.addAll(configsgroups);
                }
            }
        });
        adaptercontact.GetDetailData(new BaseInfoAdapter.ReturnData() {
            @Override
            public void getListData(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroups) {
                if (configsgroupthree.size() != 0) {
                    saveDataConfigs.addAll(configsgroups);
                }
                Loger.v("------->信息的回填", "联系人信息回填" + configsgroups.size());
            }
        });
        adapterimprove.GetDetailData(new BaseInfoAdapter.ReturnData() {
            @Override
            public void getListData(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configsgroups) {
                Loger.v("------->信息的回填", "魅力征信信息信息回填" + configsgroups.size());
                if (configsgroupfour.size() != 0) {
                    saveDataConfigs.addAll(configsgroups);
                }
            }
        });

    }

    /**
     * Starts from an empty list, asks each adapter for its data in person, work, contact, improve
     * order, and passes the result straight to commitData. It therefore relies on the adapters
     * calling their listeners during these getData calls.
     */
    public void sureCommit() {
        saveDataConfigs = new ArrayList<>();
        adapterperson.getData();
        adapterwork.getData();
        adaptercontact.getData();
        adapterimprove.getData();
        commitData(saveDataConfigs);
    }


    /**
     * The parameter shadows the field of the same name, but when called from sureCommit it is the
     * same list. Only the first info value of each required config is checked. The first failure
     * shows one message and sends nothing.
     */
    public void commitData(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> saveDataConfigs) {
        Loger.v("保存基本资料", saveDataConfigs.size() + "大小");
        Loger.v("----------->SellerStepTwoActivity", "1");
        // Groups 101, 102 and 103 must all be filled in before saving
        for (int i = 0; i < saveDataConfigs.size(); ++i) {
            if (saveDataConfigs.get(i).getTwoGroupCode() == 101 || saveDataConfigs.get(i).getTwoGroupCode() == 102 || saveDataConfigs.get(i).getTwoGroupCode() == 103) {
                if (saveDataConfigs.get(i).getVendorLoanApplyInfos().size() != 0) {
                    if (saveDataConfigs.get(i).getVendorLoanApplyInfos().get(0).getValue() == null || saveDataConfigs.get(i).getVendorLoanApplyInfos().get(0).getValue().equals("")) {
                        MyTool.makeToast(SellerStepTwoActivity.this, "您还有基本资料没有填写，请继续完善");
                        return;
                    }
                } else {
                    MyTool.makeToast(SellerStepTwoActivity.this, "您还有基本资料没有填写，请继续完善");
                    return;
                }
            }
            Loger.v("----------->SellerStepTwoActivity", "2");
        }

        // Every config, group 301 included, leaves this loop with at least one info entry carrying
        // the loan id (65 by default, as in getData). An empty list gets a placeholder with value
        // "" and id 0, while a non-empty list has only its first entry stamped. Groups 101 to 103
        // all passed the check above, so only other groups can reach the placeholder branch.
        for (int oo = 0; oo < saveDataConfigs.size(); ++oo) {
            if (saveDataConfigs.get(oo).getVendorLoanApplyInfos().size() == 0) {
                GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity vendorLoanApplyInfosEntity = new GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity();
                vendorLoanApplyInfosEntity.setValue("");
                vendorLoanApplyInfosEntity.setId(0);
                vendorLoanApplyInfosEntity.setLoanApplicationId((int) SPUtilsSeller.get(SellerStepTwoActivity.this, "loanId", 65));
                saveDataConfigs.get(oo).getVendorLoanApplyInfos().add(vendorLoanApplyInfosEntity);
            } else {
                saveDataConfigs.get(oo).getVendorLoanApplyInfos().get(0).setLoanApplicationId((int) SPUtilsSeller.get(SellerStepTwoActivity.this, "loanId", 65));
            }
        }


        // The save body is wrapped with the stored token in a WebBaseBean, the same wrapper the
        // load request uses.
        Gson gson = new Gson();
        String commitdata = gson.toJson(new SaveBasicDataRequestBean(saveDataConfigs));
        String commitjson = gson.toJson(new WebBaseBean(
                commitdata
                , "", (String) SPUtils.get(SellerStepTwoActivity.this, "Token", "")
        ));
        Loger.v("保存的大小saveDataConfigs", commitdata);
        // The dialog is dismissed in both callbacks; only a code 200 response closes the screen,
        // while anything else leaves it open for a retry.
        mprogressdialog = MyTool.createLoadingDialog(this, "");
        mprogressdialog.show();
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerBasicSave)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(commitjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------------->保存基本资料失败", e.toString());
                        mprogressdialog.dismiss();

                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("------------->保存基本资料成功", response);
                        mprogressdialog.dismiss();
                        // Gson returns null for an empty body, which returns here with the dialog
                        // already dismissed and no message shown.
                        SaveDataJson saveDataJson = new Gson().fromJson(response, SaveDataJson.class);
                        if (saveDataJson == null) return;
                        if (saveDataJson.getCode() != 200) {
                            MyTool.makeToast(SellerStepTwoActivity.this, saveDataJson.getMessage());
                            return;
                        }
                        finish();
                    }
                });
    }


}
