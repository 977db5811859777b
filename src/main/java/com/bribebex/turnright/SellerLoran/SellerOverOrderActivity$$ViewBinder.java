/*
 * Looks up each of the eleven views the overdue order screen uses and stores it in the matching
 * field of the target activity, then clears those same fields on unbind. The activity's
 * ButterKnife.bind(this) call reaches bind right after setContentView, so every id listed here
 * must exist in that layout. ivl and commontitle_str are the title bar ids that are also bound for
 * the order detail screen.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class SellerOverOrderActivity$$ViewBinder<T extends SellerOverOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source, then casts it to the type of the field it
   * fills. A missing id makes findRequiredView fail, and a view of the wrong type makes castView
   * fail, with the quoted field name in the error. The order of the pairs does not matter, because
   * each pair reuses the local view variable only until its own cast is done.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_sellername, "field 'activitySellerOrderSellername'");
    target.activitySellerOrderSellername = finder.castView(view, R.id.activity_seller_order_sellername, "field 'activitySellerOrderSellername'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_sellernumber, "field 'activitySellerOrderSellernumber'");
    target.activitySellerOrderSellernumber = finder.castView(view, R.id.activity_seller_order_sellernumber, "field 'activitySellerOrderSellernumber'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_selleroverdays, "field 'activitySellerOrderSelleroverdays'");
    target.activitySellerOrderSelleroverdays = finder.castView(view, R.id.activity_seller_order_selleroverdays, "field 'activitySellerOrderSelleroverdays'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_sellerneedpay, "field 'activitySellerOrderSellerneedpay'");
    target.activitySellerOrderSellerneedpay = finder.castView(view, R.id.activity_seller_order_sellerneedpay, "field 'activitySellerOrderSellerneedpay'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_sellerbreakpay, "field 'activitySellerOrderSellerbreakpay'");
    target.activitySellerOrderSellerbreakpay = finder.castView(view, R.id.activity_seller_order_sellerbreakpay, "field 'activitySellerOrderSellerbreakpay'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_selleroverpay, "field 'activitySellerOrderSelleroverpay'");
    target.activitySellerOrderSelleroverpay = finder.castView(view, R.id.activity_seller_order_selleroverpay, "field 'activitySellerOrderSelleroverpay'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_sellerfee, "field 'activitySellerOrderSellerfee'");
    target.activitySellerOrderSellerfee = finder.castView(view, R.id.activity_seller_order_sellerfee, "field 'activitySellerOrderSellerfee'");
    view = finder.findRequiredView(source, R.id.activity_seller_order_sellerall, "field 'activitySellerOrderSellerall'");
    target.activitySellerOrderSellerall = finder.castView(view, R.id.activity_seller_order_sellerall, "field 'activitySellerOrderSellerall'");
    // This is the only binding here cast to Button. It must stay in step with the activity's field
    // type, or castView fails at bind time.
    view = finder.findRequiredView(source, R.id.activity_seller_order_sellersure, "field 'activitySellerOrderSellersure'");
    target.activitySellerOrderSellersure = finder.castView(view, R.id.activity_seller_order_sellersure, "field 'activitySellerOrderSellersure'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the two lists must change together when a view
   * is added or removed.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activitySellerOrderSellername = null;
    target.activitySellerOrderSellernumber = null;
    target.activitySellerOrderSelleroverdays = null;
    target.activitySellerOrderSellerneedpay = null;
    target.activitySellerOrderSellerbreakpay = null;
    target.activitySellerOrderSelleroverpay = null;
    target.activitySellerOrderSellerfee = null;
    target.activitySellerOrderSellerall = null;
    target.activitySellerOrderSellersure = null;
  }
}
