/*
 * Fills the eight view fields of SellerCancelOrderActivity from its layout and clears them again:
 * an image view, a title text, five order text views and a confirm button. bind has to finish
 * before the activity sets listeners or text on these fields.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class SellerCancelOrderActivity$$ViewBinder<T extends SellerCancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are resolved one at a time in field order. A missing id makes findRequiredView fail and
   * a wrong view type makes castView fail; either one stops binding before the later fields are
   * set, and each error names the field it was filling.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivl and commontitle_str are the only ids here without the activity_seller_cancelorder
    // prefix, yet they must still be found in the view the activity binds.
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_seller_cancelorder_sellername, "field 'activitySellerCancelorderSellername'");
    target.activitySellerCancelorderSellername = finder.castView(view, R.id.activity_seller_cancelorder_sellername, "field 'activitySellerCancelorderSellername'");
    view = finder.findRequiredView(source, R.id.activity_seller_cancelorder_sellernumber, "field 'activitySellerCancelorderSellernumber'");
    target.activitySellerCancelorderSellernumber = finder.castView(view, R.id.activity_seller_cancelorder_sellernumber, "field 'activitySellerCancelorderSellernumber'");
    view = finder.findRequiredView(source, R.id.activity_seller_cancelorder_sellerneedpay, "field 'activitySellerCancelorderSellerneedpay'");
    target.activitySellerCancelorderSellerneedpay = finder.castView(view, R.id.activity_seller_cancelorder_sellerneedpay, "field 'activitySellerCancelorderSellerneedpay'");
    view = finder.findRequiredView(source, R.id.activity_seller_cancelorder_sellerbreakpay, "field 'activitySellerCancelorderSellerbreakpay'");
    target.activitySellerCancelorderSellerbreakpay = finder.castView(view, R.id.activity_seller_cancelorder_sellerbreakpay, "field 'activitySellerCancelorderSellerbreakpay'");
    view = finder.findRequiredView(source, R.id.activity_seller_cancelorder_sellerall, "field 'activitySellerCancelorderSellerall'");
    target.activitySellerCancelorderSellerall = finder.castView(view, R.id.activity_seller_cancelorder_sellerall, "field 'activitySellerCancelorderSellerall'");
    view = finder.findRequiredView(source, R.id.activity_seller_cancelorder_sellersure, "field 'activitySellerCancelorderSellersure'");
    target.activitySellerCancelorderSellersure = finder.castView(view, R.id.activity_seller_cancelorder_sellersure, "field 'activitySellerCancelorderSellersure'");
  }

  /**
   * Nulls all eight fields so the activity holds no view after unbinding; reading one afterwards
   * yields null.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activitySellerCancelorderSellername = null;
    target.activitySellerCancelorderSellernumber = null;
    target.activitySellerCancelorderSellerneedpay = null;
    target.activitySellerCancelorderSellerbreakpay = null;
    target.activitySellerCancelorderSellerall = null;
    target.activitySellerCancelorderSellersure = null;
  }
}
