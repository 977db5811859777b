/*
 * Declares the contract for the first forgot-password screen. View hands over the phone and
 * captcha widgets. Presenter fetches image captchas, styles each cell as chosen, normal or error,
 * shows and hides the clear-phone button, and moves on through nextStepClicked.
 */
package com.pelrinex.presenter.idl;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrinex.BasePresenter;
import com.pelrinex.android.sdk.bean.response.GetImageCaptchaResponse;

public interface ForgotPwdStepOne {
    /**
     * Only returns widgets, so the presenter restyles them directly and this side keeps no logic
     * of its own.
     */
    interface View {
        LinearLayout getCellPhone();

        LinearLayout getContainerCaptcha();

        EditText getEdtCaptcha();

        TextView getCellPhoneChooseDesc();

        EditText getEdtTel();

        LinearLayout getContainerTelClear();

        ImageView getImgCaptcha();

        TextView getTxtHintCaptcha();

        android.view.View getDividerCaptcha();
    }

    interface Presenter extends BasePresenter {

        void actionToCaptcha();

        void onActionToClearPhone();

        /**
         * These receive the result of actionToCaptcha: a response on success, any Throwable on
         * failure.
         */
        void onActionToCaptchaSuccess(GetImageCaptchaResponse getImageCaptchaResponse);

        void onActionToCaptchaFailure(Throwable throwable);

        void onShowClearPhoneBtn();

        void onHiddenClearPhoneBtn();

        void onCellCaptchaChoose();

        void onCellPhoneChoose();

        void onCellCaptchaError();

        void onCellPhoneError();

        void onCellCaptchaNormal();

        void onCellPhoneNormal();

        void nextStepClicked();
    }
}
