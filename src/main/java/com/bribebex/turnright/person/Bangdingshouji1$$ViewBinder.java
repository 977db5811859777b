/*
 * Binds two views of a Bangdingshouji1 activity by id. bind looks up each required view in the
 * source and casts it into the matching target field. unbind clears both fields so the target no
 * longer holds the views.
 */
package com.bribebex.turnright.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Bangdingshouji1$$ViewBinder<T extends Bangdingshouji1> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_bingphone_editext_inputcoe1, "field 'activityBingphoneEditextInputcoe1'");
        target.activityBingphoneEditextInputcoe1 = (EditText) finder.castView(view, R.id.activity_bingphone_editext_inputcoe1, "field 'activityBingphoneEditextInputcoe1'");
        view = finder.findRequiredView(source, R.id.activity_bingphone_imagecode1, "field 'activityBingphoneImagecode1'");
        target.activityBingphoneImagecode1 = (ImageView) finder.castView(view, R.id.activity_bingphone_imagecode1, "field 'activityBingphoneImagecode1'");
    }

    /**
     * Sets both bound fields back to null, so the target must not use them again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.activityBingphoneEditextInputcoe1 = null;
        target.activityBingphoneImagecode1 = null;
    }
}
