/*
 * Builds a screen for choosing merchants. It has a city picker, a camera scan button, a search
 * entry, a two-page ViewPager of fourteen category tiles and a list of hot vendors. onCreateView
 * binds the views and reads the stored city id and name. onViewCreated then creates the adapters,
 * pages, popup and listeners in a fixed order and fires two asynchronous POST requests: the city
 * list fills the popup's adapter and the hot-vendor list fills the main list. cityid is shared by
 * the hot request, the search, the scanner-free navigation and the category tiles, and picking a
 * city in the popup replaces it and reloads the hot list. isClick and setUserClick track whether
 * the city label is shown highlighted.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtils;
import SPUutil.SPUtilsAmap;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Adapter.ViewAdapter;
import com.bribebex.turnright.SellerLoran.Controller.MyScrollview;
import com.bribebex.turnright.SellerShow.Adapter.SellerCityAdapter;
import com.bribebex.turnright.SellerShow.Adapter.SellerHotListAdapter;
import com.bribebex.turnright.SellerShow.SellerSearchActivity;
import com.bribebex.turnright.SellerShow.jsonbean.SellerCityJson;
import com.bribebex.turnright.SellerShow.jsonbean.SellerHotJson;
import com.bribebex.turnright.util.Loger;
import com.bribebex.view.ListViewForScrollView;
import com.bribebex.zxing.CaptureActivity;
import com.pelrinex.android.sdk.bean.request.HotStoreRecommendRequest;
import com.pelrinex.ui.activity.HotStoreSearchConditionActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

/**
 * Acts as the click listener for every category tile on both pager pages, and tells them apart in
 * onClick by view id.
 */
public class Jiekuan_sjhz extends Fragment implements View.OnClickListener{

        @Bind(R.id.frament_sellershow_city)
        LinearLayout framentSellershowCity;
        @Bind(R.id.frament_sellershow_code)
        ImageView framentSellershowCode;
        @Bind(R.id.frament_sellershow_tosearch)
        RelativeLayout framentSellershowTosearch;
        @Bind(R.id.frament_sellershow_viewpager)
        ViewPager framentSellershowViewpager;
        @Bind(R.id.frament_sellershow_tipone)
        ImageView framentSellershowTipone;
        @Bind(R.id.frament_sellershow_tiptwo)
        ImageView framentSellershowTiptwo;
        @Bind(R.id.frament_sellershow_scrollview)
        MyScrollview framentSellershowScrollview;
        @Bind(R.id.frament_sellershow_recyclerview)
        ListViewForScrollView framentSellershowRecyclerview;
        @Bind(R.id.fragment_sellershow_cityname)
        TextView fragmentSellershowCityname;
        @Bind(R.id.fragment_sellershow_cityimage)
        ImageView fragmentSellershowCityimage;

        /**
         * Tag used for the request payloads, responses and network errors logged by both requests.
         */
        private static final  String LOG_TAG="SellerShow";
        private SellerHotListAdapter adapter;
        /**
         * Replaced by a new two-element list in setViewPagerView, which is then handed to
         * viewAdapter.
         */
        private ArrayList< View> views=new ArrayList<>();
        private ViewAdapter viewAdapter;
        private PopupWindow popupWindow;
        private View popupguideview;

    private RecyclerView mpoprecyclerview;
        private SellerCityAdapter cityAdapter;
        /**
         * Default city id, overwritten in initview by the stored "CityId" value and later by a
         * city picked in the popup. The current value goes into the hot-vendor request, the search
         * screen and the category navigation.
         */
        private int cityid=510100;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View  v = inflater.inflate(R.layout.jiekuan_sjhz, container, false);
            // Binding must happen before initview, because initview writes to
            // fragmentSellershowCityname, which is null until ButterKnife fills it.
            ButterKnife.bind(this,v);
            initview(v);
            return v;
        }
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // viewAdapter must exist before the next two calls. setSocllViewFocus hands it to the
            // ViewPager and setViewPagerView fills it, so creating it later would give the pager a
            // null adapter and make addAll throw.
            viewAdapter=new ViewAdapter(getActivity());
            setSocllViewFocus();
            setViewPagerView();
                initRecyclerview();
                // initPopuwindow creates cityAdapter, which setChooseCityCallback registers on and
                // which PariseLoginJson fills. It therefore has to run before both.
                initPopuwindow();
                onClickListener();
                setChooseCityCallback();
                // Both requests are asynchronous. The city popup and the hot list stay empty until
                // their responses arrive and are parsed.
                getCityRequest();
                getHotRequest();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Nulls every bound view field. Code that still runs after this, such as a late
            // network callback, would then find those fields null.
            ButterKnife.unbind(this);
        }
    //初始化控件
        public void initview(View v){
            popupguideview=v.findViewById(R.id.frament_sellershow_cityguide);
            // The stored id is kept as a String and parsed here. With nothing stored, the default
            // "510100" gives 510100. A stored value that is not a number makes Integer.valueOf
            // throw NumberFormatException.
            cityid=Integer.valueOf((String)SPUtilsAmap.get(getActivity(),"CityId","510100"));
            Loger.v("得到的城市id",(String)SPUtilsAmap.get(getActivity(),"CityId","510100")
                    + ""+(String)SPUtilsAmap.get(getActivity(),"CityName","成都"));
            // Uses the same preference store as the id, so the label and cityid start out
            // describing the same stored city.
            fragmentSellershowCityname.setText((String)SPUtilsAmap.get(getActivity(),"CityName","成都"));
        }
   //设置scrollview获取焦点
        public void setSocllViewFocus(){
                 framentSellershowViewpager.setAdapter(viewAdapter);
                 // Together with initRecyclerview, which makes the nested list unfocusable, this
                 // leaves the scroll view rather than the list holding focus.
                 framentSellershowScrollview.setFocusable(true);
                 framentSellershowScrollview.setFocusableInTouchMode(true);
        }
    //初始化viewpager
        public void setViewPagerView(){
            // The pages are inflated without a parent because the ViewPager adapter attaches them
            // itself.
            View viewone= LayoutInflater.from(getActivity()).inflate(R.layout.sort_layoutone,null);
            View viewtwo=LayoutInflater.from(getActivity()).inflate(R.layout.sort_layouttwo,null);
                LinearLayout mmeidacal= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_medical);
                LinearLayout mcosmetology= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_cosmetology);
                LinearLayout mmaternity= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_maternity);
                LinearLayout mbaby= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_baby);
                LinearLayout mmarray= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_marray);
                LinearLayout mphotography= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_photography);
                LinearLayout mtravel= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_travel);
                LinearLayout mbuild= (LinearLayout) viewone.findViewById(R.id.sort_layoutone_build);
                LinearLayout mhome= (LinearLayout) viewtwo.findViewById(R.id.sort_layouttwo_home);
                LinearLayout mliving= (LinearLayout) viewtwo.findViewById(R.id.sort_layouttwo_living);
                LinearLayout maborad= (LinearLayout) viewtwo.findViewById(R.id.sort_layouttwo_aborad);
                LinearLayout mcar= (LinearLayout) viewtwo.findViewById(R.id.sort_layouttwo_car);

                LinearLayout meducation= (LinearLayout) viewtwo.findViewById(R.id.sort_layouttwo_education);
                LinearLayout mothers= (LinearLayout) viewtwo.findViewById(R.id.sort_layouttwo_others);


            // All fourteen tiles, eight on page one and six on page two, send their clicks to this
            // fragment's onClick.
            mmeidacal.setOnClickListener(this);
            mcosmetology.setOnClickListener(this);
            mmaternity.setOnClickListener(this);
            mbaby.setOnClickListener(this);
            mmarray.setOnClickListener(this);
            mphotography.setOnClickListener(this);
            mtravel.setOnClickListener(this);
            mbuild.setOnClickListener(this);
            //商家
            mhome.setOnClickListener(this);
            mliving.setOnClickListener(this);
            maborad.setOnClickListener(this);
            mcar.setOnClickListener(this);
            meducation.setOnClickListener(this);
            mothers.setOnClickListener(this);

            views=new ArrayList<>();
           views.add(viewone);
            views.add(viewtwo);
            // The pager shows exactly these two pages, which is the only range onPageSelected
            // handles.
            viewAdapter.addAll(views);

            setOnlickViewPage();
        }
    /**
     * 跳转到热门商户列表 *
     */
    public void toTurnHotStore(String name, int categoryId) {
        HotStoreSearchConditionActivity.entrance(getActivity(), cityid, "全城", categoryId,name);
    }
   //初始化recyclerview
       private  void initRecyclerview(){
           adapter=new SellerHotListAdapter(getActivity());
           framentSellershowRecyclerview.setAdapter(adapter);
           // Repeats the focus split from setSocllViewFocus: the list may not take focus, the
           // scroll view may.
           framentSellershowRecyclerview.setFocusable(false);
           framentSellershowScrollview.setFocusable(true);
           framentSellershowRecyclerview.setFocusableInTouchMode(false);
           framentSellershowScrollview.setFocusableInTouchMode(true);

       }
    //设置viewpager切换按钮
        public void  setOnlickViewPage(){
                framentSellershowViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                         // Moves the red dot to match the selected page: position 0 makes tip one
                         // red and tip two grey, position 1 does the reverse, and any other
                         // position changes nothing.
                         if(position==0)
                         {
                             framentSellershowTipone.setImageResource(R.drawable.circle_red);
                             framentSellershowTiptwo.setImageResource(R.drawable.circle_grey);
                         }else  if(position==1)
                         {
                             framentSellershowTipone.setImageResource(R.drawable.circle_grey);
                             framentSellershowTiptwo.setImageResource(R.drawable.circle_red);
                         }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        }
       /**
        * True while the city label is in its normal style. The city-label click flips it, and
        * every way the popup closes sets it back to true.
        */
       private boolean isClick=true;
       public void initPopuwindow(){
           View view= LayoutInflater.from(getActivity()).inflate(R.layout.pop_sellercity,null);
           mpoprecyclerview=(RecyclerView)view.findViewById(R.id.pop_sellercity_poprecyclerview);
           FrameLayout frameLayout=(FrameLayout)view.findViewById(R.id.pop_sellercity_popframe);
           // The popup fills the screen and is focusable, so it takes input while shown. The empty
           // BitmapDrawable background is what lets a PopupWindow be dismissed by outside touches
           // and the back key on older Android versions.
           popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
           popupWindow.setTouchable(true);
           popupWindow.setBackgroundDrawable(new BitmapDrawable());
           // Runs however the popup closes, whether by back key, outside touch, the overlay frame
           // or a city choice. It restores the label's normal style so isClick and the label never
           // stay out of step.
           popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
               @Override
               public void onDismiss() {
                        isClick=true;
                   setUserClick(1);
               }
           });
           cityAdapter=new SellerCityAdapter(getActivity());
           LinearLayoutManager citymanager=new LinearLayoutManager(getActivity());
           mpoprecyclerview.setLayoutManager(citymanager);
           mpoprecyclerview.setAdapter(cityAdapter);
           // The frame around the list acts as a tap-to-close overlay. dismiss() already triggers
           // onDismiss, so the two lines after it repeat the same reset.
           frameLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   popupWindow.dismiss();
                   isClick=true;
                   setUserClick(1);
               }
           });
       }
       //显示popuwindow
       private void  onClickListener(){

           framentSellershowCity.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                            // The popup is shown on every tap. isClick only decides the label
                            // style: when true the label is highlighted (choice 0) and the flag
                            // flips to false, and when false the label returns to normal and the
                            // flag flips back.
                            popupWindow.showAsDropDown(popupguideview);
                   if(isClick){
                       setUserClick(0);
                       isClick=false;
                   }else {
                       setUserClick(1);
                       isClick=true;
                   }
               }
           });
           framentSellershowCode.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The scanner opens only once camera permission is granted. If permission is
                   // denied, a toast is shown and nothing else happens.
                   PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                           new String[]{Manifest.permission.CAMERA},
                           new PermissionsResultAction() {

                               @Override
                               public void onGranted() {
                                   startActivity(new Intent(getActivity(), CaptureActivity.class));
                               }

                               @Override
                               public void onDenied(String permission) {
                                   Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.permission), Toast.LENGTH_SHORT).show();
                               }
                           });

               }
           });
           framentSellershowTosearch.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Passes the current cityid, so a search made after picking a city uses the new
                   // city.
                   SellerSearchActivity.entrance(getActivity(), cityid);
               }
           });
       }

       /**
        * Choice 0 shows the label highlighted, in red with the checked icon. Choice 1 shows the
        * normal color with the down arrow. Any other value leaves the label unchanged.
        */
       public void setUserClick(int choice){
           switch (choice){
               case 0:
                   fragmentSellershowCityname.setTextColor(Color.RED);
                   fragmentSellershowCityimage.setImageResource(R.drawable.icon_condition_checked);
                   break;
               case 1:
                   fragmentSellershowCityname.setTextColor(getResources().getColor(R.color.color_city));
                   fragmentSellershowCityimage.setImageResource(R.drawable.seller_down);
                   break;
               default:
                   break;
           }
       }
       //城市回调
       public void setChooseCityCallback(){
           // Called by the city adapter when a city is picked. It updates the label and style,
           // replaces cityid and reloads the hot list for the new id, then closes the popup, which
           // runs onDismiss and resets the style again.
           cityAdapter.setUserChooseCity(new SellerCityAdapter.chooseCityonClick() {
               @Override
               public void setUserChooseClick(int id,String cityname) {
                    fragmentSellershowCityname.setText(cityname);
                    isClick=true;
                    setUserClick(1);

                   cityid=id;
                   getHotRequest();
                   popupWindow.dismiss();
               }
           });
       }

    /**
     *  获取热门城市
     *
     */
        public void  getCityRequest(){
            Gson gson=new Gson();
            // The first two fields are sent empty. The token comes from SPUtils and falls back to
            // an empty string when none is stored.
            String cityjson=gson.toJson(new WebBaseBean("","",(String) SPUtils.get(getActivity(),"Token","")));
            Loger.v(LOG_TAG,cityjson);
            OkHttpUtils
                    .postString()
                    .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                    .url(UrlBean.SellerGetCityUrl)
                    .addHeader(UrlAPIHeader.HeaderKey,UrlAPIHeader.HeaderValue)
                    .content(cityjson)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Failures are only logged. The popup list keeps whatever it held
                            // before, which at startup is nothing.
                            Loger.v(LOG_TAG,e.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            Loger.v(LOG_TAG,response);
                            PariseLoginJson(response);
                        }
                    });
        }

        public void  PariseLoginJson(String JSON){
                Gson gson=new Gson();
                // Gson returns null for an empty body, so the result is checked before getCode(). The JSON != null
                // test comes after fromJson and the getCode() call have already used it. getData()
                // is not null-checked.
                SellerCityJson sellerCityJson=gson.fromJson(JSON,SellerCityJson.class);
                // The city list is handed to the adapter only for a code of 200 with a non-null
                // city list. Any other response leaves the adapter as it was.
                if(sellerCityJson!=null&&sellerCityJson.getCode()==200&&JSON!=null&&sellerCityJson.getData().getCity()!=null){
                    cityAdapter.addAllList(sellerCityJson.getData().getCity());
                }
        }
    /**
     * 热门数据
     */
    public void  getHotRequest(){
        Gson gson=new Gson();
        // The inner HotStoreRecommendRequest is serialized first and placed as a string in
        // WebBaseBean's first field, and then the whole bean is serialized again. With cityid
        // 510100, the request body therefore carries the inner request as an escaped JSON string,
        // not as a nested object.
        String hotjson=gson.toJson(new WebBaseBean(gson.toJson(new HotStoreRecommendRequest(cityid))
                ,"",(String) SPUtils.get(getActivity(),"Token","")));
        Loger.v(LOG_TAG,hotjson+"，返回值："+ UrlBean.SellerHotUrl);
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerHotUrl)
                .addHeader(UrlAPIHeader.HeaderKey,UrlAPIHeader.HeaderValue)
                .content(hotjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the current list is kept unchanged, so after a city change it
                        // can still show vendors for the previous city.
                        Loger.v(LOG_TAG,e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v(LOG_TAG,response);
                        PariseHot(response);
                    }
                });
    }

    public void  PariseHot(String JSON){
        Gson gson=new Gson();
        SellerHotJson sellerHotJson=gson.fromJson(JSON,SellerHotJson.class);
        // Clearing before adding makes each successful response replace the list instead of
        // appending to it, which matters when a city change reloads it. A non-200 code or a null
        // vendor list leaves the previous contents in place.
        if(sellerHotJson!=null&&sellerHotJson.getCode()==200&&JSON!=null&&sellerHotJson.getData().getHotVendorList()!=null){
            adapter.clearAll();
            adapter.addAll(sellerHotJson.getData().getHotVendorList());
        }
    }

    @Override
    public void onClick(View v) {
         // Each tile maps to a display name and a category id that go to toTurnHotStore, followed
         // by one analytics event for that tile. Ids that are not tiles fall to the default branch
         // and do nothing.
         switch (v.getId()){
             case R.id.sort_layoutone_medical:
                             toTurnHotStore("医疗",5);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow","TurnRight_Borrow");
                 break;
             case R.id.sort_layoutone_cosmetology:
                             toTurnHotStore("美容",3);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_facial","TurnRight_Borrow_Merchant_facial");

                 break;
             case R.id.sort_layoutone_maternity:
                             toTurnHotStore("妇产",9);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Maternity","TurnRight_Borrow_Merchant_Maternity");

                 break;
             case R.id.sort_layoutone_baby:
                             toTurnHotStore("母婴",6);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Baby","TurnRight_Borrow_Merchant_Baby");

                 break;
             case R.id.sort_layoutone_marray:
                             toTurnHotStore("婚庆",12);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Wed","TurnRight_Borrow_Merchant_Wed");

                 break;
             case R.id.sort_layoutone_photography:
                             toTurnHotStore("摄影",8);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Photo","TurnRight_Borrow_Merchant_Photo");

                 break;
             case R.id.sort_layoutone_travel:
                             toTurnHotStore("旅游",11);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Tour","TurnRight_Borrow_Merchant_Tour");

                 break;
             case R.id.sort_layoutone_build:
                             toTurnHotStore("美体健身",1);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_fitness","TurnRight_Borrow_Merchant_fitness");

                 break;
 //商家点击事件
             case R.id.sort_layouttwo_home:
                             toTurnHotStore("家装",2);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_decoration","TurnRight_Borrow_Merchant_decoration");

                 break;
             case R.id.sort_layouttwo_living:
                            toTurnHotStore("家居",7);
                            MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Home","TurnRight_Borrow_Merchant_Home");
                 break;
             case R.id.sort_layouttwo_aborad:
                             toTurnHotStore("留学",10);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Study","TurnRight_Borrow_Merchant_Study");

                 break;
             case R.id.sort_layouttwo_car:
                             toTurnHotStore("驾驶",13);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Drive","TurnRight_Borrow_Merchant_Drive");

                 break;
             case R.id.sort_layouttwo_education:
                             toTurnHotStore("教育",4);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_education","TurnRight_Borrow_Merchant_education");

                 break;
             case R.id.sort_layouttwo_others:
                             // The "其他行业" tile sends category id 0, the only tile using that
                             // value.
                             toTurnHotStore("其他行业",0);
                 MobclickAgent.onEvent(getActivity(),"TurnRight_Borrow_Merchant_Others","TurnRight_Borrow_Merchant_Others");


                 break;
             default:
                 break;
         }
    }
    @Override
    public  void onResume() {
        super.onResume();
        // Paired with onPause below, so the analytics library sees this fragment's host activity
        // start and stop its session.
        MobclickAgent.onResume(getActivity());
    }
    @Override
    public  void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
