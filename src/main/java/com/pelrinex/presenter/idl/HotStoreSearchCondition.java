/*
 * Declares the contract for searching vendors by condition. Presenter loads the category list,
 * loads the districts for a given id, and runs a search from a request object. View receives the
 * result of each of these through a matching success and failure callback.
 */
package com.pelrinex.presenter.idl;

import com.pelrinex.BasePresenter;
import com.pelrinex.android.sdk.bean.request.SearchVendorByConditionRequest;
import com.pelrinex.android.sdk.bean.response.ListCategoryResponse;
import com.pelrinex.android.sdk.bean.response.ListDistrictResponse;
import com.pelrinex.android.sdk.bean.response.SearchVendorByConditionResponse;

public interface HotStoreSearchCondition {

    /**
     * View extends Presenter, so any class that implements View must also provide listCategory,
     * listDistrict and searchVendorByCondition as well as the callbacks.
     */
    interface View extends HotStoreSearchCondition.Presenter {

        void onLoadListCategorySuccess(ListCategoryResponse listCategoryResponse);

        void onLoadListCategoryFailure(Throwable throwable);

        void onLoadListDistrictSuccess(ListDistrictResponse listDistrictResponse);

        void onLoadListDistrictFailure(Throwable throwable);

        void onSearchVendorByConditionSuccess(SearchVendorByConditionResponse response);

        void onSearchVendorByConditionFailure(Throwable throwable);

    }

    interface Presenter extends BasePresenter {

        void listCategory();

        void listDistrict(int civilizationId);

        void searchVendorByCondition(SearchVendorByConditionRequest searchVendorByConditionRequest);

    }
}
