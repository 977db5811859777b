package com.bribebex.turnright.adapter;

import android.content.Context;

import java.util.List;

/**
 * Text rows of the auto-bid option dialogs.
 */
public class Person_altDialog_adapter extends personal_adapter {

	/**
	 * Each string shows as is through the base label().
	 */
	public Person_altDialog_adapter(Context context, List<String> list) {
		super(context, list);
	}
}
