/*
 * Runs a login screen with phone, password and captcha rows. It hands every user action to a
 * Login.Presenter and, through the Login.View getters, gives that presenter the widgets it
 * restyles. The base activity's hooks do the setup: setLayoutView inflates the layout,
 * initVariables creates the presenter, onInitViews looks up the widgets and onRegisterListeners
 * wires listeners to them. Listener registration reads the fields filled by onInitViews, so it
 * must run after that call. Clicks, focus gains and text changes become presenter calls, and the
 * presenter closes the screen through onClose. The presenter is unsubscribed in onDestroy.
 */
package com.pelrinex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.pelrinex.presenter.LoginPresenter;
import com.pelrinex.presenter.idl.Login;
import com.umeng.analytics.MobclickAgent;

/**
 *
 * 登录页面
 */
@SuppressWarnings("all")
public class LoginActivity extends BaseActivity
        implements Login.View, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Created in initVariables and used by every listener below, so no listener may fire before
     * initVariables has run.
     */
    private Login.Presenter mLoginPresenter;
    /**
     * Widget references that stay null until onInitViews assigns them; the getters further down
     * return these same objects to the presenter.
     */
    private LinearLayout mLlLoginTel;
    private EditText mEdtLoginTel;
    private LinearLayout mLlClearTel;
    private TextView mTxtLoginHintTelFocused;
    private LinearLayout mLlLoginPwd;
    private EditText mEdtLoginPwd;
    private LinearLayout mLlEnablePwd;
    private LinearLayout mLlDisablePwd;
    private TextView mTxtLoginHintPwdFocused;
    private LinearLayout mLlLoginCaptcha;
    private EditText mEdtLoginCaptcha;
    private ImageView mImgCaptcha;
    private View mDividerCaptchaFocused;
    private TextView mTxtLoginHintCaptcha;
    private TextView mTxtLogin;
    private TextView mTxtLoginForgotPwd;
    private TextView mTxtLoginRegister;
    private LinearLayout mLlClearPwd;
    private FrameLayout mCellCaptchaFl;
    private LinearLayout mLlCaptcha;

    /**
     * Static entry point that starts this screen with a plain intent carrying no extras, so the
     * screen needs no input to open.
     */
    public static void entrance(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_login2);
    }

    @Override
    protected void initVariables() {
        // The activity is passed twice because it is both a Context and the Login.View
        // implementation that the presenter drives.
        mLoginPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void onInitViews() {
        // Each lookup stores a widget in a field by ID, grouped by row: phone, then password with
        // its show, hide and clear buttons, then captcha, then the action texts.
        mLlLoginTel = find(R.id.llLoginTel);
        mEdtLoginTel = find(R.id.edtLoginTel);
        mLlClearTel = find(R.id.llClearTel);
        mTxtLoginHintTelFocused = find(R.id.txtLoginHintTelFocused);

        mLlLoginPwd = find(R.id.llLoginPwd);
        mEdtLoginPwd = find(R.id.edtLoginPwd);
        mLlEnablePwd = find(R.id.llEnablePwd);
        mLlDisablePwd = find(R.id.llDisablePwd);
        mTxtLoginHintPwdFocused = find(R.id.txtLoginHintPwdFocused);

        mLlEnablePwd = find(R.id.llEnablePwd);
        mLlDisablePwd = find(R.id.llDisablePwd);
        mLlClearPwd = find(R.id.llClearPwd);

        mCellCaptchaFl = find(R.id.flCaptcha);
        mLlLoginCaptcha = find(R.id.llLoginCaptcha);
        mEdtLoginCaptcha = find(R.id.edtLoginCaptcha);
        mImgCaptcha = find(R.id.imgCaptcha);
        mDividerCaptchaFocused = find(R.id.dividerCaptchaFocused);
        mTxtLoginHintCaptcha = find(R.id.txtLoginHintCaptcha);

        mTxtLogin = find(R.id.txtLogin);

        mTxtLoginForgotPwd = find(R.id.txtLoginForgotPwd);
        mTxtLoginRegister = find(R.id.txtLoginRegister);

        mLlCaptcha = find(R.id.llCaptcha);

        // Logs a login-screen analytics event each time onInitViews runs, with the same string
        // used as event ID and label.
        MobclickAgent.onEvent(this,"TurnRight_Handpick_login","TurnRight_Handpick_login");
    }

    @Override
    public LinearLayout getClearPassword() {
        return mLlClearPwd;
    }

    @Override
    protected void onDestroy() {
        // The presenter's only teardown call in this activity; it runs after the base class's own
        // onDestroy.
        super.onDestroy();
        mLoginPresenter.unsubscribe();
    }

    @Override
    protected void onRegisterListeners() {
        // Both the row containers and the EditTexts inside them send clicks to onClick, so a tap
        // anywhere in a row selects that row.
        mLlLoginTel.setOnClickListener(this);
        mLlLoginPwd.setOnClickListener(this);
        mLlLoginCaptcha.setOnClickListener(this);

        mLlCaptcha.setOnClickListener(this);

        mLlClearTel.setOnClickListener(this);
        mTxtLogin.setOnClickListener(this);

        mEdtLoginTel.setOnClickListener(this);
        mLlClearTel.setOnClickListener(this);
        mEdtLoginPwd.setOnClickListener(this);
        mLlEnablePwd.setOnClickListener(this);
        mLlDisablePwd.setOnClickListener(this);
        mEdtLoginCaptcha.setOnClickListener(this);

        mTxtLoginForgotPwd.setOnClickListener(this);
        mTxtLoginRegister.setOnClickListener(this);

        mLlEnablePwd.setOnClickListener(this);
        mLlDisablePwd.setOnClickListener(this);

        mLlClearPwd.setOnClickListener(this);

        // Sets the phone clear button's visibility straight from the text length: typing "1" makes
        // it VISIBLE, and deleting that last character hides it again (GONE).
        mEdtLoginTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) || s.length() <= 0) {
                    mLlClearTel.setVisibility(View.GONE);
                    return;
                }
                mLlClearTel.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Unlike the phone watcher, this one leaves the password clear button to the presenter:
        // empty text calls onHiddenClearPasswordButton and any other text calls
        // onShowClearPasswordButton.
        mEdtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) || s.length() <= 0) {
                    mLoginPresenter.onHiddenClearPasswordButton();
                    return;
                }
                mLoginPresenter.onShowClearPasswordButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus listeners catch row selection that comes from the keyboard or from requestFocus
        // calls in onClick, which produce no click event.
        mEdtLoginTel.setOnFocusChangeListener(this);
        mEdtLoginPwd.setOnFocusChangeListener(this);
        mEdtLoginCaptcha.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // After clearing the phone number, the phone row is selected again so the user can
            // type a new one.
            case R.id.llClearTel:
                mLoginPresenter.onActionClearPhoneClicked();
                mLoginPresenter.onCellPhoneChoose();
                break;
            case R.id.llCaptcha:
                mLoginPresenter.actionToCaptcha();
                break;
            case R.id.llClearPwd:
                mLoginPresenter.onActionClearPwdClicked();
                break;
            // Shows the password, selects the password row and swaps the toggle state through
            // disablePassword. requestFocus then keeps typing in the field; if the field was not
            // already focused, onFocusChange calls onCellPasswordChoose a second time.
            case R.id.llEnablePwd:
                mLoginPresenter.onActionShowPwd();
                mLoginPresenter.onCellPasswordChoose();
                mLoginPresenter.disablePassword();
                mEdtLoginPwd.requestFocus();
                break;
            // Mirror of the show-password case: it hides the password and calls enablePassword
            // instead, with the same selection and focus steps.
            case R.id.llDisablePwd:
                mLoginPresenter.onActionHiddenPwd();
                mLoginPresenter.onCellPasswordChoose();
                mLoginPresenter.enablePassword();
                mEdtLoginPwd.requestFocus();
                break;
            case R.id.llLoginTel:
                mLoginPresenter.onCellPhoneChoose();
                break;
            case R.id.edtLoginTel:
                mLoginPresenter.onCellPhoneChoose();
                break;
            case R.id.llLoginPwd:
                mLoginPresenter.onCellPasswordChoose();
                break;
            case R.id.edtLoginPwd:
                mLoginPresenter.onCellPasswordChoose();
                break;
            case R.id.llLoginCaptcha:
                mLoginPresenter.onCellCaptchaChoose();
                break;
            case R.id.edtLoginCaptcha:
                mLoginPresenter.onCellCaptchaChoose();
                break;
            // Login, forgot-password and register taps go to the presenter unchanged; this
            // activity does no checks of its own.
            case R.id.txtLogin:
                mLoginPresenter.actionToLogin();
                break;
            case R.id.txtLoginForgotPwd:
                mLoginPresenter.nextToForgetPwdClicked();
                break;
            case R.id.txtLoginRegister:
                mLoginPresenter.nextToRegisterClicked();
                break;
        }
    }

    @Override
    public void onCustomLeftClick() {
        // The left custom action closes the screen the same way onClose does.
        finish();
    }

    /**
     * Login.View getters that hand the presenter the widgets stored by onInitViews; called before
     * onInitViews, they return null.
     */
    @Override
    public LinearLayout getContainerTel() {
        return mLlLoginTel;
    }

    @Override
    public EditText getEdtTel() {
        return mEdtLoginTel;
    }

    @Override
    public LinearLayout getClearTelWidget() {
        return mLlClearTel;
    }

    @Override
    public TextView getPhoneCellChooseDesc() {
        return mTxtLoginHintTelFocused;
    }

    @Override
    public LinearLayout getCellPassword() {
        return mLlLoginPwd;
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
    public TextView getPasswordCellChooseDesc() {
        return mTxtLoginHintPwdFocused;
    }

    @Override
    public LinearLayout getCellCaptcha() {
        return mLlLoginCaptcha;
    }

    @Override
    public FrameLayout getCellCaptchaFrameLayout() {
        return mCellCaptchaFl;
    }

    @Override
    public EditText getCaptchaEdt() {
        return mEdtLoginCaptcha;
    }

    @Override
    public ImageView getCaptchaImg() {
        return mImgCaptcha;
    }

    @Override
    public View getCaptchaChooseDivider() {
        return mDividerCaptchaFocused;
    }

    @Override
    public TextView getCaptchaCellChooseDesc() {
        return mTxtLoginHintCaptcha;
    }

    @Override
    public TextView getActionLogin() {
        return mTxtLogin;
    }

    @Override
    public TextView getActionForgotPwd() {
        return mTxtLoginForgotPwd;
    }

    @Override
    public TextView getActionRegister() {
        return mTxtLoginRegister;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a gain of focus is handled. A loss is ignored because the field that takes focus
        // next makes its own choose call.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.edtLoginTel:
                    mLoginPresenter.onCellPhoneChoose();
                    break;
                case R.id.edtLoginPwd:
                    mLoginPresenter.onCellPasswordChoose();
                    break;
                case R.id.edtLoginCaptcha:
                    mLoginPresenter.onCellCaptchaChoose();
                    break;
            }
        }
    }

    @Override
    public EditText getPassword() {
        return mEdtLoginPwd;
    }

    /**
     * Lets the presenter close the login screen; it just finishes the activity.
     */
    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics resume and pause calls come in pairs, one in onResume and one in onPause, so
        // the analytics agent can time each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
