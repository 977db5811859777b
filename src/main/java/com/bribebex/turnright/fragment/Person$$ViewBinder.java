/*
 * Binds the Person fragment's four annotated views to their layout ids, and clears them again on
 * unbind. bind looks up each id through the Finder and casts the view to the field's type. unbind
 * nulls the same four fields, and Person's parsing methods check those fields before they touch
 * any view.
 */
package com.bribebex.turnright.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Person$$ViewBinder<T extends com.bribebex.turnright.fragment.Person> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field description if source has no view with that
    // id, so a layout missing any of these four ids cannot be bound.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_person_showmoneylinearlayout, "field 'fragmentPersonShowmoneylinearlayout'");
    target.fragmentPersonShowmoneylinearlayout = finder.castView(view, R.id.fragment_person_showmoneylinearlayout, "field 'fragmentPersonShowmoneylinearlayout'");
    view = finder.findRequiredView(source, R.id.fragment_personcenter_needpayday, "field 'fragmentPersoncenterNeedpayday'");
    target.fragmentPersoncenterNeedpayday = finder.castView(view, R.id.fragment_personcenter_needpayday, "field 'fragmentPersoncenterNeedpayday'");
    view = finder.findRequiredView(source, R.id.fragment_personcenter_needpaymoney, "field 'fragmentPersoncenterNeedpaymoney'");
    target.fragmentPersoncenterNeedpaymoney = finder.castView(view, R.id.fragment_personcenter_needpaymoney, "field 'fragmentPersoncenterNeedpaymoney'");
    view = finder.findRequiredView(source, R.id.fragment_person_linearlayout_loarn, "field 'fragmentPersonLinearlayoutLoarn'");
    target.fragmentPersonLinearlayoutLoarn = finder.castView(view, R.id.fragment_person_linearlayout_loarn, "field 'fragmentPersonLinearlayoutLoarn'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields lets parisepersonData, PariseJson and PariseDialogJson return early
    // when a network reply arrives after the fragment's view is gone.
    target.fragmentPersonShowmoneylinearlayout = null;
    target.fragmentPersoncenterNeedpayday = null;
    target.fragmentPersoncenterNeedpaymoney = null;
    target.fragmentPersonLinearlayoutLoarn = null;
  }
}
