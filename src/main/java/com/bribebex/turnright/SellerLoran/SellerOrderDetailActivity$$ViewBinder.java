/*
 * Looks up each of the eight views the order detail screen uses and stores it in the matching
 * field of the target activity, then clears those same fields on unbind. ButterKnife.bind(this) in
 * the activity reaches bind, so every id listed here must exist in the layout set just before that
 * call.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class SellerOrderDetailActivity$$ViewBinder<T extends SellerOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id in source and casts it to the field's declared type,
   * either ImageView, TextView or Button. A missing id makes findRequiredView fail, and a type
   * mismatch makes castView fail. In both cases the quoted field name goes into the error message,
   * so it must match the field it describes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    // These six ids belong only to the order detail layout, while ivl and commontitle_str are the
    // shared title bar ids also bound by the overdue order screen.
    view = finder.findRequiredView(source, R.id.activity_seller_orderdetail_sellername, "field 'activitySellerOrderdetailSellername'");
    target.activitySellerOrderdetailSellername = finder.castView(view, R.id.activity_seller_orderdetail_sellername, "field 'activitySellerOrderdetailSellername'");
    view = finder.findRequiredView(source, R.id.activity_seller_orderdetail_sellernumber, "field 'activitySellerOrderdetailSellernumber'");
    target.activitySellerOrderdetailSellernumber = finder.castView(view, R.id.activity_seller_orderdetail_sellernumber, "field 'activitySellerOrderdetailSellernumber'");
    view = finder.findRequiredView(source, R.id.activity_seller_orderdetail_sellermoney, "field 'activitySellerOrderdetailSellermoney'");
    target.activitySellerOrderdetailSellermoney = finder.castView(view, R.id.activity_seller_orderdetail_sellermoney, "field 'activitySellerOrderdetailSellermoney'");
    view = finder.findRequiredView(source, R.id.activity_seller_orderdetail_sellerdays, "field 'activitySellerOrderdetailSellerdays'");
    target.activitySellerOrderdetailSellerdays = finder.castView(view, R.id.activity_seller_orderdetail_sellerdays, "field 'activitySellerOrderdetailSellerdays'");
    view = finder.findRequiredView(source, R.id.activity_seller_orderdetail_sellersure, "field 'activitySellerOrderdetailSellersure'");
    target.activitySellerOrderdetailSellersure = finder.castView(view, R.id.activity_seller_orderdetail_sellersure, "field 'activitySellerOrderdetailSellersure'");
    view = finder.findRequiredView(source, R.id.activity_seller_orderdetail_sellercancel, "field 'activitySellerOrderdetailSellercancel'");
    target.activitySellerOrderdetailSellercancel = finder.castView(view, R.id.activity_seller_orderdetail_sellercancel, "field 'activitySellerOrderdetailSellercancel'");
  }

  /**
   * Sets back to null exactly the fields that bind assigned, so adding a binding above needs a
   * matching line here to release that view.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activitySellerOrderdetailSellername = null;
    target.activitySellerOrderdetailSellernumber = null;
    target.activitySellerOrderdetailSellermoney = null;
    target.activitySellerOrderdetailSellerdays = null;
    target.activitySellerOrderdetailSellersure = null;
    target.activitySellerOrderdetailSellercancel = null;
  }
}
