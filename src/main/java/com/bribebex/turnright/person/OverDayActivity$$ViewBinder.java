/*
 * Connects the view fields of an OverDayActivity to views found in its content. bind looks up each
 * of nine layout ids in the source through the Finder, casts the view to the field's declared type
 * and stores it on the target. unbind sets the same nine fields back to null. bind must run after
 * the layout is set, because every lookup is required.
 */
package com.bribebex.turnright.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

/**
 * Generic over the activity type so that one binder also serves subclasses of OverDayActivity.
 */
public class OverDayActivity$$ViewBinder<T extends com.bribebex.turnright.person.OverDayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only held long enough to be cast and
    // stored.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field in that failure.
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    // castView casts to the type of the field being assigned, here an ImageView, so a layout view
    // of another type fails here rather than later.
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_overday_recyclerview, "field 'activityOverdayRecyclerview'");
    target.activityOverdayRecyclerview = finder.castView(view, R.id.activity_overday_recyclerview, "field 'activityOverdayRecyclerview'");
    view = finder.findRequiredView(source, R.id.activity_overday_nowrepaymoney, "field 'activityOverdayNowrepaymoney'");
    target.activityOverdayNowrepaymoney = finder.castView(view, R.id.activity_overday_nowrepaymoney, "field 'activityOverdayNowrepaymoney'");
    view = finder.findRequiredView(source, R.id.activity_overday_choosemoney, "field 'activityOverdayChoosemoney'");
    target.activityOverdayChoosemoney = finder.castView(view, R.id.activity_overday_choosemoney, "field 'activityOverdayChoosemoney'");
    view = finder.findRequiredView(source, R.id.activity_overday_choosetime, "field 'activityOverdayChoosetime'");
    target.activityOverdayChoosetime = finder.castView(view, R.id.activity_overday_choosetime, "field 'activityOverdayChoosetime'");
    view = finder.findRequiredView(source, R.id.activity_overday_nodatarlativelayout, "field 'activityOverdayNodatarlativelayout'");
    target.activityOverdayNodatarlativelayout = finder.castView(view, R.id.activity_overday_nodatarlativelayout, "field 'activityOverdayNodatarlativelayout'");
    view = finder.findRequiredView(source, R.id.overdaybottom, "field 'overdaybottom'");
    target.overdaybottom = finder.castView(view, R.id.overdaybottom, "field 'overdaybottom'");
    view = finder.findRequiredView(source, R.id.activity_overday_hadchoosetext, "field 'activityOverdayHadchoosetext'");
    target.activityOverdayHadchoosetext = finder.castView(view, R.id.activity_overday_hadchoosetext, "field 'activityOverdayHadchoosetext'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the target from holding views after unbinding; the activity must
    // not touch them again until it is bound anew.
    target.ivl = null;
    target.commontitleStr = null;
    target.activityOverdayRecyclerview = null;
    target.activityOverdayNowrepaymoney = null;
    target.activityOverdayChoosemoney = null;
    target.activityOverdayChoosetime = null;
    target.activityOverdayNodatarlativelayout = null;
    target.overdaybottom = null;
    target.activityOverdayHadchoosetext = null;
  }
}
