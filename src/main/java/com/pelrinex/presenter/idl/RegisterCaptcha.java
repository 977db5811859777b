/*
 * Declares the contract for a screen where the user enters a phone code and a password. View
 * exposes the code and password widgets, the counter, the done action, and the phone number as a
 * plain string. Presenter requests the code and handles its result, styles both cells, toggles
 * password visibility, and drives the counter through initCounter and startCounter. It finishes
 * through actionToLoginClick.
 */
package com.pelrinex.presenter.idl;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrinex.BasePresenter;
import com.pelrinex.android.sdk.bean.response.GetPhoneCaptchaResponse;
import com.pelrinex.android.sdk.exception.ApiException;

public interface RegisterCaptcha {
    interface View {
        EditText getEdtCaptcha();

        EditText getPassword();

        TextView getCaptchaChooseDesc();

        TextView getPasswordChooseDesc();

        TextView getTimeCounter();

        LinearLayout getCellCaptcha();

        LinearLayout getCellPassword();

        LinearLayout getPasswordDisable();

        LinearLayout getPasswordEnable();

        TextView getActionDone();

        LinearLayout getClearPassword();

        String getExtractPhone();
    }

    interface Presenter extends BasePresenter {

        void actionToCaptcha();

        /**
         * Success and failure for actionToCaptcha; a failure arrives as an ApiException.
         */
        void actionToCaptchaSuccess(GetPhoneCaptchaResponse getPhoneCaptchaResponse);

        void actionToCaptchaFailure(ApiException ex);

        void onShowClearPasswordButton();

        void onHiddenClearPasswordButton();

        void onCellCaptchaChoose();

        void onCellCaptchaError();

        void onCellCaptchaNormal();

        void onClearPwdClicked();

        void onCellPasswordChoose();

        void onCellPasswordError();

        void onCellPasswordNormal();

        /**
         * Each counter-drawable method takes a flag, so one call sets the counter's look for the
         * sending or the resend state.
         */
        void onTimeCounterSendingDrawable(boolean enable);

        void onTimeCounterResentDrawable(boolean enable);

        void actionToLoginClick();

        void enablePassword();

        void disablePassword();

        void startCounter();

        void initCounter();
    }
}
