/*
 * Binds the activity's four view fields by resource id when the activity is bound, and clears them
 * when it is unbound. Each field is looked up with findRequiredView and then cast to the field's
 * type. The quoted field name is passed along so that an error about a missing or wrongly typed
 * view names the field involved.
 */
package com.bribebex.turnright.SellerLoran;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class SellerStepThreeNewActivity$$ViewBinder<T extends com.bribebex.turnright.SellerLoran.SellerStepThreeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_sellerstepthreenew_recyclerview, "field 'activitySellerstepthreenewRecyclerview'");
    target.activitySellerstepthreenewRecyclerview = finder.castView(view, R.id.activity_sellerstepthreenew_recyclerview, "field 'activitySellerstepthreenewRecyclerview'");
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  /**
   * Clears the same four fields that bind set, so the activity no longer holds references to its
   * views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.activitySellerstepthreenewRecyclerview = null;
    target.ivl = null;
    target.commontitleStr = null;
    target.tvRight = null;
  }
}
