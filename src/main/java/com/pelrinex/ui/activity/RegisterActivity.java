/*
 * Runs a registration screen with a phone row and an image-captcha row, driven by a
 * Register.Presenter. ButterKnife fills the view fields right after the layout is inflated, so
 * later hooks can use them. initVariables creates the presenter, requestNetwork loads the first
 * captcha image and onRegisterListeners wires text, click and focus listeners. PhoneUtil.isPhone
 * decides whether the phone row is re-selected while typing or marked as an error when a captcha
 * reload is asked for. onDestroy unbinds the views and unsubscribes the presenter.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.util.PhoneUtil;
import com.pelrinex.presenter.RegisterPresenter;
import com.pelrinex.presenter.idl.Register;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements Register.View, View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Package-private because RegisterActivity$$ViewBinder writes these fields directly.
     */
    @Bind(R.id.edtRegisterTel)
    EditText mEdtRegisterTel;
    @Bind(R.id.llClearTel)
    LinearLayout mLlClearTel;
    @Bind(R.id.llRegisterTel)
    LinearLayout mLlRegisterTel;
    @Bind(R.id.txtRegisterHintTelFocused)
    TextView mTxtRegisterHintTelFocused;
    @Bind(R.id.edtRegisterCaptcha)
    EditText mEdtRegisterCaptcha;
    @Bind(R.id.dividerCaptchaFocused)
    View mDividerCaptchaFocused;
    @Bind(R.id.imgCaptcha)
    ImageView mImgCaptcha;
    @Bind(R.id.llCaptcha)
    LinearLayout mLlCaptcha;
    @Bind(R.id.llRegisterCaptcha)
    LinearLayout mLlRegisterCaptcha;
    @Bind(R.id.txtRegisterHintCaptcha)
    TextView mTxtRegisterHintCaptcha;
    @Bind(R.id.txtProtocol)
    TextView mTxtProtocol;
    @Bind(R.id.txtUserRule)
    TextView mTxtUserRule;
    @Bind(R.id.txtRegister)
    TextView mTxtRegister;

    /**
     * Created in initVariables; every listener and requestNetwork call into it.
     */
    private Register.Presenter mRegisterPresenter;


    /**
     * Static entry point that starts this screen with no extras.
     */
    public static void entrance(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the binder finds views in the layout that
        // was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {
        mRegisterPresenter = new RegisterPresenter(this, this);

    }

    @Override
    protected void requestNetwork() {
        // Loads the first captcha image through the presenter when the base activity runs its
        // network step.
        mRegisterPresenter.actionToGetImageCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are nulled after the base class's teardown, then the presenter is unsubscribed.
        ButterKnife.unbind(this);
        mRegisterPresenter.unsubscribe();
    }

    @Override
    public void onCustomLeftClick() {
        finish();
    }

    /**
     * Opens the login screen without finishing this one, so registration stays on the back stack.
     */
    @Override
    public void onCustomRightClick() {
        LoginActivity.entrance(this);
    }

    @Override
    protected void onRegisterListeners() {
        // Watchers first, then click and focus listeners, all attached to fields that ButterKnife
        // bound in setLayoutView.
        addTextChangedListener();

        mLlClearTel.setOnClickListener(this);
        mLlCaptcha.setOnClickListener(this);
        mTxtRegister.setOnClickListener(this);
        mTxtProtocol.setOnClickListener(this);
        mTxtUserRule.setOnClickListener(this);

        // Focus listeners select a row when it gains focus, including focus moved by requestFocus
        // in onClick.
        mEdtRegisterTel.setOnFocusChangeListener(this);
        mEdtRegisterCaptcha.setOnFocusChangeListener(this);
    }

    private void addTextChangedListener() {
        mEdtRegisterTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same rule as on the login screen: the clear button shows once there is at least
                // one character.
                if (TextUtils.isEmpty(charSequence) || charSequence.length() <= 0) {
                    mLlClearTel.setVisibility(View.GONE);
                    return;
                }
                mLlClearTel.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-selects the phone row only while the phone field has focus and its text
                // passes PhoneUtil.isPhone. An incomplete number leaves the row's state as it is,
                // and changes made while the field is unfocused are ignored.
                if (mEdtRegisterTel.isFocused()) {
                    if (PhoneUtil.isPhone(editable.toString())) {
                        mRegisterPresenter.onCellPhoneChoose();
                    }
                }
            }
        });
    }

    @Override
    protected void onInitViews() {
        // Logs a register-screen analytics event, with the same string as event ID and label.
        MobclickAgent.onEvent(this, "TurnRight_Handpick_register", "TurnRight_Handpick_register");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the number, then moves focus from the captcha field to the phone field. If
            // the phone field was not focused, onFocusChange then calls onCellPhoneChoose.
            case R.id.llClearTel:
                mRegisterPresenter.actionToClearPhoneClicked();
                mEdtRegisterCaptcha.clearFocus();
                mEdtRegisterTel.requestFocus();
                break;
            // Resets the phone row, reloads the captcha image and moves focus to the captcha
            // field. The phone check runs last so its error is not undone by the earlier
            // onCellPhoneNormal: "123" ends marked as an error, while a valid number stays normal.
            case R.id.llCaptcha:
                mRegisterPresenter.onCellPhoneNormal();
                mRegisterPresenter.actionToGetImageCaptcha();
                mEdtRegisterTel.clearFocus();
                mEdtRegisterCaptcha.requestFocus();
                // 加载验证码同时又要判断手机号是否合格
                if (!PhoneUtil.isPhone(mEdtRegisterTel.getText().toString())) {
                    mRegisterPresenter.onCellPhoneError();
                }
                break;
            // Protocol, user-rule and register taps go to the presenter with no local checks.
            case R.id.txtProtocol:
                mRegisterPresenter.actionToProtocol();
                break;
            case R.id.txtUserRule:
                mRegisterPresenter.actionToUsage();
                break;
            case R.id.txtRegister:
                mRegisterPresenter.actionToRegister();
                break;
        }
    }

    /**
     * Register.View getters that give the presenter the ButterKnife-bound widgets; they return
     * null after onDestroy's unbind.
     */
    @Override
    public LinearLayout getCellPhone() {
        return mLlRegisterTel;
    }

    @Override
    public EditText getEdtPhone() {
        return mEdtRegisterTel;
    }

    @Override
    public LinearLayout getActionClearPhone() {
        return mLlClearTel;
    }

    @Override
    public TextView getCellPhoneChooseDesc() {
        return mTxtRegisterHintTelFocused;
    }

    @Override
    public LinearLayout getCellCaptcha() {
        return mLlRegisterCaptcha;
    }

    @Override
    public EditText getEdtCaptcha() {
        return mEdtRegisterCaptcha;
    }

    @Override
    public View getDividerCaptcha() {
        return mDividerCaptchaFocused;
    }

    @Override
    public ImageView getImgCaptcha() {
        return mImgCaptcha;
    }

    @Override
    public TextView getCellCaptchaChooseDesc() {
        return mTxtRegisterHintCaptcha;
    }

    @Override
    public TextView getActionProtocol() {
        return mTxtProtocol;
    }

    @Override
    public TextView getActionUserRule() {
        return mTxtUserRule;
    }

    @Override
    public TextView getActionToRegister() {
        return mTxtRegister;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a gain of focus selects a row; a loss is left to whichever field gains focus next.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.edtRegisterTel:
                    mRegisterPresenter.onCellPhoneChoose();
                    break;
                case R.id.edtRegisterCaptcha:
                    mRegisterPresenter.onCellCaptchaChoose();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics resume and pause calls come in pairs, one in onResume and one in onPause, so
        // the agent can time each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
