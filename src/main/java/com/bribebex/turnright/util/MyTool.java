/*
 * Static UI and number helpers shared across screens: dialogs, toasts and image loading on one
 * side, parsing, rounding and formatting of amount strings on the other. Most numeric helpers
 * treat null, "" and "null" as zero and return text or a number ready for display. sort joins a
 * parameter map into a key-sorted query string, and mes passes the map's text to
 * CheckUserByMD5.getMD5. makeToast reuses one static toast, so only the latest message stays
 * visible.
 */
package com.bribebex.turnright.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Person_alertdialog_adapter;
import com.bribebex.turnright.been.LocationProvinceEntity;
import com.bribebex.turnright.person.Kaihu;
import com.pelrinex.android.sdk.util.PicassoUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MyTool {
	public static Toast toast;
	private Appcontext app;



	/**
	 * Builds the dialog without showing it, so callers must call show(); back cancels it, a touch
	 * outside does not.
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loadingdialog);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);// 设置加载信息

		Dialog loadingDialog = new Dialog(context, R.style.CustomDialogStyle);// 创建自定义样式dialog

		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		return loadingDialog;

	}

	/**
	 * Cancels the previous toast before showing a new one; a null string shows "null", and any
	 * exception is swallowed.
	 */
	public static void makeToast(Activity activ, String string) {
		try {
			if (toast != null) {
				toast.cancel();
				toast = Toast.makeText(activ, "" + string, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
			} else {
				toast = Toast.makeText(activ, "" + string, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
			}
			toast.show();
		} catch (Exception e) {
		}
	}

	public static void setImage(Context context, String url, ImageView img,
			int res, int scale) {
		// Delegates to PicassoUtil.loadImage with the url, res and target view; setMYImage does
		// the same.
		PicassoUtil.loadImage(context,url,res,img);
	}

	public static void setMYImage(Context context, String url, ImageView img, int res, int scale) {
		PicassoUtil.loadImage(context,url,res,img);
	}

	/**
	 * Replaces the activity's whole content view with the notice layout; both the back image and
	 * confirm finish the activity.
	 */
	public static void payresult(final Activity activity, String string) {
		activity.setContentView(R.layout.notice_layout);
		TextView tv1 = (TextView) activity.findViewById(R.id.iv_pay);
		TextView tvtitle = (TextView) activity.findViewById(R.id.commontitle_str);
		ImageView ivl = (ImageView) activity.findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();

			}
		});
		tvtitle.setText(string);
		tv1.setText(string);
		TextView confirm = (TextView) activity.findViewById(R.id.confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * Truncates rather than rounds: "3.14159" becomes "3.14" and then 3.14f; a non-numeric string
	 * throws NumberFormatException.
	 */
	public static float stringToFloat(String input) {
		Float fInputNew = (float) 0;
		if (input != null && !input.equals("") && !input.equals("null")) {
			Float fInput = Float.parseFloat(cutToTwoDecimals(input));
			fInputNew = fInput ;

		}
		return fInputNew;
	}

	// 截取到小数点后两位
	private static String cutToTwoDecimals(String input) {
		// Keeps at most two characters after the first dot: "1.234" has its dot at 1 and length 5,
		// and 4 < 5 gives "1.23"; "1.23" fails the test and is returned whole.
		int dot = input.indexOf(".");
		if (dot >= 0 && dot + 3 < input.length()) {
			return input.substring(0, dot + 3);
		}
		return input;
	}

	/**
	 * DecimalFormat rounds half-even using the default locale's symbols; zero formats as ".00",
	 * which is replaced by "0.00".
	 */
	public static String bigToStr(BigDecimal bi) {
		String str = null;
		DecimalFormat df = new DecimalFormat("#.00");
		str = df.format(bi);
		if (str.equals(".00")) str="0.00";
		return str;
	}

	/**
	 * A null, empty or "null" input counts as 0. The sum goes through double, so binary rounding remains,
	 * for example 0.1 plus 0.2 can return 0.30000000000000004.
	 */
	public static double add(String price1, String price2) {
		BigDecimal b;
		if(price1 == null || price1.equals("") || price1.equals("null")) {
			double price = Double.valueOf("0");
			b  = new BigDecimal(price);
		}else {
			double price = Double.valueOf(price1);
			b  = new BigDecimal(price);
		}
		BigDecimal d2;
		if(price2 == null || price2.equals("") || price2.equals("null")) {
			double p2 = Double.valueOf("0");
			d2 = new BigDecimal(p2);
		}else {
			double p2 = Double.valueOf(price2);
			d2 = new BigDecimal(p2);
		}
		DecimalFormat df = new DecimalFormat();

		// new BigDecimal(double) keeps the exact binary value and doubleValue() converts back, so
		// the sum is no more exact than adding the doubles directly.
		double pri = b.add(d2).doubleValue();
		NumberFormat currency = NumberFormat.getCurrencyInstance();
		return pri;
	}

	/**
	 * Like add, but the result is rounded half-up to two
	 * decimals, for example "5" minus "1.234" gives "3.77".
	 */
	public static String sub(String price1, String price2) {
		BigDecimal b;
		if(price1 == null || price1.equals("") || price1.equals("null")) {
			double price = Double.valueOf("0");
			b  = new BigDecimal(price);
		}else {
			double price = Double.valueOf(price1);
			// valueOf uses the double's shortest decimal text, so "1.1" stays 1.1 rather than its
			// binary expansion; the empty branch builds an exact zero either way.
			b  = BigDecimal.valueOf(price);
		}
		BigDecimal d2;
		if(price2 == null || price2.equals("") || price2.equals("null")) {
			double p2 = Double.valueOf("0");
			d2 = new BigDecimal(p2);
		}else {
			double p2 = Double.valueOf(price2);
			d2 = BigDecimal.valueOf(p2);
		}
		DecimalFormat df = new DecimalFormat();

		String pri = b.subtract(d2).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
		return pri;
	}

	public static void createDialog1(Context context, final TextView tv,
			final List<LocationProvinceEntity> list) {
		// Tapping a row writes that entity's name into tv and dismisses the dialog.
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.person_alertdialog1);
		ListView listView1 = (ListView) dialog.findViewById(R.id.lst);
		Person_alertdialog_adapter ada = new Person_alertdialog_adapter(
				context, list);
		listView1.setAdapter(ada);
		dialog.show();
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				tv.setText("" + list.get(position).getName());
				dialog.dismiss();
			}
		});
	}
	public static String format(String num) {
		String newnum = "0.00";
		if (num != null && !num.equals("") && !num.equals("null")) {
			// Truncated to two decimals as in stringToFloat; the appended "f" is accepted because
			// parseDouble allows the float suffix; the yuan sign is then stripped from the locale
			// currency text.
			double a = Double.parseDouble(cutToTwoDecimals(num + "f"));
			// Grouping separators from the currency format remain, so 1234.567 is cut to 1234.56
			// and may show as "1,234.56".
			NumberFormat currency = NumberFormat.getCurrencyInstance();
			 newnum = "" + currency.format(a).toString().replace("\uffe5", "");
		}
		return newnum;
	}

	public static String Stringtoxiaoshu(String num) {
		String newnum = "0.00";
		if (num != null && !num.equals("") && !num.equals("null")) {
			// Rounds half-up: "2.345" gives "2.35"; a non-numeric string throws
			// NumberFormatException.
			BigDecimal bi = new BigDecimal(num).setScale(2,BigDecimal.ROUND_HALF_UP);
			newnum = "" + bi;
		}
		return newnum;
	}
	public static String Stringto1xiaoshu(String num) {
		String newnum = "0.0";
		if (num != null && !num.equals("") && !num.equals("null")) {
			// Same as the method above with one decimal: "2.25" gives "2.3".
			BigDecimal bi = new BigDecimal(num).setScale(1,BigDecimal.ROUND_HALF_UP);
			newnum = "" + bi;
		}
		return newnum;
	}
	public static String mes(Map<String,String> map){
		// Map.toString follows the map's iteration order, so equal entries in differently ordered
		// maps give different input to getMD5.
		String s=map.toString();
		String json=CheckUserByMD5.getMD5(s);
		return json;
	}
	public static String sort(Map<String,String> map){
		List<Map.Entry<String,String>> list=new ArrayList<Map.Entry<String,String>>(
				map.entrySet()
		);
		// String.compareTo is case-sensitive, so uppercase keys sort before lowercase ones.
		Collections.sort(list,new Comparator<Map.Entry<String,String>>(){
			@Override
			public int compare(Map.Entry<String, String> o1,
							   Map.Entry<String, String> o2) {
				//principal = 180010.52&totalRecyInterest = 5404.19&abs =5&type =2
				//使用String类中的实现的compareTo()方法
				return o1.getKey().compareTo(o2.getKey());
			}
		});
		StringBuilder stringBuilder=new StringBuilder();
		for (Map.Entry<String,String> mapping:list){
			// Values are appended without URL encoding, and a null value becomes "null". Example:
			// {type=2, abs=5} yields "abs=5&type=2".
			stringBuilder.append(mapping.getKey()+"="+mapping.getValue()+"&");
		}
		String param=stringBuilder.toString();
		// Drops the trailing "&"; for an empty map the string is empty and substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		param=param.substring(0,param.length()-1);
		Log.e("msg",param);
		return param;
	}
	public static String quzheng(String num){
		// Only runs when a dot sits past index 0: "10.500" becomes "10.5", and "3.00" becomes "3."
		// and then "3"; ".5" is left as is, and null throws NullPointerException.
		if (num.indexOf(".") > 0) {
			//去掉多余的0
			num = num.replaceAll("0+?$", "");//去掉后面无用的零
			//如小数点后面全是零则去掉小数点
			num = num.replaceAll("[.]$", "");
		}
		return num;
	}
	/**
	 * Offers cancel or a jump to Kaihu; both choices dismiss the dialog.
	 */
	public static void showKaiHudialog(final Activity activity) {
		final Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
		tvkaihu.setText("去开户");
		dialog.show();
		tvqx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvkaihu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, Kaihu.class));
				dialog.dismiss();
			}
		});
	}

	/**
	 * Cuts at the first dot without rounding: "12.9" gives "12", "-0.5" gives "-0" and ".5" gives
	 * an empty string.
	 */
	public static String zhengshu(String string) {
		String string2="0";
		if (string != null && !string.equals("") && !string.equals("null")) {
			int a=string.indexOf(".");
			if (a==-1){
				string2="";
				string2=string2+string;
			}else{
				string2=string.substring(0, a);
			}
		}
		return string2;
	}
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest value: 3dp at
		// density 1.5 is 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 45px at density 1.5 is 30 + 0.5, which gives 30.
		return (int) (pxValue / scale + 0.5f);
	}
}
