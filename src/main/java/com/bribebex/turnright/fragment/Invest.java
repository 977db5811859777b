/*
 * Shows investment items as a paged list on the first of two ViewPager tabs, with a sort panel and
 * a filter panel above them. Tab checks, sort picks, filter confirmation, pull-to-refresh and
 * load-more all reset or advance the shared paging and filter fields, then call getdate1 or
 * getdate2. Both build a parameter map, sign it with an MD5 over the sorted parameters plus a key,
 * and call NetControl.investlist. The response reaches pariseiverstjson, which caches the raw
 * JSON, updates Nowpage and Allpage, appends beans to lists1 and refreshes ad1. Separately, the
 * account-info request stores the member's host flag whenever the fragment is created or shown
 * while logged in.
 */
package com.bribebex.turnright.fragment;

import SPUutil.SPUtils;
import SPUutil.SPUtilsCache;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Person_pop_adapter;
import com.bribebex.turnright.adapter.Person_pop_adapter_1;
import com.bribebex.turnright.adapter.Person_pop_adapter_2;
import com.bribebex.turnright.adapter.Shaixuan_adapter;
import com.bribebex.turnright.adapter.Touzi_adapter1;
import com.bribebex.turnright.adapter.Touzi_adapter2;
import com.bribebex.turnright.adapter.ViewPager_Adapter;
import com.bribebex.turnright.been.FlagBean;
import com.bribebex.turnright.been.Touzi_quanmingtoubiao_bean;
import com.bribebex.turnright.been.Touzi_zaiquanjiaoyi_bean;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.XListView;
import com.pelrinex.android.sdk.util.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Invest extends Fragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private LocalBroadcastManager broadcastManager;
    private RadioGroup rg;
    private ViewPager vpg;
    /**
     * Holds the two page views in the order they are inflated in initView, page 0 then page 1;
     * ViewPager_Adapter gets this list, so the order decides which page shows which list.
     */
    private List<View> views = new ArrayList<View>();
    private RadioButton rb1, rb2;
    private XListView xlv1, xlv2;
    /**
     * ad1 is built on this exact list object, so it is cleared and appended in place and
     * ad1.notifyDataSetChanged must follow each change; pariseiverstjson is the only code that
     * adds to it.
     */
    private List<Touzi_quanmingtoubiao_bean> lists1 = new ArrayList<Touzi_quanmingtoubiao_bean>();
    /**
     * Backs ad2 on the second page; the shown code only clears it.
     */
    private List<Touzi_zaiquanjiaoyi_bean> lists2 = new ArrayList<Touzi_zaiquanjiaoyi_bean>();

    private ViewPager_Adapter viewadapter;
    private Touzi_adapter1 ad1;
    private Touzi_adapter2 ad2;
    private Appcontext app;
    private TextView tv1, tv2;
    private ImageView img_jiantou, img_jiantou1;
    private RelativeLayout relative;
    private View view_trans;
    /**
     * One FlagBean per sortOptions entry at the same index; the sort list's click handler keeps
     * exactly one entry marked chosen.
     */
    private ArrayList<FlagBean> flagBeens = new ArrayList<FlagBean>();
    /**
     * These label lists are matched verbatim: getdate1 compares tv1 against the sort labels and
     * filterMethord compares the filter texts against the others, so any edited label must be
     * edited in both places.
     */
    private List<String> sortOptions = new ArrayList<>();
    private List<String> loanTypeOptions = new ArrayList<>();
    private List<String> deadlineOptions = new ArrayList<>();
    private List<String> borrowMoneyOptions = new ArrayList<>();
    private TextView product_type, borrow_limit, borrow_money;
    private LinearLayout popup;
    private CheckBox checkBox3, checkBox2, checkBox1;
    /**
     * Nowpage is 1-based and is overwritten by the server's pageNow. Allpage is the server's
     * pageCount. type is 1 or 2 for the visible page, set on page change. code and code1 are 1
     * while the sort panel or the filter panel is open.
     */
    private int Nowpage = 1, Allpage = 0, type = 1, code = 0, code1 = 0;
    /**
     * The three filter grid adapters all receive this one map, so their selection state is shared.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

    // 投资界面列表请求数据
    private int loanType = 0;           // 产品类型
    /**
     * These filter fields hold codes where 0 means no filter; filterMethord sets them, clearData
     * zeroes them, and both request methods send them.
     */
    private int borrowMoney = 0;        // 借款金额
    private int deadlineDays = 0;       // 借款期限
    private int pictureType = 0;
    private int videoType = 0;
    private int avdioType = 0;
    private TextView confirm;
    /**
     * relativity1 is the empty-list placeholder that pariseiverstjson shows when a page comes back
     * with no items.
     */
    private RelativeLayout rl, relativity1;// 列表无数据
    /**
     * When true, a response with a failing status empties lists1; refresh and filter set it true,
     * and load-more sets it false so loaded pages survive a failed next page.
     */
    private boolean IsClear = true;
    /**
     * Set only by filterMethord and cleared by getdate1, so load-more keeps using the same request
     * path that produced page 1.
     */
    private boolean isFilterSort = false;
    /**
     * Attached only to xlv1, the first page's list.
     */
    private XListView.IXListViewListener listener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // Clears items first because pariseiverstjson only appends; the request then fetches
            // page 1.
            if (lists1 != null && lists1.size() > 0)
                lists1.clear();
            ad1.notifyDataSetChanged();
            Nowpage = 1;
            IsClear = true;
            Loger.v("--------->投资界面的列表请求数据：", "4");

            getdate1(loanType, borrowMoney, deadlineDays, pictureType, videoType, avdioType);
        }

        @Override
        public void onLoadMore() {
            IsClear = false;
            // Allpage comes from the last response. With Nowpage 3 and Allpage 3 it shows a toast
            // and stops. With Nowpage 2 it moves to 3 and requests that page.
            if (Nowpage >= Allpage) {
                MyTool.makeToast(getActivity(), "没有更多数据");
                xlv1.stopLoadMore();
                xlv2.stopLoadMore();
            } else {
                Nowpage++;
                Loger.v("--------->投资界面的列表请求数据：", "5");
                if (isFilterSort) {
                    getdate2(loanType, borrowMoney, deadlineDays, pictureType, videoType, avdioType);
                } else {
                    getdate1(loanType, borrowMoney, deadlineDays, pictureType, videoType, avdioType);
                }
            }
        }
    };
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.invest, null);
        app = (Appcontext) getActivity().getApplication();
        // getAccountInfo reads the member id from the application, so it runs only for a logged-in
        // user.
        if (UtilToos.isLogin(getActivity())) {
            getAccountInfo(app.getMember().getId());
        }
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        initView(vi);
        return vi;
    }

    /**
     * Receives label updates from the three filter grid adapters that get this handler in
     * showfilter; for what 0 to 2, obj must be a String. These labels are what filterMethord later
     * turns into filter codes.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:         // 产品类型
                    product_type.setText((String) msg.obj);
                    break;
                case 1:         // 借款期限
                    borrow_limit.setText((String) msg.obj);
                    break;
                case 2:        // 借款金额
                    borrow_money.setText((String) msg.obj);
                    break;
                case 4:       // 重置
                    borrow_limit.setText("全部");
                    break;
            }
        }
    };

    /**
     * UI 控件初始化
     */
    private void initView(View vi) {
        rg = (RadioGroup) vi.findViewById(R.id.rg);
        tv1 = (TextView) vi.findViewById(R.id.tv1);
        tv2 = (TextView) vi.findViewById(R.id.tv2);
        rb1 = (RadioButton) vi.findViewById(R.id.rb1);
        rb2 = (RadioButton) vi.findViewById(R.id.rb2);
        img_jiantou = (ImageView) vi.findViewById(R.id.img_jiantou);
        img_jiantou1 = (ImageView) vi.findViewById(R.id.img_jiantou1);
        img_jiantou.setOnClickListener(this);
        img_jiantou1.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        popup = (LinearLayout) vi.findViewById(R.id.popup);
        // The sort order here must match flagBeens by index and the label checks in getdate1.
        sortOptions.add("默认排序");
        sortOptions.add("进度最快");
        loanTypeOptions.add("丽人贷");
        loanTypeOptions.add("女生贷");
        loanTypeOptions.add("女人贷");
        loanTypeOptions.add("美人贷");
        loanTypeOptions.add("疯车车");
        loanTypeOptions.add("妈咪贷");
        loanTypeOptions.add("商家消费贷");

        deadlineOptions.add("1-6个月");
        deadlineOptions.add("7-12个月");
        deadlineOptions.add("13-18个月");
        deadlineOptions.add("19-24个月");
        borrowMoneyOptions.add("1万以内");
        borrowMoneyOptions.add("1-5万");
        borrowMoneyOptions.add("5-10万");
        borrowMoneyOptions.add("10万以上");

        // Both pages use the same layout, and each page's list is found under the same id inside
        // it.
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.person_xlist, null);
        xlv1 = (XListView) v.findViewById(R.id.list);
        xlv1.setXListViewListener(listener);
        views.add(v);
        Loger.v("--------->投资界面的列表请求数据：", "1");

        View v1 = LayoutInflater.from(getActivity()).inflate(
                R.layout.person_xlist, null);
        xlv2 = (XListView) v1.findViewById(R.id.list);
        vpg = (ViewPager) vi.findViewById(R.id.zpg);
        views.add(v1);
        // The adapters keep references to lists1 and lists2, which is why those lists are never
        // reassigned.
        ad1 = new Touzi_adapter1(lists1, getActivity());
        ad2 = new Touzi_adapter2(lists2, getActivity());
        xlv1.setAdapter(ad1);
        xlv2.setAdapter(ad2);
        viewadapter = new ViewPager_Adapter(views);
        vpg.setAdapter(viewadapter);
        vpg.setOnPageChangeListener(viewListener);
        rg.setOnCheckedChangeListener(this);
        relative = (RelativeLayout) vi.findViewById(R.id.relative);
        view_trans = vi.findViewById(R.id.view_trans);
        view_trans.setOnClickListener(this);
        listView = (ListView) vi.findViewById(R.id.lst);
        relativity1 = (RelativeLayout) vi.findViewById(R.id.relativity1);
        // Marks the first sort option as chosen and the second as not, giving the sort adapter its
        // initial state.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                flagBeens.add(new FlagBean(true));
            } else if (i == 1) {
                flagBeens.add(new FlagBean(false));
            }
        }
        final Shaixuan_adapter ada = new Shaixuan_adapter(getActivity(),
                sortOptions, flagBeens);
        listView.setAdapter(ada);
        showfilter(vi);

        // Checking rb1 fires onCheckedChanged, registered above, which performs the first load;
        // xlv1, ad1, tv1 and relativity1 must already be set by then.
        rb1.setChecked(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // tv1's text becomes the sort label that getdate1 reads back to choose rankType.
                tv1.setText("" + sortOptions.get(position));
                for (int i = 0; i < flagBeens.size(); i++) {
                    if (position == i) {
                        flagBeens.get(i).setChoose(true);
                    } else {
                        flagBeens.get(i).setChoose(false);
                    }
                }
                ada.addflagchange(flagBeens);

                // On the first page, picking a sort drops the list, zeroes every filter code
                // through clearData and reloads page 1 with only the new sort.
                if (type == 1) {
                    if (lists1 != null && lists1.size() > 0)
                        lists1.clear();
                    ad1.notifyDataSetChanged();
                    clearData();
                    Nowpage = 1;
                    Loger.v("--------->投资界面的列表请求数据：", "2");
                    getdate1(loanType, borrowMoney, deadlineDays, pictureType,
                            videoType, avdioType);
                } else if (type == 2) {
                    if (lists2 != null && lists2.size() > 0)
                        lists2.clear();
                }
                // Closes the sort panel the same way a second tap on tv1 does, so code stays in
                // step with what is visible.
                code = 0;
                tv1.setTextColor(getResources().getColor(R.color.txt_black));
                img_jiantou.setImageResource(R.drawable.down);
                relative.setVisibility(View.GONE);
            }
        });
    }

    private void showfilter(View vi) {
        confirm = (TextView) vi.findViewById(R.id.confirm);
        product_type = (TextView) vi.findViewById(R.id.product_type);
        borrow_limit = (TextView) vi.findViewById(R.id.borrow_limit);
        borrow_money = (TextView) vi.findViewById(R.id.borrow_money);
        checkBox3 = (CheckBox) vi.findViewById(R.id.checkBox3);
        checkBox2 = (CheckBox) vi.findViewById(R.id.checkBox2);
        checkBox1 = (CheckBox) vi.findViewById(R.id.checkBox1);
        confirm.setOnClickListener(this);
        GridView gridView1 = (GridView) vi.findViewById(R.id.gridView1);
        Person_pop_adapter ada = new Person_pop_adapter(getActivity(),
                loanTypeOptions, isSelected, handler);
        gridView1.setAdapter(ada);
        GridView gridView2 = (GridView) vi.findViewById(R.id.gridView2);
        Person_pop_adapter_1 ada1 = new Person_pop_adapter_1(getActivity(),
                deadlineOptions, isSelected, handler);
        gridView2.setAdapter(ada1);
        GridView gridView3 = (GridView) vi.findViewById(R.id.gridView3);
        Person_pop_adapter_2 ada2 = new Person_pop_adapter_2(getActivity(),
                borrowMoneyOptions, isSelected, handler);
        gridView3.setAdapter(ada2);
    }

    @Override
    public void onClick(View v) {
        // tv1 and img_jiantou toggle the sort panel; tv2 and img_jiantou1 toggle the filter panel.
        // Opening one closes the other and resets its flag, and each tap hides the empty-list
        // placeholder.
        switch (v.getId()) {
            case R.id.tv1:
                relativity1.setVisibility(View.GONE);
                if (code == 1) {
                    relative.setVisibility(View.GONE);
                    tv1.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou.setImageResource(R.drawable.down);
                    code = 0;
                } else {
                    relative.setVisibility(View.VISIBLE);
                    tv1.setTextColor(getResources().getColor(R.color.red_bg));
                    img_jiantou.setImageResource(R.drawable.up);
                    code = 1;
                    popup.setVisibility(View.GONE);
                    tv2.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou1.setImageResource(R.drawable.down);
                    code1 = 0;
                    vpg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv2:
                relativity1.setVisibility(View.GONE);
                if (code1 == 1) {
                    popup.setVisibility(View.GONE);
                    tv2.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou1.setImageResource(R.drawable.down);
                    code1 = 0;
                    vpg.setVisibility(View.VISIBLE);
                } else {
                    popup.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.GONE);
                    tv1.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou.setImageResource(R.drawable.down);
                    code = 0;
                    tv2.setTextColor(getResources().getColor(R.color.red_bg));
                    img_jiantou1.setImageResource(R.drawable.up);
                    code1 = 1;
                    // The pager is hidden while the filter panel is open and made visible again
                    // whenever that panel closes.
                    vpg.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.img_jiantou:
                relativity1.setVisibility(View.GONE);
                if (code == 1) {
                    relative.setVisibility(View.GONE);
                    tv1.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou.setImageResource(R.drawable.down);
                    code = 0;
                } else {
                    relative.setVisibility(View.VISIBLE);
                    tv1.setTextColor(getResources().getColor(R.color.red_bg));
                    img_jiantou.setImageResource(R.drawable.up);
                    code = 1;
                    popup.setVisibility(View.GONE);
                    tv2.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou1.setImageResource(R.drawable.down);
                    code1 = 0;
                    vpg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_jiantou1:
                relativity1.setVisibility(View.GONE);
                if (code1 == 1) {
                    popup.setVisibility(View.GONE);
                    tv2.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou1.setImageResource(R.drawable.down);
                    code1 = 0;
                    vpg.setVisibility(View.VISIBLE);
                } else {
                    popup.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.GONE);
                    tv1.setTextColor(getResources().getColor(R.color.txt_black));
                    img_jiantou.setImageResource(R.drawable.down);
                    code = 0;
                    tv2.setTextColor(getResources().getColor(R.color.red_bg));
                    img_jiantou1.setImageResource(R.drawable.up);
                    code1 = 1;
                    vpg.setVisibility(View.INVISIBLE);
                }
                break;
            // A tap on the overlay view closes only the sort panel.
            case R.id.view_trans:
                relative.setVisibility(View.GONE);
                code = 0;
                tv1.setTextColor(getResources().getColor(R.color.txt_black));
                img_jiantou.setImageResource(R.drawable.down);
                break;
            // Closes the filter panel and shows the pager before filterMethord issues the filtered
            // request.
            case R.id.confirm:
                popup.setVisibility(View.GONE);
                tv2.setTextColor(getResources().getColor(R.color.txt_black));
                img_jiantou1.setImageResource(R.drawable.down);
                code1 = 0;
                vpg.setVisibility(View.VISIBLE);
                filterMethord();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Selecting rb1 reloads page 1 with the filter codes cleared. Without a connection, it
        // parses the last response that pariseiverstjson cached under "inverst_Data", with "" as
        // the default.
        switch (checkedId) {
            case R.id.rb1:
                vpg.setCurrentItem(0);
                if (lists1 != null)
                    lists1.clear();
                ad1.notifyDataSetChanged();
                clearData();
                Nowpage = 1;
                Loger.v("--------->投资界面的列表请求数据：", "3");
                if (NetUtils.isConnected(getActivity())) {
                    getdate1(loanType, borrowMoney, deadlineDays, pictureType, videoType, avdioType);
                } else {
                    String inverst_Data = (String) SPUtilsCache.get(getActivity(), "inverst_Data", "");
                    pariseiverstjson(inverst_Data);
                }

                break;
            case R.id.rb2:
                vpg.setCurrentItem(1);
                if (lists2 != null)
                    lists2.clear();
                break;
        }
    }

    /**
     * Keeps the radio group and type in step with swipes. Swiping back to page 0 checks rb1, and
     * the resulting onCheckedChanged reloads the first page.
     */
    private ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rb1.setChecked(true);
                    type = 1;
                    break;
                case 1:
                    rb2.setChecked(true);
                    type = 2;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 投资列表请求数据
     */
    private void getdate1(int loanType, int borrowMoney, int deadlineDays, int pictureType, int videoType, int avdioType) {
        Loger.v("--------->投资界面的列表请求数据：", "11");
        isFilterSort = false;
        // rankType comes from tv1's current text: the default-sort label gives 1, either progress
        // label gives 0, and any other text keeps 1.
        String sx = tv1.getText().toString();
        int sort = 1;
        if (sx.equals("默认排序")) {
            sort = 1;
        } else if (sx.equals("进度最慢")) {
            sort = 0;
        } else if (sx.equals("进度最快")) {
            sort = 0;
        }

        // The signature is computed over this map, so its keys and values must match the arguments
        // passed to investlist. For example, Nowpage 2 gives curr "2", and the page size is 9 both
        // here and in the call.
        Map<String, String> map = new HashMap<String, String>();
        map.put("rankType", "" + sort);
        map.put("loanType", "" + loanType);
        map.put("borrowMoney", "" + borrowMoney);
        map.put("deadlineDays", "" + deadlineDays);
        map.put("pictureType", "" + pictureType);
        map.put("videoType", "" + videoType);
        map.put("avdioType", "" + avdioType);
        map.put("curr", "" + Nowpage);
        map.put("onePageAmount", "9");
        // MyTool.sort turns the map into the string that is hashed; the MD5 of that string
        // followed by the key suffix becomes the sign argument.
        String valueParams = MyTool.sort(map);
        String sign = CheckUserByMD5.getMD5(valueParams
                + "&key=YOUR_SIGN_KEY");

        NetControl.investlist(getActivity(), sort, loanType, borrowMoney, deadlineDays, pictureType, videoType, avdioType, Nowpage, 9, app.getToken(), sign,
                investlistServiceResult);

    }

    /**
     * 投资列表请求数据
     */
    private void getdate2(int loanType, int borrowMoney, int deadlineDays, int pictureType, int videoType, int avdioType) {
        // Unlike getdate1, rankType here is fixed at 0 whatever tv1 shows, and isFilterSort is
        // left as it is.
        int sort = 0;
        Map<String, String> map = new HashMap<String, String>();
        map.put("rankType", "" + sort);
        map.put("loanType", "" + loanType);
        map.put("borrowMoney", "" + borrowMoney);
        map.put("deadlineDays", "" + deadlineDays);
        map.put("pictureType", "" + pictureType);
        map.put("videoType", "" + videoType);
        map.put("avdioType", "" + avdioType);
        map.put("curr", "" + Nowpage);
        map.put("onePageAmount", "9");
        Loger.v("排序数据", "" + map.toString());
        String valueParams = MyTool.sort(map);
        String sign = CheckUserByMD5.getMD5(valueParams
                + "&key=YOUR_SIGN_KEY");

        NetControl.investlist(getActivity(), sort, loanType, borrowMoney, deadlineDays, pictureType, videoType, avdioType, Nowpage, 9, app.getToken(), sign,
                investlistServiceResult);
    }

    /**
     * Only resets the codes sent with requests; the filter labels and checkboxes keep whatever
     * they show.
     */
    public void clearData() {
        loanType = 0;
        borrowMoney = 0;
        deadlineDays = 0;
        pictureType = 0;
        videoType = 0;
        avdioType = 0;
    }

    /**
     * Signs the single memberId parameter the same way the list requests do; the result goes to
     * zhuceServiceResult.
     */
    private void getAccountInfo(int memberId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        String valueParams = MyTool.sort(map);
        String sign = CheckUserByMD5.getMD5(valueParams
                + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        NetController.accountInfo(getActivity(), "加载中", tokenId, memberId + "", sign, zhuceServiceResult);
    }

    /*
     * 筛选方法
     */
    private void filterMethord() {
        // Reads the texts the handler wrote into the filter labels and maps each to a code. An
        // unrecognised product text keeps the previous loanType, while deadline and amount fall
        // back to 0. For example, the "7-12个月" label gives deadlineDays 2.
        String product_type_txt = product_type.getText().toString().trim();
        String borrow_limit_txt = borrow_limit.getText().toString().trim();
        String borrow_money_txt = borrow_money.getText().toString().trim();
        Log.e("product_type_txt", product_type_txt);
        if (product_type_txt.equals("丽人贷")) {
            loanType = 1;
        } else if (product_type_txt.equals("女生贷")) {
            loanType = 2;
        } else if (product_type_txt.equals("女人贷")) {
            loanType = 3;
        } else if (product_type_txt.equals("美人贷")) {
            loanType = 4;
        } else if (product_type_txt.equals("疯车车")) {
            loanType = 5;
        } else if (product_type_txt.equals("妈咪贷")) {
            loanType = 6;
        } else if (product_type_txt.equals("商家消费贷")) {
            loanType = -1;
        } else if (product_type_txt.equals("全部")) {
            loanType = 0;
        }
        if (borrow_limit_txt.equals("全部")) {
            deadlineDays = 0;
        } else if (borrow_limit_txt.equals("1-6个月")) {
            deadlineDays = 1;
        } else if (borrow_limit_txt.equals("7-12个月")) {
            deadlineDays = 2;
        } else if (borrow_limit_txt.equals("13-18个月")) {
            deadlineDays = 3;
        } else if (borrow_limit_txt.equals("19-24个月")) {
            deadlineDays = 4;
        } else {
            deadlineDays = 0;
        }
        if (borrow_money_txt.trim().equals("1万以内")) {
            borrowMoney = 1;
        } else if (borrow_money_txt.trim().equals("1-5万")) {
            borrowMoney = 2;
        } else if (borrow_money_txt.trim().equals("5-10万")) {
            borrowMoney = 3;
        } else if (borrow_money_txt.trim().equals("10万以上")) {
            borrowMoney = 4;
        } else {
            borrowMoney = 0;
        }
        // Each checkbox maps to one flag: checkBox1 sets pictureType, checkBox3 sets avdioType,
        // and checkBox2 sets videoType; checked means 1.
        if (checkBox1.isChecked()) {
            pictureType = 1;
        } else {
            pictureType = 0;
        }
        if (checkBox3.isChecked()) {
            avdioType = 1;
        } else {
            avdioType = 0;
        }
        if (checkBox2.isChecked()) {
            videoType = 1;
        } else {
            videoType = 0;
        }

        Loger.v("------------->投资里面的筛选", "loanType:" + loanType + ",borrowMoney:" + borrowMoney + ",deadlineDays:" + deadlineDays +
                ",pictureType:" + pictureType + ",videoType:" + videoType + ",avdioType:" + avdioType);
        // Resets paging and marks the filter path, so later load-more calls stay on getdate2 with
        // these codes.
        lists1.clear();
        ad1.notifyDataSetChanged();
        Nowpage = 1;
        IsClear = true;
        isFilterSort = true;
        getdate2(loanType, borrowMoney, deadlineDays, pictureType, videoType, avdioType);
    }

    private HttpRequest.onServiceResult investlistServiceResult = new HttpRequest.onServiceResult() {

        // A failed request only stops xlv1's refresh and load-more indicators; the items already
        // shown stay.
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(getActivity(), errorMessage);
            xlv1.stopLoadMore();
            xlv1.stopRefresh();
        }

        @Override
        public void Success(String result) {
            pariseiverstjson(result);
        }
    };

    private HttpRequest.onServiceResult zhuceServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(getActivity(), errorMessage);
        }

        @Override
        public void Success(String result) {
            // An isHost value of "0" or "1" updates both the stored "IsHost" preference and the
            // app's flag. Any other value changes nothing, and a JSON error is only printed.
            if (UtilToos.status(getActivity(), result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject dataobj = obj.getJSONObject("data");
                    String isHost = dataobj.getString("isHost");

                    if (isHost.equals("0")) {
                        SPUtils.put(getActivity(), "IsHost", 0);
                        app.setDisanfang(false);
                    } else if (isHost.equals("1")) {
                        app.setDisanfang(true);
                        SPUtils.put(getActivity(), "IsHost", 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes both panels and resets their flags, so the fragment comes back with both
        // panels closed and the pager visible.
        if (hidden) {

            relative.setVisibility(View.GONE);
            tv1.setTextColor(getResources().getColor(R.color.txt_black));
            img_jiantou.setImageResource(R.drawable.down);
            code = 0;
            popup.setVisibility(View.GONE);
            tv2.setTextColor(getResources().getColor(R.color.txt_black));
            img_jiantou1.setImageResource(R.drawable.down);
            code1 = 0;
            vpg.setVisibility(View.VISIBLE);
        } else {
            // When shown again, account info is fetched again only if the stored member's isHost
            // is 0; otherwise the app flag is set directly.
            if (UtilToos.isLogin(getActivity())) {
                if (app.getMember().getIsHost() == 0) {
                    getAccountInfo(app.getMember().getId());
                } else {
                    app.setDisanfang(true);
                }
            }
        }
    }

    /**
     * Parses a list response, whether live or cached. With a passing status, the raw JSON is
     * cached for offline use, and its page data and items are appended. Because it only appends,
     * callers clear lists1 before requesting page 1. Malformed JSON shows an error toast and
     * leaves the list as it was.
     */
    public void pariseiverstjson(String result) {
        if (UtilToos.status(getActivity(), result)) {
            Loger.v("_________>", "" + result);
            //缓存列表数据
            SPUtilsCache.put(getActivity(), "inverst_Data", result);
            try {
                JSONObject objdata = new JSONObject(result).getJSONObject("data");
                JSONObject pageEntity = objdata.getJSONObject("pageEntity");

                // The server's page numbers replace the local ones, so the next load-more compares
                // and increments from these values.
                Nowpage = pageEntity
                        .getInt("pageNow");
                Allpage = pageEntity
                        .getInt("pageCount");
                Log.e("Nowpage", "" + Nowpage);
                JSONArray arr = objdata.getJSONArray("list");

                if (arr.length() > 0) {
                    relativity1.setVisibility(View.GONE);
                    for (int i = 0; i < arr.length(); i++) {
                        Touzi_quanmingtoubiao_bean bean = new Gson().fromJson(
                                arr.getString(i),
                                Touzi_quanmingtoubiao_bean.class);
                        lists1.add(bean);
                    }
                } else {

                    // An empty page shows the placeholder and hides the pager; the panel toggles
                    // and onHiddenChanged make the pager visible again.
                    relativity1.setVisibility(View.VISIBLE);
                    vpg.setVisibility(View.INVISIBLE);

                }

                // Only xlv1's indicators are stopped, since this method fills only the first
                // page's list.
                xlv1.stopLoadMore();
                xlv1.stopRefresh();
                ad1.notifyDataSetChanged();
            } catch (JSONException e) {
                MyTool.makeToast(getActivity(),
                        getString(R.string.error));
            }
        } else {
            // With a failing status, the list is emptied only for a refresh or filter (IsClear
            // true); a failed load-more keeps the pages already loaded.
            if (IsClear) {
                lists1.clear();
                ad1.notifyDataSetChanged();
            }
            xlv1.stopLoadMore();
            xlv1.stopRefresh();
        }
    }
}
