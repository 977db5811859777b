/*
 * Scans a QR code with the back camera. When the preview surface exists, the camera opens and
 * hands one preview frame at a time to the zxing reader. A frame with no code asks for the next
 * one. The first decoded text sets handled, closes the camera and is routed: a run of digits opens
 * the merchant page (or login first), and anything else goes to ComparInvitedNum. The camera is
 * released on pause and when the surface goes away, and reopens on resume only while the surface
 * still exists.
 */
package com.bribebex.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerDetailActivity;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * @ClassName: CaptureActivity
 * @Description: 扫二维码：相机预览帧交给 zxing 解码；纯数字为商家ID，打开商家页，其余内容交给 ComparInvitedNum
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback, View.OnClickListener {

	private Camera camera;
	private SurfaceHolder holder;
	/**
	 * onResume can only open the camera once the surface exists, because the preview needs it as
	 * its display.
	 */
	private boolean hasSurface = false;
	/**
	 * Set by the first decoded code; from then on no frame is decoded and the camera is never
	 * reopened.
	 */
	private boolean handled = false;
	private final QRCodeReader reader = new QRCodeReader();
	private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		((TextView) findViewById(R.id.commontitle_str)).setText("扫一扫");
		ImageView ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (hasSurface) {
			openCamera();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		closeCamera();
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		hasSurface = true;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		hasSurface = false;
		closeCamera();
	}

	private void openCamera() {
		// Guards against opening twice, since surfaceCreated and onResume can both call this.
		if (camera != null || handled) {
			return;
		}
		try {
			camera = Camera.open();
			if (camera == null) {
				// Camera.open() returns null when there is no back-facing camera; throwing sends
				// that case to the same cleanup and toast as any other failure.
				throw new RuntimeException("no back camera");
			}
			// Rotates only the shown preview for a portrait screen; the frames passed to
			// onPreviewFrame keep the sensor's orientation.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			// A one-shot callback delivers a single frame, so only one frame is decoded at a time;
			// handleFrame asks for the next one.
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			closeCamera();
			MyTool.makeToast(this, "无法打开相机");
			finish();
		}
	}

	private void closeCamera() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		// The frame's size is the camera's current preview size, which decode needs to read the
		// luminance plane.
		Camera.Size size = cam.getParameters().getPreviewSize();
		handleFrame(data, size.width, size.height);
	}

	/**
	 * One preview frame in the camera's NV21 format: the result is routed when it holds a QR
	 * code, otherwise the next frame is asked for.
	 */
	public void handleFrame(byte[] nv21, int width, int height) {
		if (handled) {
			return;
		}
		String text = decode(nv21, width, height);
		if (text != null) {
			handled = true;
			closeCamera();
			handleResult(text);
		} else if (camera != null) {
			camera.setOneShotPreviewCallback(this);
		}
	}

	private String decode(byte[] nv21, int width, int height) {
		// The first width*height bytes of NV21 are the luminance plane the reader works on.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
		try {
			return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
		} catch (ReaderException e) {
			return null;
		} finally {
			// Clears the reader's state after each attempt, whether it succeeded or not, so the
			// next frame starts fresh.
			reader.reset();
		}
	}

	private void handleResult(String text) {
		// The whole text must be digits: "1024" opens merchant 1024, while "a1024" or an empty
		// text goes to ComparInvitedNum.
		if (text.matches("\\d+")) {
			// A merchant code carries the merchant id that the merchant page opens with, as a hot-store row does.
			if (!UtilToos.isLogin(this)) {
				LoginActivity.entrance(this);
			} else {
				SellerDetailActivity.entrance(this, text);
			}
			// The scan screen closes after the merchant branch; the other branch does not finish
			// it here.
			finish();
		} else {
			ComparInvitedNum.comparInvitedNum(this, text);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivl:
				finish();
				UtilToos.back(this);
				break;
			default:
				break;
		}
	}
}
