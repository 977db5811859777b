/*
 * Finds the four views of Huishouzhong by resource id in a source and assigns them to the
 * activity's fields: the back icon, the title text, the no-data layout and the recycler list.
 * Unbind clears those fields again.
 */
package com.bribebex.turnright.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bribebex.turnright.R;

public class Huishouzhong$$ViewBinder<T extends Huishouzhong> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * instead of leaving a null field. The quoted field name goes into that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_recoverry_nodatarlativelayout, "field 'activityRecoverryNodatarlativelayout'");
    target.activityRecoverryNodatarlativelayout = finder.castView(view, R.id.activity_recoverry_nodatarlativelayout, "field 'activityRecoverryNodatarlativelayout'");
    view = finder.findRequiredView(source, R.id.activity_recoverroy_recyclerview, "field 'activityRecoverroyRecyclerview'");
    target.activityRecoverroyRecyclerview = finder.castView(view, R.id.activity_recoverroy_recyclerview, "field 'activityRecoverroyRecyclerview'");
  }

  /**
   * Nulls every bound field so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activityRecoverryNodatarlativelayout = null;
    target.activityRecoverroyRecyclerview = null;
  }
}
