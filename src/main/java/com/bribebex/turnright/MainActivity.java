/*
 * Hosts the app's four-tab shell: a home, an invest, a borrow and a person fragment share one
 * frame. Tapping a tab layout, the HomePage callback and RxBus events all end in switchTabs.
 * switchTabs marks the selected tab and hides the old fragment while showing the new one, adding
 * it on first use. BaseActivity's hooks set the shell up: layout binding, a coarse-location
 * request, views, fragments, the callback and bus subscriptions, and a version check. A new
 * version starts UpdateUtils at once on Wi-Fi; otherwise it shows a dialog whose only ways out are
 * updating or leaving the app.
 */
package com.bribebex.turnright;

import UrlHeader.UrlBean;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Location.AmapLocation;
import com.bribebex.turnright.fragment.Borrow;
import com.bribebex.turnright.fragment.HomePage;
import com.bribebex.turnright.fragment.Invest;
import com.bribebex.turnright.fragment.Person;
import com.bribebex.turnright.person.JsonClass.CheckNewVersionJson;
import com.pelrinex.android.sdk.util.MetaUtil;
import com.pelrinex.android.sdk.util.NetUtils;
import com.pelrinex.rxbus.EventCategory;
import com.pelrinex.rxbus.RxBus;
import com.pelrinex.ui.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import rx.Subscription;
import rx.functions.Action1;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled by MainActivity$$ViewBinder; each of the four tabs has an image and a text inside a
     * clickable layout.
     */
    @Bind(R.id.actvity_main_chooseone_image)
    ImageView actvityMainChooseoneImage;
    @Bind(R.id.activity_main_chooseone_text)
    TextView activityMainChooseoneText;
    @Bind(R.id.activity_linearLayout_one)
    LinearLayout activityLinearLayoutOne;
    @Bind(R.id.actvity_main_choosetwo_image)
    ImageView actvityMainChoosetwoImage;
    @Bind(R.id.activity_main_choosetwo_text)
    TextView activityMainChoosetwoText;
    @Bind(R.id.activity_linearLayout_two)
    LinearLayout activityLinearLayoutTwo;
    @Bind(R.id.actvity_main_choosethree_image)
    ImageView actvityMainChoosethreeImage;
    @Bind(R.id.activity_main_choosethress_text)
    TextView activityMainChoosethressText;
    @Bind(R.id.activity_linearLayout_three)
    LinearLayout activityLinearLayoutThree;
    @Bind(R.id.actvity_main_choosefour_image)
    ImageView actvityMainChoosefourImage;
    @Bind(R.id.activity_main_choosefour_text)
    TextView activityMainChoosefourText;
    @Bind(R.id.activity_linearLayout_four)
    LinearLayout activityLinearLayoutFour;

    @Bind(R.id.activity_main_guide)
    LinearLayout activityMainGuide;
    @Bind(R.id.activity_main_fragment_frame)
    FrameLayout activityMainFragmentFrame;

    /**
     * Indexed 0 to 3 in the same order as fragment and the switchTabs argument: home, invest,
     * borrow, person.
     */
    private TextView[] textTabs = new TextView[4];
    private ImageView[] imageTabs = new ImageView[4];
    private HomePage homePageFragment;
    private Invest investFragment;
    private Borrow borrowFragment;
    private Person personFragment;
    /**
     * Set only by the GOTOSELLERLOSN event; switchTabs consumes it when it shows the borrow
     * fragment.
     */
    private boolean EVENT_FLAG = false;

    /**
     * Filled by initfragment; only fragment[0] is added at start, and the others are added on
     * their first switch.
     */
    private Fragment[] fragment = null;
    /**
     * Index of the tab now shown; it starts at 0 to match the home fragment added in initfragment.
     */
    private int last = 0;

    /**
     * Time of the last back press that showed the exit toast; the starting 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0;

    /**
     * After a login or a log-out: the shell starts afresh on a new task, its tabs loading for the member now signed
     * in (or for none), instead of the singleTask one coming back with the tabs of before.
     */
    public static void entrance(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_main);
        // Binding right after setContentView gives the @Bind fields their views before any other
        // hook uses them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {
        initlocation();
    }

    @Override
    protected void onInitViews() {

        // Order matters here. initview must fill the tab arrays that switchTabs loops over.
        // initfragment must create homePageFragment before turnToFragmentTwoclick registers on it,
        // and before any bus event can reach switchTabs.
        initview();
        initfragment();
        turnToFragmentTwoclick();
        initsubcribtion();

    }

    @Override
    protected void requestNetwork() {
        super.requestNetwork();
        // The version check runs from the network hook, after the base class's own work.
        checkNewVersion();
    }

    @Override
    protected void onRegisterListeners() {

        // All four layouts share onClick, which picks the tab by view id.
        activityLinearLayoutOne.setOnClickListener(this);
        activityLinearLayoutTwo.setOnClickListener(this);
        activityLinearLayoutThree.setOnClickListener(this);
        activityLinearLayoutFour.setOnClickListener(this);
    }

    @Override
    public void onCustomLeftClick() {

    }


    /**
     * The seller event sets EVENT_FLAG before switching to tab 2, so switchTabs can pass it on to
     * Borrow. The cash-loan event calls showPart(false) on borrowFragment before switching, the
     * opposite of the seller path for an added Borrow. The invest event only switches to tab 1.
     * Each subscription is added to mCompositeSubscription from BaseActivity.
     */
    private void initsubcribtion() {
        Subscription subscription_goseller = RxBus.getInstance().toObservable(EventCategory.GOTOSELLERLOSN, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        EVENT_FLAG = true;
                        switchTabs(2);
                    }
                });
        Subscription subscription_gocash = RxBus.getInstance().toObservable(EventCategory.GOTOCASHLOAN, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        borrowFragment.showPart(false);
                        switchTabs(2);
                    }
                });
        Subscription subscription_goinvert = RxBus.getInstance().toObservable(EventCategory.GOTOINVERT, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        switchTabs(1);
                    }
                });
        mCompositeSubscription.add(subscription_goseller);
        mCompositeSubscription.add(subscription_gocash);
        mCompositeSubscription.add(subscription_goinvert);
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. "Not update" finishes this
     * activity and opens the home screen. "Update" runs the same UpdateUtils path that a Wi-Fi
     * check takes.
     */
    private void showdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_newversion, null);
        TextView noupdate = (TextView) view.findViewById(R.id.dialog_newversion_textview_notupdate);
        TextView update = (TextView) view.findViewById(R.id.dialog_newversion_textview_update);
        noupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UpdateUtils().updateutil(MainActivity.this);

            }
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void turnToFragmentTwoclick() {
        // HomePage invokes this callback to jump to the invest tab, index 1.
        homePageFragment.OnClickTurnToFragmentTwo(new HomePage.TurntoFragemtnTwo() {
            @Override
            public void turntofragmetntwo() {
                switchTabs(1);
            }
        });
    }

    private void initview() {
        textTabs[0] = activityMainChooseoneText;
        textTabs[1] = activityMainChoosetwoText;
        textTabs[2] = activityMainChoosethressText;
        textTabs[3] = activityMainChoosefourText;
        imageTabs[0] = actvityMainChooseoneImage;
        imageTabs[1] = actvityMainChoosetwoImage;
        imageTabs[2] = actvityMainChoosethreeImage;
        imageTabs[3] = actvityMainChoosefourImage;
        // The home tab starts selected, matching last = 0 and the fragment added in initfragment.
        textTabs[0].setSelected(true);
        imageTabs[0].setSelected(true);
    }


    private void initfragment() {
        homePageFragment = new HomePage();
        investFragment = new Invest();
        borrowFragment = new Borrow();
        personFragment = new Person();
        fragment = new Fragment[]{
                homePageFragment,investFragment, borrowFragment, personFragment
        };
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of the change being lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main_fragment_frame, fragment[0])
                .show(fragment[0]).commitAllowingStateLoss();
    }

    private void switchTabs(int num) {

        // Selection state is set for every tab, even when num equals last, so the highlights
        // always follow num.
        for (int i = 0; i < textTabs.length; i++) {
            if (num == i) {
                textTabs[i].setSelected(true);
                imageTabs[i].setSelected(true);
            } else {
                textTabs[i].setSelected(false);
                imageTabs[i].setSelected(false);
            }

        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Re-selecting the current tab runs no transaction. A seller event that arrives while tab
        // 2 is already shown therefore leaves EVENT_FLAG true until the next switch to tab 2.
        if (num != last) {
            ft.hide(fragment[last]);
            // Arguments can be set only here, before the fragment is added; an added Borrow is
            // told to show the merchant part instead.
            if (!fragment[num].isAdded()) {
                ft.add(R.id.activity_main_fragment_frame, fragment[num]);
                if (num == 2 && EVENT_FLAG) {
                    Bundle args = new Bundle();
                    args.putBoolean("flag", EVENT_FLAG);
                    fragment[num].setArguments(args);
                    // Inside this branch EVENT_FLAG is true, so this always sets it to false.
                    // Example: on tab 0 with Borrow never added, the seller event sets the flag.
                    // switchTabs(2) then hides fragment 0, adds Borrow with arguments flag=true,
                    // and clears the flag.
                    EVENT_FLAG = EVENT_FLAG ? false : true;
                }
            } else if (num == 2 && EVENT_FLAG) {
                EVENT_FLAG = false;
                borrowFragment.showPart(true);
            }
            ft.show(fragment[num]);
            ft.commitAllowingStateLoss();
        }


        // Updated even when nothing changed, so the next switch hides the fragment actually on
        // screen.
        last = num;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_linearLayout_one:
                // Each tab tap logs an analytics event before switching.
                MobclickAgent.onEvent(this, "TurnRight_Handpick", "TurnRight_Handpick");
                switchTabs(0);
                break;

            case R.id.activity_linearLayout_two:
                MobclickAgent.onEvent(this, "TurnRight_Invest", "TurnRight_Invest");
                switchTabs(1);
                break;

            case R.id.activity_linearLayout_three:
                MobclickAgent.onEvent(this, "TurnRight_Borrow", "TurnRight_Borrow");
                switchTabs(2);
                break;

            case R.id.activity_linearLayout_four:
                MobclickAgent.onEvent(this, "TurnRight_Account", "TurnRight_Account");
                switchTabs(3);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=10000 ms, with mExitTime 0, gives 10000 > 2000, so the toast
        // shows and mExitTime becomes 10000. A second press at 11500 gives 1500, so the app exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, getString(R.string.main_exit), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {

            // Finishing and then starting the home-screen intent sends the user to the launcher
            // rather than to an earlier screen.
            finish();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Releases the views bound in setLayoutView.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    public void checkNewVersion() {
        // Sends type "0" and this app's version code; a network error is ignored, so the app goes
        // on without an update prompt.
        OkHttpUtils.post().url(UrlBean.ChekNewVersion)
                .addParams("type", "0")
                .addParams("version", String.valueOf(MetaUtil.getVersionCode(this)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // An unexpected body is ignored.
                        CheckNewVersionJson ckj;
                        try {
                            ckj = gson.fromJson(response, CheckNewVersionJson.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // Only status 200 together with the hasNewVersion string "true" leads to
                        // an update; a null body or missing data does nothing.
                        if (ckj != null && ckj.getStatus() == 200) {
                            if (ckj.getData() != null && "true".equals(ckj.getData().getHasNewVersion())) {

                                // On Wi-Fi the update starts without asking; otherwise the
                                // blocking dialog makes the user choose.
                                if (NetUtils.isWifi(MainActivity.this)) {
                                    new UpdateUtils().updateutil(MainActivity.this);
                                } else {
                                    showdialog();
                                }

                            }
                        }
                    }
                });
    }

    private void initlocation() {
        // The location is fetched only after coarse location is granted; a denial is ignored and
        // the app runs without it.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        new AmapLocation().getLocation(getApplicationContext());
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
