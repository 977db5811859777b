/*
 * Shows six tappable product rows; a tap records the chosen product (1 to 6), logs an analytics
 * event and, if the click throttle allows, checks whether the user may borrow. Logged-out users
 * are sent to LoginActivity. For logged-in users, a POST carrying the member id and stored token
 * is sent, and PariseJson turns the reply into a loan dialog, a tip dialog, a different dialog or
 * the Beauty_borrowed screen with the chosen productId. productId and gson are shared state: they
 * are set before the request and read when its response arrives.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtils;
import SPUutil.SPUtilsCash;
import SPUutil.SPUtilsScore;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SellerDialog;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerGetDialogRequestBean;
import com.bribebex.turnright.loan.jsonbean.IsUserCanLoarnJson;
import com.bribebex.turnright.util.MyTool;
import com.pelrinex.android.sdk.util.ClickUtils;
import com.pelrinex.android.sdk.util.L;
import com.pelrinex.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class Jiekuan_xjjk extends Fragment implements View.OnClickListener {
    @Bind(R.id.fragment_cashbroow_linearlayoutone)
    LinearLayout fragmentCashbroowLinearlayoutone;
    @Bind(R.id.fragment_cashbroow_linearlayouttwo)
    LinearLayout fragmentCashbroowLinearlayouttwo;
    @Bind(R.id.fragment_cashbroow_linearlayoutthree)
    LinearLayout fragmentCashbroowLinearlayoutthree;
    @Bind(R.id.fragment_cashbroow_linearlayoutfour)
    LinearLayout fragmentCashbroowLinearlayoutfour;
    @Bind(R.id.fragment_cashbroow_linearlayoutfive)
    LinearLayout fragmentCashbroowLinearlayoutfive;
    @Bind(R.id.fragment_cashbroow_linearlayoutsix)
    LinearLayout fragmentCashbroowLinearlayoutsix;


    /**
     * Stays 0 until a row is tapped; onClick sets it to 1–6 before isclickover runs, and
     * PariseJson later passes it on to Beauty_borrowed.
     */
    private long productId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so no container supplies layout params for the root view.
        View view = inflater.inflate(R.layout.jiekuan_xjjk, null);
        // Binding must come before initlistener, which dereferences the six fields that
        // ButterKnife fills here.
        ButterKnife.bind(this, view);
        initlistener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Routes all six rows to this fragment's onClick, which tells them apart by view id.
     */
    public void initlistener() {
        fragmentCashbroowLinearlayoutone.setOnClickListener(this);
        fragmentCashbroowLinearlayouttwo.setOnClickListener(this);
        fragmentCashbroowLinearlayoutthree.setOnClickListener(this);
        fragmentCashbroowLinearlayoutfour.setOnClickListener(this);
        fragmentCashbroowLinearlayoutfive.setOnClickListener(this);
        fragmentCashbroowLinearlayoutsix.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onClick(View view) {
        // Each case follows the same order: set productId, send the analytics event, then call
        // isclickover. This puts the id in place before any request or screen start reads it.
        switch (view.getId()) {
            case R.id.fragment_cashbroow_linearlayoutone:
                productId = 1;
                MobclickAgent.onEvent(getActivity(), "TurnRight_Borrow__Liren", "TurnRight_Borrow__Liren");
                isclickover();
                break;
            case R.id.fragment_cashbroow_linearlayouttwo:
                productId = 2;
                MobclickAgent.onEvent(getActivity(), "TurnRight_Borrow_Nvsheng", "TurnRight_Borrow_Nvsheng");
                isclickover();
                break;
            case R.id.fragment_cashbroow_linearlayoutthree:
                productId = 3;
                MobclickAgent.onEvent(getActivity(), "TurnRight_Borrow_Nvren", "TurnRight_Borrow_Nvren");
                isclickover();
                break;
            case R.id.fragment_cashbroow_linearlayoutfour:
                productId = 4;
                MobclickAgent.onEvent(getActivity(), "TurnRight_Borrow_Meiren", "TurnRight_Borrow_Meiren");
                isclickover();
                break;
            case R.id.fragment_cashbroow_linearlayoutfive:
                productId = 5;
                MobclickAgent.onEvent(getActivity(), "TurnRight_Borrow_Fengcc", "TurnRight_Borrow_Fengcc");
                isclickover();
                break;
            case R.id.fragment_cashbroow_linearlayoutsix:
                productId = 6;
                MobclickAgent.onEvent(getActivity(), "TurnRight_Borrow_Mom", "TurnRight_Borrow_Mom");
                isclickover();
                break;
        }
    }

    /**
     * Throttles repeated taps: the eligibility check runs only when ClickUtils.isCanClick returns
     * true. A dropped tap has still updated productId and sent its analytics event.
     */
    public void isclickover() {
        if (ClickUtils.isCanClick(getActivity())) {
            isUserCanLoarn();
        }
    }

    public void isUserCanLoarn() {
        // Login state comes from the ISLOGIN preference and defaults to false; MemberId defaults
        // to 0 and Token to an empty string when absent.
        if ((boolean) SPUtils.get(getActivity(), "ISLOGIN", false)) {
            // gson is created here and reused by PariseJson, so PariseJson relies on this method
            // having run first.
            gson = new Gson();
            SellerGetDialogRequestBean request = new SellerGetDialogRequestBean((int) SPUtils.get(getActivity(), "MemberId", 0));
            // The request bean is serialized to a JSON string and nested inside WebBaseBean with
            // the token; that outer object is serialized again to form the POST body.
            WebBaseBean header = new WebBaseBean(gson.toJson(request), "", (String) SPUtils.get(getActivity(), "Token", ""));
            String isusercanloarnjson = gson.toJson(header);
            L.v("isusercanloarnjson" + isusercanloarnjson);
            OkHttpUtils
                    .postString()
                    .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                    .url(UrlBean.LoarnDialogUrl)
                    .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                    .content(isusercanloarnjson)
                    .build()
                    .execute(new StringCallback() {
                        // A failure only logs and shows a toast; no dialog or navigation follows.
                        @Override
                        public void onError(Request request, Exception e) {
                            L.v("loarndilog_error" + e.toString());
                            MyTool.makeToast(getActivity(), "请检查网络是否连接...");
                        }

                        @Override
                        public void onResponse(String response) {
                            L.v("loarndilog_success" + response);
                            // Skips parsing once the fragment has no activity, because every
                            // branch of PariseJson needs it.
                            if (getActivity() == null) return;
                            PariseJson(response);
                        }
                    });
        } else {
            LoginActivity.entrance(getActivity());
        }
    }

    private Gson gson;

    /**
     * Decides the next step from the server reply. Nothing happens when code is not 200, when data
     * is null, or when state is 1 with a type other than 0 or 1. With state 1 and loanState 0,
     * type 0 opens LoarnDialog in mode 0 with the returned loanId, and type 1 opens it in mode 1
     * with loanId 0. Any other loanState shows title plus loanStateDesc as a tip.
     */
    public void PariseJson(String Json) {
        IsUserCanLoarnJson isUserCanLoarnJson = gson.fromJson(Json, IsUserCanLoarnJson.class);
        if (isUserCanLoarnJson.getCode() == 200) {
            if (isUserCanLoarnJson.getData() != null) {
                if (isUserCanLoarnJson.getData().getState() == 1) {
                    //这个材料是可以操作的
                    if (isUserCanLoarnJson.getData().getType() == 0) {
                        //存在借款，最后一条借款和资料完成状态，可能存在拒绝
                        if (isUserCanLoarnJson.getData().getLoanState() == 0) {
                            //存在借款，但是可以进去填写资料了
                            SellerDialog.LoarnDialog(getActivity(), 0
                                    , isUserCanLoarnJson.getData().getTargetId()
                                    , (int) isUserCanLoarnJson.getData().getLoanId(),
                                    isUserCanLoarnJson.getData().getTitle()
                                    , isUserCanLoarnJson.getData().getLoseDays());
                        } else {
                            //提示不能继续填写资料了
                            SellerDialog.tipDialog(getActivity(), isUserCanLoarnJson.getData().getTitle() + isUserCanLoarnJson.getData().getLoanStateDesc());
                        }
                    } else if (isUserCanLoarnJson.getData().getType() == 1) {
                        //不存在借款，但是可能存在资料
                        if (isUserCanLoarnJson.getData().getLoanState() == 0) {
                            //直接进入到借款流程
                            SellerDialog.LoarnDialog(getActivity(), 1
                                    , isUserCanLoarnJson.getData().getTargetId(), 0,
                                    isUserCanLoarnJson.getData().getTitle()
                                    , isUserCanLoarnJson.getData().getLoseDays());
                        } else {
                            //提示不可以进行借款了
                            SellerDialog.tipDialog(getActivity(), isUserCanLoarnJson.getData().getTitle() + isUserCanLoarnJson.getData().getLoanStateDesc());
                        }
                    }
                } else {
                    // When state is not 1, isHost decides: any value but 1 shows YibaoDialog, and
                    // 1 moves on to the sex check.
                    if (isUserCanLoarnJson.getData().getIsHost() != 1) {
                        SellerDialog.YibaoDialog(getActivity());
                    } else {
                        // Only sex 0 reaches the borrow screen; any other value gets the fixed
                        // refusal tip.
                        if (isUserCanLoarnJson.getData().getSex() != 0) {
                            SellerDialog.tipDialog(getActivity(), "对不起，目前向右转平台暂不支持男性借款");
                        } else {
                            // Sends the productId from the last row tap, for example 4 after
                            // tapping the fourth row.
                            startActivity(new Intent(getActivity(), Beauty_borrowed.class).putExtra("productId", productId));
                            // Resets the stored loanId to 0 and the step scores for the new flow
                            // that has just been started.
                            SPUtilsCash.put(getActivity(),"loanId",0);
                            SPUtilsScore.clear(getActivity());
                        }
                    }
                }


            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound fields through the binder's unbind, mirroring the bind in
        // onCreateView.
        ButterKnife.unbind(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics library sees when this
        // fragment becomes active and inactive.
        MobclickAgent.onResume(getActivity());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
