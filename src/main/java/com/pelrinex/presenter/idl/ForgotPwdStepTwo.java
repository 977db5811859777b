/*
 * Declares the contract for the second forgot-password screen, where the user enters a phone code
 * and a new password. View returns widgets plus two plain strings, the phone from getExtractPhone
 * and the image captcha from getExtraImgCaptcha. Presenter requests the code, handles its success
 * and failure, styles the code and password cells, toggles password visibility and finishes
 * through actionDoneClick.
 */
package com.pelrinex.presenter.idl;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrinex.BasePresenter;
import com.pelrinex.android.sdk.bean.response.GetPhoneCaptchaResponse;
import com.pelrinex.android.sdk.exception.ApiException;

public interface ForgotPwdStepTwo {
    interface View {
        LinearLayout getCellCaptcha();

        EditText getEdtCaptcha();

        TextView getTimeCounter();

        String getExtractPhone();

        String getExtraImgCaptcha();

        LinearLayout getCellNewPassword();

        EditText getNewPassword();

        TextView getCaptchaChooseDesc();

        TextView getNewPasswordChooseDesc();

        TextView getPhoneWidget();

        LinearLayout getClearNewPassword();

        LinearLayout getPasswordDisable();

        LinearLayout getPasswordEnable();

        TextView getTxtDone();
    }

    interface Presenter extends BasePresenter {

        void actionToCaptcha();

        void actionDoneClick();

        /**
         * Callbacks for actionToCaptcha; here a failure arrives as an ApiException rather than a
         * general Throwable.
         */
        void actionToCaptchaSuccess(GetPhoneCaptchaResponse getPhoneCaptchaResponse);

        void actionToCaptchaFailure(ApiException exception);

        void onShowClearPasswordButton();

        void onHiddenClearPasswordButton();

        void onCellCaptchaChoose();

        void onCellCaptchaError();

        void onCellCaptchaNormal();

        void onClearPwdClicked();

        void onCellNewPasswordChoose();

        void onCellPasswordError();

        void onCellNewPasswordNormal();

        /**
         * Both counter-drawable methods take a flag, so one call can switch the counter between
         * two looks.
         */
        void onTimeCounterSendingDrawable(boolean enable);

        void onTimeCounterResentDrawable(boolean enable);

        void enablePassword();

        void disablePassword();

    }
}
