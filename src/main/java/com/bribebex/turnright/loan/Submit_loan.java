/*
 * Shows the member's three scores and their total for a loan, picks an image and a prompt from the
 * total, and sends the scores to the server when submit is tapped. Scores, loan id, member and
 * token all come from the shared Appcontext. A reply code of 0 clears SPUtilsScore, resets the
 * four step flags and the loan id, and returns to MainActivity, so a new loan begins with every
 * step flag unset.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtilsScore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Submit_loan extends Activity implements View.OnClickListener {
	private TextView fenshu, renzheng, meili, title, jichu,
			textview2, more_code;
	private Appcontext app;
	private ImageView ivl;
	private TextView submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_loan_layout);
		// Must come after setContentView and before initView, because setGradeBackground uses the
		// three fields bound here.
		ButterKnife.bind(this);
		app = (Appcontext) getApplication();
		initView();
	}

	private void initView() {
		fenshu = (TextView) findViewById(R.id.fenshu);
		jichu = (TextView) findViewById(R.id.jichu);
		renzheng = (TextView) findViewById(R.id.renzheng);
		meili = (TextView) findViewById(R.id.meili);
		textview2 = (TextView) findViewById(R.id.textview2);
		submit = (TextView) findViewById(R.id.submit);
		more_code = (TextView) findViewById(R.id.more_code);
		title = (TextView) findViewById(R.id.commontitle_str);
		ivl = (ImageView) findViewById(R.id.ivl);
		Loger.v("资料分数", "分数");
		Loger.v("资料分数：", "第二步时候：--->" + app.getZlfs() + ",认证分数" + app.getRzfs()+ ",魅力增信分数" + app.getMlzxfs()+",总分："+app.getpScore());
		
		// The title comes from the stored "name", with "现金贷款" used when none is stored.
		title.setText(""
				+ (String) SPUtilsScore.get(Submit_loan.this, "name", "现金贷款"));
		jichu.setText("基础分数: " + app.getZlfs() + "分");
		renzheng.setText("认证分数: " + app.getRzfs() + "分");
		meili.setText("魅力增信: " + app.getMlzxfs() + "分");
		fenshu.setText(""+(app.getZlfs() + app.getRzfs() + app.getMlzxfs()));
		// For example, 30 + 40 + 30 = 100 picks the top image, 85 the middle one and 79 the lower
		// one.
		int allscore = app.getZlfs() + app.getRzfs() + app.getMlzxfs();
		setGradeBackground(allscore);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		submit.setOnClickListener(this);
		more_code.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// The back icon and more_code both just close this screen, leaving flags and scores
		// unchanged.
		case R.id.ivl:
			finish();
			break;
		case R.id.submit:
			saveLoanAudit();
			break;
		case R.id.more_code:
			finish();
			break;
		}
	}

	/**
	 * 我要贷款 保存信息
	 */
	private void saveLoanAudit() {
		Loger.v("============buzou", "111111");
		// bScore, aScore and pScore carry getZlfs, getRzfs and getMlzxfs, the same values shown on
		// screen. The signature covers all five parameters, sorted, with a key suffix.
		int memberId = app.getMember().getId();
		int loanId = app.getLoanId();
		int bScore = app.getZlfs();
		int aScore = app.getRzfs();
		int pScore = app.getMlzxfs();
		HashMap<String, String> map = new HashMap<>();
		map.put("loanId", "" + loanId);
		map.put("bScore", "" + bScore);
		map.put("aScore", "" + aScore);
		map.put("pScore", "" + pScore);
		map.put("memberId", "" + memberId);
		Loger.v("===========数据---", "" + map.toString());
		String sign = CheckUserByMD5
				.getMD5(MyTool
						.sort(map)
						+ "&key=YOUR_SIGN_KEY");
		String tokenId = app.getToken();
		NetController.saveLoanAudit(Submit_loan.this, tokenId, "" + loanId,
				"" + bScore, "" + aScore, "" + pScore, "" + memberId, sign,
				ServiceResult);
	}

	private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Submit_loan.this, errorMessage);
		}
		@Override
		public void Success(String result) {
			boolean status = UtilToos.status(Submit_loan.this, result);
			if (status) {
				try {
					JSONObject object = new JSONObject(result);
					// data holds a bare result code rather than an object. -3, -1 and 1 only show
					// a message, 0 resets the flow, and any other code does nothing.
					int iresult = object.getInt("data");
					switch (iresult) {
					case -3:
						MyTool.makeToast(Submit_loan.this, "无分配客服，提交失败");
						break;
					case -1:
						MyTool.makeToast(Submit_loan.this, "不存在借款申请");
						break;
					case 0:
						MyTool.makeToast(Submit_loan.this, "提交成功");
						SPUtilsScore.clear(Submit_loan.this);
						//将步骤的状态清空
						app.setStatus(false);
						app.setStatus2(false);
						app.setStatus3(false);
						app.setStatus4(false);
						app.setLoanId(0);
						startActivity(new Intent(Submit_loan.this,
								MainActivity.class));
						// Closing this screen after starting MainActivity means back does not
						// return to the submitted form.
						finish();
						break;
					case 1:
						MyTool.makeToast(Submit_loan.this, "提交失败");
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Exactly 100 gets the top image, an empty number text, a hidden more_code and the "直接提交"
	 * label. 80 to 99 and below 80 differ only in image, and both show the comeon text. A total
	 * above 100 matches no branch and leaves the views as the layout set them.
	 */
	public void setGradeBackground(int grade) {
		if (grade == 100) {
			submitLoanLayoutImage.setBackgroundResource(R.drawable.fenshu100);
			fenshu.setText("");
			more_code.setVisibility(View.INVISIBLE);
			submit.setText("直接提交");
			submitLoanLayoutVerygood.setVisibility(View.VISIBLE);
			submitLoanLayoutComeon.setVisibility(View.GONE);
		} else if (grade >= 80 && grade < 100) {
			submitLoanLayoutImage.setBackgroundResource(R.drawable.fenshuzs);
			submitLoanLayoutVerygood.setVisibility(View.GONE);
			submitLoanLayoutComeon.setVisibility(View.VISIBLE);
		} else if (grade < 80) {
			submitLoanLayoutImage.setBackgroundResource(R.drawable.fenshuban);
			submitLoanLayoutVerygood.setVisibility(View.GONE);
			submitLoanLayoutComeon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Filled by ButterKnife.bind in onCreate; package-visible so that Submit_loan$$ViewBinder can
	 * assign and clear them.
	 */
	@Bind(R.id.submit_loan_layout_image)
	ImageView submitLoanLayoutImage;
	@Bind(R.id.submit_loan_layout_verygood)
	TextView submitLoanLayoutVerygood;
	@Bind(R.id.submit_loan_layout_comeon)
	TextView submitLoanLayoutComeon;
}
