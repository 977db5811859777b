/*
 * Screen for the first step of a forgotten-password flow, where the user enters a phone number and
 * an image captcha. The activity only binds views and forwards taps, focus gains and phone edits
 * to ForgotPwdStepOnePresenter, which reaches the views back through the getters at the end.
 * BaseActivity's onCreate order means the views are found before listeners are attached, and the
 * first captcha request runs last. In onDestroy the presenter is unsubscribed after BaseActivity
 * clears its own subscriptions.
 */
package com.pelrinex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.util.UmengStrUtil;
import com.pelrinex.presenter.ForgotPwdStepOnePresenter;
import com.pelrinex.presenter.idl.ForgotPwdStepOne;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码第一步：手机号 + 图形验证码
 */
public class ForgotPwdStepOneActivity extends BaseActivity implements ForgotPwdStepOne.View,
        View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Created in initVariables, so it exists before onInitViews, onRegisterListeners and
     * requestNetwork use it.
     */
    private ForgotPwdStepOne.Presenter mForgotPwdStepOnePresenter;
    private LinearLayout mLlTel;
    private EditText mEdtTel;
    private LinearLayout mLlClearTel;
    private TextView mTxtHintTel;
    private LinearLayout mLlContainerCaptcha;
    private EditText mEdtCaptcha;
    private View mDividerCaptcha;
    private ImageView mImgCaptcha;
    private LinearLayout mLlCaptcha;
    private TextView mTxtHintCaptcha;
    private TextView mTxtNext;

    /**
     * Takes no extras; everything this step needs is entered on the screen.
     */
    public static void entrance(Context context) {
        Intent intent = new Intent(context, ForgotPwdStepOneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_forgot_pwd_step_one);
    }

    @Override
    protected void initVariables() {
        // Passes this activity as both arguments; it is a Context and implements
        // ForgotPwdStepOne.View.
        mForgotPwdStepOnePresenter = new ForgotPwdStepOnePresenter(this, this);
    }

    @Override
    protected void onInitViews() {
        mLlTel = find(R.id.llForgotTel);
        mEdtTel = find(R.id.edtForgotTel);
        mLlClearTel = find(R.id.llClearTel);
        mTxtHintTel = find(R.id.txtForgotHintTel);
        mLlContainerCaptcha = find(R.id.llForgotCaptcha);
        mEdtCaptcha = find(R.id.edtForgotCaptcha);
        mDividerCaptcha = find(R.id.dividerCaptchaFocused);
        mImgCaptcha = find(R.id.imgCaptcha);
        mLlCaptcha = find(R.id.llCaptcha);
        mTxtHintCaptcha = find(R.id.txtForgotHintCaptcha);
        mTxtNext = find(R.id.txtNext);
        // Logs an analytics event each time the screen is created, using the same constant as both
        // event id and label.
        MobclickAgent.onEvent(this, UmengStrUtil.TurnRight_Handpick_ForgetPassword, UmengStrUtil.TurnRight_Handpick_ForgetPassword);
    }

    @Override
    protected void onRegisterListeners() {
        mLlClearTel.setOnClickListener(this);
        mLlCaptcha.setOnClickListener(this);
        mTxtNext.setOnClickListener(this);
        mEdtTel.setOnFocusChangeListener(this);
        mEdtCaptcha.setOnFocusChangeListener(this);
        // Keeps the clear button in step with whether the phone field is empty.
        mEdtTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: an empty field hides the clear button, any text shows it, so
                // deleting the last digit hides it and pasting brings it back.
                if (TextUtils.isEmpty(s)) {
                    mForgotPwdStepOnePresenter.onHiddenClearPhoneBtn();
                } else {
                    mForgotPwdStepOnePresenter.onShowClearPhoneBtn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void requestNetwork() {
        // Runs last in onCreate, after every view is found, so any getter the presenter calls
        // while fetching the captcha already returns a view.
        mForgotPwdStepOnePresenter.actionToCaptcha();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llClearTel:
                // Focus then returns to the phone field; if the field already had focus,
                // onFocusChange does not fire again.
                mForgotPwdStepOnePresenter.onActionToClearPhone();
                mEdtTel.requestFocus();
                break;
            case R.id.llCaptcha:
                // Tapping the captcha area asks for a new captcha, the same call requestNetwork
                // makes at start.
                mForgotPwdStepOnePresenter.actionToCaptcha();
                break;
            case R.id.txtNext:
                // Checking the inputs and moving to the next step are left to the presenter.
                mForgotPwdStepOnePresenter.nextStepClicked();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus is forwarded, so a field losing focus produces no call of its own.
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.edtForgotTel:
                    mForgotPwdStepOnePresenter.onCellPhoneChoose();
                    break;
                case R.id.edtForgotCaptcha:
                    mForgotPwdStepOnePresenter.onCellCaptchaChoose();
                    break;
            }
        }
    }

    @Override
    public void onCustomLeftClick() {
        // The header's left tap closes this screen; BaseActivity links the header to this listener
        // during onCreate.
        finish();
    }

    @Override
    protected void onDestroy() {
        // super clears BaseActivity's subscriptions first, then the presenter releases its own.
        super.onDestroy();
        mForgotPwdStepOnePresenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking pairs this call with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The getters below hand the presenter the views found in onInitViews; they return null if
     * called before it runs.
     */
    @Override
    public LinearLayout getCellPhone() {
        return mLlTel;
    }

    @Override
    public LinearLayout getContainerCaptcha() {
        return mLlContainerCaptcha;
    }

    @Override
    public EditText getEdtCaptcha() {
        return mEdtCaptcha;
    }

    @Override
    public TextView getCellPhoneChooseDesc() {
        return mTxtHintTel;
    }

    @Override
    public EditText getEdtTel() {
        return mEdtTel;
    }

    @Override
    public LinearLayout getContainerTelClear() {
        return mLlClearTel;
    }

    @Override
    public ImageView getImgCaptcha() {
        return mImgCaptcha;
    }

    @Override
    public TextView getTxtHintCaptcha() {
        return mTxtHintCaptcha;
    }

    @Override
    public View getDividerCaptcha() {
        return mDividerCaptcha;
    }
}
