/*
 * Copies two views from an inflated layout into a Wangjimima activity's fields, the captcha input
 * box and the captcha image, and clears both again on unbind; the activity reaches this through
 * ButterKnife.bind.
 */
package com.bribebex.turnright.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Wangjimima$$ViewBinder<T extends Wangjimima> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing ID fails with the quoted field description;
        // castView then gives the found View the field's declared type.
        view = finder.findRequiredView(source, R.id.activity_forgetpassword_edittext_codeinput, "field 'activityForgetpasswordEdittextCodeinput'");
        target.activityForgetpasswordEdittextCodeinput = finder.castView(view, R.id.activity_forgetpassword_edittext_codeinput, "field 'activityForgetpasswordEdittextCodeinput'");
        view = finder.findRequiredView(source, R.id.activity_forgetpassword_edittext_codeimage, "field 'activityForgetpasswordEdittextCodeimage'");
        target.activityForgetpasswordEdittextCodeimage = finder.castView(view, R.id.activity_forgetpassword_edittext_codeimage, "field 'activityForgetpasswordEdittextCodeimage'");
    }

    @Override
    public void unbind(T target) {
        target.activityForgetpasswordEdittextCodeinput = null;
        target.activityForgetpasswordEdittextCodeimage = null;
    }
}
