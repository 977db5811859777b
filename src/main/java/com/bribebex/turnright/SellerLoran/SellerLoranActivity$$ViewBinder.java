/*
 * A ButterKnife binder that fills the activity's @Bind fields from its inflated layout and clears
 * them again. ButterKnife.bind(activity) finds it by its $$ViewBinder name. bind looks up the same
 * twelve ids the activity annotates, and unbind nulls exactly those fields. Any field added to or
 * removed from the activity must therefore be mirrored in both methods.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class SellerLoranActivity$$ViewBinder<T extends SellerLoranActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from source, and the
   * quoted field text appears in that error. castView then casts the found view to the field's
   * declared type, so a mismatch between layout and field type fails here rather than at first
   * use. The fields are package-private, which works because this binder is in the activity's
   * package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_radiobutton1, "field 'activitySellerLoranRadiobutton1'");
    target.activitySellerLoranRadiobutton1 = finder.castView(view, R.id.activity_seller_loran_radiobutton1, "field 'activitySellerLoranRadiobutton1'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_radiobutton2, "field 'activitySellerLoranRadiobutton2'");
    target.activitySellerLoranRadiobutton2 = finder.castView(view, R.id.activity_seller_loran_radiobutton2, "field 'activitySellerLoranRadiobutton2'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_radiobutton3, "field 'activitySellerLoranRadiobutton3'");
    target.activitySellerLoranRadiobutton3 = finder.castView(view, R.id.activity_seller_loran_radiobutton3, "field 'activitySellerLoranRadiobutton3'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_radiobutton4, "field 'activitySellerLoranRadiobutton4'");
    target.activitySellerLoranRadiobutton4 = finder.castView(view, R.id.activity_seller_loran_radiobutton4, "field 'activitySellerLoranRadiobutton4'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_radiogroup, "field 'activitySellerLoranRadiogroup'");
    target.activitySellerLoranRadiogroup = finder.castView(view, R.id.activity_seller_loran_radiogroup, "field 'activitySellerLoranRadiogroup'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_viewpager, "field 'activitySellerLoranViewpager'");
    target.activitySellerLoranViewpager = finder.castView(view, R.id.activity_seller_loran_viewpager, "field 'activitySellerLoranViewpager'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_tiptext, "field 'activitySellerLoranTiptext'");
    target.activitySellerLoranTiptext = finder.castView(view, R.id.activity_seller_loran_tiptext, "field 'activitySellerLoranTiptext'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_suretext, "field 'activitySellerLoranSuretext'");
    target.activitySellerLoranSuretext = finder.castView(view, R.id.activity_seller_loran_suretext, "field 'activitySellerLoranSuretext'");
    // commontitle_str is looked up in the same source as the screen-specific views, so the
    // activity's layout must contain this title id as well.
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.activity_seller_loran_bannertext, "field 'activitySellerLoranBannertext'");
    target.activitySellerLoranBannertext = finder.castView(view, R.id.activity_seller_loran_bannertext, "field 'activitySellerLoranBannertext'");
    view = finder.findRequiredView(source, R.id.activity_seller_container, "field 'activitySellerContainer'");
    target.activitySellerContainer = finder.castView(view, R.id.activity_seller_container, "field 'activitySellerContainer'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references afterwards; a later
   * bind assigns them again.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.activitySellerLoranRadiobutton1 = null;
    target.activitySellerLoranRadiobutton2 = null;
    target.activitySellerLoranRadiobutton3 = null;
    target.activitySellerLoranRadiobutton4 = null;
    target.activitySellerLoranRadiogroup = null;
    target.activitySellerLoranViewpager = null;
    target.activitySellerLoranTiptext = null;
    target.activitySellerLoranSuretext = null;
    target.commontitleStr = null;
    target.activitySellerLoranBannertext = null;
    target.activitySellerContainer = null;
  }
}
