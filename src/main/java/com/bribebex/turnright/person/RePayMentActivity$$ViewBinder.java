/*
 * Connects the seven view fields of RePayMentActivity to their layout views and clears them again.
 * bind looks up each id in the source with findRequiredView, casts the view to the field's
 * declared type with castView and stores it on the target. unbind sets the same seven fields back
 * to null.
 */
package com.bribebex.turnright.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class RePayMentActivity$$ViewBinder<T extends RePayMentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the required variant, so a layout that lacks one of these ids fails during
   * binding instead of leaving a null field. The quoted string names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_repayment_recyclerview, "field 'activityRepaymentRecyclerview'");
    target.activityRepaymentRecyclerview = finder.castView(view, R.id.activity_repayment_recyclerview, "field 'activityRepaymentRecyclerview'");
    view = finder.findRequiredView(source, R.id.activity_repayment_nowrepaymoney, "field 'activityRepaymentNowrepaymoney'");
    target.activityRepaymentNowrepaymoney = finder.castView(view, R.id.activity_repayment_nowrepaymoney, "field 'activityRepaymentNowrepaymoney'");
    view = finder.findRequiredView(source, R.id.activity_repayment_choosemoney, "field 'activityRepaymentChoosemoney'");
    target.activityRepaymentChoosemoney = finder.castView(view, R.id.activity_repayment_choosemoney, "field 'activityRepaymentChoosemoney'");
    view = finder.findRequiredView(source, R.id.activity_repayment_choosetime, "field 'activityRepaymentChoosetime'");
    target.activityRepaymentChoosetime = finder.castView(view, R.id.activity_repayment_choosetime, "field 'activityRepaymentChoosetime'");
    view = finder.findRequiredView(source, R.id.activity_repayment_nodatarlativelayout, "field 'activityRepaymentNodatarlativelayout'");
    target.activityRepaymentNodatarlativelayout = finder.castView(view, R.id.activity_repayment_nodatarlativelayout, "field 'activityRepaymentNodatarlativelayout'");
  }

  /**
   * Nulls exactly the fields set in bind, so the activity no longer holds the views once unbound;
   * any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activityRepaymentRecyclerview = null;
    target.activityRepaymentNowrepaymoney = null;
    target.activityRepaymentChoosemoney = null;
    target.activityRepaymentChoosetime = null;
    target.activityRepaymentNodatarlativelayout = null;
  }
}
