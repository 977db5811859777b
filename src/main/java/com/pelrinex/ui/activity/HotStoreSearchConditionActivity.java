/*
 * Shows stores matching a category and a district in a two-column staggered list, with two
 * drop-down popups for picking those conditions. Picks from the popups update one shared
 * SearchVendorByConditionRequest. When QueryCondition reports a changed condition, paging resets
 * to page 1 and a new search goes through the presenter. The presenter answers through the View
 * callbacks: list responses fill the popup adapters with a synthetic 'all' entry first, and search
 * responses replace or extend mDataSource, which the store adapter reads directly. A scroll
 * listener drives paging instead of XRecyclerView's own load-more, and the success and failure
 * callbacks keep mIsLoadingMore and mCurrentPage in step.
 */
package com.pelrinex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bribebex.turnright.R;
import com.pelrinex.adapter.HotStoreListAdapter;
import com.pelrinex.adapter.HotStoreRecommendAreaAdapter;
import com.pelrinex.adapter.HotStoreRecommendCategoryAdapter;
import com.pelrinex.android.sdk.bean.request.SearchVendorByConditionRequest;
import com.pelrinex.android.sdk.bean.response.ListCategoryResponse;
import com.pelrinex.android.sdk.bean.response.ListDistrictResponse;
import com.pelrinex.android.sdk.bean.response.SearchVendorByConditionResponse;
import com.pelrinex.android.sdk.bean.response.entity.ListCategoryEntity;
import com.pelrinex.android.sdk.bean.response.entity.LocationDistrictEntity;
import com.pelrinex.android.sdk.bean.response.entity.SearchVendorByConditionEntity;
import com.pelrinex.android.sdk.util.DensityUtil;
import com.pelrinex.android.sdk.util.L;
import com.pelrinex.decoration.SpacesItemDecoration;
import com.pelrinex.presenter.HotStoreSearchPresenter;
import com.pelrinex.presenter.idl.HotStoreSearchCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot香的门店查询
 */
public class HotStoreSearchConditionActivity extends BaseActivity implements
        View.OnClickListener, XRecyclerView.LoadingListener,
        HotStoreSearchCondition.View {
    /**
     * Category id meaning every category. It is sent to the server as -1, used as the id of the
     * synthetic 'all' entry, and mapped to null inside QueryCondition.
     */
    private static final int DEFAULT_CATEOGRY_ALL = -1;
    private RelativeLayout rlContainerCategoryName;
    private RelativeLayout rlContainerCityName;
    private LinearLayout llLayoutCondition;
    private TextView txtCategoryName;
    private TextView txtCityName;
    private ImageView imgCategory;
    private ImageView imgCity;
    private View layoutHotStoreCategory;
    private View layoutHotStoreCity;
    /**
     * Area under the category list inside the popup layout; tapping it closes the popup without
     * touching the results.
     */
    private View popBottomCategory;
    private View popBottomDistrict;
    private XRecyclerView mRecyclerView;
    private HotStoreListAdapter mAdapter;
    private PopupWindow mPopupCategory;
    private PopupWindow mPopupDistrict;
    private HotStoreRecommendCategoryAdapter mHotStoreRecommendCategoryAdapter;
    private HotStoreRecommendAreaAdapter mHotStoreRecommendDistrictAdapter;
    private HotStoreSearchPresenter mHotStoreSearchPresenter;
    private String extraDistrictName;
    private String extraCategoryName;
    /**
     * Synthetic first entries of the two popup lists. They are reused on every list load, so any
     * checked flag set on them persists between loads.
     */
    private final ListCategoryEntity wholeCategory = new ListCategoryEntity();
    private final LocationDistrictEntity wholeDistrict = new LocationDistrictEntity();
    /**
     * Selected district id, where 0 stands for the whole city.
     */
    private int mCurrentDistrictId;
    /**
     * Backing list handed to HotStoreListAdapter at construction, so clearing or appending here
     * and then notifying is how results reach the screen.
     */
    private List<SearchVendorByConditionEntity> mDataSource = new ArrayList<>();
    private List<ListCategoryEntity> mCategoryDatasource = new ArrayList<>();
    private List<LocationDistrictEntity> mDistrictDatasource = new ArrayList<>();
    private int mCurrentCategoryId;
    /**
     * One request object shared by the initial load, refresh, load-more and both popup listeners;
     * each caller changes only the fields it needs before resending it.
     */
    private SearchVendorByConditionRequest mSearchVendorByConditionRequest = new SearchVendorByConditionRequest();
    /**
     * One-based page of the last search sent. Success at page 1 replaces the list, later pages
     * append to it.
     */
    private int mCurrentPage = 1;
    /**
     * Set before a load-more request and cleared in both search callbacks, so scroll events cannot
     * queue a second page while one is pending.
     */
    private boolean mIsLoadingMore;
    private int extraDistrictId;
    /**
     * Condition the last popup search ran with, compared against new picks to decide whether a
     * request is needed.
     */
    private QueryCondition mCurrentQueryCondition = new QueryCondition();

    /**
     * Starts this screen with the four extras that initVariables reads back. A missing districtId
     * reads as 0 and a missing categoryId as -1.
     */
    public static void entrance(Context context, int districtId,
                                String districtName,
                                int categoryId,
                                String categoryName) {
        Intent starter = new Intent(context, HotStoreSearchConditionActivity.class);
        starter.putExtra("districtId", districtId);
        starter.putExtra("districtName", districtName);
        starter.putExtra("categoryId", categoryId);
        starter.putExtra("categoryName", categoryName);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first, then the presenter's unsubscribe.
        super.onDestroy();
        L.d("onDestroy");
        mHotStoreSearchPresenter.unsubscribe();
    }

    /**
     * Uses adapters and views created in onInitViews, so that method must run first or these calls
     * meet null fields.
     */
    @Override
    protected void onRegisterListeners() {
        rlContainerCategoryName.setOnClickListener(this);
        rlContainerCityName.setOnClickListener(this);
        mHotStoreRecommendCategoryAdapter.setOnItemClickChangeListener(new HotStoreRecommendCategoryAdapter.OnItemClickChangeListener() {
            @Override
            public void onSelectItem(ListCategoryEntity data) {
                // Closing the popup keeps the shown stores; they are cleared only when a new search
                // runs, so the empty/first-loading state is visible until the new page 1 arrives.
                dismissWithoutClearData();
                L.d("selectCategoryId = " + data.getId());
                txtCategoryName.setText(data.getCategoryName());
                mSearchVendorByConditionRequest.setCategoryId(data.getId());

                // The 'all' entry carries DEFAULT_CATEOGRY_ALL as its id, so choosing it stores -1
                // in both the current id and the request.
                if (data.getId() == wholeCategory.getId()) {
                    mCurrentCategoryId = DEFAULT_CATEOGRY_ALL;
                    mSearchVendorByConditionRequest.setCategoryId(DEFAULT_CATEOGRY_ALL);
                } else {
                    mCurrentCategoryId = data.getId();
                    mSearchVendorByConditionRequest.setCategoryId(mCurrentCategoryId);
                }

                // isSame is false whenever the stored category or district is null. A stored 'all'
                // value therefore makes every pick send a new page-1 search.
                if (!mCurrentQueryCondition.isSame(mCurrentCategoryId, mCurrentDistrictId)) {
                    // 需要重新请求数据
                    dismiss();
                    reset();
                    mSearchVendorByConditionRequest.setPageNum(mCurrentPage);
                    mSearchVendorByConditionRequest.setPageSize(10);
                    searchVendorByCondition(mSearchVendorByConditionRequest);
                    // Only the category half of the stored condition is updated here, after the
                    // request has been sent.
                    mCurrentQueryCondition.setCategoryId(mCurrentCategoryId);
                }
                getHeaderTitle().getTxtWidgetMiddle().setText(data.getCategoryName());
            }
        });

        mHotStoreRecommendDistrictAdapter.setOnItemClickChangeListener(new HotStoreRecommendAreaAdapter.OnItemClickChangeListener() {
            @Override
            public void onSelectItem(LocationDistrictEntity data) {
                // This listener clears the list through dismiss before it compares conditions.
                dismiss();
                L.d("selectDistrictId = " + data.getId());
                txtCityName.setText(data.getAreaname());


                // wholeDistrict's id was set to the district extra, so picking that entry is
                // recognised by id equality and mapped to 0, which means the whole city.
                if (data.getId() == wholeDistrict.getId()) {
                    mCurrentDistrictId = 0;
                    mSearchVendorByConditionRequest.setDistrictId(0);
                } else {
                    mCurrentDistrictId = data.getId();
                    mSearchVendorByConditionRequest.setDistrictId(data.getId());
                }

                // The city id sent is always the district extra from the launching intent,
                // whichever district was picked.
                mSearchVendorByConditionRequest.setCityId(wholeDistrict.getId());

                if (!mCurrentQueryCondition.isSame(mCurrentCategoryId, mCurrentDistrictId)) {
                    // 需要重新请求数据
                    reset();
                    mSearchVendorByConditionRequest.setPageNum(mCurrentPage);
                    mSearchVendorByConditionRequest.setPageSize(10);
                    searchVendorByCondition(mSearchVendorByConditionRequest);
                }
            }
        });
    }

    /**
     * Moves paging back to page 1. Callers then write mCurrentPage into the request, so the next
     * success replaces the list.
     */
    private void reset() {
        mCurrentPage = 1;
    }

    @Override
    public void onCustomLeftClick() {
        finish();
    }

    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_hot_search_condition);
    }

    @Override
    protected void initVariables() {
        // The presenter is built first because every later network call and callback goes through
        // it.
        mHotStoreSearchPresenter = new HotStoreSearchPresenter(this, this);
        extraDistrictId = getIntent().getIntExtra("districtId", 0);
        extraDistrictName = getIntent().getStringExtra("districtName");
        int extraCategoryId = getIntent().getIntExtra("categoryId", -1);
        extraCategoryName = getIntent().getStringExtra("categoryName");

        mCurrentQueryCondition.setDistrictId(extraDistrictId);
        mCurrentQueryCondition.setCategoryId(extraCategoryId);

        mCurrentCategoryId = extraCategoryId;
        mCurrentDistrictId = extraDistrictId;


        // The 'all district' entry reuses the district extra as its id, so on the first popup load
        // it is the one that matches mCurrentDistrictId and is shown checked.
        wholeDistrict.setAreaname("全城");
        wholeDistrict.setId(extraDistrictId);
        wholeCategory.setId(DEFAULT_CATEOGRY_ALL);
        wholeCategory.setCategoryName("全部");

        // The first request uses the extras directly, with the district extra placed in the city
        // id field and no district id set. requestNetwork later sends this object unchanged.
        mSearchVendorByConditionRequest.setPageNum(mCurrentPage);
        mSearchVendorByConditionRequest.setCategoryId(extraCategoryId);
        mSearchVendorByConditionRequest.setCityId(extraDistrictId);
        mSearchVendorByConditionRequest.setPageSize(10);
    }

    @Override
    protected void onInitViews() {
        rlContainerCategoryName = find(R.id.rlContainerCategoryName);
        rlContainerCityName = find(R.id.rlContainerCityName);
        llLayoutCondition = find(R.id.llLayoutCondition);
        txtCategoryName = find(R.id.txtCategoryName);
        txtCityName = find(R.id.txtCityName);
        imgCategory = find(R.id.imgCategory);
        imgCity = find(R.id.imgCity);

        // Condition labels and the header title start from the intent extras; no extra fields are
        // checked for null here.
        txtCityName.setText(extraDistrictName);
        txtCategoryName.setText(extraCategoryName);
        getHeaderTitle().getTxtWidgetMiddle().setText(extraCategoryName);


        mRecyclerView = find(R.id.recycler);
        // Two columns give two last-visible positions, which the scroll listener checks one column
        // at a time.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new HotStoreListAdapter(this, mDataSource);
        View emptyView = find(R.id.emptyView);
        ((TextView) find(R.id.txtEmptyHint)).setText(R.string.msg_empty_hot_search_keyword);
        mRecyclerView.setEmptyView(emptyView);
        // The first-loading flag is turned on here and again in dismiss, and turned off only in
        // the search failure callback.
        mRecyclerView.setFirstLoading(true);
        mRecyclerView.setAdapter(mAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(DensityUtil.dp2px(this, 8));
        mRecyclerView.addItemDecoration(decoration);

        // Both popup layouts are inflated once here. Their PopupWindow objects are created lazily
        // on the first tap of each condition bar.
        layoutHotStoreCategory = View.inflate(this, R.layout.layout_hot_store_recommend_category, null);
        popBottomCategory = layoutHotStoreCategory.findViewById(R.id.popBottomCategory);
        RecyclerView recyclerHotCategory = (RecyclerView) layoutHotStoreCategory.findViewById(R.id.recycler);
        recyclerHotCategory.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mHotStoreRecommendCategoryAdapter = new HotStoreRecommendCategoryAdapter(this,
                R.layout.item_hot_store_recommend_category, mCategoryDatasource);
        recyclerHotCategory.setAdapter(mHotStoreRecommendCategoryAdapter);


        layoutHotStoreCity = View.inflate(this, R.layout.layout_host_store_recommend_area, null);
        popBottomDistrict = layoutHotStoreCity.findViewById(R.id.popBottomDistrict);
        RecyclerView recyclerHotCity = (RecyclerView) layoutHotStoreCity.findViewById(R.id.recycler);
        recyclerHotCity.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mHotStoreRecommendDistrictAdapter = new HotStoreRecommendAreaAdapter(this,
                R.layout.item_hot_store_recommend_area, mDistrictDatasource);
        recyclerHotCity.setAdapter(mHotStoreRecommendDistrictAdapter);

        mRecyclerView.setLoadingListener(this);
        // XRecyclerView's own load-more is switched off and onLoadMore is empty, so the scroll
        // listener below is the only trigger for extra pages.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is requested when the first column's last fully visible item sits
                // at adapter count - 2, or the second column's sits at count - 1. For example,
                // with an adapter count of 12, that is position 10 in column 0 or position 11 in
                // column 1. Each match calls loadMore, which skips the call while a page is pending.
                StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] findLastCompletelyVisibleItemPositions = null;
                // Passing null lets StaggeredGridLayoutManager allocate an array sized to its span
                // count, here 2.
                findLastCompletelyVisibleItemPositions = sglm.findLastCompletelyVisibleItemPositions(findLastCompletelyVisibleItemPositions);
                if (findLastCompletelyVisibleItemPositions == null) {
                    return;
                }
                if (findLastCompletelyVisibleItemPositions == null) {
                    return;
                }

                // 滚动到任一列底部时加载下一页
                if (findLastCompletelyVisibleItemPositions.length >= 1) {
                    if (findLastCompletelyVisibleItemPositions[0] == recyclerView.getAdapter()
                            .getItemCount() - 2) {
                        loadMore();
                    }
                }

                if (findLastCompletelyVisibleItemPositions.length >= 2) {
                    if (findLastCompletelyVisibleItemPositions[1] == recyclerView.getAdapter()
                            .getItemCount() - 1) {
                        loadMore();
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void listCategory() {
        mHotStoreSearchPresenter.listCategory();
    }

    @Override
    public void unsubscribe() {
        mHotStoreSearchPresenter.unsubscribe();
    }

    private void loadMore() {
        // Repeated scroll-state changes at the bottom return here until a search callback resets
        // the flag.
        if (mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = true;
        // The page moves forward before the request is sent. For example, page 1 becomes 2; if
        // that request fails, the failure callback moves it back to 1.
        mCurrentPage += 1;
        mSearchVendorByConditionRequest.setPageNum(mCurrentPage);
        searchVendorByCondition(mSearchVendorByConditionRequest);
    }


    /**
     * Sends the shared request as initVariables left it: page 1 with the intent's category and
     * city.
     */
    @Override
    protected void requestNetwork() {
        searchVendorByCondition(mSearchVendorByConditionRequest);
    }

    @Override
    public void searchVendorByCondition(SearchVendorByConditionRequest request) {
        mHotStoreSearchPresenter.searchVendorByCondition(request);
    }

    /**
     * Closes whichever popup is open, then empties the results and shows the first-loading state
     * until the next search answers.
     */
    private void dismiss() {
        if (mPopupCategory != null) {
            if (mPopupCategory.isShowing()) {
                mPopupCategory.dismiss();
            }
        }

        if (mPopupDistrict != null) {
            if (mPopupDistrict.isShowing()) {
                mPopupDistrict.dismiss();
            }
        }
        mDataSource.clear();
        mRecyclerView.setFirstLoading(true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Closes whichever popup is open and keeps the current results on screen.
     */
    private void dismissWithoutClearData() {
        if (mPopupCategory != null) {
            if (mPopupCategory.isShowing()) {
                mPopupCategory.dismiss();
            }
        }

        if (mPopupDistrict != null) {
            if (mPopupDistrict.isShowing()) {
                mPopupDistrict.dismiss();
            }
        }
    }

    @Override
    public void listDistrict(int cityId) {
        mHotStoreSearchPresenter.listDistrict(cityId);
    }

    @Override
    public void onClick(View view) {
        // Each tap first resets the other bar's style and then toggles its own popup. It
        // re-requests that popup's list every time; the list fills in once the matching success
        // callback arrives.
        switch (view.getId()) {
            case R.id.rlContainerCategoryName:
                changeDistrictStyle(false);
                handlePopupCategory();
                listCategory();
                break;
            case R.id.rlContainerCityName:
                changeCategoryStyle(false);
                handlePopupDistrict();
                // The district extra is passed as the city id for the district list, matching the
                // city id in the search request.
                listDistrict(extraDistrictId);
                break;
            default:
                break;
        }
    }

    /**
     * The first call creates and shows the district popup; later calls toggle it. Opening it
     * always closes the category popup first.
     */
    private void handlePopupDistrict() {
        if (mPopupCategory != null) {
            if (mPopupCategory.isShowing()) {
                mPopupCategory.dismiss();
            }
        }
        if (mPopupDistrict != null) {
            if (mPopupDistrict.isShowing()) {
                mPopupDistrict.dismiss();
                changeDistrictStyle(false);
            } else {
                mPopupDistrict.showAsDropDown(llLayoutCondition, 0, 0);
                changeDistrictStyle(true);
            }
        } else {

            // The last argument makes the popup focusable, so it can also close by an outside
            // touch or Back; the dismiss listener below resets the bar style in those cases.
            mPopupDistrict = new PopupWindow(layoutHotStoreCity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupDistrict.setTouchable(true);
            // The half-transparent background shades the area behind the popup's content.
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.half_transparent));
            mPopupDistrict.setBackgroundDrawable(colorDrawable);
            mPopupDistrict.showAsDropDown(llLayoutCondition, 0, 0);
            changeDistrictStyle(true);
            popBottomDistrict.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissWithoutClearData();
                }
            });

            mPopupDistrict.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changeDistrictStyle(false);
                }
            });


        }
    }

    private void changeCategoryStyle(boolean isShow) {
        if (isShow) {
            txtCategoryName.setTextColor(getResources().getColor(R.color.color_fc6658));
            imgCategory.setImageResource(R.drawable.icon_condition_checked);
        } else {
            txtCategoryName.setTextColor(getResources().getColor(R.color.color_424242));
            imgCategory.setImageResource(R.drawable.icon_arrow_down_normal);
        }
    }


    private void changeDistrictStyle(boolean isShow) {
        if (isShow) {
            txtCityName.setTextColor(getResources().getColor(R.color.color_fc6658));
            imgCity.setImageResource(R.drawable.icon_condition_checked);
        } else {
            txtCityName.setTextColor(getResources().getColor(R.color.color_424242));
            imgCity.setImageResource(R.drawable.icon_arrow_down_normal);
        }
    }

    /**
     * Mirrors handlePopupDistrict, but this popup is MATCH_PARENT high, so it covers the screen
     * below the condition bar.
     */
    private void handlePopupCategory() {
        if (mPopupDistrict != null) {
            if (mPopupDistrict.isShowing()) {
                mPopupDistrict.dismiss();
            }
        }
        if (mPopupCategory != null) {
            if (mPopupCategory.isShowing()) {
                mPopupCategory.dismiss();
                changeCategoryStyle(false);
            } else {
                mPopupCategory.showAsDropDown(llLayoutCondition, 0, 0);
                changeCategoryStyle(true);
            }
        } else {
            mPopupCategory = new PopupWindow(layoutHotStoreCategory, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopupCategory.setTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.half_transparent));
            mPopupCategory.setBackgroundDrawable(colorDrawable);
            mPopupCategory.showAsDropDown(llLayoutCondition, 0, 0);
            changeCategoryStyle(true);
            popBottomCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissWithoutClearData();
                }
            });

            mPopupCategory.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changeCategoryStyle(false);
                }
            });

        }
    }

    @Override
    public void onRefresh() {
        reset();
        mSearchVendorByConditionRequest.setPageNum(mCurrentPage);
        searchVendorByCondition(mSearchVendorByConditionRequest);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadListDistrictSuccess(ListDistrictResponse response) {
        L.d("listDistrict:\n " + response);
        if (response != null &&
                response.getLocationDistrict() != null) {
            L.d("listDistrict success");

            // The list is rebuilt on every load: the 'all' entry first, then the server entries in
            // response order.
            List<LocationDistrictEntity> data = response.getLocationDistrict();
            mDistrictDatasource.clear();
            mDistrictDatasource.add(wholeDistrict);
            mDistrictDatasource.addAll(data);

            // 找到当前用户查询的区域
            for (LocationDistrictEntity entity : mDistrictDatasource) {
                if (entity.getId() == mCurrentDistrictId) {
                    entity.setChecked(true);
                    break;
                }
            }
            mHotStoreRecommendDistrictAdapter.notifyDataSetChanged();
            return;
        }
        // A null response or a null district list only logs an error; the popup keeps its previous
        // entries.
        L.e("listDistrict error");
    }

    @Override
    public void onLoadListCategorySuccess(ListCategoryResponse response) {
        L.d("listHotRecommend:\n " + response);
        if (response != null &&
                response.getList() != null) {
            List<ListCategoryEntity> data = response.getList();
            mCategoryDatasource.clear();
            // Same rebuild as the district list. With no category extra, mCurrentCategoryId is -1
            // and the 'all' entry is the one marked.
            mCategoryDatasource.add(0, wholeCategory);
            mCategoryDatasource.addAll(data);
            // 找到用户查询的类别
            for (ListCategoryEntity entity : mCategoryDatasource) {
                if (entity.getId() == mCurrentCategoryId) {
                    entity.setChecked(true);
                    break;
                }
            }
            mHotStoreRecommendCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchVendorByConditionSuccess(SearchVendorByConditionResponse response) {
        L.d("searchVendorByCondition:\n " + response);
        if (response != null && response.getList() != null) {
            // Example with getPages() = 3: page 1 replaces the list, pages 2 and 3 append (1 < 3,
            // 2 < 3), and page 4 fails 3 < 3 and 4 == 3, so nothing is added.
            if (mCurrentPage == 1) {
                mDataSource.clear();
                mDataSource.addAll(response.getList());
            } else if (mCurrentPage > 1 && mCurrentPage - 1 < response.getPages()) {
                mDataSource.addAll(response.getList());
            } else if (mCurrentPage == response.getPages()) {
                mDataSource.addAll(response.getList());
            }
            mAdapter.notifyDataSetChanged();
        }

        // Both loading indicators are closed and the guard cleared even when the response or its
        // list is null, so paging can continue.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
        mIsLoadingMore = false;
    }

    @Override
    public void onLoadListDistrictFailure(Throwable e) {
        // A failed district or category list only logs; the popup keeps whatever it showed before.
        L.e(e.getMessage());
    }

    @Override
    public void onLoadListCategoryFailure(Throwable e) {
        L.e(e.getMessage());
    }

    @Override
    public void onSearchVendorByConditionFailure(Throwable e) {
        L.e(e.getMessage());
        // Undoes loadMore's increment so the next scroll asks for the same page again. For
        // example, a failed page 3 returns mCurrentPage to 2.
        if (mIsLoadingMore && mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
        mIsLoadingMore = false;
        // Clearing first-loading lets the empty view show instead of the loading state after a
        // failed search.
        mRecyclerView.setFirstLoading(false);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    /**
     * Holds the last searched condition with the 'all' sentinels stored as null, so isSame cannot
     * match a condition that used either sentinel.
     */
    private class QueryCondition {
        private Integer categoryId;
        private Integer districtId;

        public void setCategoryId(int categoryId) {
            // Category -1 becomes null. For example, setCategoryId(-1) followed by any isSame call
            // returns false.
            if (categoryId == DEFAULT_CATEOGRY_ALL) {
                this.categoryId = null;
            } else {
                this.categoryId = categoryId;
            }
        }

        public void setDistrictId(Integer districtId) {
            // District 0, the whole city, becomes null in the same way as the 'all' category.
            if (districtId == 0) {
                this.districtId = null;
            } else {
                this.districtId = districtId;
            }
        }

        public boolean isSame(int categoryId, int districtId) {
            // Both stored fields must be set and equal to the arguments. For example, stored (5,
            // 12) with a pick of (5, 12) returns true and no request is sent, while a pick of (7,
            // 12) returns false.
            return (this.categoryId != null && this.districtId != null) &&
                    (categoryId == this.categoryId &&
                            districtId == this.districtId);
        }
    }


}
