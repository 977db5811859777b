/*
 * Fills the activity's view fields and click handling from the inflated layout. bind looks up each
 * view by resource id, casts it to the field's type and stores it on the target. Five of the views
 * also get a debouncing click listener that forwards to the target's single onClick method, so all
 * of their clicks go through one switch on the view id. unbind sets every field back to null so
 * the activity stops holding its views.
 */
package com.pelrinex.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bribebex.turnright.R;

/**
 * The type bound keeps each target field assignment and onClick call checked against the
 * activity's declared members.
 */
public class ForgotPwdStepTwoActivity$$ViewBinder<T extends ForgotPwdStepTwoActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup: it holds the found view just long enough to
        // cast it and, where needed, attach a listener.
        View view;
        // The quoted description names the field that needs the view, and ButterKnife puts it in
        // the error it raises when a required id is missing from the source.
        view = (View) finder.findRequiredView(source, R.id.txtTel, "field 'mTxtTel'");
        target.mTxtTel = finder.castView(view, R.id.txtTel, "field 'mTxtTel'");
        view = (View) finder.findRequiredView(source, R.id.edtCaptcha, "field 'mEdtCaptcha'");
        target.mEdtCaptcha = finder.castView(view, R.id.edtCaptcha, "field 'mEdtCaptcha'");
        // The description names both the field and onClick because this view is both stored and
        // made clickable.
        view = (View) finder.findRequiredView(source, R.id.txtTimeCounter,
                "field 'mTxtTimeCounter' and method 'onClick'");
        target.mTxtTimeCounter = finder.castView(view, R.id.txtTimeCounter, "field 'mTxtTimeCounter'");
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap runs onClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views below without a listener are only stored, for the presenter to read or restyle
        // through the activity's getters.
        view = (View) finder.findRequiredView(source, R.id.llCaptcha, "field 'mLlCaptcha'");
        target.mLlCaptcha = finder.castView(view, R.id.llCaptcha, "field 'mLlCaptcha'");
        view = (View) finder.findRequiredView(source, R.id.txtHintCaptcha, "field 'mTxtHintCaptcha'");
        target.mTxtHintCaptcha = finder.castView(view, R.id.txtHintCaptcha, "field 'mTxtHintCaptcha'");
        view = (View) finder.findRequiredView(source, R.id.edtNewPassword, "field 'mEdtNewPassword'");
        target.mEdtNewPassword = finder.castView(view, R.id.edtNewPassword, "field 'mEdtNewPassword'");
        view = (View) finder.findRequiredView(source, R.id.llClearPwd,
                "field 'mLlClearPwd' and method 'onClick'");
        target.mLlClearPwd = finder.castView(view, R.id.llClearPwd, "field 'mLlClearPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llEnablePwd,
                "field 'mLlEnablePwd' and method 'onClick'");
        target.mLlEnablePwd = finder.castView(view, R.id.llEnablePwd, "field 'mLlEnablePwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llDisablePwd,
                "field 'mLlDisablePwd' and method 'onClick'");
        target.mLlDisablePwd = finder.castView(view, R.id.llDisablePwd, "field 'mLlDisablePwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llPwd, "field 'mLlPwd'");
        target.mLlPwd = finder.castView(view, R.id.llPwd, "field 'mLlPwd'");
        view = (View) finder.findRequiredView(source, R.id.txtHintPwd, "field 'mTxtHintPwd'");
        target.mTxtHintPwd = finder.castView(view, R.id.txtHintPwd, "field 'mTxtHintPwd'");
        view = (View) finder.findRequiredView(source, R.id.txtDone,
                "field 'mTxtDone' and method 'onClick'");
        target.mTxtDone = finder.castView(view, R.id.txtDone, "field 'mTxtDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * This must clear the same twelve fields that bind sets, so no reference to the layout
     * outlives the activity.
     */
    @Override
    public void unbind(T target) {
        target.mTxtTel = null;
        target.mEdtCaptcha = null;
        target.mTxtTimeCounter = null;
        target.mLlCaptcha = null;
        target.mTxtHintCaptcha = null;
        target.mEdtNewPassword = null;
        target.mLlClearPwd = null;
        target.mLlEnablePwd = null;
        target.mLlDisablePwd = null;
        target.mLlPwd = null;
        target.mTxtHintPwd = null;
        target.mTxtDone = null;
    }
}
