/*
 * Binds the four views of a Quanbudaihuan screen to its fields by id and releases them. These are
 * the back image, the title text, the XRecyclerView list and the empty-state layout. Every lookup
 * is required, so a layout missing any of these ids fails during bind, and unbind resets the same
 * four fields to null.
 */
package com.bribebex.turnright.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bribebex.turnright.R;

public class Quanbudaihuan$$ViewBinder<T extends Quanbudaihuan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    // The cast is to the field's XRecyclerView type, so this id must name that widget in the
    // layout.
    view = finder.findRequiredView(source, R.id.activity_quanbudaihuan_allrepay_recyclerview, "field 'activityQuanbudaihuanAllrepayRecyclerview'");
    target.activityQuanbudaihuanAllrepayRecyclerview = finder.castView(view, R.id.activity_quanbudaihuan_allrepay_recyclerview, "field 'activityQuanbudaihuanAllrepayRecyclerview'");
    view = finder.findRequiredView(source, R.id.activity_quanbudaihuan_noda, "field 'activityQuanbudaihuanNoda'");
    target.activityQuanbudaihuanNoda = finder.castView(view, R.id.activity_quanbudaihuan_noda, "field 'activityQuanbudaihuanNoda'");
  }

  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.activityQuanbudaihuanAllrepayRecyclerview = null;
    target.activityQuanbudaihuanNoda = null;
  }
}
