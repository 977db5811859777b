/*
 * Drives the first registration screen. It checks the phone number and image captcha the user
 * typed, fetches and shows captcha images, and restyles the phone and captcha cells as they are
 * chosen, reset or marked wrong. Each network call goes through ApiNetwork with a CommonSubscriber
 * whose listener sends the result back into this presenter. Every returned Subscription is added
 * to one CompositeSubscription, which unsubscribe clears. The last captcha response is kept so
 * actionToRegister can compare it with the typed text before it sends the step-one request, whose
 * success opens the phone-captcha screen.
 */
package com.pelrinex.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bribebex.turnright.R;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.pelrinex.android.sdk.api.ApiNetwork;
import com.pelrinex.android.sdk.bean.request.GetValidCaptchaRequest;
import com.pelrinex.android.sdk.bean.request.RegisterStepOneRequest;
import com.pelrinex.android.sdk.bean.response.GetImageCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.RegisterResponse;
import com.pelrinex.android.sdk.bean.response.RegisterStepOneResponse;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonOnNextListener;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.android.sdk.util.Base64Util;
import com.pelrinex.android.sdk.util.GlobalUtil;
import com.pelrinex.android.sdk.util.PhoneUtil;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.pelrinex.presenter.idl.Register;
import com.pelrinex.ui.activity.RegisterCaptchaActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter implements Register.Presenter {

    private final Context mContext;
    private final Register.View mView;
    /**
     * Holds every request started here so unsubscribe can cancel them together; clear() leaves the
     * container usable, so later actions can still add requests to it.
     */
    private final CompositeSubscription mSubscriptions;

    /**
     * Null until the first image captcha arrives, and while null actionToRegister skips the local
     * captcha match. Each fetch replaces it, so the match is always made against the most recently
     * received image.
     */
    private GetImageCaptchaResponse captchaResponse;

    public RegisterPresenter(Context mContext, Register.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void actionToGetImageCaptcha() {
        // Empties the typed code before asking for a new image, because the old answer would not
        // match the new picture.
        mView.getEdtCaptcha().setText("");
        // The request is built only from the device id that GlobalUtil returns.
        GetValidCaptchaRequest request = new GetValidCaptchaRequest(GlobalUtil.getDeviceId(mContext));
        CommonSubscriber<GetImageCaptchaResponse> commonSubscriber
                = new CommonSubscriber<>(new CommonOnNextListener<GetImageCaptchaResponse>() {
            @Override
            public void onNext(GetImageCaptchaResponse getImageCaptchaResponse) {
                onActionToGetImageCaptchaSuccess(getImageCaptchaResponse);
            }

            @Override
            public void omCompleted() {

            }

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onError(ApiException e) {
                onActionToGetImageCaptchaFailure(e);
            }
        });
        // The listener above sends onNext to the success handler and onError to the failure
        // handler; its other two callbacks do nothing.
        Subscription subscription = ApiNetwork.getInstance(mContext).getImageCaptcha(commonSubscriber, mContext, request);
        mSubscriptions.add(subscription);
    }

    /**
     * Runs the checks in a fixed order and stops at the first that fails: empty phone, bad phone
     * format, empty captcha, then captcha mismatch. Each failure shows a toast and marks the
     * failing cell, and every case except the empty phone also fetches a fresh image. For example,
     * a well-formed phone with "ab12" typed against a stored "AB12" passes, because the match
     * ignores case, and the request is sent.
     */
    @Override
    public void actionToRegister() {
        String phone = mView.getEdtPhone().getText().toString();
        String imgCaptcha = mView.getEdtCaptcha().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_empty));
            onCellPhoneError();
        } else if (!PhoneUtil.isPhone(phone)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_format));
            actionToGetImageCaptcha();
            onCellPhoneError();
        } else if (TextUtils.isEmpty(imgCaptcha)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_captcha_empty));
            actionToGetImageCaptcha();
            onCellCaptchaError();
        } else if (null != captchaResponse
                && !captchaResponse.getCaptcha().equalsIgnoreCase(mView.getEdtCaptcha().getText().toString())) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_captcha_error));
            onCellCaptchaError();
            actionToGetImageCaptcha();
        } else {
            // Puts both cells back to their normal look before sending, so no error styling is
            // left over from an earlier attempt.
            resetStatus();
            actionToGetPhoneCaptcha();
        }
    }

    /**
     * Resets the captcha cell before the phone cell. onCellCaptchaNormal also hides the
     * clear-phone button.
     */
    private void resetStatus() {
        onCellCaptchaNormal();
        onCellPhoneNormal();
    }

    @Override
    public void onRegisterSuccess(RegisterResponse response) {

    }

    @Override
    public void onRegisterFailure(Throwable throwable) {

    }

    @Override
    public void actionToProtocol() {
        // The page address and title are fixed strings here rather than resources, and the same
        // holds in actionToUsage.
        String url = "https://www.portal.example/protocolTemplate_3.html";
        String title = "向右转平台协议";
        DisplayNetContentActivity.entrance(mContext, url, title);
    }

    @Override
    public void actionToUsage() {
        String url = "https://www.portal.example/protocolTemplate_4.html";
        String title = "个人信息使用规则";
        DisplayNetContentActivity.entrance(mContext, url, title);
    }

    @Override
    public void actionToClearPhoneClicked() {
        // After the field is emptied, the phone cell is chosen again. Because the field is now
        // empty, onCellPhoneChoose leaves the clear button hidden.
        mView.getEdtPhone().setText("");
        mView.getActionClearPhone().setVisibility(View.GONE);
        onCellCaptchaNormal();
        onCellPhoneChoose();
    }

    @Override
    public void onCellPhoneChoose() {
        // Both cells are reset before the focused style is drawn, so the captcha cell can never
        // look chosen at the same time as the phone cell.
        resetStatus();
        mView.getCellPhone().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getCellPhoneChooseDesc().setVisibility(View.VISIBLE);
        mView.getCellPhoneChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        mView.getEdtPhone().setTextColor(mContext.getResources().getColor(R.color.color_323232));

        onCellCaptchaNormal();
        // The hint is blanked while the cell is chosen; onCellPhoneNormal restores it.
        mView.getEdtPhone().setHint("");

        String phone = mView.getEdtPhone().getText().toString();
        // The clear button comes back only when there is text to clear, since resetStatus has just
        // hidden it.
        if (!TextUtils.isEmpty(phone)) {
            mView.getActionClearPhone().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCellCaptchaChoose() {
        resetStatus();
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getCellCaptchaChooseDesc().setVisibility(View.VISIBLE);
        mView.getCellCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        mView.getDividerCaptcha().setBackgroundColor(mContext.getResources().getColor(R.color.color_77c2ff));

        mView.getEdtCaptcha().setHint("");
        // Choosing the captcha cell also judges the phone field. A number PhoneUtil.isPhone
        // accepts returns the phone cell to normal, and anything else turns it red.
        if (PhoneUtil.isPhone(mView.getEdtPhone().getText().toString()))
            onCellPhoneNormal();
        else
            onCellPhoneError();

        mView.getEdtCaptcha().requestFocus();
    }

    @Override
    public void onCellCaptchaNormal() {
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_normal);

        // The label stays visible in grey while the field holds text and is hidden when the field
        // is empty, so a filled field keeps its label after losing focus.
        if (TextUtils.isEmpty(mView.getEdtCaptcha().getText().toString())) {
            mView.getCellCaptchaChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getCellCaptchaChooseDesc().setVisibility(View.VISIBLE);
            mView.getCellCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }

        mView.getDividerCaptcha().setBackgroundColor(mContext.getResources().getColor(R.color.color_e5e5e5));
        mView.getEdtCaptcha().setHint(R.string.msg_hint_captcha_forgot);
        // The clear-phone button is hidden here too, so leaving either cell in the normal state
        // hides it.
        mView.getActionClearPhone().setVisibility(View.GONE);
    }

    @Override
    public void onCellPhoneNormal() {
        mView.getCellPhone().setBackgroundResource(R.drawable.bg_login_normal);
        // Follows the same empty/filled label rule as the captcha cell. It does not touch the text
        // colour or the clear button.
        if (TextUtils.isEmpty(mView.getEdtPhone().getText().toString())) {
            mView.getCellPhoneChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getCellPhoneChooseDesc().setVisibility(View.VISIBLE);
            mView.getCellPhoneChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        mView.getEdtPhone().setHint(R.string.msg_register_hint_phone);
    }

    @Override
    public void onCellPhoneError() {
        mView.getCellPhone().setBackgroundResource(R.drawable.bg_login_focused_error);
        // In the error style the label stays visible in red whatever the field holds.
        mView.getCellPhoneChooseDesc().setVisibility(View.VISIBLE);
        mView.getCellPhoneChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getEdtPhone().setTextColor(mContext.getResources().getColor(R.color.color_323232));

        // The hint is removed only when the phone field has focus, so an unfocused empty field
        // still shows its hint.
        if (mView.getEdtPhone().isFocused())
            mView.getEdtPhone().setHint("");
    }

    @Override
    public void onCellCaptchaError() {
        // Moves focus into the captcha field so the user can type the new code right away. In
        // actionToRegister the fresh image is requested either before or after this call, and
        // since the styling here does not depend on the field text, the order makes no difference.
        mView.getEdtCaptcha().requestFocus();
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getCellCaptchaChooseDesc().setVisibility(View.VISIBLE);
        mView.getDividerCaptcha().setBackgroundColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getCellCaptchaChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getEdtCaptcha().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        mView.getEdtCaptcha().setHint("");
    }

    @Override
    public void unsubscribe() {
        // Cancels every pending request so that no callback reaches the view after this call.
        mSubscriptions.clear();
    }

    @Override
    public void onActionToGetImageCaptchaSuccess(GetImageCaptchaResponse response) {
        // The response is stored before the image is decoded, so the answer held is always that of
        // the picture now shown.
        captchaResponse = response;
        mView.getImgCaptcha().setImageBitmap(Base64Util.base64ToBitmap(response.getBase64()));
    }

    @Override
    public void onActionToGetImageCaptchaFailure(Throwable throwable) {
        // A failed fetch is only logged; the previous image and its stored answer stay in place.
        throwable.printStackTrace();
    }

    @Override
    public void actionToGetPhoneCaptcha() {
        // Sends the phone number together with the typed image captcha as step one of
        // registration.
        RegisterStepOneRequest request
                = new RegisterStepOneRequest(
                mView.getEdtPhone().getText().toString(),
                mView.getEdtCaptcha().getText().toString());
        CommonSubscriber<RegisterStepOneResponse> registerStepOneResponse
                = new CommonSubscriber<>(new CommonOnNextListener<RegisterStepOneResponse>() {
            @Override
            public void onNext(RegisterStepOneResponse getPhoneCaptchaResponse) {
                // On success the phone-captcha screen is opened with the phone number, which is
                // read from the field again when the response arrives.
                RegisterCaptchaActivity.entrance(mContext, mView.getEdtPhone().getText().toString());
            }

            @Override
            public void omCompleted() {
            }

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onError(ApiException e) {
                // On failure the server message is shown, focus is taken from both fields, and a
                // new image is fetched, which also empties the captcha field.
                ToastWrapper.show(mContext, e.getMessage());
                mView.getEdtCaptcha().clearFocus();
                mView.getEdtPhone().clearFocus();
                actionToGetImageCaptcha();
            }
        });
        Subscription subscription = ApiNetwork.getInstance(mContext).registerStepOneToGetPhoneCaptcha(registerStepOneResponse, mContext, request);
        mSubscriptions.add(subscription);
    }
}
