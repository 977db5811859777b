/*
 * Shows short, centered toasts with a custom layout, reusing one static Toast. The first call
 * inflates the layout and builds the Toast with that call's context. Later calls only replace the
 * text and show it again, so rapid messages overwrite each other instead of queueing.
 */
package com.pelrinex.android.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribebex.turnright.R;

public class ToastWrapper {

	private static Toast mToast;
	private static LinearLayout toastView;
	private static TextView tvToastContent;


	public static void show(Context context, int id) {
		show(context, context.getResources().getString(id));
	}

	public static void show(Context context, String content) {
		if (mToast == null) {
			toastView = (LinearLayout) View.inflate(context,
					R.layout.custom_toast, null);
			tvToastContent = (TextView) toastView
					.findViewById(R.id.tvToastContent);
			tvToastContent.setText(content);
		}
		if (mToast != null) {
			tvToastContent.setText(content);
		} else {
			mToast = new Toast(context);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.setView(toastView);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

}
