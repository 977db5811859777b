/*
 * Copies the views of a Qiridaihuan screen into its fields and clears them again. bind finds seven
 * views by id in the source, casts each one to its field's type and assigns it, so the activity's
 * fields can be used only after bind has run. unbind sets the same seven fields back to null. The
 * quoted field names are used only as text that names the field when a lookup or a cast fails.
 */
package com.bribebex.turnright.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Qiridaihuan$$ViewBinder<T extends Qiridaihuan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_qiridaihuan_recyclerview, "field 'activityQiridaihuanRecyclerview'");
    target.activityQiridaihuanRecyclerview = finder.castView(view, R.id.activity_qiridaihuan_recyclerview, "field 'activityQiridaihuanRecyclerview'");
    view = finder.findRequiredView(source, R.id.activity_qirirepayment_nowrepaymoney, "field 'activityQirirepaymentNowrepaymoney'");
    target.activityQirirepaymentNowrepaymoney = finder.castView(view, R.id.activity_qirirepayment_nowrepaymoney, "field 'activityQirirepaymentNowrepaymoney'");
    view = finder.findRequiredView(source, R.id.activity_qirirepayment_choosemoney, "field 'activityQirirepaymentChoosemoney'");
    target.activityQirirepaymentChoosemoney = finder.castView(view, R.id.activity_qirirepayment_choosemoney, "field 'activityQirirepaymentChoosemoney'");
    view = finder.findRequiredView(source, R.id.activity_qirirepayment_choosetime, "field 'activityQirirepaymentChoosetime'");
    target.activityQirirepaymentChoosetime = finder.castView(view, R.id.activity_qirirepayment_choosetime, "field 'activityQirirepaymentChoosetime'");
    view = finder.findRequiredView(source, R.id.activity_qirirepay_relativiewlayout, "field 'activityQirirepayRelativiewlayout'");
    target.activityQirirepayRelativiewlayout = finder.castView(view, R.id.activity_qirirepay_relativiewlayout, "field 'activityQirirepayRelativiewlayout'");
  }

  /**
   * Nulls each field that bind assigned, so the target no longer holds references to the views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activityQiridaihuanRecyclerview = null;
    target.activityQirirepaymentNowrepaymoney = null;
    target.activityQirirepaymentChoosemoney = null;
    target.activityQirirepaymentChoosetime = null;
    target.activityQirirepayRelativiewlayout = null;
  }
}
