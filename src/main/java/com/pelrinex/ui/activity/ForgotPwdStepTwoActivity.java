/*
 * Second screen of a password reset: it shows the phone number, takes a captcha and a new
 * password, and passes every user action to a presenter. entrance checks the phone and starts the
 * screen with the phone and image captcha as extras. initVariables must run before onInitViews and
 * the listeners, because it creates the presenter they call and reads the extras. Clicks and focus
 * changes only call presenter methods. The presenter then reads and changes the widgets through
 * the getters at the end of the class.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.util.PhoneUtil;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.pelrinex.presenter.ForgotPwdStepTwoPresenter;
import com.pelrinex.presenter.idl.ForgotPwdStepTwo;

/**
 * Description : 忘记密码第二步
 */
public class ForgotPwdStepTwoActivity extends BaseActivity implements ForgotPwdStepTwo.View, View.OnFocusChangeListener {

    /**
     * Null until initVariables runs, so any listener or view callback that fires earlier would
     * fail on it.
     */
    private ForgotPwdStepTwo.Presenter mForgotPwdStepTwoPresenter;
    @Bind(R.id.txtTel)
    TextView mTxtTel;
    @Bind(R.id.edtCaptcha)
    EditText mEdtCaptcha;
    @Bind(R.id.txtTimeCounter)
    TextView mTxtTimeCounter;
    @Bind(R.id.llCaptcha)
    LinearLayout mLlCaptcha;
    @Bind(R.id.txtHintCaptcha)
    TextView mTxtHintCaptcha;
    @Bind(R.id.edtNewPassword)
    EditText mEdtNewPassword;
    @Bind(R.id.llClearPwd)
    LinearLayout mLlClearPwd;
    @Bind(R.id.llEnablePwd)
    LinearLayout mLlEnablePwd;
    @Bind(R.id.llDisablePwd)
    LinearLayout mLlDisablePwd;
    @Bind(R.id.llPwd)
    LinearLayout mLlPwd;
    @Bind(R.id.txtHintPwd)
    TextView mTxtHintPwd;
    @Bind(R.id.txtDone)
    TextView mTxtDone;

    /**
     * Read from the starting intent; either value is null if the intent did not carry it.
     */
    private String extraPhone;
    private String extraImgCaptcha;
    /**
     * A phone that fails PhoneUtil.isPhone gets a toast and no navigation. The extra keys used
     * here must match the ones read back in initVariables.
     */
    public static void entrance(Context ctx, String phone, String imgCaptcha) {
        if (!PhoneUtil.isPhone(phone)) {
            ToastWrapper.show(ctx, R.string.msg_hint_input_phone_format);
            return;
        }
        Intent intent = new Intent(ctx, ForgotPwdStepTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("imgCaptcha",imgCaptcha);
        ctx.startActivity(intent);
    }

    @Override
    public TextView getPhoneWidget() {
        return mTxtTel;
    }

    @Override
    protected void onRegisterListeners() {
        // The activity is the focus listener for both fields, and onFocusChange tells them apart
        // by view id.
        mEdtCaptcha.setOnFocusChangeListener(this);
        mEdtNewPassword.setOnFocusChangeListener(this);
        addTextChangedListener();
    }


    /**
     * The watcher runs on every edit, so the presenter can show or hide the clear button as the
     * text changes.
     */
    private void addTextChangedListener(){
        mEdtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing one character, length 1, shows the clear button. Deleting the last
                // character, length 0, hides it again.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    mForgotPwdStepTwoPresenter.onShowClearPasswordButton();
                } else {
                    mForgotPwdStepTwoPresenter.onHiddenClearPasswordButton();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected void setLayoutView() {
        // Binding has to follow setContentView, because the binder finds each view in the layout
        // that call has just inflated.
        setContentView(R.layout.activity_forgot_pwd_step_two);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitViews() {
        // A null or empty extra leaves the phone label with whatever text the layout gives it.
        if (!TextUtils.isEmpty(extraPhone)) {
            mTxtTel.setText(extraPhone);
        }
        // On first display this calls the same presenter action as tapping the time counter.
        mForgotPwdStepTwoPresenter.actionToCaptcha();
    }

    @Override
    protected void initVariables() {
        // The activity is passed in both argument positions, so the presenter gets it as its
        // context and as the view it drives.
        mForgotPwdStepTwoPresenter = new ForgotPwdStepTwoPresenter(this, this);
        extraPhone = getIntent().getStringExtra("phone");
        extraImgCaptcha = getIntent().getStringExtra("imgCaptcha");
    }

    @Override
    public void onCustomLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so a presenter callback that reaches a getter after
        // this point gets null.
        ButterKnife.unbind(this);
        mForgotPwdStepTwoPresenter.unsubscribe();
    }

    /**
     * The binder's listeners call this method for the same five ids listed here, so adding a
     * clickable view means updating both places.
     */
    @OnClick({R.id.txtTimeCounter, R.id.llClearPwd, R.id.llEnablePwd, R.id.llDisablePwd, R.id.txtDone})
    public void onClick(View view) {
        switch (view.getId()) {
            // Asks the presenter for a captcha again, then moves the cursor to the captcha field
            // so the code can be typed straight away.
            case R.id.txtTimeCounter:
                mForgotPwdStepTwoPresenter.actionToCaptcha();
                mEdtCaptcha.requestFocus();
                break;
            case R.id.llClearPwd:
                mForgotPwdStepTwoPresenter.onClearPwdClicked();
                // Each password action moves focus back to the password field, and a real change
                // of focus also triggers the presenter's choose call in onFocusChange.
                mEdtNewPassword.requestFocus();
                break;
            case R.id.llEnablePwd:
                mForgotPwdStepTwoPresenter.enablePassword();
                mEdtNewPassword.requestFocus();
                break;
            case R.id.llDisablePwd:
                mForgotPwdStepTwoPresenter.disablePassword();
                mEdtNewPassword.requestFocus();
                break;
            case R.id.txtDone:
                // Done does nothing here apart from delegating; the presenter reads the captcha,
                // password and extras through the getters.
                mForgotPwdStepTwoPresenter.actionDoneClick();
                break;
            default:
                break;
        }
    }


    /**
     * This fires both when a field gains focus and when it loses it, and hasFocus is ignored.
     * Moving from the captcha field to the password field therefore calls both choose methods.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edtCaptcha:
                mForgotPwdStepTwoPresenter.onCellCaptchaChoose();
                break;
            case R.id.edtNewPassword:
                mForgotPwdStepTwoPresenter.onCellNewPasswordChoose();
                break;
            default:
                break;
        }
    }


    /**
     * The getters from here down give the presenter direct access to the bound widgets and the
     * intent extras, and they return null after onDestroy has unbound the views.
     */
    @Override
    public LinearLayout getCellCaptcha() {
        return mLlCaptcha;
    }

    @Override
    public EditText getEdtCaptcha() {
        return mEdtCaptcha;
    }

    @Override
    public EditText getNewPassword() {
        return mEdtNewPassword;
    }

    @Override
    public TextView getCaptchaChooseDesc() {
        return mTxtHintCaptcha;
    }

    @Override
    public TextView getNewPasswordChooseDesc() {
        return mTxtHintPwd;
    }

    @Override
    public TextView getTimeCounter() {
        return mTxtTimeCounter;
    }

    @Override
    public LinearLayout getCellNewPassword() {
        return mLlPwd;
    }

    @Override
    public LinearLayout getClearNewPassword() {
        return mLlClearPwd;
    }

    @Override
    public LinearLayout getPasswordEnable() {
        return mLlEnablePwd;
    }

    @Override
    public LinearLayout getPasswordDisable() {
        return mLlDisablePwd;
    }

    @Override
    public TextView getTxtDone() {
        return mTxtDone;
    }

    /**
     * Returns the unchecked extra, which is null if the intent had no phone.
     */
    @Override
    public String getExtractPhone() {
        return extraPhone;
    }

    @Override
    public String getExtraImgCaptcha() {
        return extraImgCaptcha;
    }
}
