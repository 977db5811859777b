/*
 * Collects seven personal and six family fields as text, checks the required fields and phone
 * lengths, and computes the score before saving. onCreate binds the fields through parallel key
 * and id arrays and loads both saved records into them through FillResult. Saving chains three
 * requests through SaveResult, each started only after the previous reply passes UtilToos.status.
 * A failure therefore stops the chain with a toast and leaves the earlier saves in place.
 * Pick-list fields use dialogs, and the city field goes through province and then city with two
 * requests.
 */
package com.bribebex.turnright.loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step 2 "基本资料" of the cash loan, here for 丽人贷 (product 1); the screens of the other
 * products extend it and name their product. Personal data go through savePersonalInfo, family
 * data through saveFamliyData (type = product), then the data score is saved as step 2
 * (saveLoanNums type 0) and kept in Appcontext.setZlfs: 25 at most, 20 for 女生贷.
 */
public class PersonalInformation1 extends Activity implements View.OnClickListener {

	/**
	 * PERSONAL, PERSONAL_IDS and PERSONAL_POINTS are parallel by index: key i is saved from view i
	 * and scores points i, so reordering one without the others mixes up the fields.
	 */
	private static final String[] PERSONAL = {"education", "marriage", "city", "address", "housing", "company", "income"};
	private static final int[] PERSONAL_IDS = {R.id.basic_info_education, R.id.basic_info_marriage, R.id.basic_info_city,
			R.id.basic_info_address, R.id.basic_info_housing, R.id.basic_info_company, R.id.basic_info_income};
	/** Points of each personal field, out of 25; the relative and the contact add 3 each. */
	private static final int[] PERSONAL_POINTS = {3, 3, 2, 2, 3, 3, 3};
	/**
	 * FAMILY and FAMILY_IDS are parallel; indices 0–2 are the relative and 3–5 the contact, which
	 * save() relies on.
	 */
	private static final String[] FAMILY = {"relativeName", "relativeRelation", "relativePhone",
			"contactName", "contactRelation", "contactPhone"};
	private static final int[] FAMILY_IDS = {R.id.basic_info_relative_name, R.id.basic_info_relative_relation,
			R.id.basic_info_relative_phone, R.id.basic_info_contact_name, R.id.basic_info_contact_relation,
			R.id.basic_info_contact_phone};
	/** 学历, 婚姻, 现居住地, 详细地址 and the whole 直系亲属 entry must be filled. */
	private static final int REQUIRED_PERSONAL = 4;

	/**
	 * Choice lists for the pick dialogs; the chosen label itself is stored in the field, not its
	 * index.
	 */
	private static final String[] EDUCATION = {"博士", "硕士", "本科", "专科", "高中", "初中及以下"};
	private static final String[] MARRIAGE = {"未婚", "已婚", "离异", "丧偶"};
	private static final String[] HOUSING = {"自有住房", "租房", "与父母同住", "宿舍"};
	private static final String[] RELATIVE = {"父亲", "母亲", "配偶", "子女", "兄弟姐妹"};
	private static final String[] CONTACT = {"朋友", "同事", "同学", "其他亲属"};

	/**
	 * Chooses the score ceiling and is sent as the family-data type.
	 */
	private final int productId;
	private Appcontext app;
	/**
	 * Stays -1 unless onCreate finds a signed-in member, and requests then send "-1".
	 */
	private int memberId = -1;
	private TextView[] personal = new TextView[PERSONAL.length];
	private TextView[] family = new TextView[FAMILY.length];
	/**
	 * The province picked in the first dialog, kept so the city pick can prefix it.
	 */
	private String province = "";
	/**
	 * Scaled score from the last save(), read later by saveLoanNums.
	 */
	private int score;

	public PersonalInformation1() {
		// Activities are created through the no-argument constructor, so this one fixes product 1;
		// subclasses call the protected one.
		this(1);
	}

	protected PersonalInformation1(int productId) {
		this.productId = productId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_basic_info);
		app = (Appcontext) getApplication();
		if (UtilToos.isLogin(this)) {
			memberId = app.getMember().getId();
		}
		((TextView) findViewById(R.id.commontitle_str)).setText("基本资料");
		ImageView ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		TextView tvr = (TextView) findViewById(R.id.tv_right);
		tvr.setVisibility(View.VISIBLE);
		tvr.setTextColor(getResources().getColor(R.color.red_bg));
		tvr.setText("完成");
		tvr.setOnClickListener(this);
		((TextView) findViewById(R.id.basic_info_tip)).setText("完善以下资料最高可得" + maxScore() + "分，*为必填项");
		for (int i = 0; i < PERSONAL_IDS.length; i++) {
			personal[i] = (TextView) findViewById(PERSONAL_IDS[i]);
		}
		for (int i = 0; i < FAMILY_IDS.length; i++) {
			family[i] = (TextView) findViewById(FAMILY_IDS[i]);
		}
		// Only the pick fields get click handlers (education, marriage, city, housing and both
		// relations); the other fields get none here.
		personal[0].setOnClickListener(this);
		personal[1].setOnClickListener(this);
		personal[2].setOnClickListener(this);
		personal[4].setOnClickListener(this);
		family[1].setOnClickListener(this);
		family[4].setOnClickListener(this);
		// Both loads start together, and each fills only its own array.
		getDataInfo();
		getFamliyInfo();
	}

	private int maxScore() {
		// For example, product 2 gives 20 and every other productId gives 25.
		return productId == 2 ? 20 : 25;
	}

	private String sign(HashMap<String, String> map) {
		return CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
	}

	private HashMap<String, String> memberMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Every request map starts with memberId as text.
		map.put("memberId", "" + memberId);
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivl:
				finish();
				break;
			case R.id.tv_right:
				save();
				break;
			case R.id.basic_info_education:
				choose((TextView) v, EDUCATION);
				break;
			case R.id.basic_info_marriage:
				choose((TextView) v, MARRIAGE);
				break;
			case R.id.basic_info_housing:
				choose((TextView) v, HOUSING);
				break;
			case R.id.basic_info_relative_relation:
				choose((TextView) v, RELATIVE);
				break;
			case R.id.basic_info_contact_relation:
				choose((TextView) v, CONTACT);
				break;
			case R.id.basic_info_city:
				// The province request sends no fields, so its sign is the MD5 of the key part
				// alone.
				NetControl.getProvince(this, app.getToken(), CheckUserByMD5.getMD5("&key=YOUR_SIGN_KEY"), provinceResult);
				break;
		}
	}

	private void choose(final TextView tv, final String[] items) {
		new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Stores the label itself; for example, which 2 in EDUCATION gives 本科.
				tv.setText(items[which]);
			}
		}).show();
	}

	/** Lists the {id, name} entries of a province or city reply and hands the chosen one on. */
	private void chooseArea(String result, final boolean isProvince) throws JSONException {
		// Final so the dialog listener can read the picked entry's id.
		final JSONArray arr = new JSONObject(result).getJSONArray("data");
		final String[] names = new String[arr.length()];
		for (int i = 0; i < arr.length(); i++) {
			names[i] = arr.getJSONObject(i).optString("name");
		}
		new AlertDialog.Builder(this).setTitle(isProvince ? "选择省份" : "选择城市")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (isProvince) {
							// A province pick only remembers the name and fetches its cities; the
							// field is written after the city pick.
							province = names[which];
							HashMap<String, String> map = new HashMap<String, String>();
							// optInt gives 0 when the entry has no id.
							int provinceId = arr.optJSONObject(which).optInt("id");
							map.put("provinceId", "" + provinceId);
							NetControl.getCity(PersonalInformation1.this, app.getToken(), provinceId, sign(map), cityResult);
						} else {
							// The field text is the province and city joined by one space, e.g.
							// "广东 深圳".
							personal[2].setText(province + " " + names[which]);
						}
					}
				}).show();
	}

	/**
	 * The two instances differ only in which dialog step they open.
	 */
	private HttpRequest.onServiceResult provinceResult = new AreaResult(true);
	private HttpRequest.onServiceResult cityResult = new AreaResult(false);

	private class AreaResult implements HttpRequest.onServiceResult {
		private final boolean isProvince;

		AreaResult(boolean isProvince) {
			this.isProvince = isProvince;
		}

		@Override
		public void Success(String result) {
			if (UtilToos.status(PersonalInformation1.this, result)) {
				try {
					chooseArea(result, isProvince);
				} catch (JSONException e) {
					MyTool.makeToast(PersonalInformation1.this, getString(R.string.error));
				}
			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(PersonalInformation1.this, errorMessage);
		}
	}

	private void getDataInfo() {
		HashMap<String, String> map = memberMap();
		map.put("callPort", "0");
		map.put("infoId", "1");
		// FillResult writes the PERSONAL keys onto the personal views.
		NetControl.getDataInfo(this, memberId, app.getToken(), sign(map), new FillResult(PERSONAL, personal));
	}

	private void getFamliyInfo() {
		HashMap<String, String> map = memberMap();
		map.put("callPort", "1");
		NetControl.getFamliyInfo(this, memberId, app.getToken(), sign(map), new FillResult(FAMILY, family));
	}

	/** Fills the fields from the saved infoStr, a JSON object held in data; nothing saved yet leaves them empty. */
	private class FillResult implements HttpRequest.onServiceResult {
		private final String[] keys;
		private final TextView[] views;

		FillResult(String[] keys, TextView[] views) {
			this.keys = keys;
			this.views = views;
		}

		@Override
		public void Success(String result) {
			if (UtilToos.status(PersonalInformation1.this, result)) {
				try {
					// data holds the record as a JSON string, so it is parsed a second time to get
					// the object.
					JSONObject data = new JSONObject(new JSONObject(result).getString("data"));
					for (int i = 0; i < keys.length; i++) {
						// optString gives "" for a missing key, so unsaved fields come out blank.
						views[i].setText(data.optString(keys[i]));
					}
				} catch (JSONException e) {
					// A malformed record is only logged; the fields keep whatever text they
					// already had.
					e.printStackTrace();
				}
			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(PersonalInformation1.this, errorMessage);
		}
	}

	private static String text(TextView tv) {
		// Trimmed, so a field holding only spaces counts as empty.
		return tv.getText().toString().trim();
	}

	private void save() {
		// Index order decides which fields are required, so PERSONAL must keep those four first.
		for (int i = 0; i < REQUIRED_PERSONAL; i++) {
			if (text(personal[i]).length() == 0) {
				MyTool.makeToast(this, "请完善必填的基本资料");
				return;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (text(family[i]).length() == 0) {
				MyTool.makeToast(this, "请完善直系亲属信息");
				return;
			}
		}
		// The phones are checked by length only: the relative's phone must have 11 characters and
		// the contact's must be empty or 11. For example, a 10-digit number is rejected.
		if (text(family[2]).length() != 11 || (text(family[5]).length() != 0 && text(family[5]).length() != 11)) {
			MyTool.makeToast(this, "请输入正确的手机号");
			return;
		}
		int points = 0;
		JSONObject personalInfo = new JSONObject();
		JSONObject familyInfo = new JSONObject();
		try {
			for (int i = 0; i < PERSONAL.length; i++) {
				personalInfo.put(PERSONAL[i], text(personal[i]));
				// Each filled personal field adds its points; empty fields are still saved, as
				// empty strings.
				if (text(personal[i]).length() > 0) {
					points += PERSONAL_POINTS[i];
				}
			}
			for (int i = 0; i < FAMILY.length; i++) {
				familyInfo.put(FAMILY[i], text(family[i]));
			}
		} catch (JSONException e) {
			// put throws only for a null key or a non-finite number, which these string values
			// cannot cause; if it did, the save would stop without a message.
			return;
		}
		// The relative is required above, so these 3 points are always added.
		points += 3;
		// The contact adds 3 only when all three contact fields are filled.
		if (text(family[3]).length() > 0 && text(family[4]).length() > 0 && text(family[5]).length() > 0) {
			points += 3;
		}
		// Integer scaling of the raw total out of 25. All fields filled gives 19+3+3=25, which
		// stays 25, or becomes 25*20/25=20 for product 2. A raw 21 on product 2 gives 420/25 = 16
		// after truncation. The least that can pass the checks is 3+3+2+2+3=13.
		score = points * maxScore() / 25;
		// Final so the nested callback can send it.
		final String familyStr = familyInfo.toString();
		HashMap<String, String> map = memberMap();
		map.put("callPort", "1");
		map.put("infoId", "1");
		map.put("infoStr", personalInfo.toString());
		// First step of the chain; the family data are sent only after this reply passes the
		// status check.
		NetControl.savePersonalInfo(this, memberId, personalInfo.toString(), app.getToken(), sign(map),
				new SaveResult() {
					@Override
					void next() {
						HashMap<String, String> map = memberMap();
						map.put("callPort", "1");
						map.put("infoId", "1");
						// type carries productId, so the family data are saved per product.
						map.put("type", "" + productId);
						map.put("infoStr", familyStr);
						NetControl.saveFamliyData(PersonalInformation1.this, memberId, productId, familyStr,
								app.getToken(), sign(map), new SaveResult() {
									@Override
									void next() {
										saveLoanNums();
									}
								});
					}
				});
	}

	/** Saves the data score as the progress of step 2, which lets getLoanNums answer 2. */
	private void saveLoanNums() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Uses the loan id held in Appcontext for both the sign and the call.
		map.put("loanId", "" + app.getLoanId());
		map.put("type", "0");
		map.put("score", "" + score);
		NetController.saveLoanNums(this, app.getToken(), "" + app.getLoanId(), "0", "" + score, sign(map),
				new SaveResult() {
					@Override
					void next() {
						// Application state changes only after the server accepts the score; a
						// failure at any earlier step leaves it untouched.
						app.setZlfs(score);
						app.setStatus2(true);
						MyTool.makeToast(PersonalInformation1.this, "保存成功");
						finish();
					}
				});
	}

	/**
	 * next runs only when UtilToos.status accepts the reply; otherwise, and on fild, nothing
	 * further in the chain runs.
	 */
	private abstract class SaveResult implements HttpRequest.onServiceResult {
		abstract void next();

		@Override
		public void Success(String result) {
			if (UtilToos.status(PersonalInformation1.this, result)) {
				next();
			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(PersonalInformation1.this, errorMessage);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause for Umeng page tracking.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
