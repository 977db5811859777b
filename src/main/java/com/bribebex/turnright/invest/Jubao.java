/*
 * Lets a member report a loan in two network steps. Tapping now_jubao first asks
 * isReportDay.action whether this member may report this loan. Only when that JSON object answers
 * iResult 0 does getjubaoData build a reason from the ticked checkboxes and the free text and post
 * it to Inform.action. A result of 0 there opens JuBaoChenggong. Both requests carry the loan id
 * from the launching Intent and the member id that initview reads from the application object.
 */
package com.bribebex.turnright.invest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description:借款人的举报
 * 
 */
public class Jubao extends Activity implements View.OnClickListener {
	// 初始化控件
	private TextView tvtitle;
	private ImageView ivl;
	// 定义变量接收数据
	private CheckBox cb_1, cb_2, cb_3, cb_4;
	private TextView now_jubao;
	private EditText jubao_reason;
	private Appcontext app;
	private int loanmeId;
	private int meId;
	private String check_reason, reason_ed, reason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jubao);
		app = (Appcontext) getApplication();
		initview();
	}

	private void initview() {

		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("举报");

		ivl = (ImageView) findViewById(R.id.ivl);// 返回
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		Intent intent = getIntent();

		now_jubao = (TextView) findViewById(R.id.now_jubao);
		now_jubao.setOnClickListener(this);
		// 在此接收LoanId
		loanmeId = intent.getIntExtra("loanmeId", -1);// 借款编号
		// getId is called on the result of getMember with no check, so the application object must
		// already hold a member when this screen opens.
		meId = app.getMember().getId();// 用户编号
		// 通过点击复选框判断
		cb_1 = (CheckBox) findViewById(R.id.cb_1);
		cb_2 = (CheckBox) findViewById(R.id.cb_2);
		cb_3 = (CheckBox) findViewById(R.id.cb_3);
		cb_4 = (CheckBox) findViewById(R.id.cb_4);

	}

	/**
	 * 控件的点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			this.finish();
			UtilToos.back(this);
			break;
		// The report is not sent from here directly: isjubao checks first and calls getjubaoData
		// from its success callback.
		case R.id.now_jubao:
			// 立即举报
			isjubao();

			break;

		}
	}

	// 提交的数据
	public void getjubaoData() {
		jubao_reason = (EditText) findViewById(R.id.jubao_reason);// 描述
		// 多选题
		check_reason = isChecked(cb_1) + " " + isChecked(cb_2) + " "
				+ isChecked(cb_3) + " " + isChecked(cb_4);
		reason_ed = jubao_reason.getText().toString();
		// Unticked boxes add empty strings but their separators stay. Ticking only the second and
		// fourth boxes, labelled B and D, gives " B  D", and the typed text follows after one more
		// space.
		reason = check_reason + " " + reason_ed;

		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("callPort", 1 + ""));
		pair.add(new BasicNameValuePair("loanmeId", loanmeId + ""));// 借款编号
		pair.add(new BasicNameValuePair("meId", meId + ""));// 用户编号
		pair.add(new BasicNameValuePair("jubaoliyou", reason + ""));// 举报理由
		HttpRequest
				.create(new AsyncTask(
						Jubao.this,
						"Inform.action",
						"加载中",
						pair,
						new HttpRequest.onServiceResult() {

							@Override
							public void Success(String result) {

								try {
									// This reply is parsed as a JSON array whose first object
									// holds result. A parse failure or a missing key falls through
									// to the generic error toast.
									int iresult = new JSONArray(result)
											.getJSONObject(0).getInt("result");// 返回结果
									// Only 0 opens the success screen, and this screen stays open
									// beneath it; any other value counts as failure.
									if (iresult == 0) {// 举报成功
														// 转向
										MyTool.makeToast(Jubao.this, "举报成功");
										startActivity(new Intent(Jubao.this,
												JuBaoChenggong.class));
									} else {// 举报失败
										MyTool.makeToast(Jubao.this, "举报失败");
									}
								} catch (Exception e) {
									MyTool.makeToast(Jubao.this,
											getString(R.string.error));
								}

							}

							@Override
							public void fild(String errorMessage) {
								MyTool.makeToast(Jubao.this, errorMessage);
							}
						}));
	}

	// 被选中的Checkbox返回其文字，否则返回空串
	public String isChecked(CheckBox cb) {
		String result;
		if (cb.isChecked()) {
			result = cb.getText().toString();
		} else {
			result = "";
		}
		return result;
	}

	// 此方法判断是否已经举报过
	public void isjubao() {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("callPort", 1 + ""));
		// This check sends the loan id under deReportId, unlike the loanmeId key used by
		// Inform.action.
		pair.add(new BasicNameValuePair("deReportId", loanmeId + ""));// 借款编号
		pair.add(new BasicNameValuePair("meId", meId + ""));// 用户编号

		HttpRequest
				.create(new AsyncTask(
						Jubao.this,
						"isReportDay.action",
						"加载中",
						pair,
						new HttpRequest.onServiceResult() {

							@Override
							public void Success(String result) {
								try {
									// Unlike the Inform.action reply, this one is a single JSON
									// object read by its iResult key.
									int iresult = new JSONObject(result)
											.getInt("iResult");
									// Values other than 0 and 1 match no case, so nothing is shown
									// and no report is sent.
									switch (iresult) {
									case 0:// 可以举报
										getjubaoData();
										break;
									case 1:// 已经举报
										MyTool.makeToast(Jubao.this,
												"已经举报过改标，不能重复举报");
										break;
									}

								} catch (Exception e) {
									MyTool.makeToast(Jubao.this,
											getString(R.string.error));
								}

							}

							@Override
							public void fild(String errorMessage) {
								MyTool.makeToast(Jubao.this, errorMessage);

							}
						}));
	}
}
