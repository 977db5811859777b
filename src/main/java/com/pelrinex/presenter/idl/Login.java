/*
 * Declares the contract between the login screen and its presenter. View exposes the phone,
 * password and captcha widgets and a way to close itself. Presenter handles the show, hide and
 * clear actions, the chosen, normal and error styles of the phone, password and captcha cells, the
 * login request and its result, and moving on to registration or password reset.
 */
package com.pelrinex.presenter.idl;

import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrinex.BasePresenter;
import com.pelrinex.android.sdk.bean.response.LoginResponse;
import com.pelrinex.android.sdk.exception.ApiException;

public interface Login {
    interface View {
        FrameLayout getCellCaptchaFrameLayout();

        LinearLayout getCellPassword();

        TextView getActionRegister();

        EditText getEdtTel();

        LinearLayout getContainerTel();

        LinearLayout getClearTelWidget();

        EditText getCaptchaEdt();

        ImageView getCaptchaImg();

        EditText getPassword();

        TextView getActionLogin();

        TextView getActionForgotPwd();

        LinearLayout getPasswordDisable();

        LinearLayout getPasswordEnable();

        /**
         * The only View method here that is not a widget getter; it lets the presenter close the
         * screen itself.
         */
        void onClose();

        TextView getPhoneCellChooseDesc();

        TextView getPasswordCellChooseDesc();

        LinearLayout getClearPassword();

        android.view.View getCaptchaChooseDivider();

        TextView getCaptchaCellChooseDesc();

        LinearLayout getCellCaptcha();
    }

    interface Presenter extends BasePresenter {

        void actionToCaptcha();

        void onActionShowPwd();

        void onActionClearPhoneClicked();

        void onActionHiddenPwd();

        void onActionClearPwdClicked();

        void onCellPhoneChoose();

        void onCellPhoneNormal();

        void onCellPhoneError();

        void disablePassword();

        void enablePassword();

        void onShowClearPasswordButton();

        void onHiddenClearPasswordButton();

        void onCellPasswordChoose();

        void onCellPasswordNormal();

        void onCellPasswordError();

        void actionToLogin();

        /**
         * A login failure arrives as an ApiException, while a captcha failure takes any Throwable.
         */
        void onLoginSuccess(LoginResponse response);

        void onLoginFailure(ApiException ex);

        void nextToRegisterClicked();

        void nextToForgetPwdClicked();

        /**
         * Unlike the registration contracts, a successful captcha fetch hands over an already
         * decoded Bitmap rather than a response object.
         */
        void onGetCaptchaCodeSuccess(Bitmap bmp);

        void onGetCaptchaFailure(Throwable throwable);

        void onCellCaptchaChoose();

        void onCellCaptchaError();

        void onCellCaptchaNormal();
    }
}
