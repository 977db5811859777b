package com.pelrinex.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.anthonycr.grant.PermissionsManager;
import com.pelrinex.widget.HeaderTitle;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens: onCreate runs setLayoutView, initVariables, onInitViews,
 * onRegisterListeners and requestNetwork in this order. The layout's HeaderTitle, if it has one,
 * reports its left and right taps to onCustomLeftClick / onCustomRightClick.
 */
public abstract class BaseActivity extends FragmentActivity implements HeaderTitle.OnCustomListener {
    /**
     * Subscriptions that live as long as the screen; cleared in onDestroy.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private HeaderTitle mHeaderTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView();
        // Must follow setLayoutView so the header is in the view tree. It precedes the other steps
        // so they can use it.
        getHeaderTitle();
        initVariables();
        onInitViews();
        onRegisterListeners();
        requestNetwork();
    }

    protected abstract void setLayoutView();

    protected abstract void initVariables();

    protected abstract void onInitViews();

    protected abstract void onRegisterListeners();

    protected void requestNetwork() {
    }

    /**
     * Unchecked cast. A wrong target type fails with ClassCastException at the caller's
     * assignment.
     */
    protected <T extends View> T find(int id) {
        return (T) findViewById(id);
    }

    /**
     * The HeaderTitle of the layout, listened to by this screen; null when the layout has none.
     */
    public HeaderTitle getHeaderTitle() {
        // A found header is cached and listened to once. With no header, each call searches the
        // tree again.
        if (mHeaderTitle == null) {
            mHeaderTitle = findHeader(getWindow().getDecorView());
            if (mHeaderTitle != null) {
                mHeaderTitle.setOnCustomListener(this);
            }
        }
        return mHeaderTitle;
    }

    /**
     * Depth-first in child order. The first HeaderTitle found wins.
     */
    private static HeaderTitle findHeader(View view) {
        if (view instanceof HeaderTitle) {
            return (HeaderTitle) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                HeaderTitle header = findHeader(group.getChildAt(i));
                if (header != null) {
                    return header;
                }
            }
        }
        return null;
    }

    @Override
    public void onCustomRightClick() {
    }

    /**
     * Hands the answer on to the permission requests waiting in PermissionsManager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes everything yet leaves the composite usable, unlike unsubscribe().
        mCompositeSubscription.clear();
    }
}
