/*
 * Looks up every view the seller step-four screen needs in a layout source and stores it in the
 * matching field of the activity, then clears those same fields again on unbind. The activity
 * calls ButterKnife.bind(this) right after setContentView, and that call routes here, so every id
 * below must already exist in the inflated layout at that moment. bind and unbind walk the same 28
 * fields in the same order. A field added to one method and not the other would either stay set
 * after unbinding or be left null while the screen is in use.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

// Generated code from Butter Knife. Do not modify!
public class SellerStepFourActivity$$ViewBinder<T extends com.bribebex.turnright.SellerLoran.SellerStepFourActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines is a lookup followed by a cast. findRequiredView fails with the quoted
   * field description when the id is absent from source. castView converts the View to the
   * declared type of the target field and fails with the same description if the layout holds a
   * different view class. Here source is the Activity handed over by ButterKnife.bind(this), and
   * the finder decides how an id is searched inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup, because each view is written into its field before
    // the next lookup replaces it.
    View view;
    // The title bar views come first: the left image, the title text and the right image. The
    // activity later shows, labels and wires these for clicks.
    view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
    target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
    view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
    target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    view = finder.findRequiredView(source, R.id.ivr, "field 'ivr'");
    target.ivr = finder.castView(view, R.id.ivr, "field 'ivr'");
    // The cast target is inferred from the field, so this view is stored as a LinearLayout because
    // that is how the activity declares the field, whatever word appears in the id.
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_relativelayout_seephotoexample, "field 'activitySellerstepforRelativelayoutSeephotoexample'");
    target.activitySellerstepforRelativelayoutSeephotoexample = finder.castView(view, R.id.activity_sellerstepfor_relativelayout_seephotoexample, "field 'activitySellerstepforRelativelayoutSeephotoexample'");
    // The photo grid. The activity gives it a four-column layout manager and an adapter before any
    // server data arrives.
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_recyclerview_choosephoto, "field 'activitySellerstepforRecyclerviewChoosephoto'");
    target.activitySellerstepforRecyclerviewChoosephoto = finder.castView(view, R.id.activity_sellerstepfor_recyclerview_choosephoto, "field 'activitySellerstepforRecyclerviewChoosephoto'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_textview_seevideoexample, "field 'activitySellerstepforTextviewSeevideoexample'");
    target.activitySellerstepforTextviewSeevideoexample = finder.castView(view, R.id.activity_sellerstepfor_textview_seevideoexample, "field 'activitySellerstepforTextviewSeevideoexample'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_relativelayout_seevideoexample, "field 'activitySellerstepforRelativelayoutSeevideoexample'");
    target.activitySellerstepforRelativelayoutSeevideoexample = finder.castView(view, R.id.activity_sellerstepfor_relativelayout_seevideoexample, "field 'activitySellerstepforRelativelayoutSeevideoexample'");
    // Video section views: the record button, the preview image, the duration text and the frame
    // the activity toggles against the record button.
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_imageview_choosevideo, "field 'activitySellerstepforImageviewChoosevideo'");
    target.activitySellerstepforImageviewChoosevideo = finder.castView(view, R.id.activity_sellerstepfor_imageview_choosevideo, "field 'activitySellerstepforImageviewChoosevideo'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_imageview_bgimage, "field 'activitySellerstepforImageviewBgimage'");
    target.activitySellerstepforImageviewBgimage = finder.castView(view, R.id.activity_sellerstepfor_imageview_bgimage, "field 'activitySellerstepforImageviewBgimage'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_textview_videotime, "field 'activitySellerstepforTextviewVideotime'");
    target.activitySellerstepforTextviewVideotime = finder.castView(view, R.id.activity_sellerstepfor_textview_videotime, "field 'activitySellerstepforTextviewVideotime'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_framelayout_video, "field 'activitySellerstepforFramelayoutVideo'");
    target.activitySellerstepforFramelayoutVideo = finder.castView(view, R.id.activity_sellerstepfor_framelayout_video, "field 'activitySellerstepforFramelayoutVideo'");
    // The text and clickable row that show and switch who may see the video. The matching audio
    // pair comes a few lines below.
    view = finder.findRequiredView(source, R.id.activity_sllerstepfour_text_showvideo, "field 'activitySllerstepfourTextShowvideo'");
    target.activitySllerstepfourTextShowvideo = finder.castView(view, R.id.activity_sllerstepfour_text_showvideo, "field 'activitySllerstepfourTextShowvideo'");
    view = finder.findRequiredView(source, R.id.activity_sllerstepfour_relativelayout_seevideo, "field 'activitySllerstepfourRelativelayoutSeevideo'");
    target.activitySllerstepfourRelativelayoutSeevideo = finder.castView(view, R.id.activity_sllerstepfour_relativelayout_seevideo, "field 'activitySllerstepfourRelativelayoutSeevideo'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_textview_seevoiceexample, "field 'activitySellerstepforTextviewSeevoiceexample'");
    target.activitySellerstepforTextviewSeevoiceexample = finder.castView(view, R.id.activity_sellerstepfor_textview_seevoiceexample, "field 'activitySellerstepforTextviewSeevoiceexample'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_relativelayout_seevoiceexample, "field 'activitySellerstepforRelativelayoutSeevoiceexample'");
    target.activitySellerstepforRelativelayoutSeevoiceexample = finder.castView(view, R.id.activity_sellerstepfor_relativelayout_seevoiceexample, "field 'activitySellerstepforRelativelayoutSeevoiceexample'");
    // Audio section frames: one starts a recording and the other plays it back. The activity shows
    // exactly one of them at a time.
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_framelayout_voice, "field 'activitySellerstepforFramelayoutVoice'");
    target.activitySellerstepforFramelayoutVoice = finder.castView(view, R.id.activity_sellerstepfor_framelayout_voice, "field 'activitySellerstepforFramelayoutVoice'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_imageview_detelevoice, "field 'activitySellerstepforImageviewDetelevoice'");
    target.activitySellerstepforImageviewDetelevoice = finder.castView(view, R.id.activity_sellerstepfor_imageview_detelevoice, "field 'activitySellerstepforImageviewDetelevoice'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_framelayout_voiceplay, "field 'activitySellerstepforFramelayoutVoiceplay'");
    target.activitySellerstepforFramelayoutVoiceplay = finder.castView(view, R.id.activity_sellerstepfor_framelayout_voiceplay, "field 'activitySellerstepforFramelayoutVoiceplay'");
    view = finder.findRequiredView(source, R.id.activity_sllerstepfour_text_showvoice, "field 'activitySllerstepfourTextShowvoice'");
    target.activitySllerstepfourTextShowvoice = finder.castView(view, R.id.activity_sllerstepfour_text_showvoice, "field 'activitySllerstepfourTextShowvoice'");
    view = finder.findRequiredView(source, R.id.activity_sllerstepfour_relativelayout_seevoice, "field 'activitySllerstepfourRelativelayoutSeevoice'");
    target.activitySllerstepfourRelativelayoutSeevoice = finder.castView(view, R.id.activity_sllerstepfour_relativelayout_seevoice, "field 'activitySllerstepfourRelativelayoutSeevoice'");
    // The right-hand title text, which the activity labels and uses to close the screen.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Wrapper layouts for the photo, video and audio sections. The activity makes each one visible
    // only when the server configuration lists that section.
    view = finder.findRequiredView(source, R.id.activity_seller_stepfour_linearlayout_mypicture, "field 'activitySellerStepfourLinearlayoutMypicture'");
    target.activitySellerStepfourLinearlayoutMypicture = finder.castView(view, R.id.activity_seller_stepfour_linearlayout_mypicture, "field 'activitySellerStepfourLinearlayoutMypicture'");
    view = finder.findRequiredView(source, R.id.activity_seller_stepfour_linearlayout_myvideo, "field 'activitySellerStepfourLinearlayoutMyvideo'");
    target.activitySellerStepfourLinearlayoutMyvideo = finder.castView(view, R.id.activity_seller_stepfour_linearlayout_myvideo, "field 'activitySellerStepfourLinearlayoutMyvideo'");
    view = finder.findRequiredView(source, R.id.activity_seller_stepfour_linearlayout_muaudio, "field 'activitySellerStepfourLinearlayoutMuaudio'");
    target.activitySellerStepfourLinearlayoutMuaudio = finder.castView(view, R.id.activity_seller_stepfour_linearlayout_muaudio, "field 'activitySellerStepfourLinearlayoutMuaudio'");
    view = finder.findRequiredView(source, R.id.activity_sellerstepfor_imageview_deletevideo, "field 'activitySellerstepforImageviewDeletevideo'");
    target.activitySellerstepforImageviewDeletevideo = finder.castView(view, R.id.activity_sellerstepfor_imageview_deletevideo, "field 'activitySellerstepforImageviewDeletevideo'");
    // Text views that receive each section's score from the server configuration.
    view = finder.findRequiredView(source, R.id.activity_seller_stepfour_photograde, "field 'activitySellerStepfourPhotograde'");
    target.activitySellerStepfourPhotograde = finder.castView(view, R.id.activity_seller_stepfour_photograde, "field 'activitySellerStepfourPhotograde'");
    view = finder.findRequiredView(source, R.id.activity_seller_stepfour_videgrade, "field 'activitySellerStepfourVidegrade'");
    target.activitySellerStepfourVidegrade = finder.castView(view, R.id.activity_seller_stepfour_videgrade, "field 'activitySellerStepfourVidegrade'");
    view = finder.findRequiredView(source, R.id.activity_seller_stepfour_audiograde, "field 'activitySellerStepfourAudiograde'");
    target.activitySellerStepfourAudiograde = finder.castView(view, R.id.activity_seller_stepfour_audiograde, "field 'activitySellerStepfourAudiograde'");
  }

  /**
   * Sets each field bound above back to null, so the activity no longer holds references to the
   * views. Until bind runs again, any access to these fields yields null.
   */
  @Override public void unbind(T target) {
    target.ivl = null;
    target.commontitleStr = null;
    target.ivr = null;
    target.activitySellerstepforRelativelayoutSeephotoexample = null;
    target.activitySellerstepforRecyclerviewChoosephoto = null;
    target.activitySellerstepforTextviewSeevideoexample = null;
    target.activitySellerstepforRelativelayoutSeevideoexample = null;
    target.activitySellerstepforImageviewChoosevideo = null;
    target.activitySellerstepforImageviewBgimage = null;
    target.activitySellerstepforTextviewVideotime = null;
    target.activitySellerstepforFramelayoutVideo = null;
    target.activitySllerstepfourTextShowvideo = null;
    target.activitySllerstepfourRelativelayoutSeevideo = null;
    target.activitySellerstepforTextviewSeevoiceexample = null;
    target.activitySellerstepforRelativelayoutSeevoiceexample = null;
    target.activitySellerstepforFramelayoutVoice = null;
    target.activitySellerstepforImageviewDetelevoice = null;
    target.activitySellerstepforFramelayoutVoiceplay = null;
    target.activitySllerstepfourTextShowvoice = null;
    target.activitySllerstepfourRelativelayoutSeevoice = null;
    target.tvRight = null;
    target.activitySellerStepfourLinearlayoutMypicture = null;
    target.activitySellerStepfourLinearlayoutMyvideo = null;
    target.activitySellerStepfourLinearlayoutMuaudio = null;
    target.activitySellerstepforImageviewDeletevideo = null;
    target.activitySellerStepfourPhotograde = null;
    target.activitySellerStepfourVidegrade = null;
    target.activitySellerStepfourAudiograde = null;
  }
}
