/*
 * Swaps the fragment shown in a container: each call starts a new transaction on the given
 * manager, replaces the container's content and commits.
 */
package com.bribebex.turnright.util;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

//添加Fragment事务
public class ChangeFragment {
@SuppressLint("ResourceAsColor")
public void AddFragment(FragmentManager fm,FragmentTransaction ft,Fragment fragment,int FrameLayout_id,String title){
	ft=fm.beginTransaction();
	ft.replace(FrameLayout_id, fragment);
	ft.commit();
}
}
