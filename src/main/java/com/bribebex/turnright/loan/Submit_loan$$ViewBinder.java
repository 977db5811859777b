/*
 * Binds three views of a Submit_loan into its annotated fields. bind looks up each id in source,
 * fails with the quoted field description when a view is missing, and casts the view to the
 * field's type. unbind sets the same three fields back to null so the target no longer holds the
 * views.
 */
package com.bribebex.turnright.loan;

import android.view.View;

import butterknife.ButterKnife;

import com.bribebex.turnright.R;

public class Submit_loan$$ViewBinder<T extends Submit_loan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit_loan_layout_image, "field 'submitLoanLayoutImage'");
    target.submitLoanLayoutImage = finder.castView(view, R.id.submit_loan_layout_image, "field 'submitLoanLayoutImage'");
    view = finder.findRequiredView(source, R.id.submit_loan_layout_verygood, "field 'submitLoanLayoutVerygood'");
    target.submitLoanLayoutVerygood = finder.castView(view, R.id.submit_loan_layout_verygood, "field 'submitLoanLayoutVerygood'");
    view = finder.findRequiredView(source, R.id.submit_loan_layout_comeon, "field 'submitLoanLayoutComeon'");
    target.submitLoanLayoutComeon = finder.castView(view, R.id.submit_loan_layout_comeon, "field 'submitLoanLayoutComeon'");
  }

  @Override public void unbind(T target) {
    target.submitLoanLayoutImage = null;
    target.submitLoanLayoutVerygood = null;
    target.submitLoanLayoutComeon = null;
  }
}
