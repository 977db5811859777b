/*
 * Connects the Bangdingshouji activity's three @Bind fields to their views. bind finds each
 * required view by its resource id in source and casts it into the matching field on target, and
 * unbind sets the same three fields back to null.
 */
package com.bribebex.turnright.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Bangdingshouji$$ViewBinder<T extends Bangdingshouji> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description string, which ButterKnife includes in its error when the
    // view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.l, "field 'l'");
    target.l = finder.castView(view, R.id.l, "field 'l'");
    view = finder.findRequiredView(source, R.id.activity_bingphone_editext_inputcoe, "field 'activityBingphoneEditextInputcoe'");
    target.activityBingphoneEditextInputcoe = finder.castView(view, R.id.activity_bingphone_editext_inputcoe, "field 'activityBingphoneEditextInputcoe'");
    view = finder.findRequiredView(source, R.id.activity_bingphone_imagecode, "field 'activityBingphoneImagecode'");
    target.activityBingphoneImagecode = finder.castView(view, R.id.activity_bingphone_imagecode, "field 'activityBingphoneImagecode'");
  }

  @Override
  public void unbind(T target) {
    target.l = null;
    target.activityBingphoneEditextInputcoe = null;
    target.activityBingphoneImagecode = null;
  }
}
