/*
 * Implements ButterKnife.ViewBinder for Jiekuan_xjjk. bind looks up the six product LinearLayouts
 * by id in the given source and assigns them to the fragment's fields, and unbind clears the same
 * six fields. The fragment's ButterKnife.bind and ButterKnife.unbind calls lead here, so the
 * fields are usable only between those two calls.
 */
package com.bribebex.turnright.loan;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Jiekuan_xjjk$$ViewBinder<T extends Jiekuan_xjjk> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails if the id is missing from the source and puts the
   * quoted field description in the error. castView then converts the found View to the field's
   * LinearLayout type. The six pairs repeat this for one row each.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_cashbroow_linearlayoutone, "field 'fragmentCashbroowLinearlayoutone'");
    target.fragmentCashbroowLinearlayoutone = finder.castView(view, R.id.fragment_cashbroow_linearlayoutone, "field 'fragmentCashbroowLinearlayoutone'");
    view = finder.findRequiredView(source, R.id.fragment_cashbroow_linearlayouttwo, "field 'fragmentCashbroowLinearlayouttwo'");
    target.fragmentCashbroowLinearlayouttwo = finder.castView(view, R.id.fragment_cashbroow_linearlayouttwo, "field 'fragmentCashbroowLinearlayouttwo'");
    view = finder.findRequiredView(source, R.id.fragment_cashbroow_linearlayoutthree, "field 'fragmentCashbroowLinearlayoutthree'");
    target.fragmentCashbroowLinearlayoutthree = finder.castView(view, R.id.fragment_cashbroow_linearlayoutthree, "field 'fragmentCashbroowLinearlayoutthree'");
    view = finder.findRequiredView(source, R.id.fragment_cashbroow_linearlayoutfour, "field 'fragmentCashbroowLinearlayoutfour'");
    target.fragmentCashbroowLinearlayoutfour = finder.castView(view, R.id.fragment_cashbroow_linearlayoutfour, "field 'fragmentCashbroowLinearlayoutfour'");
    view = finder.findRequiredView(source, R.id.fragment_cashbroow_linearlayoutfive, "field 'fragmentCashbroowLinearlayoutfive'");
    target.fragmentCashbroowLinearlayoutfive = finder.castView(view, R.id.fragment_cashbroow_linearlayoutfive, "field 'fragmentCashbroowLinearlayoutfive'");
    view = finder.findRequiredView(source, R.id.fragment_cashbroow_linearlayoutsix, "field 'fragmentCashbroowLinearlayoutsix'");
    target.fragmentCashbroowLinearlayoutsix = finder.castView(view, R.id.fragment_cashbroow_linearlayoutsix, "field 'fragmentCashbroowLinearlayoutsix'");
  }

  /**
   * Nulls every bound field so the fragment keeps no view references once its view is destroyed;
   * this runs through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.fragmentCashbroowLinearlayoutone = null;
    target.fragmentCashbroowLinearlayouttwo = null;
    target.fragmentCashbroowLinearlayoutthree = null;
    target.fragmentCashbroowLinearlayoutfour = null;
    target.fragmentCashbroowLinearlayoutfive = null;
    target.fragmentCashbroowLinearlayoutsix = null;
  }
}
