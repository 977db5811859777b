/*
 * Declares the contract that RegisterPresenter implements for the first registration screen. View
 * returns the phone and captcha fields, their cells, labels, divider and captcha image, and the
 * action buttons. Presenter checks the input, fetches image captchas, styles the cells and starts
 * the phone-captcha step.
 */
package com.pelrinex.presenter.idl;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrinex.BasePresenter;
import com.pelrinex.android.sdk.bean.response.GetImageCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.RegisterResponse;

public interface Register {
    interface View {
        EditText getEdtPhone();

        EditText getEdtCaptcha();

        TextView getCellPhoneChooseDesc();

        TextView getCellCaptchaChooseDesc();

        ImageView getImgCaptcha();

        LinearLayout getCellCaptcha();

        LinearLayout getCellPhone();

        LinearLayout getActionClearPhone();

        TextView getActionToRegister();

        TextView getActionProtocol();

        TextView getActionUserRule();

        android.view.View getDividerCaptcha();
    }

    interface Presenter extends BasePresenter {
        void actionToGetImageCaptcha();

        /**
         * 获取图片验证码响应成功
         */
        void onActionToGetImageCaptchaSuccess(GetImageCaptchaResponse response);
        /**
         * Takes a Throwable; RegisterPresenter passes it the ApiException from its subscriber.
         */
        void onActionToGetImageCaptchaFailure(Throwable throwable);

        /**
         * 点击立即注册按钮响应
         */
        void actionToRegister();

        /**
         * 注册响应成功
         */
        void onRegisterSuccess(RegisterResponse response);
        void onRegisterFailure(Throwable throwable);

        /**
         * 用户协议点击
         */
        void actionToProtocol();

        /**
         * 个人信息协议点击响应
         */
        void actionToUsage();

        /**
         * The cell methods below come in chosen, normal and error forms for the phone and captcha
         * cells. In RegisterPresenter the chosen forms reset both cells first.
         */
        void actionToClearPhoneClicked();

        void onCellPhoneChoose();

        void onCellCaptchaChoose();

        void onCellCaptchaNormal();

        void onCellPhoneNormal();

        void onCellPhoneError();

        void onCellCaptchaError();

        /**
         * 进入下一步选择获取手机验证码
         */
        void actionToGetPhoneCaptcha();
    }
}
