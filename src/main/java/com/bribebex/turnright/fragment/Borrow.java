package com.bribebex.turnright.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.bribebex.turnright.R;
import com.bribebex.turnright.loan.Jiekuan_sjhz;
import com.bribebex.turnright.loan.Jiekuan_xjjk;

/**
 * 借款 tab: two inner tabs, 现金借款 (Jiekuan_xjjk) and 商家借款 (Jiekuan_sjhz). The "flag" argument
 * that MainActivity sets opens the merchant tab first.
 */
public class Borrow extends Fragment implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG_CASH = "cash";
    private static final String TAG_SELLER = "seller";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_borrow, container, false);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.fragment_borrow_radiogroup);
        rg.setOnCheckedChangeListener(this);
        // getArguments() is null when the fragment is added without a Bundle; a missing flag opens
        // the cash tab.
        boolean flag = getArguments() != null && getArguments().getBoolean("flag", false);
        // check() fires onCheckedChanged, which adds the first page, so the listener must be set
        // before this line.
        rg.check(flag ? R.id.fragment_borrow_seller : R.id.fragment_borrow_cash);
        return view;
    }

    /**
     * Opens the merchant or the cash tab when Borrow is already added (商家借款 or 现金借款 from the home tab).
     */
    public void showPart(boolean seller) {
        // Before the view exists the call does nothing; the flag argument covers the first
        // opening.
        if (getView() != null) {
            ((RadioGroup) getView().findViewById(R.id.fragment_borrow_radiogroup))
                    .check(seller ? R.id.fragment_borrow_seller : R.id.fragment_borrow_cash);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean seller = checkedId == R.id.fragment_borrow_seller;
        FragmentManager fm = getChildFragmentManager();
        // Pages are found by tag, so TAG_CASH and TAG_SELLER must match the tags given to add
        // below.
        Fragment show = fm.findFragmentByTag(seller ? TAG_SELLER : TAG_CASH);
        Fragment hide = fm.findFragmentByTag(seller ? TAG_CASH : TAG_SELLER);
        FragmentTransaction ft = fm.beginTransaction();
        // The other page is hidden, not removed, so its state and loaded data stay.
        if (hide != null) {
            ft.hide(hide);
        }
        // Each page is created on its first selection, so the merchant requests start only when
        // that tab is shown.
        if (show == null) {
            ft.add(R.id.fragment_borrow_frame, seller ? new Jiekuan_sjhz() : new Jiekuan_xjjk(),
                    seller ? TAG_SELLER : TAG_CASH);
        } else {
            ft.show(show);
        }
        // Allowing state loss keeps a check made after onSaveInstanceState from throwing; the
        // switch may then be lost.
        ft.commitAllowingStateLoss();
    }
}
