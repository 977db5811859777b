/*
 * Lets the user search sellers within a city given by the launching intent and shows the results
 * in a paging list. A search from the button or the keyboard's done key resets to page 1 and marks
 * the list to be cleared. Scrolling to the end raises the page and marks the list to be kept.
 * getSearchResutlt posts city, text, page and token as nested JSON and, on a good reply, replaces
 * or extends the adapter's rows according to that mark.
 */
package com.bribebex.turnright.SellerShow;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerShow.Adapter.SearchAdapter;
import com.bribebex.turnright.SellerShow.jsonbean.SellerSearchJson;
import com.bribebex.turnright.SellerShow.requestbean.SellerSearchRequest;
import com.bribebex.turnright.util.KeyBoardUtils;
import com.bribebex.turnright.util.Loger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class SellerSearchActivity extends Activity {

    private SearchAdapter adapter;
    private static  final String LOG_TAG = "SellerSearchActivity";

    /**
     * 企业搜索搜索条件Id
     */
    private  int cityId;
    /**
     * 搜索的输入內容
     */
    private String input;
    /**
     * 页数
     */
    private int pageNum = 1;

    /**
     * 加载结果前是否清空列表
     */
    private  boolean ISCLEAR=true;


    @Bind(R.id.activity_sellersearch_cancel)
    ImageView activitySellersearchCancel;//关闭
    @Bind(R.id.activity_seller_searchicon)
    ImageView activitySellerSearchicon;//搜索图标
    @Bind(R.id.activity_sellersearch_inputtext)
    EditText activitySellersearchInputtext;//输入内容
    @Bind(R.id.activity_sellersearch_deleteimage)
    ImageView activitySellersearchDeleteimage;//点击消除
    @Bind(R.id.activity_seller_tosearch)
    TextView activitySellerTosearch;//进行搜索
    @Bind(R.id.item_huntforniuhuo_recyclerview)
    XRecyclerView itemHuntforniuhuoRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_search);
        ButterKnife.bind(this);
        // Falls back to 0 when the intent carries no cityId, as when the activity is started
        // without entrance.
        cityId = getIntent().getIntExtra("cityId",0);

        initrecyclerview();
        initedittener();
        initonclicklistener();
    }

    /**
     * Other screens start the activity through this method, which stores the id under the same key
     * that onCreate reads.
     */
    public static void entrance(Context context,int cityId){

        Intent intent = new Intent(context,SellerSearchActivity.class);
        intent.putExtra("cityId",cityId);
        context.startActivity(intent);
    }

    private void initonclicklistener() {

        activitySellersearchDeleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activitySellersearchInputtext.setText("");
            }
        });

        activitySellerTosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                input = activitySellersearchInputtext.getText().toString();
                KeyBoardUtils.closeKeybord(activitySellersearchInputtext,SellerSearchActivity.this);
               // Only the fully empty string is rejected; text made only of spaces is still sent
               // as a search.
               if (input.equals("")){

                   Toast.makeText(SellerSearchActivity.this,"输入内容为空",Toast.LENGTH_SHORT).show();
               }else {
                   // A new query starts over: ISCLEAR makes the reply replace the current rows,
                   // and pageNum goes back to 1 even if earlier load-more calls had raised it to,
                   // say, 4.
                   ISCLEAR = true;
                   pageNum =1;
                   getSearchResutlt();
               }

            }
        });

        activitySellersearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellerSearchActivity.this.finish();
            }
        });

    }

    private void initedittener() {


        activitySellersearchInputtext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {


                // The clear icon is shown only while the input has focus. INVISIBLE keeps its
                // space in the layout, so the field does not shift.
                if (b){

                    activitySellersearchDeleteimage.setVisibility(View.VISIBLE);
                }else {

                    activitySellersearchDeleteimage.setVisibility(View.INVISIBLE);
                }


            }
        });

        activitySellersearchInputtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the done action starts a search; other editor actions pass through
                // untouched.
                if (i==EditorInfo.IME_ACTION_DONE){

                    input = activitySellersearchInputtext.getText().toString();
                    KeyBoardUtils.closeKeybord(activitySellersearchInputtext,SellerSearchActivity.this);
                    if (input.equals("")){

                        Toast.makeText(SellerSearchActivity.this,"输入内容为空",Toast.LENGTH_SHORT).show();
                    }else {

                        ISCLEAR = true;
                        pageNum =1;
                        getSearchResutlt();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });

    }

    private void initrecyclerview() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
         adapter = new SearchAdapter(this);
        itemHuntforniuhuoRecyclerview.setLayoutManager(manager);
        // The hint view is found in the activity layout and given the empty-keyword message, and
        // emptyView is handed to XRecyclerView as its empty view.
        View emptyView = findViewById(R.id.emptyView);
        ((TextView) findViewById(R.id.txtEmptyHint)).setText(R.string.msg_empty_hot_search_keyword);
        itemHuntforniuhuoRecyclerview.setEmptyView(emptyView);
        itemHuntforniuhuoRecyclerview.setFirstLoading(true);
        itemHuntforniuhuoRecyclerview.setAdapter(adapter);
        itemHuntforniuhuoRecyclerview.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off, and onRefresh below only resets paging state and requests
        // nothing.
        itemHuntforniuhuoRecyclerview.setPullRefreshEnabled(false);
        itemHuntforniuhuoRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ISCLEAR = true;
                pageNum =1;
            }

            @Override
            public void onLoadMore() {
                // Load more keeps the existing rows and asks for the next page: after a search on
                // page 1, the first load more sends page 2 and its rows are appended.
                ISCLEAR = false;
                pageNum++;
                getSearchResutlt();
            }
        });




    }

    public void getSearchResutlt(){

        Gson gson = new Gson();
        // The search request (city, text, page, page size 20) is serialized first. Its JSON string
        // is then embedded in a WebBaseBean along with the token read from SPUtils, which is empty
        // if none is stored, and the outer object is serialized again as the body.
        String searchjson = gson.toJson(new WebBaseBean(gson.toJson(new SellerSearchRequest(cityId,input,pageNum,20)),"",(String)SPUtils.get(this,"Token","")));

        Loger.v(LOG_TAG,searchjson);
        Loger.v("搜索的结果提交",searchjson);

        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerSearchUrl)
                .addHeader(UrlAPIHeader.HeaderKey,UrlAPIHeader.HeaderValue)
                .content(searchjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the list is left as it was and only the loading footer is
                        // stopped.
                        itemHuntforniuhuoRecyclerview.loadMoreComplete();
                        Loger.v(LOG_TAG,e.toString());
                    }

                    @Override
                    public void onResponse(String response) {

                        Loger.v(LOG_TAG,response);
                        Loger.v("搜索的结果提交",response);

                        SellerSearchJson sellerSearchJson = gson.fromJson(response,SellerSearchJson.class);
                        if (sellerSearchJson == null) return;
                        // Rows change only for code 200 with data and rows present; any other
                        // reply leaves the list as it is.
                        if (sellerSearchJson.getCode() ==200&&sellerSearchJson.getData()!=null&&sellerSearchJson.getData().getRows()!=null){

                            // ISCLEAR is read when the reply arrives, so it reflects the most
                            // recent search or load-more call.
                            if (ISCLEAR){

                                adapter.clearAll();
                            }
                            adapter.addAll(sellerSearchJson.getData().getRows());
                        }
                      itemHuntforniuhuoRecyclerview.loadMoreComplete();


                    }
                });
    }
}
