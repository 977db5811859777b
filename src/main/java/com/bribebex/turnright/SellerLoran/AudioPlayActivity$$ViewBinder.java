/*
 * Copies six views from the audio player layout into AudioPlayActivity's fields and clears them
 * again. bind must run before any code that reads those fields, and unbind leaves them null so the
 * activity keeps no view references.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class AudioPlayActivity$$ViewBinder<T extends AudioPlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and then cast to its field's type. findRequiredView
   * fails when the id is absent, castView fails when the view has another type, and both name the
   * field in their message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_audio_playtop, "field 'activityAudioPlaytop'");
    target.activityAudioPlaytop = finder.castView(view, R.id.activity_audio_playtop, "field 'activityAudioPlaytop'");
    view = finder.findRequiredView(source, R.id.activity_audio_playaudio, "field 'activityAudioPlayaudio'");
    target.activityAudioPlayaudio = finder.castView(view, R.id.activity_audio_playaudio, "field 'activityAudioPlayaudio'");
    view = finder.findRequiredView(source, R.id.activity_audio_playcancel, "field 'activityAudioPlaycancel'");
    target.activityAudioPlaycancel = finder.castView(view, R.id.activity_audio_playcancel, "field 'activityAudioPlaycancel'");
    view = finder.findRequiredView(source, R.id.activity_audio_playagain, "field 'activityAudioPlayagain'");
    target.activityAudioPlayagain = finder.castView(view, R.id.activity_audio_playagain, "field 'activityAudioPlayagain'");
    view = finder.findRequiredView(source, R.id.activity_audio_linearlayout_buttonshow, "field 'activityAudioLinearlayoutButtonshow'");
    target.activityAudioLinearlayoutButtonshow = finder.castView(view, R.id.activity_audio_linearlayout_buttonshow, "field 'activityAudioLinearlayoutButtonshow'");
    view = finder.findRequiredView(source, R.id.activity_audio_bottom, "field 'activityAudioBottom'");
    target.activityAudioBottom = finder.castView(view, R.id.activity_audio_bottom, "field 'activityAudioBottom'");
  }

  /**
   * Sets the same six fields back to null in the order bind filled them, so reading any of them
   * from the target afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.activityAudioPlaytop = null;
    target.activityAudioPlayaudio = null;
    target.activityAudioPlaycancel = null;
    target.activityAudioPlayagain = null;
    target.activityAudioLinearlayoutButtonshow = null;
    target.activityAudioBottom = null;
  }
}
