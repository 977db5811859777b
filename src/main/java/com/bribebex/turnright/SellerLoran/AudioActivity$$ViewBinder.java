/*
 * Connects the ten view fields of AudioActivity to their layout views and later releases them.
 * bind looks up each view by id in the given source, requires it to exist, and casts it to the
 * field's declared type before assigning it. unbind sets the same fields back to null, so the
 * activity no longer holds the views. The field names passed as strings appear only in the failure
 * message when a view is missing or has the wrong type.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class AudioActivity$$ViewBinder<T extends AudioActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binding runs field by field in a fixed order, and the first missing id throws, which leaves
     * the later fields unset. The single view variable is reused for every lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_audio_time, "field 'activityAudioTime'");
        target.activityAudioTime = finder.castView(view, R.id.activity_audio_time, "field 'activityAudioTime'");
        view = finder.findRequiredView(source, R.id.activity_audio_tip, "field 'activityAudioTip'");
        target.activityAudioTip = finder.castView(view, R.id.activity_audio_tip, "field 'activityAudioTip'");
        view = finder.findRequiredView(source, R.id.activity_audio_sayimage, "field 'activityAudioSayimage'");
        target.activityAudioSayimage = finder.castView(view, R.id.activity_audio_sayimage, "field 'activityAudioSayimage'");
        view = finder.findRequiredView(source, R.id.activity_audio_playimage, "field 'activityAudioPlayimage'");
        target.activityAudioPlayimage = finder.castView(view, R.id.activity_audio_playimage, "field 'activityAudioPlayimage'");
        view = finder.findRequiredView(source, R.id.activity_audio_linearlayout_resetrecord, "field 'activityAudioLinearlayoutResetrecord'");
        target.activityAudioLinearlayoutResetrecord = finder.castView(view, R.id.activity_audio_linearlayout_resetrecord, "field 'activityAudioLinearlayoutResetrecord'");
        view = finder.findRequiredView(source, R.id.activity_audio_linearlayout_overrecord, "field 'activityAudioLinearlayoutOverrecord'");
        target.activityAudioLinearlayoutOverrecord = finder.castView(view, R.id.activity_audio_linearlayout_overrecord, "field 'activityAudioLinearlayoutOverrecord'");
        // This container holds the reset and finish buttons, and AudioActivity switches its
        // visibility between VISIBLE and GONE.
        view = finder.findRequiredView(source, R.id.activity_audio_linearlayout_buttonshow, "field 'activityAudioLinearlayoutButtonshow'");
        target.activityAudioLinearlayoutButtonshow = finder.castView(view, R.id.activity_audio_linearlayout_buttonshow, "field 'activityAudioLinearlayoutButtonshow'");
        view = finder.findRequiredView(source, R.id.activity_audio_timetip, "field 'activityAudioTimetip'");
        target.activityAudioTimetip = finder.castView(view, R.id.activity_audio_timetip, "field 'activityAudioTimetip'");
        view = finder.findRequiredView(source, R.id.activity_audio_top, "field 'activityAudioTop'");
        target.activityAudioTop = finder.castView(view, R.id.activity_audio_top, "field 'activityAudioTop'");
        view = finder.findRequiredView(source, R.id.activity_audio_bottom, "field 'activityAudioBottom'");
        target.activityAudioBottom = finder.castView(view, R.id.activity_audio_bottom, "field 'activityAudioBottom'");
    }

    /**
     * This must clear exactly the fields that bind assigns. A field added to bind but not cleared
     * here keeps its view referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.activityAudioTime = null;
        target.activityAudioTip = null;
        target.activityAudioSayimage = null;
        target.activityAudioPlayimage = null;
        target.activityAudioLinearlayoutResetrecord = null;
        target.activityAudioLinearlayoutOverrecord = null;
        target.activityAudioLinearlayoutButtonshow = null;
        target.activityAudioTimetip = null;
        target.activityAudioTop = null;
        target.activityAudioBottom = null;
    }
}
