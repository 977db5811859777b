/*
 * Runs a registration screen where the user asks for a captcha for a phone number and then submits
 * that captcha with a password to finish signing up. A TextCounter countdown limits re-requests:
 * actionToCaptcha starts it and calls the captcha API only when it is stopped. The tick and finish
 * callbacks, which initCounter must install before the counter runs, rewrite the counter label and
 * pick a "sending" or "resend" background. The captcha and password focus handlers reset each
 * other and share the isErrorCaptcha flag, which the background methods read to choose an error
 * variant. actionToLoginClick checks the inputs, hashes the password, sends the registration and,
 * on success, stores the returned profile through SPUtils and opens MainActivity.
 */
package com.pelrinex.presenter;

import SPUutil.SPUtils;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.api.ApiNetwork;
import com.pelrinex.android.sdk.bean.request.GetPhoneCaptchaRequest;
import com.pelrinex.android.sdk.bean.request.RegisterStepTwoRequest;
import com.pelrinex.android.sdk.bean.response.GetPhoneCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.LoginResponse;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonOnNextListener;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.android.sdk.util.L;
import com.pelrinex.android.sdk.util.MD5Util;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.pelrinex.common.TextCounter;
import com.pelrinex.presenter.idl.RegisterCaptcha;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterCaptchaPresenter implements RegisterCaptcha.Presenter {

    /**
     * Holds the captcha-request subscriptions so that unsubscribe can cancel them together.
     */
    private CompositeSubscription mSubscriptions;
    private Context mContext;
    private RegisterCaptcha.View mView;
    private static final int DEFAULT_INTERVAL = 1000;
    /**
     * 60 * 1000 is passed to TextCounter with the 1000 interval.
     */
    private static final int DEFAULT_TIME_OUT = 60 * 1000;
    /**
     * Exact input-type values that onShowClearPasswordButton matches. TYPE_CLASS_TEXT (0x1)
     * combined with TYPE_TEXT_VARIATION_PASSWORD (0x80) gives 0x81 for masked text. With
     * VISIBLE_PASSWORD (0x90) it gives 0x91 for plain text.
     */
    private static final int PASSWORD_INVISIABLE = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
    private static final int PASSWORD_VISIABLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    private TextCounter mTextCounter;
    /**
     * Set only by onCellCaptchaError and cleared by the captcha and password normal/choose
     * handlers. While it is true, both counter-background methods use their error drawables
     * whatever the focus.
     */
    private boolean isErrorCaptcha = false;

    public RegisterCaptchaPresenter(Context context, RegisterCaptcha.View view) {
        this.mTextCounter = new TextCounter(DEFAULT_TIME_OUT, DEFAULT_INTERVAL);
        this.mContext = context;
        this.mView = view;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void startCounter() {
        mTextCounter.start();
    }

    @Override
    public void actionToCaptcha() {
        // Requests are ignored while a countdown runs, so repeated taps cannot send a second
        // request until the counter stops. The counter is started before the request is made,
        // including when the phone number turns out to be empty.
        if (mTextCounter.isStop()) {
            mTextCounter.start();
            getPhoneCaptcha();
        }
    }

    @Override
    public void initCounter() {
        // Replaces any earlier callback, so calling this more than once keeps only the latest one.
        mTextCounter.setCallback(new TextCounter.Callback() {
            @Override
            public void onFinish() {
                try {
                    // The UI updates are wrapped in try/catch, so a failure while setting the text
                    // or background is printed instead of propagating.
                    mView.getTimeCounter().setText(R.string.msg_hint_resent);
                    if (mView.getEdtCaptcha().isFocused()) {
                        onTimeCounterResentDrawable(true);
                    }else{
                        onTimeCounterResentDrawable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTick(int seconds) {
                try {
                    mView.getTimeCounter().setText(String.format(mContext.getString(R.string.msg_hint_resent_counter), seconds));
                    // The label is updated on every tick. The background is restyled only while
                    // the counter still reports that it is running.
                    if (!mTextCounter.isStop()) {
                        if (mView.getEdtCaptcha().isFocused()) {
                            onTimeCounterSendingDrawable(true);
                        } else {
                            onTimeCounterSendingDrawable(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getPhoneCaptcha() {
        // The captcha field is cleared first, so a value typed for an earlier request is dropped
        // even when the phone check below fails.
        mView.getEdtCaptcha().setText("");
        if (TextUtils.isEmpty(mView.getExtractPhone())) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_phone_empty));
        } else {
            GetPhoneCaptchaRequest param = new GetPhoneCaptchaRequest(mView.getExtractPhone());
            Subscription subscription = ApiNetwork.getInstance(mContext).getPhoneCaptcha(new CommonSubscriber<>(new CommonOnNextListener<GetPhoneCaptchaResponse>() {
                @Override
                public void onNext(GetPhoneCaptchaResponse getPhoneCaptchaResponse) {
                    actionToCaptchaSuccess(getPhoneCaptchaResponse);
                }

                @Override
                public void omCompleted() {

                }

                @Override
                public void onHttpStart() {

                }

                @Override
                public void onError(ApiException e) {
                    actionToCaptchaFailure(e);
                }
            }), mContext, param);
            // Only this captcha request is added to mSubscriptions. The registration call in
            // actionToLoginClick is not added.
            mSubscriptions.add(subscription);
        }
    }

    @Override
    public void actionToCaptchaSuccess(GetPhoneCaptchaResponse response) {
        L.d(mContext.getString(R.string.msg_phone_captcha_success));
    }

    @Override
    public void actionToCaptchaFailure(ApiException e) {
        L.e("Throwable " + e.getMessage());
        // The toast shows the ApiException message as it is, so its wording comes from that
        // exception.
        ToastWrapper.show(mContext, e.getMessage());
    }

    @Override
    public void onTimeCounterSendingDrawable(boolean focused) {
        if (focused) {
            if (!isErrorCaptcha) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_focused);
            } else {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_error);
            }
        } else {
            if (!isErrorCaptcha) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_normal);
            } else {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_captcha_error);
            }
        }
    }

    @Override
    public void onShowClearPasswordButton() {
        mView.getClearPassword().setVisibility(View.VISIBLE);
        // Keeps the current password mode and shows the matching toggle. Masked text (0x81) goes
        // through disablePassword, which shows the "enable" button, and visible text (0x91) goes
        // through enablePassword. Any other input type leaves both toggles as they are.
        switch (mView.getPassword().getInputType()) {
            case PASSWORD_INVISIABLE:
                disablePassword();
                break;
            case PASSWORD_VISIABLE:
                enablePassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenClearPasswordButton() {
        mView.getClearPassword().setVisibility(View.GONE);
        // Also switches the field back to masked input and hides both toggles.
        resetCellNewPwdVisibility();
    }

    @Override
    public void onTimeCounterResentDrawable(boolean focused) {
        if (focused) {
            if (!isErrorCaptcha) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_focused);
            } else {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_error);
            }
        } else {
            if (!isErrorCaptcha) {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_normal);
            } else {
                mView.getTimeCounter().setBackgroundResource(R.drawable.bg_layout_recaptcha_error);
            }
        }
    }

    @Override
    public void onCellPasswordNormal() {
        // Clears the captcha error flag, although this handler styles the password cell. This is
        // what lets onCellCaptchaChoose drop the captcha error state when it calls it.
        isErrorCaptcha = false;
        mView.getCellPassword().setBackgroundResource(R.drawable.bg_login_normal);
        if (TextUtils.isEmpty(mView.getPassword().getText().toString())) {
            mView.getPasswordChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getPasswordChooseDesc().setVisibility(View.VISIBLE);
            // With text present, the description stays visible but greyed out. It is hidden only
            // when the field is empty.
            mView.getPasswordChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        mView.getPassword().setHint(R.string.msg_register_input_pwd);
        mView.getClearPassword().setVisibility(View.GONE);
    }

    @Override
    public void onCellPasswordChoose() {
        isErrorCaptcha = false;
        mView.getCellPassword().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getPasswordChooseDesc().setVisibility(View.VISIBLE);
        // Resets the captcha cell first, which clears the error flag and applies the unfocused
        // "sending" background. The branch below then re-picks the background from the counter
        // state and captcha focus.
        onCellCaptchaNormal();
        if (!mTextCounter.isStop()) {
            if (mView.getEdtCaptcha().isFocused()) {
                onTimeCounterSendingDrawable(true);
            } else {
                onTimeCounterSendingDrawable(false);
            }
        }else{
            if (mView.getEdtCaptcha().isFocused()) {
                onTimeCounterResentDrawable(true);
            } else {
                onTimeCounterResentDrawable(false);
            }
        }
        String password = mView.getPassword().getText().toString();
        if (!TextUtils.isEmpty(password)) {
            mView.getClearPassword().setVisibility(View.VISIBLE);
        }
        // Clears the hint while the cell is chosen. onCellPasswordNormal puts it back.
        mView.getPassword().setHint("");
    }

    @Override
    public void onCellCaptchaNormal() {
        isErrorCaptcha = false;
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_normal);
        if (TextUtils.isEmpty(mView.getEdtCaptcha().getText().toString())) {
            mView.getCaptchaChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getCaptchaChooseDesc().setVisibility(View.VISIBLE);
            mView.getCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        // Always applies the "sending" background, even when the counter has stopped. Callers that
        // need the "resend" look set it again afterwards.
        onTimeCounterSendingDrawable(false);
        mView.getEdtCaptcha().setHint(R.string.msg_hint_input_hint_captcha);
    }

    @Override
    public void onCellCaptchaError() {
        // Must be set before the background calls below, because they read it to pick the error
        // drawables.
        isErrorCaptcha = true;
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getCaptchaChooseDesc().setVisibility(View.VISIBLE);
        mView.getCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getEdtCaptcha().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        if (mView.getEdtCaptcha().isFocused()) {
            mView.getEdtCaptcha().setHint("");
        }
        // Uses the focused variant in both branches, but with the flag set, both methods resolve
        // to their error drawable anyway.
        if (!mTextCounter.isStop()) {
            onTimeCounterSendingDrawable(true);
        }else{
            onTimeCounterResentDrawable(true);
        }
    }

    /**
     * Unlike onCellCaptchaError, this leaves isErrorCaptcha unchanged, because that flag only
     * affects the counter backgrounds.
     */
    @Override
    public void onCellPasswordError() {
        mView.getCellPassword().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getPasswordChooseDesc().setVisibility(View.VISIBLE);
        mView.getPasswordChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getPassword().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        if (mView.getPassword().isFocused()) {
            mView.getPassword().setHint("");
        }
    }

    @Override
    public void onCellCaptchaChoose() {
        isErrorCaptcha = false;
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getCaptchaChooseDesc().setVisibility(View.VISIBLE);
        mView.getCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        if (!mTextCounter.isStop()) {
            onTimeCounterSendingDrawable(true);
        }else{
            onTimeCounterResentDrawable(true);
        }
        // Resets the password cell afterwards, which also hides the clear-password button. That
        // call clears isErrorCaptcha again, which matches the assignment above.
        onCellPasswordNormal();
        mView.getEdtCaptcha().setHint("");
    }

    @Override
    public void onClearPwdClicked() {
        mView.getPassword().setText("");
        // Besides emptying the text, this masks the field and hides both toggles and the clear
        // button.
        resetCellNewPwdVisibility();
    }

    @Override
    public void enablePassword() {
        setPasswordVisible();
    }

    @Override
    public void disablePassword() {
        setPasswordInVisible();
    }

    @Override
    public void actionToLoginClick() {
        String mPhone = mView.getExtractPhone();
        String mCaptcha = mView.getEdtCaptcha().getText().toString();
        String mPassword = mView.getPassword().getText().toString();
        // Checks run in order and stop at the first failure: empty captcha, empty password, then
        // length. For example, "abc12" has 5 characters and gets the format toast. "abc123" has 6
        // and is sent, and anything from 6 to 16 characters inclusive passes.
        if (TextUtils.isEmpty(mCaptcha)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_forgot_phone_captcha_empty));
            onCellCaptchaError();
        } else if (TextUtils.isEmpty(mPassword)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_register_pwd_new_pwd));
            onCellPasswordError();
        } else if (mPassword.length() >= 6 && mPassword.length() <= 16) {
            // Clears any error styling on both cells before the request goes out.
            resetStatus();
            // The password is replaced by its MD5Util hash before being put into the request, so
            // the raw text is not sent.
            mPassword = MD5Util.getMD5(mPassword);
            final RegisterStepTwoRequest param = new RegisterStepTwoRequest(mPhone, mCaptcha, mPassword);
            ApiNetwork.getInstance(mContext).registerStepTwo(new CommonSubscriber<>(new CommonOnNextListener<LoginResponse>() {
                @Override
                public void onNext(LoginResponse response) {
                    L.d("RegisterStepTwoResponse success " + response);
                    saveLoginInfo(response);
                    ToastWrapper.show(mContext, mContext.getString(R.string.msg_register_success));
                    // Runs after saveLoginInfo, so the profile values are already written when
                    // MainActivity is entered.
                    MainActivity.entrance(mContext);
                }

                @Override
                public void omCompleted() {

                }

                @Override
                public void onHttpStart() {

                }

                @Override
                public void onError(ApiException e) {
                    // A failed registration only shows the error message. The cells keep the
                    // normal styling set by resetStatus.
                    ToastWrapper.show(mContext, e.getMessage());
                }
            }), mContext, param);
        } else {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_forgot_error_pwd_format));
            onCellPasswordError();
        }
    }

    private void resetStatus() {
        onCellCaptchaNormal();
        onCellPasswordNormal();
    }

    private void saveLoginInfo(LoginResponse result) {
        // Each profile field is written under a fixed key. The id is cast to int, the host flag is
        // stored as 1 or 0, and ISLOGIN is written as true last.
        SPUtils.put(mContext, "MemberId", (int) result.getId());
        SPUtils.put(mContext, "Uid", result.getUid());
        SPUtils.put(mContext, "Phone", result.getPhone());
        SPUtils.put(mContext, "Path", result.getPath());
        SPUtils.put(mContext, "Name", result.getName());
        SPUtils.put(mContext, "Sex", result.getSex());
        SPUtils.put(mContext, "InviteCode", result.getInviteCode());
        SPUtils.put(mContext, "IsHost", result.isHost() ? 1 : 0);
        SPUtils.put(mContext, "ISLOGIN", true);
    }

    @Override
    public void unsubscribe() {
        // CompositeSubscription.clear unsubscribes every tracked request but leaves the composite
        // usable, so captcha requests can still be added afterwards.
        mSubscriptions.clear();
    }

    /**
     * 密码设置为 默认不可见的状态，并且隐藏相关按钮
     */
    private void resetCellNewPwdVisibility() {
        mView.getPasswordEnable().setVisibility(View.GONE);
        mView.getPasswordDisable().setVisibility(View.GONE);
        mView.getClearPassword().setVisibility(View.GONE);
        mView.getPassword().setInputType(PASSWORD_INVISIABLE);
    }

    /**
     * 密码设置为 不可见的状态，显示“可见”切换按钮
     */
    private void setPasswordInVisible() {
        mView.getPasswordEnable().setVisibility(View.VISIBLE);
        mView.getPasswordDisable().setVisibility(View.GONE);
        mView.getPassword().setInputType(PASSWORD_INVISIABLE);
        //光标定位
        mView.getPassword().setSelection(mView.getPassword().getText().length());
    }

    /**
     * 密码设置为 可见的状态，显示“隐藏”切换按钮
     */
    private void setPasswordVisible() {
        mView.getPasswordEnable().setVisibility(View.GONE);
        mView.getPasswordDisable().setVisibility(View.VISIBLE);
        // The toggles are the reverse of setPasswordInVisible: "disable" is shown and "enable" is
        // hidden.
        mView.getPassword().setInputType(PASSWORD_VISIABLE);
        //光标定位
        mView.getPassword().setSelection(mView.getPassword().getText().length());
    }

}
