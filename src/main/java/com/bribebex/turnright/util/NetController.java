/*
 * Wraps each server call in a static method that packs its arguments into an ordered list of form
 * name-value pairs. It hands that list, the calling Activity, a relative endpoint path and a
 * result callback to HttpRequest.create inside a new AsyncTask. Every method except register fills
 * the tokenId field from the string stored under the "Token" key through SPUtils, defaulting to an
 * empty string, so until a value is saved there these requests send an empty tokenId. No method
 * returns anything: any outcome reaches the caller only through the onServiceResult it passed in.
 * The class keeps no state of its own beyond what SPUtils stores.
 */
package com.bribebex.turnright.util;

import SPUutil.SPUtils;

import android.app.Activity;

import com.bribebex.turnright.util.HttpRequest.onServiceResult;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds only static request builders. Each one builds a fresh list per call, so concurrent calls
 * share nothing but the stored token. Fields written as "" + value turn a null argument into the
 * four-character text null, while fields added without the prefix hand null straight to
 * BasicNameValuePair. Keep that difference in mind before changing which arguments may be null.
 */
public class NetController {

	/**
	 * The only method that sends the caller's tokenId argument itself instead of the stored
	 * "Token" value, so it can run before any token is saved. All six fields are added without the
	 * "" + prefix, so a null argument stays null in its pair. It uses the AsyncTask form that also
	 * takes the caller's promat string.
	 */
	public static void register(Activity activity, String promat, String tokenId, String phone, String checkcode, String password, String name, String sign, onServiceResult serviceResult) {
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("tokenId", tokenId));
		nvps.add(new BasicNameValuePair("phone", phone));
		nvps.add(new BasicNameValuePair("checkcode", checkcode));
		nvps.add(new BasicNameValuePair("password", password));
		nvps.add(new BasicNameValuePair("name", name));
		nvps.add(new BasicNameValuePair("sign", sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/member/m_personalRegister.action", promat, nvps, serviceResult));
	}

	/**
	 * The banner type arrives as an int and is turned into text by concatenation, so 3 becomes "3"
	 * and 0 becomes "0". The request is built with the four-argument AsyncTask form, without a
	 * prompt string.
	 */
	public static void carouselfigure(Activity activity, String promat, String tokenId, int bannertype, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("tokenId", AppTokenId));
		nvps.add(new BasicNameValuePair("bannertype", bannertype + ""));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/borrowing/loadBannerApp.action", nvps, authServiceResult));
	}

	/**
	 * Sends seven fields, with the stored token and the sign placed after the identity fields.
	 * Name, memberId, cardNum, uid and phone are added as given, so a null among them is not
	 * turned into text. Uses the /loan path prefix and forwards the caller's promat to AsyncTask.
	 */
	public static void thirdParty(Activity activity, String promat, String tokenId, String name, String memberId, String cardNum, String uid, String phone, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("name", name));
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("cardNum", cardNum));
		nvps.add(new BasicNameValuePair("uid", uid));
		nvps.add(new BasicNameValuePair("phone", phone));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/loan/loanRegisterApp.action", promat, nvps, authServiceResult));
	}

	/**
	 * Builds the same name, memberId and cardNum fields as thirdParty, minus uid and phone, and
	 * posts them under the /API/1.0/member path. No prompt string is passed.
	 */
	public static void bindingCardNum(Activity activity, String tokenId, String name, String memberId, String cardNum, String sign, onServiceResult bindingCardNumServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("name", name));
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("cardNum", cardNum));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/member/bindingCardNum.action", nvps, bindingCardNumServiceResult));
	}

	/**
	 * Sends only the stored token and the sign, so the request carries no member-specific field of
	 * its own.
	 */
	public static void selected(Activity activity, String tokenId, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/borrowing/loadRecommendLoanApp.action", nvps, authServiceResult));
	}

	/**
	 * Every field here goes through "" +, so a null memberId is sent as the text null rather than
	 * as a null value. Forwards promat to AsyncTask.
	 */
	public static void fundManagement(Activity activity, String promat, String tokenId, String memberId, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/member/AllMoneyMessagesApp.action", promat, nvps, authServiceResult));
	}

	/**
	 * Builds exactly the same three pairs as fundManagement but calls a different endpoint. It
	 * uses the AsyncTask form without a prompt, even though a promat argument is accepted.
	 */
	public static void accountInfo(Activity activity, String promat, String tokenId, String memberId, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/member/getAccountInfoApp.action", nvps, authServiceResult));
	}

	/**
	 * The amount stays a String and is sent exactly as the caller formatted it, with no parsing or
	 * rounding here. For example, "100.50" goes out as "100.50". Forwards the caller's promat.
	 */
	public static void recharge(Activity activity, String promat, String tokenId, String memberId, String amount, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("amount", amount));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/loan/rechargeApp.action", promat, nvps, authServiceResult));
	}

	/**
	 * Sends the same memberId, amount, token and sign layout as recharge, but passes a fixed text
	 * literal to AsyncTask in place of a caller-supplied prompt.
	 */
	public static void withdrawals(Activity activity, String tokenId, String memberId, String amount, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("amount", amount));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/loan/withdrawalApp.action", "加载中", nvps, authServiceResult));
	}

	/**
	 * Carries only memberId, the stored token and the sign, with the same fixed text literal as
	 * withdrawals.
	 */
	public static void WithdrawApp(Activity activity, String tokenId, String memberId, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/loan/toWithdrawApp.action", "加载中", nvps, authServiceResult));
	}

	/**
	 * Has the same field layout and fixed literal as WithdrawApp. Only the endpoint path differs.
	 */
	public static void binding(Activity activity, String tokenId, String memberId, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/loan/toBindBankCardApp.action", "加载中", nvps, bindingServiceResult));
	}

	/**
	 * Adds a type field between memberId and the token. The type is passed as given, so a null
	 * type is not converted to the text null.
	 */
	public static void advance(Activity activity, String tokenId, String memberId, String type, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("type", type));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/member/poundageForMemberId.action", "加载中", nvps, bindingServiceResult));
	}

	/**
	 * This is the widest /loan request, sending member, user name, loanMerId, lid and amountIn
	 * before the token and sign. The amountIn string is passed unchanged, and the caller's promat
	 * goes to AsyncTask.
	 */
	public static void cpTransactionTender(Activity activity, String promat, String tokenId, String memberId, String uName, String loanMerId, String lid, String amountIn, String sign, onServiceResult authServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("uName", uName));
		nvps.add(new BasicNameValuePair("loanMerId", loanMerId));
		nvps.add(new BasicNameValuePair("lid", lid));
		nvps.add(new BasicNameValuePair("amountIn", amountIn));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/loan/toCpTransactionTenderApp.action", promat, nvps, authServiceResult));
	}

	/**
	 * Only memberId, the stored token and the sign are sent. The curr and onePageAmount arguments
	 * are not included in the pairs.
	 */
	public static void toubiaozhong(Activity activity, String tokenId, String memberId, String curr, String onePageAmount, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/borrowing/loadincomeDetailForOne.action", nvps, bindingServiceResult));
	}

	/**
	 * Like toubiaozhong, but it also sends curr, appended last after the sign and prefixed with
	 * "", so a null curr is sent as the text null. onePageAmount is not sent.
	 */
	public static void huishouzhong(Activity activity, String tokenId, String memberId, String curr, String onePageAmount, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		nvps.add(new BasicNameValuePair("curr", "" + curr));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/borrowing/incomeDetail22App.action", nvps, bindingServiceResult));
	}

	/**
	 * Posts memberId, the stored token and the sign under the /API/1.0/commoning path. Like most
	 * calls under that path, it passes no prompt string.
	 */
	public static void memberLoanStatus(Activity activity, String tokenId, String memberId, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/getMemberLoanStatus.action", nvps, bindingServiceResult));
	}

	/**
	 * Sends a ten-field form in which every value except memberId is wrapped with "" +. A null
	 * title or moneyNum therefore goes out as the text null. Uses the fixed text literal.
	 * updateLoan builds the same pairs plus loanId.
	 */
	public static void saveBaseInfo(Activity activity, String tokenId, String memberId, String title, String details, String moneyNum, String yearRate, String deadLine, String productId, String deadlineType, String sign, onServiceResult saveServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("title", "" + title));
		nvps.add(new BasicNameValuePair("details", "" + details));
		nvps.add(new BasicNameValuePair("moneyNum", "" + moneyNum));
		nvps.add(new BasicNameValuePair("yearRate", "" + yearRate));
		nvps.add(new BasicNameValuePair("deadLine", "" + deadLine));
		nvps.add(new BasicNameValuePair("productId", "" + productId));
		nvps.add(new BasicNameValuePair("deadlineType", "" + deadlineType));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/saveBaseInfo.action", "加载中", nvps, saveServiceResult));
	}

	/**
	 * Adds authId after the token. It is wrapped with "", so a null becomes the text null. Uses
	 * the fixed text literal.
	 */
	public static void getFileByAuthId(Activity activity, String tokenId, String memberId, String authId, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("authId", "" + authId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/getFileByAuthId.action", "加载中", nvps, bindingServiceResult));
	}

	/**
	 * Sends memberId, the stored token and the sign to the root-level path shown below rather than
	 * one under /API or /loan. It passes the fixed text literal.
	 */
	public static void delFileById(Activity activity, String tokenId, String memberId, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/getOSSUploadInfo.action", "加载中", nvps, bindingServiceResult));
	}

	/**
	 * Adds authId, fileUrl, fileName and loanId without the "" + prefix, so null values reach
	 * BasicNameValuePair unchanged. The request carries no prompt string.
	 */
	public static void saveFileUpload(Activity activity, String tokenId, String memberId, String authId, String fileUrl, String fileName, String loanId, String sign, onServiceResult bindingServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("authId", authId));
		nvps.add(new BasicNameValuePair("fileUrl", fileUrl));
		nvps.add(new BasicNameValuePair("fileName", fileName));
		nvps.add(new BasicNameValuePair("loanId", loanId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/saveFileUpload.action", nvps, bindingServiceResult));
	}

	/**
	 * Like selected, it sends only the stored token and the sign, so the request does not name a
	 * member.
	 */
	public static void getBorrowList(Activity activity, String tokenId, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/getBorrowList.action", nvps, borrowListServiceResult));
	}

	/**
	 * Uses the fixed text literal, unlike its counterpart saveStatusSchool, which passes no prompt
	 * string.
	 */
	public static void getStatusSchool(Activity activity, String tokenId, String memberId, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));

		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/getStatusSchool.action", "加载中", nvps, borrowListServiceResult));
	}

	/**
	 * The stored token is placed first here, before flag, loanId and type. All four values are
	 * prefixed with "".
	 */
	public static void updateJurisdiction(Activity activity, String tokenId, String loanId, String flag, String type, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("flag", "" + flag));
		nvps.add(new BasicNameValuePair("loanId", "" + loanId));
		nvps.add(new BasicNameValuePair("type", "" + type));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/updateJurisdiction.action", nvps, borrowListServiceResult));
	}

	/**
	 * Identifies the record only by loanId, not by memberId.
	 */
	public static void loanApplicationForLoanId(Activity activity, String tokenId, String loanId, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("loanId", "" + loanId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/LoanApplicationForLoanId.action", nvps, borrowListServiceResult));
	}

	/**
	 * Sends an id and a type, both converted with "" +. So a null id is sent as the text null
	 * rather than being left out.
	 */
	public static void deleteVideoApp(Activity activity, String tokenId, String id, String type, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("id", "" + id));
		nvps.add(new BasicNameValuePair("type", "" + type));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/deleteVideoApp.action", nvps, borrowListServiceResult));
	}

	/**
	 * Sends memberId, the stored token and the sign under /API/1.0/commoning, with no prompt
	 * string.
	 */
	public static void getLoanNums(Activity activity, String tokenId, String memberId, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/getLoanNums.action", nvps, borrowListServiceResult));
	}

	/**
	 * The score is passed as text. For example, the int 4 must be turned into "4" by the caller,
	 * since this method accepts only Strings.
	 */
	public static void saveLoanNums(Activity activity, String tokenId, String loanId, String type, String score, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("loanId", "" + loanId));
		nvps.add(new BasicNameValuePair("type", "" + type));
		nvps.add(new BasicNameValuePair("score", "" + score));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/saveLoanNums.action", nvps, borrowListServiceResult));
	}

	/**
	 * Sends three score strings, bScore, aScore and pScore, with loanId and memberId, all wrapped
	 * with "" +. Any null score is sent as the text null.
	 */
	public static void saveLoanAudit(Activity activity, String tokenId, String loanId, String bScore, String aScore, String pScore, String memberId, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("loanId", "" + loanId));
		nvps.add(new BasicNameValuePair("bScore", "" + bScore));
		nvps.add(new BasicNameValuePair("aScore", "" + aScore));
		nvps.add(new BasicNameValuePair("pScore", "" + pScore));
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/saveLoanAudit.action", nvps, borrowListServiceResult));
	}

	/**
	 * Has the same memberId, token and sign layout as getLoanNums, posted to a different endpoint.
	 */
	public static void getWeibo(Activity activity, String tokenId, String memberId, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/getWeibo.action", nvps, borrowListServiceResult));
	}

	/**
	 * Adds weiboCode after memberId, wrapped with "", so a null code goes out as the text null.
	 */
	public static void saveWeibo(Activity activity, String tokenId, String memberId, String weiboCode, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("weiboCode", "" + weiboCode));

		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/saveWeibo.action", nvps, borrowListServiceResult));
	}

	/**
	 * Builds the same ten pairs as saveBaseInfo, inserting loanId just before deadlineType, and
	 * posts them to the update endpoint with the fixed text literal. When changing one field list,
	 * check the other as well.
	 */
	public static void updateLoan(Activity activity, String tokenId, String memberId, String title, String details, String moneyNum, String yearRate, String deadLine, String productId, String loanId, String deadlineType, String sign, onServiceResult saveServiceResult) {
		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", memberId));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("title", "" + title));
		nvps.add(new BasicNameValuePair("details", "" + details));
		nvps.add(new BasicNameValuePair("moneyNum", "" + moneyNum));
		nvps.add(new BasicNameValuePair("yearRate", "" + yearRate));
		nvps.add(new BasicNameValuePair("deadLine", "" + deadLine));
		nvps.add(new BasicNameValuePair("productId", "" + productId));
		nvps.add(new BasicNameValuePair("loanId", "" + loanId));
		nvps.add(new BasicNameValuePair("deadlineType", "" + deadlineType));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/updateLoanApplicationForLoanId.action", "加载中", nvps, saveServiceResult));
	}

	/**
	 * Adds schoolCode after memberId. Unlike getStatusSchool, it uses the four-argument AsyncTask
	 * form with no prompt string.
	 */
	public static void saveStatusSchool(Activity activity, String tokenId, String memberId, String schoolCode, String sign, onServiceResult borrowListServiceResult) {

		// 获取appTokenId
		String AppTokenId = (String) SPUtils.get(activity, "Token", "");

		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("memberId", "" + memberId));
		nvps.add(new BasicNameValuePair("schoolCode", "" + schoolCode));
		nvps.add(new BasicNameValuePair("tokenId", "" + AppTokenId));
		nvps.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(activity, "/API/1.0/commoning/saveStatusSchool.action", nvps, borrowListServiceResult));
	}
}
