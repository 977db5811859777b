/*
 * Runs the first step of the forgotten-password flow: loads an image captcha, checks the typed
 * phone number and captcha locally, asks the server to send a phone code, and opens step two. The
 * last image captcha reply is kept in captchaResponse so typed text can be compared with it. The
 * onCell* methods switch the phone and captcha input cells between choose, normal and error
 * styles, and some call others so that only one cell stays highlighted. Each request is added to
 * mSubscriptions, and unsubscribe cancels them all.
 */
package com.pelrinex.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.api.ApiNetwork;
import com.pelrinex.android.sdk.bean.request.ForgetPasswordStepOneRequest;
import com.pelrinex.android.sdk.bean.request.GetValidCaptchaRequest;
import com.pelrinex.android.sdk.bean.response.ForgetPasswordStepOneResponse;
import com.pelrinex.android.sdk.bean.response.GetImageCaptchaResponse;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonOnNextListener;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.android.sdk.util.Base64Util;
import com.pelrinex.android.sdk.util.GlobalUtil;
import com.pelrinex.android.sdk.util.L;
import com.pelrinex.android.sdk.util.PhoneUtil;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.pelrinex.presenter.idl.ForgotPwdStepOne;
import com.pelrinex.ui.activity.ForgotPwdStepTwoActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ForgotPwdStepOnePresenter implements ForgotPwdStepOne.Presenter {
    private final Context mContext;
    private final ForgotPwdStepOne.View mView;
    private CompositeSubscription mSubscriptions;
    /**
     * Null until the first image captcha loads; a null value makes the next-step check fail and
     * fetch again.
     */
    private GetImageCaptchaResponse captchaResponse;

    public ForgotPwdStepOnePresenter(Context context, ForgotPwdStepOne.View view) {
        mContext = context;
        mView = view;
        mSubscriptions = new CompositeSubscription();
    }


    /**
     * 清空输入并重新获取图形验证码
     *
     */
    @Override
    public void actionToCaptcha() {
        // A new image makes any typed captcha stale, so the field is cleared first.
        mView.getEdtCaptcha().setText("");
        // The request carries the device id from GlobalUtil.
        GetValidCaptchaRequest request = new GetValidCaptchaRequest(GlobalUtil.getDeviceId(mContext));
        Subscription subscription = ApiNetwork.getInstance(mContext)
                .getImageCaptcha(new CommonSubscriber<>(new CommonOnNextListener<GetImageCaptchaResponse>() {
                    @Override
                    public void onHttpStart() {

                    }

                    @Override
                    public void onNext(GetImageCaptchaResponse getImageCaptchaResponse) {
                        onActionToCaptchaSuccess(getImageCaptchaResponse);
                    }

                    @Override
                    public void omCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        onActionToCaptchaFailure(e);
                    }
                }), mContext, request);
        // Added so that unsubscribe cancels a fetch still in flight.
        mSubscriptions.add(subscription);

    }

    @Override
    public void onActionToCaptchaSuccess(GetImageCaptchaResponse captchaResponse) {
        // Kept so forgetPasswordStepOneToGetPhoneCaptcha can compare the typed text with the
        // expected answer before calling the server.
        this.captchaResponse = captchaResponse;
        //获得图形验证码
        mView.getImgCaptcha().setImageBitmap(Base64Util.base64ToBitmap(captchaResponse.getBase64()));
    }

    @Override
    public void onActionToCaptchaFailure(Throwable throwable) {
        //获取图形验证码失败，记录错误日志
        L.e(throwable.getMessage());
    }

    @Override
    public void nextStepClicked() {
        forgetPasswordStepOneToGetPhoneCaptcha();

    }

    @Override
    public void onActionToClearPhone() {
        //应该隐藏x
        mView.getEdtTel().setText("");
        // The clear button hides because the field is now empty, and onCellPhoneChoose shows it
        // again only for non-empty text.
        mView.getContainerTelClear().setVisibility(View.GONE);
        // onCellPhoneChoose also resets the captcha cell, so this call repeats that step.
        onCellCaptchaNormal();//将验证码变为标准
        onCellPhoneChoose();//将变为选中

    }

    @Override
    public void onCellCaptchaChoose() {
        mView.getContainerCaptcha().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getTxtHintCaptcha().setVisibility(View.VISIBLE);
        mView.getTxtHintCaptcha().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        mView.getDividerCaptcha().setBackgroundColor(mContext.getResources().getColor(R.color.color_77c2ff));
        if (PhoneUtil.isPhone(mView.getEdtTel().getText().toString())) {
            onCellPhoneNormal();
        } else {
            onCellPhoneError();
        }

        // The hint is cleared while the cell is highlighted, and onCellCaptchaNormal puts it back.
        mView.getEdtCaptcha().setHint("");
    }

    @Override
    public void onCellPhoneError() {
        mView.getCellPhone().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getCellPhoneChooseDesc().setVisibility(View.VISIBLE);
        mView.getCellPhoneChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        //错误状态，文字为黑色
        mView.getEdtTel().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        //是否有焦点
        if (mView.getEdtTel().isFocused()) {
            //有焦点的时候，错误状态应该隐藏hint
            mView.getEdtTel().setHint("");
        }

    }

    @Override
    public void onCellCaptchaError() {
        mView.getContainerCaptcha().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getTxtHintCaptcha().setVisibility(View.VISIBLE);
        mView.getTxtHintCaptcha().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getDividerCaptcha().setBackgroundColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        //错误状态，文字为黑色
        mView.getEdtCaptcha().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        if (mView.getEdtCaptcha().isFocused()) {
            //有焦点的时候，错误状态应该隐藏hint
            mView.getEdtCaptcha().setHint("");
        }
    }

    @Override
    public void onCellCaptchaNormal() {
        mView.getContainerCaptcha().setBackgroundResource(R.drawable.bg_login_normal);
        if (TextUtils.isEmpty(mView.getEdtCaptcha().getText().toString())) {
            mView.getTxtHintCaptcha().setVisibility(View.GONE);
        } else {
            mView.getTxtHintCaptcha().setVisibility(View.VISIBLE);
            mView.getTxtHintCaptcha().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        mView.getDividerCaptcha().setBackgroundColor(mContext.getResources().getColor(R.color.color_e5e5e5));
        mView.getEdtCaptcha().setHint(R.string.msg_hint_captcha_forgot);
    }

    @Override
    public void onCellPhoneChoose() {
        mView.getCellPhone().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getCellPhoneChooseDesc().setVisibility(View.VISIBLE);
        mView.getCellPhoneChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        //正常状态
        mView.getEdtTel().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        // Resets the captcha cell so that only the phone cell is highlighted.
        onCellCaptchaNormal();
        mView.getEdtTel().setHint("");

        String telNumText = mView.getEdtTel().getText().toString();
        // The clear button appears only when there is text to clear.
        if (!TextUtils.isEmpty(telNumText)) {
            mView.getContainerTelClear().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCellPhoneNormal() {
        mView.getCellPhone().setBackgroundResource(R.drawable.bg_login_normal);
        //如果文本框中有值，则需要展示提示语
        if (TextUtils.isEmpty(mView.getEdtTel().getText().toString())) {
            mView.getCellPhoneChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getCellPhoneChooseDesc().setVisibility(View.VISIBLE);
            mView.getCellPhoneChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        mView.getEdtTel().setHint(R.string.msg_hint_tel_forgot);
        mView.getContainerTelClear().setVisibility(View.GONE);
    }


    /**
     * 取消所有订阅
     */
    @Override
    public void unsubscribe() {
        // Cancels pending captcha and step-one requests; the composite stays usable, so later
        // requests can still be added.
        mSubscriptions.clear();
    }

    @Override
    public void onShowClearPhoneBtn() {
        mView.getContainerTelClear().setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenClearPhoneBtn() {
        mView.getContainerTelClear().setVisibility(View.GONE);
    }


    /**
     * Checks run in order (empty phone, phone format, empty captcha, captcha match), and each
     * failure shows a toast, styles the cell as an error and returns before any network call.
     */
    private void forgetPasswordStepOneToGetPhoneCaptcha() {
        //第一步校验
        String phone = mView.getEdtTel().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_empty));
            onCellPhoneError();
            return;
        } else if (!PhoneUtil.isPhone(phone)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_format));
            onCellPhoneError();
            return;
        }
        //手机号码正确
        String captcha = mView.getEdtCaptcha().getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_captcha_empty));
            onCellCaptchaError();
            return;
        }
        // The match ignores case, so "aB3x" passes for "AB3X"; a missing reply counts as a
        // mismatch and triggers a new image.
        if (captchaResponse == null || !captcha.equalsIgnoreCase(captchaResponse.getCaptcha())) {
            actionToCaptcha();//重新生成
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_captcha_error));
            onCellCaptchaError();
            return;
        } else {
            //图形验证码校验成功，调用接口
            ForgetPasswordStepOneRequest request = new ForgetPasswordStepOneRequest(mView.getEdtTel().getText().toString(), mView.getEdtCaptcha().getText().toString());
            // The request sends the phone and captcha text read from the fields at the time of the
            // click.
            Subscription subscription = ApiNetwork.getInstance(mContext)
                    .forgetPasswordStepOneToGetPhoneCaptcha(new CommonSubscriber<>(new CommonOnNextListener<ForgetPasswordStepOneResponse>() {
                        @Override
                        public void onHttpStart() {

                        }

                        @Override
                        public void onNext(ForgetPasswordStepOneResponse forgetPasswordStepOneResponse) {
                            // The fields are read again when the reply arrives, so an edit made
                            // during the request can still fail here and load a new image instead
                            // of moving on.
                            if (captchaResponse != null && !captchaResponse.getCaptcha().equalsIgnoreCase(mView.getEdtCaptcha().getText().toString())) {
                                ToastWrapper.show(mContext, mContext.getString(R.string.msg_hint_input_right_captcha));
                                actionToCaptcha();//重新生成
                                onCellCaptchaError();
                            } else {
                                // Step two gets the phone and captcha from the fields as they are
                                // when the reply arrives.
                                ForgotPwdStepTwoActivity.entrance(mContext, mView.getEdtTel().getText().toString(), mView.getEdtCaptcha().getText().toString());
                            }
                        }

                        @Override
                        public void omCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            //清空焦点
                            mView.getEdtCaptcha().clearFocus();
                            // Both fields lose focus on a server error, and the server's message
                            // is shown as a toast.
                            mView.getEdtTel().clearFocus();
                            ToastWrapper.show(mContext, e.getMessage());
                        }
                    }), mContext, request);
            // Tracked so that unsubscribe drops the reply if the screen goes away first.
            mSubscriptions.add(subscription);
        }

    }

}
