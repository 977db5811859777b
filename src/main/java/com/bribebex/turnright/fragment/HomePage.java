/*
 * Builds the tab as one ListView whose header holds the banner pager, the sign-in strip, three
 * platform counters and the shortcut buttons. onCreateView wires the header and attaches both
 * adapters to their shared lists. It then starts three independent requests: the banner and
 * featured list go through NetController with an MD5 sign, and the counters go through an
 * ApiNetwork subscription that onDestroy clears. Each reply refills its backing list in place and
 * notifies its adapter, so the list objects never change. Shortcuts go out as RxBus events,
 * activity starts or the registered callback, and the sign-in strip is refreshed on resume and
 * whenever the tab is shown again.
 */
package com.bribebex.turnright.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Jinxuan_adapter;
import com.bribebex.turnright.adapter.ViewPager_Adapter;
import com.bribebex.turnright.been.Jinxuan_bean;
import com.bribebex.turnright.jinxuan.Youzhuangonglve;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.android.sdk.api.ApiNetwork;
import com.pelrinex.android.sdk.bean.response.GetPlatformInfoResponse;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonOnNextListener;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.android.sdk.util.PicassoUtil;
import com.pelrinex.android.sdk.util.UmengStrUtil;
import com.pelrinex.rxbus.EventCategory;
import com.pelrinex.rxbus.RxBus;
import com.pelrinex.ui.activity.LoginActivity;
import com.pelrinex.ui.activity.RegisterActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

/**
 * 精选 tab: banner, platform figures, entries to the other tabs, and the recommended loans.
 */
public class HomePage extends Fragment implements View.OnClickListener {

    /**
     * Single-method callback fired by the 更多 button.
     */
    public interface TurntoFragemtnTwo {
        void turntofragmetntwo();
    }

    /**
     * Null until OnClickTurnToFragmentTwo runs; onClick checks for null, so tapping 更多 before then
     * does nothing.
     */
    private TurntoFragemtnTwo turntoFragemtnTwo;
    private Appcontext app;
    private ViewPager banner;
    /**
     * The same list object is handed to ViewPager_Adapter, so the banner is refreshed by replacing
     * this list's contents and notifying the adapter.
     */
    private List<View> bannerViews = new ArrayList<View>();
    private ViewPager_Adapter bannerAdapter;
    private LinearLayout llLogin;
    private TextView tvRegisterMembers, tvLateMembers, tvBadBills;
    /**
     * Shared with Jinxuan_adapter; the featured reply refills this same object rather than
     * assigning a new list.
     */
    private List<Jinxuan_bean> list = new ArrayList<Jinxuan_bean>();
    private Jinxuan_adapter adapter;
    /**
     * Holds the platform-info subscription so onDestroy can cancel it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * MainActivity switches to the invest tab through this callback ("更多").
     */
    public void OnClickTurnToFragmentTwo(TurntoFragemtnTwo turntoFragemtnTwo) {
        this.turntoFragemtnTwo = turntoFragemtnTwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.homepage, null);
        app = (Appcontext) getActivity().getApplication();
        // The header is inflated separately and added to the list, so it scrolls together with the
        // featured rows.
        View header = inflater.inflate(R.layout.homepage_header, null);
        banner = (ViewPager) header.findViewById(R.id.homepage_banner);
        llLogin = (LinearLayout) header.findViewById(R.id.homepage_login_layout);
        tvRegisterMembers = (TextView) header.findViewById(R.id.homepage_register_members);
        tvLateMembers = (TextView) header.findViewById(R.id.homepage_late_members);
        tvBadBills = (TextView) header.findViewById(R.id.homepage_bad_bills);
        // Every id here must exist in homepage_header, or findViewById returns null and
        // setOnClickListener throws; all of these clicks route to onClick.
        int[] clickIds = {R.id.homepage_login, R.id.homepage_register, R.id.homepage_invest,
                R.id.homepage_cashloan, R.id.homepage_sellerloan, R.id.homepage_strategy, R.id.homepage_more};
        for (int id : clickIds) {
            header.findViewById(id).setOnClickListener(this);
        }
        bannerAdapter = new ViewPager_Adapter(bannerViews);
        // The pager starts with no pages; pages appear only after the banner reply arrives.
        banner.setAdapter(bannerAdapter);

        ListView listView = (ListView) vi.findViewById(R.id.homepage_list);
        // The header is added before setAdapter, which older platform ListViews require.
        listView.addHeaderView(header);
        // The adapter empties the list it is given, so it is made before any data arrives.
        adapter = new Jinxuan_adapter(list, getActivity());
        listView.setAdapter(adapter);

        // The three requests run together and may finish in any order; each reply touches only its
        // own views.
        getBanner();
        getSelected();
        getPlatformInfo();
        return vi;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because signing in happens in another activity.
        showLogin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after hide() does not run onResume, so the strip is also
        // refreshed here.
        if (!hidden) {
            showLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the pending platform-info request, so its onNext cannot set text after the
        // fragment is destroyed.
        mCompositeSubscription.clear();
    }

    /**
     * Also sets the custody-account flag that the featured loans' invest buttons read, as the invest tab does when
     * it is shown signed in.
     */
    private void showLogin() {
        llLogin.setVisibility(UtilToos.isLogin(getActivity()) ? View.GONE : View.VISIBLE);
        // A nonzero getIsHost() sets the custody flag; this method only ever sets it to true.
        if (UtilToos.isLogin(getActivity()) && app.getMember().getIsHost() != 0) {
            app.setDisanfang(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_login:
                MobclickAgent.onEvent(getActivity(), UmengStrUtil.TurnRight_Handpick_login, UmengStrUtil.TurnRight_Handpick_login);
                LoginActivity.entrance(getActivity());
                break;
            case R.id.homepage_register:
                MobclickAgent.onEvent(getActivity(), UmengStrUtil.TurnRight_Handpick_register, UmengStrUtil.TurnRight_Handpick_register);
                RegisterActivity.entrance(getActivity());
                break;
            case R.id.homepage_invest:
                MobclickAgent.onEvent(getActivity(), UmengStrUtil.TurnRight_Handpick_invest, UmengStrUtil.TurnRight_Handpick_invest);
                // Tab switches are posted as RxBus events with an empty payload; whichever
                // subscriber listens for the category does the switch.
                RxBus.getInstance().post(EventCategory.GOTOINVERT, "");
                break;
            case R.id.homepage_cashloan:
                RxBus.getInstance().post(EventCategory.GOTOCASHLOAN, "");
                break;
            case R.id.homepage_sellerloan:
                RxBus.getInstance().post(EventCategory.GOTOSELLERLOSN, "");
                break;
            case R.id.homepage_strategy:
                startActivity(new Intent(getActivity(), Youzhuangonglve.class));
                break;
            case R.id.homepage_more:
                if (turntoFragemtnTwo != null) {
                    turntoFragemtnTwo.turntofragmetntwo();
                }
                break;
        }
    }

    private void getBanner() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("bannertype", "1");
        // The sign is the MD5 of the sorted fields with the key appended, so the map must hold the
        // same fields the call sends; here bannertype 1 matches the 1 argument.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        NetController.carouselfigure(getActivity(), "", app.getToken(), 1, sign, bannerServiceResult);
    }

    private void getSelected() {
        // No fields besides the token, so the sign covers an empty pair as on the captcha calls.
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        NetController.selected(getActivity(), app.getToken(), sign, selectedServiceResult);
    }

    private void getPlatformInfo() {
        // Added to the composite so onDestroy can cancel it.
        mCompositeSubscription.add(ApiNetwork.getInstance(getActivity()).getPlatformInfo(
                new CommonSubscriber<>(new CommonOnNextListener<GetPlatformInfoResponse>() {
                    @Override
                    public void onHttpStart() {
                    }

                    @Override
                    public void onNext(GetPlatformInfoResponse response) {
                        // String.valueOf turns each count into text; an int passed straight to
                        // setText would be taken as a string resource id.
                        tvRegisterMembers.setText(String.valueOf(response.getRegisterMembers()));
                        tvLateMembers.setText(String.valueOf(response.getLateNotYetMembers()));
                        tvBadBills.setText(String.valueOf(response.getBadBills()));
                    }

                    @Override
                    public void omCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }), getActivity()));
    }

    /**
     * data is the banner list: imgUrl is shown, a tap opens webUrl when there is one.
     */
    private HttpRequest.onServiceResult bannerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
        }

        @Override
        public void Success(String result) {
            // Nothing is parsed or changed unless UtilToos.status accepts the reply.
            if (UtilToos.status(getActivity(), result)) {
                try {
                    JSONArray arr = new JSONObject(result).getJSONArray("data");
                    // Cleared first, so a repeated reply replaces the pages instead of appending
                    // to them.
                    bannerViews.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject item = arr.getJSONObject(i);
                        // Final per-item copies, so each page's click listener opens its own
                        // banner's page.
                        final String webUrl = item.optString("webUrl");
                        final String title = item.optString("title");
                        ImageView iv = new ImageView(getActivity());
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // select_basic is the placeholder shown while the image loads.
                        PicassoUtil.loadImage(getActivity(), item.optString("imgUrl"), R.drawable.select_basic, iv);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(getActivity(), UmengStrUtil.TurnRight_Handpick_banner, UmengStrUtil.TurnRight_Handpick_banner);
                                // optString gives "" for a missing key, so a banner without webUrl
                                // only logs the tap event.
                                if (!TextUtils.isEmpty(webUrl)) {
                                    DisplayNetContentActivity.entrance(getActivity(), webUrl, title);
                                }
                            }
                        });
                        bannerViews.add(iv);
                    }
                    bannerAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    MyTool.makeToast(getActivity(), getString(R.string.error));
                }
            }
        }
    };

    /**
     * data is the list of recommended loans, shown by Jinxuan_adapter.
     */
    private HttpRequest.onServiceResult selectedServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            // Unlike a failed banner request, a failed featured request is shown to the user.
            MyTool.makeToast(getActivity(), errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(getActivity(), result)) {
                try {
                    JSONArray arr = new JSONObject(result).getJSONArray("data");
                    // Cleared before refilling, so rows are replaced, not appended.
                    list.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        // Each element's JSON text is parsed by Gson into one Jinxuan_bean.
                        list.add(new Gson().fromJson(arr.getString(i), Jinxuan_bean.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    MyTool.makeToast(getActivity(), getString(R.string.error));
                }
            }
        }
    };
}
