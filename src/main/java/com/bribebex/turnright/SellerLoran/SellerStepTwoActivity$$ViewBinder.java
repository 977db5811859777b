/*
 * Connects SellerStepTwoActivity's annotated view fields to the views of its layout, and later
 * clears them. bind looks up each view id in source through the ButterKnife finder, casts it to
 * the field's type and stores it on target. unbind sets the same sixteen fields back to null. bind
 * must run after the layout is inflated. The list of fields here has to stay in step with the
 * activity's @Bind fields, because each assignment writes those fields directly.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

/**
 * The type parameter is bounded by SellerStepTwoActivity, so the fields are reached without casts
 * and a subclass of the activity can be bound by the same code.
 */
public class SellerStepTwoActivity$$ViewBinder<T extends SellerStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the description string names the
   * field in the error. castView fails the same way when the view has the wrong class. So a layout
   * change that drops or retypes one of these views stops binding at the first mismatch instead of
   * leaving a null field. The single view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_text_baseinfograde, "field 'activitySellersteptwoTextBaseinfograde'");
    target.activitySellersteptwoTextBaseinfograde = finder.castView(view, R.id.activity_sellersteptwo_text_baseinfograde, "field 'activitySellersteptwoTextBaseinfograde'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_relativelayout_baseinfo, "field 'activitySellersteptwoRelativelayoutBaseinfo'");
    target.activitySellersteptwoRelativelayoutBaseinfo = finder.castView(view, R.id.activity_sellersteptwo_relativelayout_baseinfo, "field 'activitySellersteptwoRelativelayoutBaseinfo'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_recyclerviewpersoninfo, "field 'activitySellersteptwoRecyclerviewpersoninfo'");
    target.activitySellersteptwoRecyclerviewpersoninfo = finder.castView(view, R.id.activity_sellersteptwo_recyclerviewpersoninfo, "field 'activitySellersteptwoRecyclerviewpersoninfo'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_textview_workinfograde, "field 'activitySellersteptwoTextviewWorkinfograde'");
    target.activitySellersteptwoTextviewWorkinfograde = finder.castView(view, R.id.activity_sellersteptwo_textview_workinfograde, "field 'activitySellersteptwoTextviewWorkinfograde'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_relativelayout_workinfo, "field 'activitySellersteptwoRelativelayoutWorkinfo'");
    target.activitySellersteptwoRelativelayoutWorkinfo = finder.castView(view, R.id.activity_sellersteptwo_relativelayout_workinfo, "field 'activitySellersteptwoRelativelayoutWorkinfo'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_recyclerviewworkinfo, "field 'activitySellersteptwoRecyclerviewworkinfo'");
    target.activitySellersteptwoRecyclerviewworkinfo = finder.castView(view, R.id.activity_sellersteptwo_recyclerviewworkinfo, "field 'activitySellersteptwoRecyclerviewworkinfo'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_textview_contactinfograde, "field 'activitySellersteptwoTextviewContactinfograde'");
    target.activitySellersteptwoTextviewContactinfograde = finder.castView(view, R.id.activity_sellersteptwo_textview_contactinfograde, "field 'activitySellersteptwoTextviewContactinfograde'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_relativelayout_contactinfo, "field 'activitySellersteptwoRelativelayoutContactinfo'");
    target.activitySellersteptwoRelativelayoutContactinfo = finder.castView(view, R.id.activity_sellersteptwo_relativelayout_contactinfo, "field 'activitySellersteptwoRelativelayoutContactinfo'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_recyclerviewcontactinfo, "field 'activitySellersteptwoRecyclerviewcontactinfo'");
    target.activitySellersteptwoRecyclerviewcontactinfo = finder.castView(view, R.id.activity_sellersteptwo_recyclerviewcontactinfo, "field 'activitySellersteptwoRecyclerviewcontactinfo'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_textview_improvegrade, "field 'activitySellersteptwoTextviewImprovegrade'");
    target.activitySellersteptwoTextviewImprovegrade = finder.castView(view, R.id.activity_sellersteptwo_textview_improvegrade, "field 'activitySellersteptwoTextviewImprovegrade'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_relativelayout_improve, "field 'activitySellersteptwoRelativelayoutImprove'");
    target.activitySellersteptwoRelativelayoutImprove = finder.castView(view, R.id.activity_sellersteptwo_relativelayout_improve, "field 'activitySellersteptwoRelativelayoutImprove'");
    view = finder.findRequiredView(source, R.id.activity_sellersteptwo_recyclerviewimproveinfo, "field 'activitySellersteptwoRecyclerviewimproveinfo'");
    target.activitySellersteptwoRecyclerviewimproveinfo = finder.castView(view, R.id.activity_sellersteptwo_recyclerviewimproveinfo, "field 'activitySellersteptwoRecyclerviewimproveinfo'");
    // The view is cast to MyScrollview, so the layout element with this id must be that class or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.activity_seller_steptwo_scrollview, "field 'activitySellerSteptwoScrollview'");
    target.activitySellerSteptwoScrollview = finder.castView(view, R.id.activity_seller_steptwo_scrollview, "field 'activitySellerSteptwoScrollview'");
  }

  /**
   * Clears every reference that bind set, so the views can be collected once the activity is gone,
   * and any field added to bind needs a matching line here. After this call the activity's view
   * fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.tvRight = null;
    target.activitySellersteptwoTextBaseinfograde = null;
    target.activitySellersteptwoRelativelayoutBaseinfo = null;
    target.activitySellersteptwoRecyclerviewpersoninfo = null;
    target.activitySellersteptwoTextviewWorkinfograde = null;
    target.activitySellersteptwoRelativelayoutWorkinfo = null;
    target.activitySellersteptwoRecyclerviewworkinfo = null;
    target.activitySellersteptwoTextviewContactinfograde = null;
    target.activitySellersteptwoRelativelayoutContactinfo = null;
    target.activitySellersteptwoRecyclerviewcontactinfo = null;
    target.activitySellersteptwoTextviewImprovegrade = null;
    target.activitySellersteptwoRelativelayoutImprove = null;
    target.activitySellersteptwoRecyclerviewimproveinfo = null;
    target.activitySellerSteptwoScrollview = null;
  }
}
