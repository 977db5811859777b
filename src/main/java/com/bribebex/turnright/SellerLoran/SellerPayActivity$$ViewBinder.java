/*
 * Wires the seven view fields of SellerPayActivity to the views in its layout. bind looks up each
 * view by id and casts it to the field's declared type, and unbind clears the same fields.
 * ButterKnife.bind(this) in the activity drives bind, so it must run after setContentView for the
 * ids to resolve.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class SellerPayActivity$$ViewBinder<T extends SellerPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are written directly on the target, so they cannot be private in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is missing from the source view hierarchy,
    // findRequiredView throws with the quoted field description instead of returning null.
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_sellerpay_needpay, "field 'activitySellerpayNeedpay'");
    target.activitySellerpayNeedpay = finder.castView(view, R.id.activity_sellerpay_needpay, "field 'activitySellerpayNeedpay'");
    view = finder.findRequiredView(source, R.id.activity_sellerpay_availance, "field 'activitySellerpayAvailance'");
    target.activitySellerpayAvailance = finder.castView(view, R.id.activity_sellerpay_availance, "field 'activitySellerpayAvailance'");
    view = finder.findRequiredView(source, R.id.activity_seller_pay, "field 'activitySellerPay'");
    target.activitySellerPay = finder.castView(view, R.id.activity_seller_pay, "field 'activitySellerPay'");
    view = finder.findRequiredView(source, R.id.activity_sellerpay_gocharge, "field 'activitySellerpayGocharge'");
    target.activitySellerpayGocharge = finder.castView(view, R.id.activity_sellerpay_gocharge, "field 'activitySellerpayGocharge'");
    view = finder.findRequiredView(source, R.id.activity_sellerpay_surepay, "field 'activitySellerpaySurepay'");
    target.activitySellerpaySurepay = finder.castView(view, R.id.activity_sellerpay_surepay, "field 'activitySellerpaySurepay'");
  }

  /**
   * Sets every field assigned in bind back to null, so the target no longer references the views.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activitySellerpayNeedpay = null;
    target.activitySellerpayAvailance = null;
    target.activitySellerPay = null;
    target.activitySellerpayGocharge = null;
    target.activitySellerpaySurepay = null;
  }
}
