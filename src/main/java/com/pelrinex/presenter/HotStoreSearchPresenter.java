/*
 * Loads the data behind a store search screen: the districts of a city, the category list, and the
 * vendors matching a search request. Each method starts one request through ApiNetwork and passes
 * the response or ApiException straight to the matching success or failure method on the view,
 * with no processing of its own. Every subscription is collected in mSubscriptions so unsubscribe
 * can cancel whatever is still pending; the three calls are independent and may be made in any
 * order.
 */
package com.pelrinex.presenter;

import android.content.Context;

import com.pelrinex.android.sdk.api.ApiNetwork;
import com.pelrinex.android.sdk.bean.request.ListDistrictRequest;
import com.pelrinex.android.sdk.bean.request.SearchVendorByConditionRequest;
import com.pelrinex.android.sdk.bean.response.ListCategoryResponse;
import com.pelrinex.android.sdk.bean.response.ListDistrictResponse;
import com.pelrinex.android.sdk.bean.response.SearchVendorByConditionResponse;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonOnNextListener;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.presenter.idl.HotStoreSearchCondition;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HotStoreSearchPresenter implements HotStoreSearchCondition.Presenter{
    private HotStoreSearchCondition.View mView;
    private Context mContext;
    /**
     * Holds the subscriptions of all requests started by this presenter.
     */
    private CompositeSubscription mSubscriptions;

    public HotStoreSearchPresenter(Context context, HotStoreSearchCondition.View view) {
        mContext = context;
        mView = view;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void unsubscribe() {
        // clear cancels pending requests, but the presenter can still start new ones afterwards.
        mSubscriptions.clear();
    }

    /**
     * List District
     */
    @Override
    public void listDistrict(int cityId) {
        // cityId goes into the request unchanged; no range check happens here.
        ListDistrictRequest request = new ListDistrictRequest(cityId);
        Subscription s = ApiNetwork.getInstance(mContext).listDistrict(new CommonSubscriber<ListDistrictResponse>(new CommonOnNextListener<ListDistrictResponse>() {

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onNext(ListDistrictResponse data) {
                mView.onLoadListDistrictSuccess(data);
            }

            @Override
            public void omCompleted() {

            }

            @Override
            public void onError(ApiException error) {
                mView.onLoadListDistrictFailure(error);
            }
        }), mContext,request);
        mSubscriptions.add(s);
    }

    @Override
    public void listCategory() {
        // The category list is fetched without a request object, unlike the other two calls.
        Subscription s = ApiNetwork.getInstance(mContext).listCategory(new CommonSubscriber<ListCategoryResponse>(new CommonOnNextListener<ListCategoryResponse>() {

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onNext(ListCategoryResponse data) {
                mView.onLoadListCategorySuccess(data);
            }

            @Override
            public void omCompleted() {

            }

            @Override
            public void onError(ApiException error) {
                mView.onLoadListCategoryFailure(error);
            }
        }), mContext);
        mSubscriptions.add(s);
    }

    @Override
    public void searchVendorByCondition(SearchVendorByConditionRequest request) {
        // The caller builds the full request, and it is passed on as given.
        Subscription s = ApiNetwork.getInstance(mContext).searchVendorByCondition(new CommonSubscriber<SearchVendorByConditionResponse>(new CommonOnNextListener<SearchVendorByConditionResponse>() {

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onNext(SearchVendorByConditionResponse data) {
                mView.onSearchVendorByConditionSuccess(data);
            }

            @Override
            public void omCompleted() {

            }

            @Override
            public void onError(ApiException error) {
                mView.onSearchVendorByConditionFailure(error);
            }
        }), mContext,request);
        mSubscriptions.add(s);
    }
}
