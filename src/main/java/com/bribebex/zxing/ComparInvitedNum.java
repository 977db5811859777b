/*
 * Sends the scanned invite code to the server action "verdictInviteCode.action" as the
 * "InviteCode" parameter. When the request succeeds, it opens TwoWebview with the code as
 * "url_str" and a "type" flag, then finishes the calling activity. A result of exactly "0" gives
 * type 0, and any other result gives type 1 whether or not the user is logged in.
 */
package com.bribebex.zxing;

import android.app.Activity;
import android.content.Intent;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** 
 * @ClassName: ComparInvitedNum 
 * @Description: 比较邀请码
 */
public class ComparInvitedNum {
	public static void comparInvitedNum(final Activity ac,final String invitedNum){
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		// Prefixing with "" means a null invitedNum is sent as the text "null" instead of
		// throwing.
		pair.add(new BasicNameValuePair("InviteCode", ""+invitedNum));
		
		HttpRequest.create(new com.bribebex.turnright.util.AsyncTask(
		ac, "verdictInviteCode.action", pair, new HttpRequest.onServiceResult()
		{
			@Override
			public void Success(String result)
			{
				try
				{
					// If result is null, equals throws, and the catch below shows the generic
					// error toast instead of navigating.
					if(result.equals("0")){
						ac.startActivity(new Intent(ac, TwoWebview.class)
						.putExtra("url_str", ""+invitedNum).putExtra("type", 0));
						// The caller is finished right after starting TwoWebview, so the back key
						// does not return to it.
						ac.finish();
					}else if(UtilToos.isLogin(ac)){
						ac.startActivity(new Intent(ac, TwoWebview.class)
					    .putExtra("url_str",""+invitedNum).putExtra("type", 1));
						ac.finish();
					}else{
						ac.startActivity(new Intent(ac, TwoWebview.class).putExtra("url_str", ""+invitedNum).putExtra("type", 1));
						ac.finish();
					}
				}
				catch (Exception e)
				{
					MyTool.makeToast(ac, ac.getString(R.string.error));
				}
			}
			@Override
			public void fild(String errorMessage)
			{
				MyTool.makeToast(ac, errorMessage + "\u4fac\u597d");
			}
		}));
	}
}
