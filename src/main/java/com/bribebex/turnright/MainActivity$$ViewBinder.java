/*
 * Connects MainActivity's view fields to the views in its layout for ButterKnife, and releases
 * them again. bind runs one lookup per field: findRequiredView locates the view by id inside
 * source, then castView converts it to the field's declared type. Each call carries a field
 * description for ButterKnife's error message. unbind sets those same fourteen fields to null, so
 * the activity stops holding the views once it is unbound.
 */
package com.bribebex.turnright;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generic over T so the binder also serves subclasses of MainActivity; it only touches fields
 * declared on MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // A single local is reused for every lookup; each found view is assigned to its field before
    // the next search overwrites it.
    View view;
    // A required view: ButterKnife raises an error naming the quoted field if the id is missing
    // from the layout. Renaming an id in the layout therefore means changing it here and in the
    // matching @Bind annotation.
    view = finder.findRequiredView(source, R.id.actvity_main_chooseone_image, "field 'actvityMainChooseoneImage'");
    target.actvityMainChooseoneImage = finder.castView(view, R.id.actvity_main_chooseone_image, "field 'actvityMainChooseoneImage'");
    view = finder.findRequiredView(source, R.id.activity_main_chooseone_text, "field 'activityMainChooseoneText'");
    target.activityMainChooseoneText = finder.castView(view, R.id.activity_main_chooseone_text, "field 'activityMainChooseoneText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_one, "field 'activityLinearLayoutOne'");
    target.activityLinearLayoutOne = finder.castView(view, R.id.activity_linearLayout_one, "field 'activityLinearLayoutOne'");
    view = finder.findRequiredView(source, R.id.actvity_main_choosetwo_image, "field 'actvityMainChoosetwoImage'");
    target.actvityMainChoosetwoImage = finder.castView(view, R.id.actvity_main_choosetwo_image, "field 'actvityMainChoosetwoImage'");
    view = finder.findRequiredView(source, R.id.activity_main_choosetwo_text, "field 'activityMainChoosetwoText'");
    target.activityMainChoosetwoText = finder.castView(view, R.id.activity_main_choosetwo_text, "field 'activityMainChoosetwoText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_two, "field 'activityLinearLayoutTwo'");
    target.activityLinearLayoutTwo = finder.castView(view, R.id.activity_linearLayout_two, "field 'activityLinearLayoutTwo'");
    view = finder.findRequiredView(source, R.id.actvity_main_choosethree_image, "field 'actvityMainChoosethreeImage'");
    target.actvityMainChoosethreeImage = finder.castView(view, R.id.actvity_main_choosethree_image, "field 'actvityMainChoosethreeImage'");
    // The id spelled choosethress matches the layout resource as it stands; it is the text of the
    // third tab, between its image and its layout.
    view = finder.findRequiredView(source, R.id.activity_main_choosethress_text, "field 'activityMainChoosethressText'");
    target.activityMainChoosethressText = finder.castView(view, R.id.activity_main_choosethress_text, "field 'activityMainChoosethressText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_three, "field 'activityLinearLayoutThree'");
    target.activityLinearLayoutThree = finder.castView(view, R.id.activity_linearLayout_three, "field 'activityLinearLayoutThree'");
    view = finder.findRequiredView(source, R.id.actvity_main_choosefour_image, "field 'actvityMainChoosefourImage'");
    target.actvityMainChoosefourImage = finder.castView(view, R.id.actvity_main_choosefour_image, "field 'actvityMainChoosefourImage'");
    view = finder.findRequiredView(source, R.id.activity_main_choosefour_text, "field 'activityMainChoosefourText'");
    target.activityMainChoosefourText = finder.castView(view, R.id.activity_main_choosefour_text, "field 'activityMainChoosefourText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_four, "field 'activityLinearLayoutFour'");
    target.activityLinearLayoutFour = finder.castView(view, R.id.activity_linearLayout_four, "field 'activityLinearLayoutFour'");
    // The guide bar holding the four tab groups, followed by the frame that the tab fragments are
    // placed in.
    view = finder.findRequiredView(source, R.id.activity_main_guide, "field 'activityMainGuide'");
    target.activityMainGuide = finder.castView(view, R.id.activity_main_guide, "field 'activityMainGuide'");
    view = finder.findRequiredView(source, R.id.activity_main_fragment_frame, "field 'activityMainFragmentFrame'");
    target.activityMainFragmentFrame = finder.castView(view, R.id.activity_main_fragment_frame, "field 'activityMainFragmentFrame'");
  }

  /**
   * Must clear exactly the fields bind set; MainActivity reaches this through ButterKnife.unbind
   * in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.actvityMainChooseoneImage = null;
    target.activityMainChooseoneText = null;
    target.activityLinearLayoutOne = null;
    target.actvityMainChoosetwoImage = null;
    target.activityMainChoosetwoText = null;
    target.activityLinearLayoutTwo = null;
    target.actvityMainChoosethreeImage = null;
    target.activityMainChoosethressText = null;
    target.activityLinearLayoutThree = null;
    target.actvityMainChoosefourImage = null;
    target.activityMainChoosefourText = null;
    target.activityLinearLayoutFour = null;
    target.activityMainGuide = null;
    target.activityMainFragmentFrame = null;
  }
}
