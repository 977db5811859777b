/*
 * A header bar that inflates a layout holding a left container, a right container, three text
 * views and two icons, then styles those children from XML attributes. The constructor must call
 * initViews before reading attributes, because each attribute step writes into the inflated
 * children. Taps on the two containers come back to this view as the click listener and are passed
 * to an optional OnCustomListener set later. The getters expose the inner views so callers can
 * adjust them after inflation.
 */
package com.pelrinex.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.util.DensityUtil;

public class HeaderTitle extends RelativeLayout implements View.OnClickListener {

    private final String txtLeft;
    private final String txtRight;
    private final String txtMiddle;
    private final int layerMarginLeft, layerMarginRight;
    private final boolean iconLeftVisiable, iconRightVisiable;
    private final Drawable iconLeft;
    private final Drawable iconRight;
    private final int colorBackground, colorTxtLeft, colorTxtMiddle, colorTxtRight;
    private RelativeLayout customView;
    private LinearLayout llContainerLeft;
    private RelativeLayout rlContainerRight;
    private TextView txtWidgetLeft;
    private TextView txtWidgetRight, txtWidgetMiddle;
    private OnCustomListener mOnCustomListener;
    private ImageView imgBack;
    private ImageView imgMore;

    public HeaderTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must run first; the attribute handling below dereferences the child views it looks
        // up.
        initViews();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderTitle);
        // Attributes are read by raw index, so this index-to-field mapping must stay in step with
        // the attribute order of the HeaderTitle styleable.
        txtLeft = ta.getString(0);
        txtRight = ta.getString(2);
        txtMiddle = ta.getString(1);
        layerMarginLeft = ta.getDimensionPixelSize(3, 0);
        layerMarginRight = ta.getDimensionPixelSize(4, 0);

        // The left icon is shown by default and the right icon is hidden by default.
        iconLeftVisiable = ta.getBoolean(5, true);
        iconRightVisiable = ta.getBoolean(6, false);

        iconLeft = ta.getDrawable(7);
        iconRight = ta.getDrawable(8);

        // -1 (opaque white) doubles as the "not set" marker
        colorBackground = ta.getColor(9, 0xFFFFFFFF);
        // The left text defaults to white, while the middle and right texts share a different
        // default.
        colorTxtLeft = ta.getColor(10, Color.parseColor("#FFFFFF"));
        colorTxtMiddle = ta.getColor(11, Color.parseColor("#323232"));
        colorTxtRight = ta.getColor(12, Color.parseColor("#323232"));

        // With the back icon hidden, the left text gets a 12dp left margin so it does not sit
        // against the container edge; the cast relies on that text's parent being a LinearLayout.
        if (!iconLeftVisiable) {
            imgBack.setVisibility(GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtWidgetLeft.getLayoutParams();
            params.setMargins(DensityUtil.dp2px(context, 12.0F), 0, 0, 0);
        }

        // Null or empty attributes become "", so each label is cleared rather than keeping any
        // text from the layout.
        txtWidgetLeft.setText(TextUtils.isEmpty(txtLeft) ? "" : txtLeft);
        txtWidgetMiddle.setText(TextUtils.isEmpty(txtMiddle) ? "" : txtMiddle);
        txtWidgetRight.setText(TextUtils.isEmpty(txtRight) ? "" : txtRight);

        llContainerLeft.setPadding(layerMarginLeft, 0, 0, 0);

        // A custom left icon is applied as the background; without the attribute the layout's own
        // drawable stays.
        if (null != iconLeft) {
            adaptToNewApi(imgBack, iconLeft);
        }

        // Enabling the right icon without a drawable fails at inflation with
        // IllegalArgumentException.
        if (iconRightVisiable) {
            if (null == iconRight) {
                throw new IllegalArgumentException("Please set the corresponding drawable src in xml for icon right!");
            }

            adaptToNewApi(imgMore, iconRight);
            imgMore.setVisibility(VISIBLE);
        }

        // Because opaque white is the marker, an explicit white background also leaves the
        // layout's background unchanged.
        if (colorBackground != 0xFFFFFFFF) {
            customView.setBackgroundColor(colorBackground);
        }
        txtWidgetLeft.setTextColor(colorTxtLeft);
        txtWidgetMiddle.setTextColor(colorTxtMiddle);
        txtWidgetRight.setTextColor(colorTxtRight);
        // Recycled only after the last attribute read.
        ta.recycle();
    }

    /**
     * Uses setBackground on API 16 and above, and setBackgroundDrawable on older versions.
     */
    @TargetApi(16)
    private void adaptToNewApi(ImageView view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until a listener is set, and ids other than the two containers fall
        // through.
        if (null != mOnCustomListener) {
            switch (view.getId()) {
                case R.id.llContainerLeft:
                    mOnCustomListener.onCustomLeftClick();
                    break;
                case R.id.rlContainerRight:
                    mOnCustomListener.onCustomRightClick();
                    break;
            }
        }
    }

    private void initViews() {
        // With a null parent, the layout root's own layout params are not applied; addView then
        // gives it this view's default params.
        customView = (RelativeLayout) View.inflate(getContext(), R.layout.header_title_layout, null);
        llContainerLeft = (LinearLayout) customView.findViewById(R.id.llContainerLeft);
        rlContainerRight = (RelativeLayout) customView.findViewById(R.id.rlContainerRight);
        txtWidgetLeft = (TextView) customView.findViewById(R.id.txtWidgetLeft);
        txtWidgetRight = (TextView) customView.findViewById(R.id.txtWidgetRight);
        txtWidgetMiddle = (TextView) customView.findViewById(R.id.txtWidgetMiddle);
        imgBack = (ImageView) customView.findViewById(R.id.imgBack);
        imgMore = (ImageView) customView.findViewById(R.id.imgMore);
        addView(customView);
        llContainerLeft.setOnClickListener(this);
        rlContainerRight.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnCustomListener(OnCustomListener onCustomListener) {
        mOnCustomListener = onCustomListener;
    }

    /**
     * Returns the live child view, so changes made through it apply to the header directly.
     */
    public LinearLayout getContainerLeft() {
        return llContainerLeft;
    }

    public RelativeLayout getContainerRight() {
        return rlContainerRight;
    }

    public TextView getTxtWidgetLeft() {
        return txtWidgetLeft;
    }

    public TextView getTxtWidgetRight() {
        return txtWidgetRight;
    }

    public TextView getTxtWidgetMiddle() {
        return txtWidgetMiddle;
    }

    /**
     * Called for taps on the left and right containers respectively.
     */
    public interface OnCustomListener {

        public void onCustomLeftClick();

        public void onCustomRightClick();
    }
}
