/*
 * Drives the second step of password recovery: it restyles the captcha and new-password input
 * cells as they gain focus, lose it or fail validation, runs a resend countdown for the phone
 * captcha, and submits the phone, captcha and hashed new password to the server. The view supplies
 * every widget and the phone number, and the presenter only sets backgrounds, colors, hints,
 * visibility and input types on them. The isErrorCaptcha flag and whether mTextCounter is stopped
 * together pick which countdown background is shown. Both network calls add their subscriptions to
 * mSubscriptions, which unsubscribe clears.
 */
package com.pelrinex.presenter;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.api.ApiNetwork;
import com.pelrinex.android.sdk.bean.request.ForgetPasswordStepTwoRequest;
import com.pelrinex.android.sdk.bean.request.GetPhoneCaptchaRequest;
import com.pelrinex.android.sdk.bean.response.ForgetPasswordStepTwoResponse;
import com.pelrinex.android.sdk.bean.response.GetPhoneCaptchaResponse;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonOnNextListener;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.android.sdk.util.L;
import com.pelrinex.android.sdk.util.MD5Util;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.pelrinex.common.TextCounter;
import com.pelrinex.presenter.idl.ForgotPwdStepTwo;
import com.pelrinex.ui.activity.LoginActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * find password commit information
 */
public class ForgotPwdStepTwoPresenter implements ForgotPwdStepTwo.Presenter{

    /**
     * Timeout and tick interval handed to the TextCounter constructor; mTextCounter is created
     * once per presenter and reused for every resend.
     */
    private static final int DEFAULT_TIME_OUT = 60 * 1000;
    private static final int DEFAULT_INTERVAL = 1000;
    private Context mContext;
    private ForgotPwdStepTwo.View mView;
    private TextCounter mTextCounter = new TextCounter(DEFAULT_TIME_OUT,DEFAULT_INTERVAL);
    private CompositeSubscription mSubscriptions;
    /**
     * Set to true only by onCellCaptchaError and set back to false by the other cell-state
     * methods; while true, both countdown drawable methods show the error background whatever the
     * focus.
     */
    private boolean isErrorCaptcha = false;
    /**
     * Input type applied when the password is shown; onShowClearPasswordButton compares the
     * field's input type for exact equality with this and PASSWORD_INVISIABLE, so any other input
     * type leaves the eye buttons unchanged.
     */
    private static final int PASSWORD_VISIABLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    /**
     * Input type applied while the password is hidden, by resetCellNewPwdVisibility and
     * setPasswordInVisible.
     */
    private static final int PASSWORD_INVISIABLE = 0x00000081;

    public ForgotPwdStepTwoPresenter(Context context, ForgotPwdStepTwo.View view) {
        this.mContext = context;
        this.mView = view;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Restores the password cell when it loses focus: the description label stays visible in a
     * muted color only if text was typed, the hint comes back and the clear button is hidden.
     */
    @Override
    public void onCellNewPasswordNormal() {
        isErrorCaptcha = false;
        mView.getCellNewPassword().setBackgroundResource(R.drawable.bg_login_normal);
        String pwd = mView.getNewPassword().getText().toString();
        if(TextUtils.isEmpty(pwd)){
            mView.getNewPasswordChooseDesc().setVisibility(View.GONE);
        }else{
            mView.getNewPasswordChooseDesc().setVisibility(View.VISIBLE);
            mView.getNewPasswordChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        mView.getNewPassword().setHint(R.string.msg_pwd_new_hint_2);
        mView.getClearNewPassword().setVisibility(View.GONE);
    }

    /**
     * Restores the captcha cell; the countdown gets the unfocused sending background here, which
     * is the normal one because isErrorCaptcha was just cleared.
     */
    @Override
    public void onCellCaptchaNormal() {
        isErrorCaptcha = false;
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_normal);
        String num = mView.getEdtCaptcha().getText().toString();
        if(TextUtils.isEmpty(num)){
            mView.getCaptchaChooseDesc().setVisibility(View.GONE);
        }else{
            mView.getCaptchaChooseDesc().setVisibility(View.VISIBLE);
            mView.getCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        onTimeCounterSendingDrawable(false);
        mView.getEdtCaptcha().setHint(R.string.msg_hint_input_hint_captcha);
    }

    @Override
    public void actionToCaptcha() {
        // Does nothing while a countdown is running, so repeated taps cannot request another
        // captcha before it ends.
        if(mTextCounter.isStop()){
            // The callback is replaced on every start; both handlers catch exceptions so a failure
            // while touching the view does not escape the callback.
            mTextCounter.setCallback(new TextCounter.Callback() {
                @Override
                public void onFinish() {
                    try{
                        // When the countdown ends the label switches to the resend text and a
                        // resend background, focused or normal according to the captcha field's
                        // focus.
                        mView.getTimeCounter().setText(R.string.msg_hint_resent);
                        if (mView.getEdtCaptcha().isFocused()) {
                            //captcha focused
                            onTimeCounterResentDrawable(true);
                        }else{
                            //captcha unfocused
                            onTimeCounterResentDrawable(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onTick(int second) {
                    try{
                        // The format string receives the second count from TextCounter; the
                        // background is refreshed only while the counter still reports running.
                        mView.getTimeCounter().setText(String.format(mContext.getString(R.string.msg_hint_resent_counter),second));
                        if(!mTextCounter.isStop()){
                            //还在倒计时
                            if (mView.getEdtCaptcha().isFocused()) {
                                //captcha focused
                                onTimeCounterSendingDrawable(true);
                            }else{
                                //captcha unfocused
                                onTimeCounterSendingDrawable(false);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            // The captcha request is sent first, then the countdown starts.
            getPhoneCaptcha();
            mTextCounter.start();
        }
    }

    private void getPhoneCaptcha(){
        // Clears any previously typed captcha before a new one is requested.
        mView.getEdtCaptcha().setText("");
        // Without a phone number from the view no request is made and only a toast is shown.
        if(TextUtils.isEmpty(mView.getExtractPhone())){
            ToastWrapper.show(mContext,mContext.getString(R.string.msg_phone_empty));
            return;
        }
        GetPhoneCaptchaRequest request = new GetPhoneCaptchaRequest(mView.getExtractPhone());
        // The result is routed to actionToCaptchaSuccess or actionToCaptchaFailure, and the
        // subscription is kept so unsubscribe can cancel it.
        Subscription s = ApiNetwork.getInstance(mContext).getPhoneCaptcha(new CommonSubscriber<GetPhoneCaptchaResponse>(new CommonOnNextListener<GetPhoneCaptchaResponse>() {

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onNext(GetPhoneCaptchaResponse data) {
                actionToCaptchaSuccess(data);
            }

            @Override
            public void omCompleted() {

            }

            @Override
            public void onError(ApiException error) {
                actionToCaptchaFailure(error);
            }
        }),mContext,request);
        mSubscriptions.add(s);
    }

    @Override
    public void onTimeCounterResentDrawable(boolean b) {
        // Picks the resend background: error whenever isErrorCaptcha is set, otherwise focused for
        // b true and normal for b false; for example b false with isErrorCaptcha true still gives
        // bg_layout_recaptcha_error.
        if (b == true) {
            if (isErrorCaptcha == false) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_focused);
            }else{
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_error);
            }
        }else{
            if (isErrorCaptcha == false) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_normal);
            }else{
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_error);
            }
        }
    }

    @Override
    public void actionToCaptchaSuccess(GetPhoneCaptchaResponse data) {
        // Success only logs; the countdown was already started in actionToCaptcha.
        L.d(mContext.getString(R.string.msg_phone_captcha_success));
    }

    @Override
    public void actionToCaptchaFailure(ApiException error) {
        // Shows the server's error message to the user and writes it to the log.
        ToastWrapper.show(mContext,error.getMessage());
        L.e("Throwable " + error.getMessage());
        ToastWrapper.show(mContext,error.getMessage());
    }

    @Override
    public void onTimeCounterSendingDrawable(boolean b) {
        // Same choice as onTimeCounterResentDrawable, but with the sending backgrounds used while
        // the countdown is running.
        if (b == true) {
            if (isErrorCaptcha == false) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_focused);
            }else{
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_error);
            }
        }else{
            if (isErrorCaptcha == false) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_normal);
            }else{
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_error);
            }
        }
    }

    @Override
    public void onCellNewPasswordChoose() {
        // Runs when the new-password cell gains focus: highlights it, refreshes the countdown
        // background for the counter's current state, then re-evaluates the captcha cell.
        isErrorCaptcha = false;
        mView.getCellNewPassword().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getNewPasswordChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        mView.getNewPasswordChooseDesc().setVisibility(View.VISIBLE);
        if(!mTextCounter.isStop()){
            if (mView.getEdtCaptcha().isFocused()) {
                //captcha focused
                onTimeCounterSendingDrawable(true);
            }else{
                //captcha unfocused
                onTimeCounterSendingDrawable(false);
            }
        }else{
            if (mView.getEdtCaptcha().isFocused()) {
                //captcha focused
                onTimeCounterResentDrawable(true);
            }else{
                //captcha unfocused
                onTimeCounterResentDrawable(false);
            }
        }
        // An empty captcha marks the captcha cell as an error, which sets isErrorCaptcha back to
        // true after it was cleared above and gives the countdown the error background.
        String captcha = mView.getEdtCaptcha().getText().toString();
        if(!TextUtils.isEmpty(captcha)){
            onCellCaptchaNormal();
        }else{
            onCellCaptchaError();
        }
        // The hint is removed while focused; the clear button appears only when there is text to
        // clear.
        mView.getNewPassword().setHint("");
        String pwd = mView.getNewPassword().getText().toString();
        if(!TextUtils.isEmpty(pwd)){
            mView.getClearNewPassword().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCellCaptchaChoose() {
        // Focusing the captcha cell always passes true to the countdown background methods, then
        // resets the password cell to its unfocused look.
        isErrorCaptcha = false;
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getCaptchaChooseDesc().setVisibility(View.VISIBLE);
        mView.getCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        if(!mTextCounter.isStop()){
            onTimeCounterSendingDrawable(true);
        }else{
            onTimeCounterResentDrawable(true);
        }
        onCellNewPasswordNormal();
        mView.getEdtCaptcha().setHint("");
    }

    @Override
    public void onClearPwdClicked() {
        // Clearing the text also hides the eye and clear buttons and returns the field to the
        // hidden input type.
        mView.getNewPassword().setText("");
        resetCellNewPwdVisibility();
    }

    private void resetCellNewPwdVisibility(){
        mView.getPasswordEnable().setVisibility(View.GONE);
        mView.getPasswordDisable().setVisibility(View.GONE);
        mView.getClearNewPassword().setVisibility(View.GONE);
        // Resetting the input type makes the next typed password start hidden.
        mView.getNewPassword().setInputType(PASSWORD_INVISIABLE);
    }

    @Override
    public void onShowClearPasswordButton() {
        mView.getClearNewPassword().setVisibility(View.VISIBLE);
        // The current input type decides which eye button shows, so a visibility chosen before the
        // buttons were hidden is kept: hidden calls disablePassword, visible calls enablePassword.
        switch (mView.getNewPassword().getInputType()){
            case PASSWORD_INVISIABLE:
                disablePassword();
                break;
            case PASSWORD_VISIABLE:
                enablePassword();
                break;
        }
    }

    @Override
    public void onHiddenClearPasswordButton() {
        mView.getClearNewPassword().setVisibility(View.GONE);
        resetCellNewPwdVisibility();
    }

    @Override
    public void enablePassword() {
        // enablePassword shows the text and disablePassword hides it; each also swaps which eye
        // button is visible.
        setPasswordVisible();
    }

    private void setPasswordInVisible(){
        mView.getPasswordEnable().setVisibility(View.VISIBLE);
        mView.getPasswordDisable().setVisibility(View.GONE);
        mView.getNewPassword().setInputType(PASSWORD_INVISIABLE);
        // The cursor is put back at the end of the text after the input type changes.
        mView.getNewPassword().setSelection(mView.getNewPassword().getText().length());
    }

    private void setPasswordVisible(){
        mView.getPasswordEnable().setVisibility(View.GONE);
        mView.getPasswordDisable().setVisibility(View.VISIBLE);
        mView.getNewPassword().setInputType(PASSWORD_VISIABLE);
        //set cursor position
        mView.getNewPassword().setSelection(mView.getNewPassword().getText().length());
    }

    @Override
    public void disablePassword() {
        setPasswordInVisible();
    }

    @Override
    public void actionDoneClick() {
        forgetPasswordStepTwoToCommitInfo();
    }

    @Override
    public void onCellCaptchaError() {
        // Marking the captcha as erroneous first makes the countdown background calls below
        // resolve to their error variants.
        isErrorCaptcha = true;
        //captcha error
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getCaptchaChooseDesc().setVisibility(View.VISIBLE);
        mView.getCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        //captcha edit text
        mView.getEdtCaptcha().setTextColor(mContext.getResources().getColor(R.color.color_323232));

        // The hint is cleared only when the field has focus, so an unfocused empty field keeps its
        // prompt.
        if (mView.getEdtCaptcha().isFocused()) {
            //captcha focused
            mView.getEdtCaptcha().setHint("");
        }
        // Always passes true, but with isErrorCaptcha set both methods pick the error background
        // anyway.
        if(!mTextCounter.isStop()){
            onTimeCounterSendingDrawable(true);
        }else{
            onTimeCounterResentDrawable(true);
        }
    }

    @Override
    public void onCellPasswordError() {
        // Unlike the captcha error, no flag is set; only the password cell and its label turn red.
        mView.getCellNewPassword().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getNewPasswordChooseDesc().setVisibility(View.VISIBLE);
        mView.getNewPasswordChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getNewPassword().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        if (mView.getNewPassword().isFocused()) {
            mView.getNewPassword().setHint("");
        }
    }

    /**
     * to commit find password
     */
    private void forgetPasswordStepTwoToCommitInfo(){
        //1. phone
        String phone = mView.getExtractPhone();
        //2. captcha
        String captcha = mView.getEdtCaptcha().getText().toString();
        //3. new password
        String oldPassword = mView.getNewPassword().getText().toString();

        // Checks run in the order captcha, empty password, length; the first failure shows a
        // toast, marks that cell and returns without a request. The phone number is not checked
        // here.
        if(TextUtils.isEmpty(captcha)){
            ToastWrapper.show(mContext,mContext.getString(R.string.msg_forgot_phone_captcha_empty));
            onCellCaptchaError();
            return;
        }
        if(TextUtils.isEmpty(oldPassword)){
            ToastWrapper.show(mContext,mContext.getString(R.string.msg_forgot_pwd_new_pwd));
            onCellPasswordError();
            return;
        }
        // Length must be 6 to 16 characters inclusive: 5 or 17 is rejected, 6 and 16 pass.
        if(TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6 || oldPassword.length() > 16){
            ToastWrapper.show(mContext,mContext.getString(R.string.msg_forgot_error_pwd_format));
            onCellPasswordError();
            return;
        }


        // Only the MD5 digest of the password is sent, computed again from the field's text.
        oldPassword = MD5Util.getMD5(mView.getNewPassword().getText().toString());
        ForgetPasswordStepTwoRequest request = new ForgetPasswordStepTwoRequest(phone,captcha,oldPassword);
        Subscription s = ApiNetwork.getInstance(mContext).forgetPasswordStepTwoToCommitInfo(new CommonSubscriber<ForgetPasswordStepTwoResponse>(new CommonOnNextListener<ForgetPasswordStepTwoResponse>() {

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onNext(ForgetPasswordStepTwoResponse data) {
                // On success the user is sent back to the login screen; on error the message is
                // logged and shown, and the form stays as it is.
                ToastWrapper.show(mContext,mContext.getString(R.string.msg_forgot_success));
                //back to login
                LoginActivity.entrance(mContext);
            }

            @Override
            public void omCompleted() {

            }

            @Override
            public void onError(ApiException error) {
                L.e(error.getMessage());
                ToastWrapper.show(mContext, error.getMessage());
            }
        }),mContext,request);
        mSubscriptions.add(s);
    }

    @Override
    public void unsubscribe() {
        // clear cancels pending requests while leaving the composite usable for later ones.
        mSubscriptions.clear();
    }

}
