package com.bribebex.turnright.adapter;

import android.content.Context;

import com.bribebex.turnright.been.LocationProvinceEntity;

import java.util.List;

/**
 * Adapter listing the city names of the province and city dialog.
 */
public class Chengshi_adapter extends personal_adapter {

	public Chengshi_adapter(Context context, List<LocationProvinceEntity> list) {
		super(context, list);
	}

	@Override
	protected String label(Object item) {
		// The "" prefix shows a null name as the text "null" rather than throwing.
		return "" + ((LocationProvinceEntity) item).getName();
	}
}
