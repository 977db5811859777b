/*
 * Wires the layout views of SellerStepOneActivity into its fields and clears them again. bind runs
 * once per target: for each of fourteen fields it looks the view up by resource id in source
 * through the ButterKnife Finder, casts it to the field's declared type and assigns it. unbind
 * sets the same fourteen fields back to null, so the activity keeps no view references after it.
 * The quoted strings name the field in the error the Finder raises when a required view is absent
 * or of the wrong type.
 */
package com.bribebex.turnright.SellerLoran;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelHorizontalView;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;
import com.bribebex.view.kedu;

/**
 * Generic over T so the same binder also accepts subclasses of SellerStepOneActivity; it writes
 * the activity's package-private fields directly, which only works from inside the same package.
 */
public class SellerStepOneActivity$$ViewBinder<T extends SellerStepOneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required: if the layout lacks one of these ids, binding stops with an
     * error at that view, and the fields after it in this method stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds the untyped view between findRequiredView and castView
        // before the typed value is stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
        target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
        view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
        target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_edittext_loranmoney, "field 'activitySellerSteponeEdittextLoranmoney'");
        target.activitySellerSteponeEdittextLoranmoney = finder.castView(view, R.id.activity_seller_stepone_edittext_loranmoney, "field 'activitySellerSteponeEdittextLoranmoney'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_text_loranrate, "field 'activitySellerSteponeTextLoranrate'");
        target.activitySellerSteponeTextLoranrate = finder.castView(view, R.id.activity_seller_stepone_text_loranrate, "field 'activitySellerSteponeTextLoranrate'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_text_loranlilvshow, "field 'activitySellerSteponeTextLoranlilvshow'");
        target.activitySellerSteponeTextLoranlilvshow = finder.castView(view, R.id.activity_seller_stepone_text_loranlilvshow, "field 'activitySellerSteponeTextLoranlilvshow'");
        // The rate scale must be of the custom kedu class for this cast to succeed; any other view
        // type under this id would fail at bind time.
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_kedu_loranlilvchoose, "field 'activitySellerSteponeKeduLoranlilvchoose'");
        target.activitySellerSteponeKeduLoranlilvchoose = finder.castView(view, R.id.activity_seller_stepone_kedu_loranlilvchoose, "field 'activitySellerSteponeKeduLoranlilvchoose'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_text_loranmonth, "field 'activitySellerSteponeTextLoranmonth'");
        target.activitySellerSteponeTextLoranmonth = finder.castView(view, R.id.activity_seller_stepone_text_loranmonth, "field 'activitySellerSteponeTextLoranmonth'");
        // The month picker is cast to the spinnerwheel library's horizontal wheel, which the
        // activity later fills through an ArrayWheelAdapter.
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_wheelview_choosemonth, "field 'activitySellerSteponeWheelviewChoosemonth'");
        target.activitySellerSteponeWheelviewChoosemonth = finder.castView(view, R.id.activity_seller_stepone_wheelview_choosemonth, "field 'activitySellerSteponeWheelviewChoosemonth'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_text_resultrmoney, "field 'activitySellerSteponeTextResultrmoney'");
        target.activitySellerSteponeTextResultrmoney = finder.castView(view, R.id.activity_seller_stepone_text_resultrmoney, "field 'activitySellerSteponeTextResultrmoney'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_text_resultmonth, "field 'activitySellerSteponeTextResultmonth'");
        target.activitySellerSteponeTextResultmonth = finder.castView(view, R.id.activity_seller_stepone_text_resultmonth, "field 'activitySellerSteponeTextResultmonth'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_text_resultrepay, "field 'activitySellerSteponeTextResultrepay'");
        target.activitySellerSteponeTextResultrepay = finder.castView(view, R.id.activity_seller_stepone_text_resultrepay, "field 'activitySellerSteponeTextResultrepay'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_edittext_lorandescrible, "field 'activitySellerSteponeEdittextLorandescrible'");
        target.activitySellerSteponeEdittextLorandescrible = finder.castView(view, R.id.activity_seller_stepone_edittext_lorandescrible, "field 'activitySellerSteponeEdittextLorandescrible'");
        // tvRight and ivl use ids without the activity_seller_stepone prefix, but they are still
        // looked up in the same source, so the layout must contain them as well.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.activity_seller_stepone_text_lorantitle, "field 'activitySellerSteponeTextLorantitle'");
        target.activitySellerSteponeTextLorantitle = finder.castView(view, R.id.activity_seller_stepone_text_lorantitle, "field 'activitySellerSteponeTextLorantitle'");
    }

    /**
     * Nulls the same fields bind set, in the same order, so the views can be garbage collected
     * once the activity no longer needs them; it only assigns null, so it does not depend on bind
     * having succeeded.
     */
    @Override
    public void unbind(T target) {
        target.ivl = null;
        target.commontitleStr = null;
        target.activitySellerSteponeEdittextLoranmoney = null;
        target.activitySellerSteponeTextLoranrate = null;
        target.activitySellerSteponeTextLoranlilvshow = null;
        target.activitySellerSteponeKeduLoranlilvchoose = null;
        target.activitySellerSteponeTextLoranmonth = null;
        target.activitySellerSteponeWheelviewChoosemonth = null;
        target.activitySellerSteponeTextResultrmoney = null;
        target.activitySellerSteponeTextResultmonth = null;
        target.activitySellerSteponeTextResultrepay = null;
        target.activitySellerSteponeEdittextLorandescrible = null;
        target.tvRight = null;
        target.activitySellerSteponeTextLorantitle = null;
    }
}
