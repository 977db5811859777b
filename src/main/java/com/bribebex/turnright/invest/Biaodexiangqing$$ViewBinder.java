/*
 * Binds five views of Biaodexiangqing through ButterKnife: bind looks up each view id in the
 * source and stores the cast view in the matching target field, and unbind clears the same five
 * fields.
 */
package com.bribebex.turnright.invest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;
import com.bribebex.view.RoundImageView;

/**
 * Generic over T so one binder serves Biaodexiangqing and any subclass of it, since the fields it
 * writes are declared on Biaodexiangqing.
 */
public class Biaodexiangqing$$ViewBinder<T extends Biaodexiangqing> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is not in the inflated
   * layout, so all five ids must exist before any field is assigned; castView then converts each
   * found view to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_toubiao_textview_brrowdetail, "field 'activityToubiaoTextviewBrrowdetail'");
    target.activityToubiaoTextviewBrrowdetail = finder.castView(view, R.id.activity_toubiao_textview_brrowdetail, "field 'activityToubiaoTextviewBrrowdetail'");
    view = finder.findRequiredView(source, R.id.activity_toubiao_imageview_havevoice, "field 'activityToubiaoImageviewHavevoice'");
    target.activityToubiaoImageviewHavevoice = finder.castView(view, R.id.activity_toubiao_imageview_havevoice, "field 'activityToubiaoImageviewHavevoice'");
    view = finder.findRequiredView(source, R.id.activity_toubiao_portrait_imageview, "field 'activityToubiaoPortraitImageview'");
    target.activityToubiaoPortraitImageview = finder.castView(view, R.id.activity_toubiao_portrait_imageview, "field 'activityToubiaoPortraitImageview'");
    view = finder.findRequiredView(source, R.id.activity_biaodexiangqing_novideo, "field 'activityBiaodexiangqingNovideo'");
    target.activityBiaodexiangqingNovideo = finder.castView(view, R.id.activity_biaodexiangqing_novideo, "field 'activityBiaodexiangqingNovideo'");
    view = finder.findRequiredView(source, R.id.activity_biaodexiangqing_noaudio, "field 'activityBiaodexiangqingNoaudio'");
    target.activityBiaodexiangqingNoaudio = finder.castView(view, R.id.activity_biaodexiangqing_noaudio, "field 'activityBiaodexiangqingNoaudio'");
  }

  /**
   * Nulls exactly the fields bind assigned, so after unbinding the target holds no reference to
   * those views.
   */
  @Override public void unbind(T target) {
    target.activityToubiaoTextviewBrrowdetail = null;
    target.activityToubiaoImageviewHavevoice = null;
    target.activityToubiaoPortraitImageview = null;
    target.activityBiaodexiangqingNovideo = null;
    target.activityBiaodexiangqingNoaudio = null;
  }
}
