/*
 * Connects SellerSearchActivity's six annotated view fields to the views in its layout through
 * ButterKnife, and clears them again. bind looks up each view by id and casts it to the field's
 * type. unbind sets every one of those fields back to null.
 */
package com.bribebex.turnright.SellerShow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bribebex.turnright.R;

public class SellerSearchActivity$$ViewBinder<T extends SellerSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the source,
    // so each of these six ids must exist in the layout that bind is called on.
    view = finder.findRequiredView(source, R.id.activity_sellersearch_cancel, "field 'activitySellersearchCancel'");
    // castView converts the view to the field's declared type, and the description string is used
    // in the error if the cast fails.
    target.activitySellersearchCancel = finder.castView(view, R.id.activity_sellersearch_cancel, "field 'activitySellersearchCancel'");
    view = finder.findRequiredView(source, R.id.activity_seller_searchicon, "field 'activitySellerSearchicon'");
    target.activitySellerSearchicon = finder.castView(view, R.id.activity_seller_searchicon, "field 'activitySellerSearchicon'");
    view = finder.findRequiredView(source, R.id.activity_sellersearch_inputtext, "field 'activitySellersearchInputtext'");
    target.activitySellersearchInputtext = finder.castView(view, R.id.activity_sellersearch_inputtext, "field 'activitySellersearchInputtext'");
    view = finder.findRequiredView(source, R.id.activity_sellersearch_deleteimage, "field 'activitySellersearchDeleteimage'");
    target.activitySellersearchDeleteimage = finder.castView(view, R.id.activity_sellersearch_deleteimage, "field 'activitySellersearchDeleteimage'");
    view = finder.findRequiredView(source, R.id.activity_seller_tosearch, "field 'activitySellerTosearch'");
    target.activitySellerTosearch = finder.castView(view, R.id.activity_seller_tosearch, "field 'activitySellerTosearch'");
    view = finder.findRequiredView(source, R.id.item_huntforniuhuo_recyclerview, "field 'itemHuntforniuhuoRecyclerview'");
    target.itemHuntforniuhuoRecyclerview = finder.castView(view, R.id.item_huntforniuhuo_recyclerview, "field 'itemHuntforniuhuoRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so activity code that touches them later would fail.
    target.activitySellersearchCancel = null;
    target.activitySellerSearchicon = null;
    target.activitySellersearchInputtext = null;
    target.activitySellersearchDeleteimage = null;
    target.activitySellerTosearch = null;
    target.itemHuntforniuhuoRecyclerview = null;
  }
}
