/*
 * Copies the five views named by UpdatePassWord's @Bind fields from a view source into those
 * fields, and sets them back to null on unbind. The ButterKnife call in UpdatePassWord.onCreate
 * runs bind, so the layout must already be set by then.
 */
package com.bribebex.turnright.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class UpdatePassWord$$ViewBinder<T extends UpdatePassWord> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the source, with the description string
    // naming the field, so each id here has to exist in the layout.
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_updatepassword_inputnewword, "field 'activityUpdatepasswordInputnewword'");
    target.activityUpdatepasswordInputnewword = finder.castView(view, R.id.activity_updatepassword_inputnewword, "field 'activityUpdatepasswordInputnewword'");
    view = finder.findRequiredView(source, R.id.activity_updatepassword_inputnewwordagain, "field 'activityUpdatepasswordInputnewwordagain'");
    target.activityUpdatepasswordInputnewwordagain = finder.castView(view, R.id.activity_updatepassword_inputnewwordagain, "field 'activityUpdatepasswordInputnewwordagain'");
    view = finder.findRequiredView(source, R.id.activity_updatepassword_sure, "field 'activityUpdatepasswordSure'");
    target.activityUpdatepasswordSure = finder.castView(view, R.id.activity_updatepassword_sure, "field 'activityUpdatepasswordSure'");
  }

  @Override public void unbind(T target) {
    // Nulling each field lets the views be released; the activity must not touch them after
    // unbind.
    target.ivl = null;
    target.commontitleStr = null;
    target.activityUpdatepasswordInputnewword = null;
    target.activityUpdatepasswordInputnewwordagain = null;
    target.activityUpdatepasswordSure = null;
  }
}
