/*
 * Generated view binder for Jiekuanjilu. bind looks up each of the four annotated views by ID with
 * findRequiredView, casts it to the field's type and assigns it straight to the target's field.
 * unbind sets the same four fields back to null.
 */
package com.bribebex.turnright.person;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Jiekuanjilu$$ViewBinder<T extends com.bribebex.turnright.person.Jiekuanjilu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is missing from the layout. The quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_loanrecord_recyclerview, "field 'activityLoanrecordRecyclerview'");
    target.activityLoanrecordRecyclerview = finder.castView(view, R.id.activity_loanrecord_recyclerview, "field 'activityLoanrecordRecyclerview'");
    view = finder.findRequiredView(source, R.id.activity_jikuanrecord_noda, "field 'activityJikuanrecordNoda'");
    target.activityJikuanrecordNoda = finder.castView(view, R.id.activity_jikuanrecord_noda, "field 'activityJikuanrecordNoda'");
  }

  /**
   * Nulls each bound field so the target no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activityLoanrecordRecyclerview = null;
    target.activityJikuanrecordNoda = null;
  }
}
