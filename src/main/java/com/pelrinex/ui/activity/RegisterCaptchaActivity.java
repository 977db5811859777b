/*
 * Screen for the second step of registration: the SMS code sent for the phone entered in step one,
 * plus a login password. The phone arrives as the "phone" extra, is shown at the top and handed
 * back to the presenter through getExtractPhone. While the views are set up, the resend counter is
 * initialised and started. Every tap, focus gain and password edit goes to
 * RegisterCaptchaPresenter, which reaches the views through the getters at the end and is
 * unsubscribed in onDestroy.
 */
package com.pelrinex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.pelrinex.presenter.RegisterCaptchaPresenter;
import com.pelrinex.presenter.idl.RegisterCaptcha;

/**
 * 注册第二步：短信验证码 + 登录密码
 */
public class RegisterCaptchaActivity extends BaseActivity implements RegisterCaptcha.View,
        View.OnFocusChangeListener, View.OnClickListener {

    private RegisterCaptcha.Presenter mRegisterCaptchaPresenter;
    private TextView mTxtTel;
    private LinearLayout mLlCaptcha;
    private EditText mEdtCaptcha;
    private TextView mTxtHintCaptcha;
    private TextView mTxtTimeCounter;
    private LinearLayout mLlPwd;
    private EditText mEdtPassword;
    private TextView mTxtHintPwd;
    private LinearLayout mLlClearPwd;
    private LinearLayout mLlEnablePwd;
    private LinearLayout mLlDisablePwd;
    private TextView mTxtDone;
    /**
     * Read from the intent in initVariables; null when the screen was started without the extra.
     */
    private String extraPhone;

    /**
     * The phone passed step one (toRegist), which sends it the SMS code.
     */
    public static void entrance(Context context, String phone) {
        Intent intent = new Intent(context, RegisterCaptchaActivity.class);
        // The key "phone" must match the one read in initVariables.
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_register_captcha);
    }

    @Override
    protected void initVariables() {
        // Created before onInitViews, which calls initCounter and startCounter on it.
        mRegisterCaptchaPresenter = new RegisterCaptchaPresenter(this, this);
        // getStringExtra gives null when the extra is missing.
        extraPhone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onInitViews() {
        mTxtTel = find(R.id.txtTel);
        mLlCaptcha = find(R.id.llCaptcha);
        mEdtCaptcha = find(R.id.edtCaptcha);
        mTxtHintCaptcha = find(R.id.txtHintCaptcha);
        mTxtTimeCounter = find(R.id.txtTimeCounter);
        mLlPwd = find(R.id.llPwd);
        mEdtPassword = find(R.id.edtNewPassword);
        mTxtHintPwd = find(R.id.txtHintPwd);
        mLlClearPwd = find(R.id.llClearPwd);
        mLlEnablePwd = find(R.id.llEnablePwd);
        mLlDisablePwd = find(R.id.llDisablePwd);
        mTxtDone = find(R.id.txtDone);
        // TextUtils.isEmpty covers both null and "", so in either case the label keeps the text it
        // has in the layout.
        if (!TextUtils.isEmpty(extraPhone)) {
            mTxtTel.setText(extraPhone);
        }
        // Step one has just sent the code, so only the counter starts; tapping it when it has
        // finished sends a new code.
        mRegisterCaptchaPresenter.initCounter();
        // startCounter follows initCounter, and both run after every view has been found, so the
        // presenter's getters, getTimeCounter among them, return views.
        mRegisterCaptchaPresenter.startCounter();
    }

    @Override
    protected void onRegisterListeners() {
        mEdtCaptcha.setOnFocusChangeListener(this);
        mEdtPassword.setOnFocusChangeListener(this);
        mTxtTimeCounter.setOnClickListener(this);
        mLlClearPwd.setOnClickListener(this);
        mLlEnablePwd.setOnClickListener(this);
        mLlDisablePwd.setOnClickListener(this);
        mTxtDone.setOnClickListener(this);
        // Keeps the clear-password button in step with the field: any text shows it, an empty
        // field hides it.
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mRegisterCaptchaPresenter.onShowClearPasswordButton();
                } else {
                    mRegisterCaptchaPresenter.onHiddenClearPasswordButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtTimeCounter:
                // Whether a tap during the countdown sends anything is left to the presenter;
                // focus then moves to the code field.
                mRegisterCaptchaPresenter.actionToCaptcha();
                mEdtCaptcha.requestFocus();
                break;
            case R.id.llClearPwd:
                // Focus returns to the password field; if it already had focus, no new
                // onFocusChange call follows.
                mRegisterCaptchaPresenter.onClearPwdClicked();
                mEdtPassword.requestFocus();
                break;
            case R.id.llEnablePwd:
                // Enable and disable are separate views, and both keep focus on the password field
                // so typing can go on after the toggle.
                mRegisterCaptchaPresenter.enablePassword();
                mEdtPassword.requestFocus();
                break;
            case R.id.llDisablePwd:
                mRegisterCaptchaPresenter.disablePassword();
                mEdtPassword.requestFocus();
                break;
            case R.id.txtDone:
                // The code, the password and the phone are available to the presenter through
                // getEdtCaptcha, getPassword and getExtractPhone.
                mRegisterCaptchaPresenter.actionToLoginClick();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus is forwarded, so the presenter hears which of the two fields became
        // active.
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.edtCaptcha:
                    mRegisterCaptchaPresenter.onCellCaptchaChoose();
                    break;
                case R.id.edtNewPassword:
                    mRegisterCaptchaPresenter.onCellPasswordChoose();
                    break;
            }
        }
    }

    @Override
    public void onCustomLeftClick() {
        // The header's left tap closes this screen and goes back to step one if it is still on the
        // stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        // super clears BaseActivity's subscriptions first, then the presenter releases its own.
        super.onDestroy();
        mRegisterCaptchaPresenter.unsubscribe();
    }

    /**
     * The getters below hand the presenter the views found in onInitViews; they return null if
     * called before it runs.
     */
    @Override
    public EditText getEdtCaptcha() {
        return mEdtCaptcha;
    }

    @Override
    public EditText getPassword() {
        return mEdtPassword;
    }

    @Override
    public TextView getCaptchaChooseDesc() {
        return mTxtHintCaptcha;
    }

    @Override
    public TextView getPasswordChooseDesc() {
        return mTxtHintPwd;
    }

    @Override
    public TextView getTimeCounter() {
        return mTxtTimeCounter;
    }

    @Override
    public LinearLayout getCellCaptcha() {
        return mLlCaptcha;
    }

    @Override
    public LinearLayout getCellPassword() {
        return mLlPwd;
    }

    @Override
    public LinearLayout getPasswordDisable() {
        return mLlDisablePwd;
    }

    @Override
    public LinearLayout getPasswordEnable() {
        return mLlEnablePwd;
    }

    @Override
    public TextView getActionDone() {
        return mTxtDone;
    }

    @Override
    public LinearLayout getClearPassword() {
        return mLlClearPwd;
    }

    /**
     * The phone exactly as read from the intent, so it may be null.
     */
    @Override
    public String getExtractPhone() {
        return extraPhone;
    }
}
