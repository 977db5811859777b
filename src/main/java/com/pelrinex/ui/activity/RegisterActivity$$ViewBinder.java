/*
 * Fills RegisterActivity's annotated view fields and clears them again. bind looks up each
 * required ID in source through the finder, casts the view to the field's type and assigns it.
 * unbind sets the same thirteen fields back to null. The quoted strings name the field in the
 * error raised when a view is missing or has the wrong type.
 */
package com.pelrinex.ui.activity;

import android.view.View;

import com.bribebex.turnright.R;

/**
 * Assigns fields on the target directly, so RegisterActivity's bound fields must not be private.
 */
public class RegisterActivity$$ViewBinder<T extends com.pelrinex.ui.activity.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field when an ID is absent from source, so
   * every listed ID must exist in the inflated layout.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtRegisterTel, "field 'mEdtRegisterTel'");
    target.mEdtRegisterTel = finder.castView(view, R.id.edtRegisterTel, "field 'mEdtRegisterTel'");
    view = finder.findRequiredView(source, R.id.llClearTel, "field 'mLlClearTel'");
    target.mLlClearTel = finder.castView(view, R.id.llClearTel, "field 'mLlClearTel'");
    view = finder.findRequiredView(source, R.id.llRegisterTel, "field 'mLlRegisterTel'");
    target.mLlRegisterTel = finder.castView(view, R.id.llRegisterTel, "field 'mLlRegisterTel'");
    view = finder.findRequiredView(source, R.id.txtRegisterHintTelFocused, "field 'mTxtRegisterHintTelFocused'");
    target.mTxtRegisterHintTelFocused = finder.castView(view, R.id.txtRegisterHintTelFocused, "field 'mTxtRegisterHintTelFocused'");
    view = finder.findRequiredView(source, R.id.edtRegisterCaptcha, "field 'mEdtRegisterCaptcha'");
    target.mEdtRegisterCaptcha = finder.castView(view, R.id.edtRegisterCaptcha, "field 'mEdtRegisterCaptcha'");
    // No castView step here because mDividerCaptchaFocused is declared as a plain View.
    view = finder.findRequiredView(source, R.id.dividerCaptchaFocused, "field 'mDividerCaptchaFocused'");
    target.mDividerCaptchaFocused = view;
    view = finder.findRequiredView(source, R.id.imgCaptcha, "field 'mImgCaptcha'");
    target.mImgCaptcha = finder.castView(view, R.id.imgCaptcha, "field 'mImgCaptcha'");
    view = finder.findRequiredView(source, R.id.llCaptcha, "field 'mLlCaptcha'");
    target.mLlCaptcha = finder.castView(view, R.id.llCaptcha, "field 'mLlCaptcha'");
    view = finder.findRequiredView(source, R.id.llRegisterCaptcha, "field 'mLlRegisterCaptcha'");
    target.mLlRegisterCaptcha = finder.castView(view, R.id.llRegisterCaptcha, "field 'mLlRegisterCaptcha'");
    view = finder.findRequiredView(source, R.id.txtRegisterHintCaptcha, "field 'mTxtRegisterHintCaptcha'");
    target.mTxtRegisterHintCaptcha = finder.castView(view, R.id.txtRegisterHintCaptcha, "field 'mTxtRegisterHintCaptcha'");
    view = finder.findRequiredView(source, R.id.txtProtocol, "field 'mTxtProtocol'");
    target.mTxtProtocol = finder.castView(view, R.id.txtProtocol, "field 'mTxtProtocol'");
    view = finder.findRequiredView(source, R.id.txtUserRule, "field 'mTxtUserRule'");
    target.mTxtUserRule = finder.castView(view, R.id.txtUserRule, "field 'mTxtUserRule'");
    view = finder.findRequiredView(source, R.id.txtRegister, "field 'mTxtRegister'");
    target.mTxtRegister = finder.castView(view, R.id.txtRegister, "field 'mTxtRegister'");
  }

  /**
   * Dropping the references lets the activity stop holding its views once ButterKnife.unbind is
   * called in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mEdtRegisterTel = null;
    target.mLlClearTel = null;
    target.mLlRegisterTel = null;
    target.mTxtRegisterHintTelFocused = null;
    target.mEdtRegisterCaptcha = null;
    target.mDividerCaptchaFocused = null;
    target.mImgCaptcha = null;
    target.mLlCaptcha = null;
    target.mLlRegisterCaptcha = null;
    target.mTxtRegisterHintCaptcha = null;
    target.mTxtProtocol = null;
    target.mTxtUserRule = null;
    target.mTxtRegister = null;
  }
}
