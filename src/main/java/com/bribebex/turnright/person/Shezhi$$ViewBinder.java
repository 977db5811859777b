/*
 * Generated-style ButterKnife binder for Shezhi. bind finds the required version-update row in
 * source, casts it and stores it in the activity's field, and unbind sets that field back to null.
 */
package com.bribebex.turnright.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Shezhi$$ViewBinder<T extends Shezhi> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_shezhi_toturnnewversion, "field 'activityShezhiToturnnewversion'");
    target.activityShezhiToturnnewversion = finder.castView(view, R.id.activity_shezhi_toturnnewversion, "field 'activityShezhiToturnnewversion'");
  }

  @Override public void unbind(T target) {
    target.activityShezhiToturnnewversion = null;
  }
}
