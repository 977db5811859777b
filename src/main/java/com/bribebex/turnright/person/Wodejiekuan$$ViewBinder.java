/*
 * Copies views out of the loaded layout into the fields of a Wodejiekuan screen, and clears them
 * again. bind looks up each view by its resource id in source through the finder, casts it to the
 * declared field type and writes it straight into the target's package-visible field. unbind nulls
 * those same fourteen fields. ButterKnife.bind(this) in the activity dispatches here, so every id
 * listed must exist in the layout set just before that call.
 */
package com.bribebex.turnright.person;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Wodejiekuan$$ViewBinder<T extends com.bribebex.turnright.person.Wodejiekuan>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each view is cast into its field right after it is
        // found, before the next lookup overwrites the local.
        View view;
        view = finder.findRequiredView(source, R.id.ivl, "field 'ivl'");
        target.ivl = finder.castView(view, R.id.ivl, "field 'ivl'");
        // castView checks the found view against the field type. The layout element with this id
        // must therefore be an ArcProgress, just as the later ids must be TextView or LinearLayout
        // elements matching their fields.
        view = finder.findRequiredView(source, R.id.activity_loan_arcprogress, "field 'activityLoanArcprogress'");
        target.activityLoanArcprogress = finder.castView(view, R.id.activity_loan_arcprogress, "field 'activityLoanArcprogress'");
        view = finder.findRequiredView(source, R.id.activity_loan_grade, "field 'activityLoanGrade'");
        target.activityLoanGrade = finder.castView(view, R.id.activity_loan_grade, "field 'activityLoanGrade'");
        view = finder.findRequiredView(source, R.id.activity_loan_credit, "field 'activityLoanCredit'");
        target.activityLoanCredit = finder.castView(view, R.id.activity_loan_credit, "field 'activityLoanCredit'");
        view = finder.findRequiredView(source, R.id.activity_loan_limit_stage, "field 'activityLoanLimitStage'");
        target.activityLoanLimitStage = finder.castView(view, R.id.activity_loan_limit_stage, "field 'activityLoanLimitStage'");
        view = finder.findRequiredView(source, R.id.activity_loan_limit_money, "field 'activityLoanLimitMoney'");
        target.activityLoanLimitMoney = finder.castView(view, R.id.activity_loan_limit_money, "field 'activityLoanLimitMoney'");
        // The row containers are bound alongside their value texts. The activity attaches its
        // click handling to these containers, not to the text views inside them.
        view = finder.findRequiredView(source, R.id.activity_loan_limit_linearlayout, "field 'activityLoanLimitLinearlayout'");
        target.activityLoanLimitLinearlayout = finder.castView(view, R.id.activity_loan_limit_linearlayout, "field 'activityLoanLimitLinearlayout'");
        view = finder.findRequiredView(source, R.id.activity_loan_sevenrepay_money, "field 'activityLoanSevenrepayMoney'");
        target.activityLoanSevenrepayMoney = finder.castView(view, R.id.activity_loan_sevenrepay_money, "field 'activityLoanSevenrepayMoney'");
        view = finder.findRequiredView(source, R.id.activity_loan_linearlayout_sevenrepay, "field 'activityLoanLinearlayoutSevenrepay'");
        target.activityLoanLinearlayoutSevenrepay = finder.castView(view, R.id.activity_loan_linearlayout_sevenrepay, "field 'activityLoanLinearlayoutSevenrepay'");
        view = finder.findRequiredView(source, R.id.activity_loan_allpay_money, "field 'activityLoanAllpayMoney'");
        target.activityLoanAllpayMoney = finder.castView(view, R.id.activity_loan_allpay_money, "field 'activityLoanAllpayMoney'");
        view = finder.findRequiredView(source, R.id.activity_loan_linearlayout_allrepay, "field 'activityLoanLinearlayoutAllrepay'");
        target.activityLoanLinearlayoutAllrepay = finder.castView(view, R.id.activity_loan_linearlayout_allrepay, "field 'activityLoanLinearlayoutAllrepay'");
        view = finder.findRequiredView(source, R.id.activity_loan_boroowrecord, "field 'activityLoanBoroowrecord'");
        target.activityLoanBoroowrecord = finder.castView(view, R.id.activity_loan_boroowrecord, "field 'activityLoanBoroowrecord'");
        view = finder.findRequiredView(source, R.id.activity_loan_linearlayout_broowrecor, "field 'activityLoanLinearlayoutBroowrecor'");
        target.activityLoanLinearlayoutBroowrecor = finder.castView(view, R.id.activity_loan_linearlayout_broowrecor, "field 'activityLoanLinearlayoutBroowrecor'");
        // The shared title text belongs to the same layout and is found the same way as the rest.
        view = finder.findRequiredView(source, R.id.commontitle_str, "field 'commontitleStr'");
        target.commontitleStr = finder.castView(view, R.id.commontitle_str, "field 'commontitleStr'");
    }

    @Override
    public void unbind(T target) {
        // Drops every reference that bind set, so the target no longer holds views once unbound.
        // Any of these fields read after this point is null.
        target.ivl = null;
        target.activityLoanArcprogress = null;
        target.activityLoanGrade = null;
        target.activityLoanCredit = null;
        target.activityLoanLimitStage = null;
        target.activityLoanLimitMoney = null;
        target.activityLoanLimitLinearlayout = null;
        target.activityLoanSevenrepayMoney = null;
        target.activityLoanLinearlayoutSevenrepay = null;
        target.activityLoanAllpayMoney = null;
        target.activityLoanLinearlayoutAllrepay = null;
        target.activityLoanBoroowrecord = null;
        target.activityLoanLinearlayoutBroowrecor = null;
        target.commontitleStr = null;
    }
}
