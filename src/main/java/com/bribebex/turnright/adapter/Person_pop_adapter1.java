package com.bribebex.turnright.adapter;

import android.content.Context;

import java.util.List;

/**
 * Text rows of the time filter popup of the flow list.
 */
public class Person_pop_adapter1 extends personal_adapter {

	/**
	 * Rows show each string unchanged, using the default label() of the base class.
	 */
	public Person_pop_adapter1(Context context, List<String> list) {
		super(context, list);
	}
}
