/*
 * Builds form-style parameter lists for the app's server actions and hands each list to
 * HttpRequest.create, wrapped in an AsyncTask, so the response goes to the caller's
 * onServiceResult instead of being returned. Each endpoint method follows the same path. It reads
 * the saved "Token" value through SPUtils with "" as the default argument, adds that endpoint's
 * fields as BasicNameValuePair entries, and adds the stored token under tokenId and the caller's
 * sign under sign before dispatching. Calls that pass the "加载中" text use the five-argument
 * AsyncTask constructor, and the others use the four-argument one. The generic post and
 * postprogress take a path and alternating key/value strings from the caller and add nothing of
 * their own.
 */
package com.bribebex.turnright.util;

import SPUutil.SPUtils;

import android.app.Activity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds only static methods and no fields, so no request shares state with another and nothing
 * needs to be created or set up before calling them.
 */
public class NetControl {



	/**
	 * Sends phone, password and sign along with the stored token. The tokenId value sent comes
	 * from the saved Token, not from the tokenId argument.
	 */
	public static void Login(Activity context,
							 String tokenId, String phone, String password,
							 String sign, HttpRequest.onServiceResult serviceResult) {
		// Read before the list is built so this same value fills the tokenId pair further down.
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// phone and password are added exactly as given, without the + "" used elsewhere, so a
		// null argument stays a null value in the pair.
		pairs.add(new BasicNameValuePair("phone", phone));
		pairs.add(new BasicNameValuePair("password", password));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Uses the constructor that also takes the "加载中" text, and the result reaches
		// serviceResult through HttpRequest rather than through this method.
		HttpRequest.create(new AsyncTask(
				context,
				"/API/1.0/member/personalLoginApp.action","加载中",pairs, serviceResult));
	}

	/**
	 * The phone, one of the signed fields, tells the server whose password to reset.
	 */
	public static void findpwd(Activity context,
							 String comfirPassword, String newPassword, String phone,
							 String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// comfirPassword and newPassword are not compared here, and both are sent unchanged under
		// their own keys.
		pairs.add(new BasicNameValuePair("comfirPassword", comfirPassword));
		pairs.add(new BasicNameValuePair("newPassword", newPassword));
		pairs.add(new BasicNameValuePair("phone", phone));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Like Login, this passes the "加载中" text, and the path sits under member.
		HttpRequest.create(new AsyncTask(
				context,
				"/API/1.0/member/udpatePasswordForForgetApion.action","加载中",pairs, serviceResult));
	}

	/**
	 * 获取投资列表
	 */
	public static void investlist(Activity context, int rankType, int loanType,
								  int borrowMoney, int deadlineDays, int pictureType, int videoType,
								  int avdioType, int curr, int onePageAmount, String tokenId, String sign,HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// Each int filter becomes its decimal text through + "", so rankType 2 is sent as "2". A
		// zero is sent as "0" rather than being left out, unlike time in recordpost.
		pairs.add(new BasicNameValuePair("rankType", rankType + ""));
		pairs.add(new BasicNameValuePair("loanType", loanType + ""));
		pairs.add(new BasicNameValuePair("borrowMoney", borrowMoney + ""));
		pairs.add(new BasicNameValuePair("deadlineDays", deadlineDays + ""));
		pairs.add(new BasicNameValuePair("pictureType", pictureType + ""));
		pairs.add(new BasicNameValuePair("videoType", videoType + ""));
		pairs.add(new BasicNameValuePair("avdioType", avdioType + ""));
		// curr and onePageAmount are ints here, so they always produce digits. The String-typed
		// versions in other methods can produce "null".
		pairs.add(new BasicNameValuePair("curr", curr + ""));
		pairs.add(new BasicNameValuePair("onePageAmount", onePageAmount + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// No loading text is passed, so this uses the four-argument AsyncTask constructor.
		HttpRequest.create(new AsyncTask(
				context,
				"/API/1.0/borrowing/loadInvestListApp.action", pairs,
				serviceResult));
	}

	/**
	 * 获取标的详情详细信息
	 *
	 * @param context
	 * @param id
	 * @param memId
	 * @param tokenId
	 * @param sign
	 * @param serviceResult
	 */
	public static void biaoDetails(Activity context, String id, String memId,
								   String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// id + "" turns a null String into the text "null" instead of throwing, so a missing id
		// still produces a request.
		pairs.add(new BasicNameValuePair("id", id + ""));
		// The memId argument is sent under the key memberId.
		pairs.add(new BasicNameValuePair("memberId", memId + ""));
		// Logs only whether the saved token is null or empty or present, never the token itself.
		Loger.v("-------->标的详情1里的TokenId", AppTokenId == null || AppTokenId.isEmpty() ? "empty" : "present");
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/investmentDetailsApp.action", pairs,
				serviceResult));
	}

	/**
	 * 获取标的详情个人信息
	 */
	public static void biaoDetailsPersonal(Activity context, String id,
										   String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// This method and the next two send the same id, token and sign pairs. They differ only in
		// the loadBidDetails path number and in whether the loading text is passed.
		pairs.add(new BasicNameValuePair("id", id + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/loadBidDetails1.action", pairs,
				serviceResult));
	}

	/**
	 * 获取个人认证的信息
	 */
	public static void biaoDetailsAudit(Activity context, String id,
										String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("id", id + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Unlike biaoDetailsPersonal, this call passes the "加载中" text.
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/loadBidDetails2.action",
				"加载中", pairs, serviceResult));
	}

	/**
	 * 获取信用信息
	 */
	public static void biaoDetailscredit(Activity context, String id,
										 String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("id", id + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/loadBidDetails3.action",
				"加载中", pairs, serviceResult));
	}

	/**
	 * 获取投标记录
	 *
	 * @param curr
	 * @param onePageAmount
	 */
	public static void biaoDetailsInvestRecord(Activity context, String id,
											   String curr, String onePageAmount, String tokenId, String sign,
											   HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("id", id + ""));
		// curr and onePageAmount arrive as Strings, so + "" changes nothing except turning null
		// into "null".
		pairs.add(new BasicNameValuePair("curr", curr + ""));
		pairs.add(new BasicNameValuePair("onePageAmount", onePageAmount + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Logs the id being requested, which appears as "null" when id is null.
		Loger.v("------->标的详情请求里面的", "" + id);
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/loadBidDetails4.action", pairs,
				serviceResult));
	}

	/**
	 * 获取视频认证
	 */
	public static void biaoDetailsVideo(Activity context, String id,
										String loanId, String memberId, String tokenId, String sign,
										HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("id", id + ""));
		// The video and audio methods build identical pair lists, with id, loanId and memberId,
		// and differ only in the path they post to.
		pairs.add(new BasicNameValuePair("loanId", loanId + ""));
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/loadBidDetails6vedio.action", pairs,
				serviceResult));
	}

	/**
	 * 获取音频认证
	 */
	public static void biaoDetailsAudio(Activity context, String id,
										String loanId, String memberId, String tokenId, String sign,
										HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("id", id + ""));
		pairs.add(new BasicNameValuePair("loanId", loanId + ""));
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// The path differs from biaoDetailsVideo only in its audio suffix.
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/loadBidDetails6audio.action", pairs,
				serviceResult));
	}

	/**
	 * 判断是否为钻石会员
	 */
	public static void biaoDetailsIsMember(Activity context,
										   String memberId, String tokenId, String sign,
										   HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// Only memberId identifies the member being checked, besides the token and sign.
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/member/isDiamondApp.action", pairs,
				serviceResult));
	}

	/**
	 * 标的剩余可投金额
	 */
	public static void biaoDetailsAvailable_Balance(Activity context,
													String loanId, String tokenId, String sign,
													HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// The bid is identified by loanId rather than id, and the call passes the loading text.
		pairs.add(new BasicNameValuePair("loanId", loanId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/getBidMoneyForLoanId.action", "加载中",
				pairs, serviceResult));
	}

	/**
	 * 个人简要信息
	 */
	public static void personal_MyInvest(Activity context, String memberId,
										 String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// memberId is the only request field. Nothing is sent for paging or filtering.
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/member/loadMessageForInvestment.action", "加载中",
				pairs, serviceResult));
	}

	/**
	 * 投资统计
	 */
	public static void personal_MyInvestTongji(Activity context,
											   String memberId, String tokenId, String sign,
											   HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Sends the same fields as personal_MyInvest and differs only in the path.
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/member/loadInvestmentApp.action",
				"加载中", pairs, serviceResult));
	}

	/**
	 * 获取推广
	 */
	public static void personal_tuiguang(Activity context, String memberId,
										 String curr, String onePageAmount, String tokenId, String sign,
										 HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		// Paging fields are Strings here and are sent after memberId, so a null page size goes out
		// as "null".
		pairs.add(new BasicNameValuePair("curr", curr + ""));
		pairs.add(new BasicNameValuePair("onePageAmount", onePageAmount + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/member/toMyPromoteMemberApp.action", pairs, serviceResult));
	}

	/**
	 * 获取标的分享信息
	 */
	public static void shareNet(Activity context, String loanId,
								String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// Keyed by loanId, whereas shareNetMeng below sends memberId to a different path.
		pairs.add(new BasicNameValuePair("loanId", loanId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/getShareForLoan.action", pairs, serviceResult));
	}

	/**
	 * 获取我的分享信息
	 */
	public static void shareNetMeng(Activity context, String memberId,
									String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// Same pair shape as shareNet, but it sends memberId to getShareForMe.
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/getShareForMe.action", pairs,
				serviceResult));
	}

	/**
	 * 开通钻石会员
	 */
	public static void dredgeMember(Activity context, String memberId,
									String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Sends only memberId and no amount; the amount and period fields are added by
		// rechargeDiamond.
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/member/rechargeDiamondApp.action", pairs,
				serviceResult));
	}

	/**
	 * 充值或续费金额
	 */
	public static void rechargeDiamond(Activity context, String memberId,
									   String rechargePri, String year, String uName, String tokenId,
									   String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		// rechargePri, year and uName all go out as text, with + "" mapping a null argument to
		// "null".
		pairs.add(new BasicNameValuePair("rechargePri", rechargePri + ""));
		pairs.add(new BasicNameValuePair("year", year + ""));
		pairs.add(new BasicNameValuePair("uName", uName + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// The path starts with /loan rather than /API/1.0, unlike every other endpoint in this
		// class.
		HttpRequest.create(new AsyncTask(context,
				"/loan/rechargeDiamondApp.action", "加载中", pairs, serviceResult));
	}

	/**
	 * 钻石会员信息
	 */
	public static void loadDiamondInfo(Activity context, String memberId,
									   String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Same fields as dredgeMember, but the call passes the loading text and a different member
		// path.
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/member/loadDiamondInfoForIdApp.action", "加载中", pairs, serviceResult));
	}

	/**
	 * 加载更多请求
	 *
	 * @param context
	 *            当前界面
	 * @param memberId
	 *            userId
	 * @param tokenId
	 *            未使用，实际发送已保存的Token
	 * @param curr
	 *            当前偏移量
	 * @param onePageAmount
	 *            最大列数
	 * @param sign
	 *            签名
	 */
	public static void loadTgshourApp(Activity context, String memberId,
									  String tokenId, int curr, int onePageAmount, String sign,
									  HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId", memberId + ""));
		// tokenId is added before the paging fields here. Pair order differs between methods, but
		// each key appears only once in any one list.
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		// The int offsets become decimal text, so curr 20 with onePageAmount 10 sends "20" and
		// "10".
		pairs.add(new BasicNameValuePair("curr", curr + ""));
		pairs.add(new BasicNameValuePair("onePageAmount", onePageAmount + ""));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/member/loadTgshourApp.action", "加载中", pairs, serviceResult));
	}



	/**
	 * 安全中心账户请求
	 * @param context
	 * @param memberId
	 * @param tokenId
	 * @param type
	 * @param sign
	 * @param serviceResult
	 */
	public static void SecurityCenterAccounts(Activity context,String memberId,
											  String tokenId,int type, String sign, HttpRequest.onServiceResult serviceResult) {
			String AppTokenId = (String) SPUtils.get(context,"Token", "");
			ArrayList<NameValuePair> pairs = new ArrayList<>();
			pairs.add(new BasicNameValuePair("memberId",memberId+""));
		    // callPort is fixed at "0" here and in getDataInfo, while savePersonalInfo,
		    // saveFamliyData and getFamliyInfo send "1".
		    pairs.add(new BasicNameValuePair("callPort","0"));
			pairs.add(new BasicNameValuePair("tokenId",AppTokenId));
			// type is an int converted to text, so 0 is sent as "0" rather than being left out.
			pairs.add(new BasicNameValuePair("type", type+""));
			pairs.add(new BasicNameValuePair("sign",sign));
			HttpRequest.create(new AsyncTask(context,
					"/API/1.0/member/getSecurityCenterAccounts.action" ,"加载中",pairs, serviceResult));

	}

	/**
	 *  获取个人信息
	 * @param context
	 * @param memberId
	 * @param tokenId
	 * @param sign
	 * @param serviceResult
	 */
	public static void getDataInfo(Activity context,int memberId,
											  String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// memberId is an int in this group of methods, so + "" always yields digits and never
		// "null".
		pairs.add(new BasicNameValuePair("memberId",memberId+""));
		pairs.add(new BasicNameValuePair("callPort","0"));
		// infoId is fixed at "1" in this call and in the two save methods.
		pairs.add(new BasicNameValuePair("infoId","1"));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign",sign));
		// This read does not pass the loading text, while its matching save methods do.
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/commoning/getDataInfo.action",pairs, serviceResult));
	}

	/**
	 * 保存个人信息
	 * @param context
	 * @param memberId
	 * @param tokenId
	 * @param sign
	 * @param serviceResult
	 */
	public static void savePersonalInfo(Activity context,int memberId,String infoStr,
							   String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId",memberId+""));
		pairs.add(new BasicNameValuePair("callPort","1"));
		pairs.add(new BasicNameValuePair("infoId","1"));
		// infoStr is sent as a single field with whatever content the caller built, and + "" turns
		// null into "null".
		pairs.add(new BasicNameValuePair("infoStr",infoStr+""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign",sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/commoning/savePersonalInfo.action","加载中",pairs, serviceResult));
	}

	/**
	 * 保存家庭信息
	 * @param context
	 * @param memberId
	 * @param tokenId
	 * @param sign
	 * @param serviceResult
	 */
	public static void saveFamliyData(Activity context,int memberId,int type,String infoStr,
											 String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId",memberId+""));
		pairs.add(new BasicNameValuePair("callPort","1"));
		pairs.add(new BasicNameValuePair("infoStr",infoStr+""));
		pairs.add(new BasicNameValuePair("infoId","1"));
		// type is sent in addition to the fields savePersonalInfo sends, and the path is
		// different.
		pairs.add(new BasicNameValuePair("type",type+""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign",sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/commoning/saveFamliyData.action","加载中",pairs, serviceResult));
	}


	/**
	 *  获取家庭信息
	 * @param context
	 * @param memberId
	 * @param tokenId
	 * @param sign
	 * @param serviceResult
	 */
	public static void getFamliyInfo(Activity context,int memberId,
								  String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("memberId",memberId+""));
		// callPort is "1" and no infoId is sent, unlike getDataInfo, which sends callPort "0" with
		// infoId "1".
		pairs.add(new BasicNameValuePair("callPort","1"));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign",sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/commoning/getFamliyInfo.action","加载中",pairs, serviceResult));
	}

	/**
	 * 获取省
	 */
	public static void getProvince(Activity context, String tokenId,
								   String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// Only the token and sign are sent, so the request carries no filter of its own.
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));

		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/getProvince.action","加载中", pairs,
				serviceResult));
	}

	/**
	 * 获取市
	 */
	public static void getCity(Activity context, String tokenId,
							   int provinceId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		// provinceId becomes decimal text, so an id of 11 is sent as "11".
		pairs.add(new BasicNameValuePair("provinceId", provinceId + ""));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/borrowing/getCity.action", "加载中",pairs,
				serviceResult));

	}

	/**
	 * 获取照片认证
	 */
	public static void loadBorrowPhotoApp(Activity context, String loanId,
										  String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		// The photo and audio loaders send identical pairs keyed by loanId, under commoning rather
		// than borrowing.
		pairs.add(new BasicNameValuePair("loanId", loanId + ""));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/commoning/loadBorrowPhotoApp.action", pairs, serviceResult));

	}

	/**
	 * 获取音频认证
	 */
	public static void loadBorrowAudioApp(Activity context, String loanId,
										  String tokenId, String sign, HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		// Differs from loadBorrowPhotoApp only in the path.
		pairs.add(new BasicNameValuePair("loanId", loanId + ""));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context,
				"/API/1.0/commoning/loadBorrowAudioApp.action", pairs, serviceResult));
	}



	/**
	 * 获取资金流水
	 *
	 * @param context
	 * @param tokenId
	 * @param sign
	 * @param memberid
	 * @param time
	 * @param curr
	 * @param serviceResult
	 */
	public static void recordpost(Activity context, String tokenId, String sign, String memberid, int time,
								  int curr, HttpRequest.onServiceResult serviceResult) {
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		String AppTokenId = (String) SPUtils.get(context,"Token", "");
		pairs.add(new BasicNameValuePair("memberId", memberid));
		// time is left out completely when it is 0. With time 0 and curr 1, the request carries
		// memberId, curr "1", tokenId and sign; with time 3, a time "3" pair is added as well.
		if (time != 0) {
			pairs.add(new BasicNameValuePair("time", time + ""));
		}
		pairs.add(new BasicNameValuePair("curr", curr + ""));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		// Logs the chosen page and time, for example "curr:1,time:0".
		Loger.v("当前用户的选择", "curr:" + curr +",time:"+ time);
		// This call does not pass the loading text.
		HttpRequest.create(new AsyncTask(context, "/API/1.0/member/capitalRecordApp.action", pairs, serviceResult));
	}

	/**
	 * 获取信贷订单
	 *
	 * @param context
	 * @param tokenId
	 * @param sign
	 * @param memberid
	 * @param serviceResult
	 */
	public static void borrowpost(Activity context, String tokenId, String sign, String memberid,
								  HttpRequest.onServiceResult serviceResult) {
		String AppTokenId = (String) SPUtils.get(context, "Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// memberid is added without + "", so a null stays null instead of becoming "null".
		pairs.add(new BasicNameValuePair("memberId", memberid));
		pairs.add(new BasicNameValuePair("tokenId", AppTokenId));
		pairs.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(context, "/API/1.0/member/myAllLoan.action", pairs, serviceResult));
	}

	/**
	 * params 依次为键、值成对排列
	 */
	public static void post(Activity context, String url, HttpRequest.onServiceResult serviceResult, String... params) {
		// Unlike the endpoint methods, this does not add a tokenId or sign pair, so callers must
		// include them in params if the endpoint needs them.
		String s = (String) SPUtils.get(context, "Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		// Each pass reads a key at i and pre-increments i to read its value, and the for step then
		// moves to the next key. ("memberId","5","curr","1") gives memberId=5 and curr=1. An odd
		// count makes params[++i] run past the end and throw ArrayIndexOutOfBoundsException, and
		// an empty params sends a request with no pairs.
		for (int i = 0; i < params.length; i++) {
			pairs.add(new BasicNameValuePair(params[i], params[++i]));
		}
		// Passes the caller's path exactly as given, without the loading text.
		HttpRequest.create(new AsyncTask(context, url, pairs, serviceResult));
	}

	/**
	 * Pairs params the same way as post, including the exception on an odd count and the lack of
	 * automatic token or sign, but passes the "加载中" text to AsyncTask.
	 */
	public static void postprogress(Activity context, String url, HttpRequest.onServiceResult serviceResult, String... params) {
		String s = (String) SPUtils.get(context, "Token", "");
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		for (int i = 0; i < params.length; i++) {
			pairs.add(new BasicNameValuePair(params[i], params[++i]));
		}
		HttpRequest.create(new AsyncTask(context, url, "加载中", pairs, serviceResult));
	}

}
