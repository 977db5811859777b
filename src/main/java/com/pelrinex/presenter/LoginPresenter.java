/*
 * Drives a login screen through its view interface: it checks phone and password input, sends a
 * login request with the hashed password, and on success stores the member profile in shared
 * preferences and opens the main activity. Failed logins are counted, and from the third failure
 * on, an image captcha row is shown and fetched; the typed code is then compared locally before
 * the next request. Flags shared with the asynchronous callbacks block a second login or captcha
 * request while one is in flight. The remaining methods restyle the phone, password and captcha
 * cells among focused, normal and error looks; most focus and error methods first reset every cell
 * through resetContainerStatus.
 */
package com.pelrinex.presenter;

import SPUutil.SPUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.pelrinex.android.sdk.api.ApiNetwork;
import com.pelrinex.android.sdk.bean.request.GetValidCaptchaRequest;
import com.pelrinex.android.sdk.bean.request.LoginRequest;
import com.pelrinex.android.sdk.bean.response.GetImageCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.LoginResponse;
import com.pelrinex.android.sdk.exception.ApiException;
import com.pelrinex.android.sdk.subscriber.CommonOnNextListener;
import com.pelrinex.android.sdk.subscriber.CommonSubscriber;
import com.pelrinex.android.sdk.util.Base64Util;
import com.pelrinex.android.sdk.util.GlobalUtil;
import com.pelrinex.android.sdk.util.L;
import com.pelrinex.android.sdk.util.PhoneUtil;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.pelrinex.presenter.idl.Login;
import com.pelrinex.ui.activity.ForgotPwdStepOneActivity;
import com.pelrinex.ui.activity.RegisterActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements Login.Presenter {
    /**
     * Last captcha fetched; its code is compared with the user's entry in apiLogin. It stays null
     * until the first fetch, and while it is null the local captcha check is skipped.
     */
    private GetImageCaptchaResponse mImageCaptchaResponse;
    /**
     * Cleared when a captcha request starts and set again in that request's onNext or onError, so
     * taps made while a request runs send nothing.
     */
    private boolean isCaptchaClickable = true;
    /**
     * Failed-login count at which the captcha row is shown and a captcha is fetched.
     */
    private static final int DEFUALT_COUNT = 3;
    /**
     * Consecutive failed logins: raised in onLoginFailure and reset to 0 only by a successful
     * response.
     */
    private int mLoginTimer = 0;
    /**
     * Guards against a second login request while one is pending; apiLogin clears it before
     * sending and the callbacks set it back.
     */
    private boolean clickAble = true;
    /**
     * The two values below are written to the password field's input type and compared with it to
     * tell the revealed mode from the masked one.
     */
    private static final int PASSWORD_VISIABLE = 0x91;
    private static final int PASSWORD_INVISIABLE = 0x81;
    private Login.View mView;
    private Context mContext;
    /**
     * Holds the login subscriptions so that unsubscribe can drop them when the screen goes away.
     */
    private CompositeSubscription mSubscriptions;

    public LoginPresenter(Context context, Login.View view) {
        this.mContext = context;
        this.mView = view;
        this.mSubscriptions = new CompositeSubscription();
    }

    @Override public void unsubscribe() {
        // clear() unsubscribes the held subscriptions and keeps the container usable, so later
        // logins can still be added to it.
        mSubscriptions.clear();
    }

    @Override public void onShowClearPasswordButton() {
        mView.getClearPassword().setVisibility(View.VISIBLE);
        // Reapplies the current mode so the reveal icons match the field; any other input type
        // leaves the icons as they are.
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

    @Override public void enablePassword() {
        mView.getPasswordEnable().setVisibility(View.VISIBLE);
        mView.getPasswordDisable().setVisibility(View.GONE);
        mView.getPassword().setInputType(PASSWORD_VISIABLE);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        mView.getPassword().setSelection(mView.getPassword().getText().length());
    }

    @Override public void disablePassword() {
        mView.getPasswordEnable().setVisibility(View.GONE);
        mView.getPasswordDisable().setVisibility(View.VISIBLE);
        mView.getPassword().setInputType(PASSWORD_INVISIABLE);
        mView.getPassword().setSelection(mView.getPassword().getText().length());
    }

    @Override public void onHiddenClearPasswordButton() {
        mView.getClearPassword().setVisibility(View.GONE);
    }

    @Override public void actionToCaptcha() {
        // Every call focuses the captcha cell and clears its text, even when a request is already
        // running and no new image is fetched.
        onCellCaptchaChoose();
        mView.getCaptchaEdt().setText("");
        if (isCaptchaClickable) {
            isCaptchaClickable = false;
            GetValidCaptchaRequest request = new GetValidCaptchaRequest(GlobalUtil.getDeviceId(mContext));
            ApiNetwork.getInstance(mContext)
                .getImageCaptcha(
                    new CommonSubscriber<>(new CommonOnNextListener<GetImageCaptchaResponse>() {
                                               @Override public void onNext(GetImageCaptchaResponse response) {
                                                   isCaptchaClickable = true;
                                                   mImageCaptchaResponse = response;
                                                   try {
                                                       // The image arrives as Base64 text; if decoding
                                                       // throws, the trace is printed and the old image
                                                       // stays on screen.
                                                       onGetCaptchaCodeSuccess(Base64Util.base64ToBitmap(response.getBase64()));
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                               }

                                               @Override public void omCompleted() {

                                               }

                                               @Override public void onHttpStart() {

                                               }

                                               @Override public void onError(ApiException t) {
                                                   // Only the flag is restored on failure, so the user
                                                   // can tap again to retry.
                                                   isCaptchaClickable = true;
                                               }
                                           }
                    ), mContext, request);
        }
    }

    @Override public void onGetCaptchaCodeSuccess(Bitmap response) {
        mView.getCaptchaImg().setImageBitmap(response);
    }

    @Override public void onGetCaptchaFailure(Throwable e) {
        L.e(e.getMessage());
    }

    @Override public void actionToLogin() {
        apiLogin();
    }

    private void apiLogin() {
        LoginRequest request = new LoginRequest();
        // The phone is read twice, once for the request and once for validation; both reads see
        // the same text.
        String pwd = mView.getPassword().getText().toString();
        request.setPhone(mView.getEdtTel().getText().toString());
        String phone = mView.getEdtTel().getText().toString();
        // Checks run in this order and stop at the first one that fails: empty phone, badly formed
        // phone, empty password. Each shows its own toast and marks the matching cell as an error.
        if (TextUtils.isEmpty(phone)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_empty));
            onCellPhoneError();
        } else if (!PhoneUtil.isPhone(phone)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_format));
            onCellPhoneError();
        }
        else if (TextUtils.isEmpty(pwd)) {
            ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_error_pwd_empty));
            onCellPasswordError();
        } else {
            // The password goes into the request only as its MD5 hash.
            pwd = CheckUserByMD5.getMD5(pwd);
            request.setPassword(pwd);
            if (clickAble) {
                // The typed code is compared only when the captcha row is visible and a captcha
                // has been loaded. The comparison ignores case, so a stored "aB3x" matches a typed
                // "AB3X". A mismatch fetches a new captcha and sends no login.
                if (mView.getCellCaptchaFrameLayout().getVisibility() == View.VISIBLE
                    && mImageCaptchaResponse != null && !mImageCaptchaResponse.getCaptcha()
                    .equalsIgnoreCase(mView.getCaptchaEdt().getText().toString())) {
                    ToastWrapper.show(mContext, R.string.msg_hint_input_right_captcha);
                    actionToCaptcha();
                    onCellCaptchaError();
                } else {
                    // Clears any earlier error styling before the request is sent.
                    resetContainerStatus();
                    clickAble = false;
                    Subscription subscription = ApiNetwork.getInstance(mContext).login(new CommonSubscriber<>(new CommonOnNextListener<LoginResponse>() {
                        @Override public void onNext(LoginResponse response) {
                            clickAble = true;
                            mLoginTimer = 0;
                            onLoginSuccess(response);
                        }

                        @Override public void omCompleted() {
                            clickAble = true;
                        }

                        @Override public void onHttpStart() {
                            clickAble = true;
                        }

                        @Override public void onError(ApiException t) {
                            clickAble = true;
                            // onLoginFailure runs first so the count already includes this
                            // failure. With DEFUALT_COUNT at 3, the third failure reaches 3 here
                            // and brings up the captcha row; every later failure fetches a new
                            // captcha.
                            onLoginFailure(t);
                            if (mLoginTimer >= DEFUALT_COUNT) {
                                if (mView.getCellCaptchaFrameLayout().getVisibility() == View.GONE) {
                                    mView.getCellCaptchaFrameLayout().setVisibility(View.VISIBLE);
                                }
                                actionToCaptcha();
                            }
                        }

                    }), mContext, request);
                    mSubscriptions.add(subscription);
                }
            }
        }
    }

    /**
     * Profile data is saved and navigation happens here; the login flags are already reset by the
     * callback that calls this.
     */
    @Override public void onLoginSuccess(LoginResponse response) {
        saveLoginInfo(response);
    }

    private void saveLoginInfo(LoginResponse response) {
        L.d("response " + response);
        // The member id is cast to int before storing, and the host flag is stored as 1 or 0
        // rather than as a boolean.
        SPUtils.put(mContext, "MemberId", (int) response.getId());
        SPUtils.put(mContext, "Uid", response.getUid());
        SPUtils.put(mContext, "Phone", response.getPhone());
        SPUtils.put(mContext, "Path", response.getPath());
        SPUtils.put(mContext, "Name", response.getName());
        SPUtils.put(mContext, "Sex", response.getSex());
        SPUtils.put(mContext, "InviteCode", response.getInviteCode());
        SPUtils.put(mContext, "IsHost", response.isHost() ? 1 : 0);
        // ISLOGIN is written last, after all profile fields are in place.
        SPUtils.put(mContext, "ISLOGIN", true);
        // The login view is closed before the main activity is started with the same context.
        mView.onClose();
        MainActivity.entrance(mContext);
        L.d("sex ===== " + response);
        ToastWrapper.show(mContext, mContext.getString(R.string.msg_login_success));
    }

    @Override public void onLoginFailure(ApiException t) {
        // Raises the failure count that apiLogin's onError compares with DEFUALT_COUNT; the
        // server's message is shown to the user as-is.
        mLoginTimer++;
        // 弹出吐司
        ToastWrapper.show(mContext, t.getMessage());
    }

    @Override public void nextToForgetPwdClicked() {
        ForgotPwdStepOneActivity.entrance(mContext);

    }

    @Override public void nextToRegisterClicked() {
        RegisterActivity.entrance(mContext);
    }

    @Override public void onActionClearPhoneClicked() {
        // Focus is requested before the text is cleared, and the clear button is hidden because
        // the field is now empty.
        mView.getEdtTel().requestFocus();
        mView.getEdtTel().setText("");
        mView.getClearTelWidget().setVisibility(View.GONE);
    }

    @Override public void onActionShowPwd() {
        // These two methods only swap the eye icons when there is text; they do not change the
        // input type, unlike enablePassword and disablePassword.
        if (!TextUtils.isEmpty(mView.getPassword().getText().toString())) {
            mView.getPasswordEnable().setVisibility(View.GONE);
            mView.getPasswordDisable().setVisibility(View.VISIBLE);
        }
    }

    @Override public void onActionHiddenPwd() {
        if (!TextUtils.isEmpty(mView.getPassword().getText().toString())) {
            mView.getPasswordEnable().setVisibility(View.VISIBLE);
            mView.getPasswordDisable().setVisibility(View.GONE);
        }
    }

    @Override public void onCellPhoneChoose() {
        // Each *Choose method resets all cells first, so only one cell shows the focused style at
        // a time.
        resetContainerStatus();
        mView.getContainerTel().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getPhoneCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        mView.getPhoneCellChooseDesc().setVisibility(View.VISIBLE);
        mView.getEdtTel().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        mView.getEdtTel().setHint("");
        String phone = mView.getEdtTel().getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            mView.getClearTelWidget().setVisibility(View.VISIBLE);
        }
    }

    @Override public void onCellPasswordChoose() {
        resetContainerStatus();
        mView.getCellPassword().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getPasswordCellChooseDesc().setVisibility(View.VISIBLE);
        mView.getPasswordCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        mView.getPassword().setHint("");
        String phone = mView.getEdtTel().getText().toString();
        // Leaving the phone cell for the password cell checks the phone right away and shows an
        // error style if it is not a valid number.
        if (PhoneUtil.isPhone(phone)) {
            onCellPhoneNormal();
        } else {
            onCellPhoneError();
        }
        String pwd = mView.getPassword().getText().toString();
        if (!TextUtils.isEmpty(pwd)) {
            mView.getClearPassword().setVisibility(View.VISIBLE);
        }
    }

    @Override public void onCellPasswordNormal() {
        mView.getCellPassword().setBackgroundResource(R.drawable.bg_login_normal);
        // The label above the field stays visible in a muted color while the field has text and is
        // hidden when the field is empty, where the hint returns.
        if (TextUtils.isEmpty(mView.getPassword().getText().toString())) {
            mView.getPasswordCellChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getPasswordCellChooseDesc().setVisibility(View.VISIBLE);
            mView.getPasswordCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        mView.getClearPassword().setVisibility(View.GONE);
        mView.getPassword().setHint(R.string.msg_hint_pwd);
    }

    @Override public void onCellCaptchaNormal() {
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_normal);
        String captcha = mView.getCaptchaEdt().getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            mView.getCaptchaCellChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getCaptchaCellChooseDesc().setVisibility(View.VISIBLE);
            mView.getCaptchaCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        // The captcha divider goes back to the neutral color, undoing the accent color set in
        // onCellCaptchaChoose and the error color set in onCellCaptchaError.
        mView.getCaptchaChooseDivider().setBackgroundColor(mContext.getResources().getColor(R.color.color_e5e5e5));
        mView.getCaptchaEdt().setHint(R.string.msg_hint_captcha_forgot);
    }

    @Override public void onCellPhoneNormal() {
        mView.getContainerTel().setBackgroundResource(R.drawable.bg_login_normal);
        if (TextUtils.isEmpty(mView.getEdtTel().getText().toString())) {
            mView.getPhoneCellChooseDesc().setVisibility(View.GONE);
        } else {
            mView.getPhoneCellChooseDesc().setVisibility(View.VISIBLE);
            mView.getPhoneCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_e3e3e5));
        }
        mView.getEdtTel().setHint(R.string.msg_hint_tel);
        mView.getClearTelWidget().setVisibility(View.GONE);
    }

    @Override public void onCellCaptchaChoose() {
        resetContainerStatus();
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused);
        mView.getCaptchaCellChooseDesc().setVisibility(View.VISIBLE);
        mView.getCaptchaChooseDivider().setBackgroundColor(Color.parseColor("#77C2FF"));
        mView.getCaptchaCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_77c2ff));
        mView.getCaptchaEdt().setHint("");

        // The phone and password cells are checked again here. An empty password calls
        // onCellPasswordError, which resets all cells again, the captcha cell included.
        if (PhoneUtil.isPhone(mView.getEdtTel().getText().toString())) {
            onCellPhoneNormal();
        } else {
            onCellPhoneError();
        }
        if (!TextUtils.isEmpty(mView.getPassword().getText().toString())) {
            onCellPasswordNormal();
        } else {
            onCellPasswordError();
        }
        // Focus is requested after all restyling, so the captcha field ends up focused.
        mView.getCaptchaEdt().requestFocus();
    }

    @Override public void onCellPasswordError() {
        // This reset also returns the phone cell to normal, so a phone error shown before this
        // call is cleared.
        resetContainerStatus();
        mView.getCellPassword().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getPasswordCellChooseDesc().setVisibility(View.VISIBLE);
        mView.getPasswordCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        // The hint is blanked only while the field has focus; an unfocused field keeps its hint.
        if (mView.getPassword().isFocused()) {
            mView.getPassword().setHint("");
        }
    }

    @Override public void onCellCaptchaError() {
        resetContainerStatus();
        mView.getCellCaptcha().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getCaptchaChooseDivider().setBackgroundColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getCaptchaCellChooseDesc().setVisibility(View.VISIBLE);
        mView.getCaptchaCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        if (mView.getCaptchaEdt().isFocused()) {
            mView.getCaptchaEdt().setHint("");
        }
    }

    @Override public void onCellPhoneError() {
        // Unlike the password and captcha error methods, this one does not reset the other cells,
        // so their current styles stay as they are.
        mView.getContainerTel().setBackgroundResource(R.drawable.bg_login_focused_error);
        mView.getPhoneCellChooseDesc().setVisibility(View.VISIBLE);
        mView.getPhoneCellChooseDesc().setTextColor(mContext.getResources().getColor(R.color.color_fe4c4c));
        mView.getEdtTel().setTextColor(mContext.getResources().getColor(R.color.color_323232));
        if (mView.getEdtTel().isFocused()) {
            mView.getEdtTel().setHint("");
        }
    }

    private void resetContainerStatus() {
        // Sets the phone, captcha and password cells to their normal style, each hiding its label
        // when empty and restoring its hint.
        onCellPhoneNormal();
        onCellCaptchaNormal();
        onCellPasswordNormal();
    }

    @Override public void onActionClearPwdClicked() {
        mView.getPassword().setText("");
        // Focus moves to the captcha field, and the password cell is then restyled as chosen.
        // Because the field is now empty, its clear button stays hidden.
        mView.getCaptchaEdt().requestFocus();
        onCellPasswordChoose();
    }
}
