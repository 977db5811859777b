/*
 * Connects the fragment's view fields to views in its inflated layout, and lets those references
 * go again. bind looks up each of ten ids in the source view, casts the view found to the field's
 * declared type and stores it on the target. unbind sets the same ten fields back to null. The
 * fragment calls bind in onCreateView before any of these fields is used, and unbind in
 * onDestroyView, so the fields can only be read between those two calls.
 */
package com.bribebex.turnright.loan;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Jiekuan_sjhz$$ViewBinder<T extends Jiekuan_sjhz> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field. The quoted field description goes into the error raised when an id is missing or a
   * cast fails, so it should name the field assigned on the line that follows.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frament_sellershow_city, "field 'framentSellershowCity'");
    target.framentSellershowCity = finder.castView(view, R.id.frament_sellershow_city, "field 'framentSellershowCity'");
    view = finder.findRequiredView(source, R.id.frament_sellershow_code, "field 'framentSellershowCode'");
    target.framentSellershowCode = finder.castView(view, R.id.frament_sellershow_code, "field 'framentSellershowCode'");
    view = finder.findRequiredView(source, R.id.frament_sellershow_tosearch, "field 'framentSellershowTosearch'");
    target.framentSellershowTosearch = finder.castView(view, R.id.frament_sellershow_tosearch, "field 'framentSellershowTosearch'");
    view = finder.findRequiredView(source, R.id.frament_sellershow_viewpager, "field 'framentSellershowViewpager'");
    target.framentSellershowViewpager = finder.castView(view, R.id.frament_sellershow_viewpager, "field 'framentSellershowViewpager'");
    view = finder.findRequiredView(source, R.id.frament_sellershow_tipone, "field 'framentSellershowTipone'");
    target.framentSellershowTipone = finder.castView(view, R.id.frament_sellershow_tipone, "field 'framentSellershowTipone'");
    view = finder.findRequiredView(source, R.id.frament_sellershow_tiptwo, "field 'framentSellershowTiptwo'");
    target.framentSellershowTiptwo = finder.castView(view, R.id.frament_sellershow_tiptwo, "field 'framentSellershowTiptwo'");
    view = finder.findRequiredView(source, R.id.frament_sellershow_scrollview, "field 'framentSellershowScrollview'");
    target.framentSellershowScrollview = finder.castView(view, R.id.frament_sellershow_scrollview, "field 'framentSellershowScrollview'");
    view = finder.findRequiredView(source, R.id.frament_sellershow_recyclerview, "field 'framentSellershowRecyclerview'");
    target.framentSellershowRecyclerview = finder.castView(view, R.id.frament_sellershow_recyclerview, "field 'framentSellershowRecyclerview'");
    view = finder.findRequiredView(source, R.id.fragment_sellershow_cityname, "field 'fragmentSellershowCityname'");
    target.fragmentSellershowCityname = finder.castView(view, R.id.fragment_sellershow_cityname, "field 'fragmentSellershowCityname'");
    view = finder.findRequiredView(source, R.id.fragment_sellershow_cityimage, "field 'fragmentSellershowCityimage'");
    target.fragmentSellershowCityimage = finder.castView(view, R.id.fragment_sellershow_cityimage, "field 'fragmentSellershowCityimage'");
  }

  /**
   * Clearing the ten fields lets the fragment drop its references to the destroyed view hierarchy.
   * It does not remove the listeners or adapters that the fragment set on those views.
   */
  @Override public void unbind(T target) {
    target.framentSellershowCity = null;
    target.framentSellershowCode = null;
    target.framentSellershowTosearch = null;
    target.framentSellershowViewpager = null;
    target.framentSellershowTipone = null;
    target.framentSellershowTiptwo = null;
    target.framentSellershowScrollview = null;
    target.framentSellershowRecyclerview = null;
    target.fragmentSellershowCityname = null;
    target.fragmentSellershowCityimage = null;
  }
}
