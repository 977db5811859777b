/*
 * Shows scanned text handed over in the "url_str" extra. Text containing "//" is loaded as a URL
 * in the WebView. Any other text is shown in a TextView after a prefix chosen by "type": 0 gives a
 * caution notice and any other value gives an invite-code label. The back key first walks back
 * through the WebView's history before leaving the activity.
 */
package com.bribebex.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.MyWebChromeClient;

/** 
* @ClassName: TwoWebview 
* @Description: 扫二维码，若含“//”交给webview显示，否则二维码内容直接显示在手机上
*/
public class TwoWebview extends Activity implements OnClickListener{
	private TextView tvtitle;
	private ImageView ivBack;
	private WebView webView;
	private TextView tv_web;
	private String url_str="";
	private int type=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_two);
		// A missing extra is replaced by "" so the contains check in initView cannot hit a null.
		url_str=getIntent().getStringExtra("url_str");
		if(url_str==null){
			url_str="";
		}
		// The type defaults to 0, the caution-notice wording, when the extra is absent.
		type=getIntent().getIntExtra("type", 0);
		initView();
	}

	//初始化view和控件
	private void initView() {
		tvtitle=(TextView) findViewById(R.id.commontitle_str);
		ivBack=(ImageView) findViewById(R.id.ivl);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(this);
		tvtitle.setText("向右转");
		
		webView=(WebView) findViewById(R.id.wb);
		tv_web=(TextView) findViewById(R.id.tv_web);
		
		if(url_str.contains("//")){
			initWebview();
			tv_web.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}else{
			tv_web.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			if(type==0){
				// Joining a String with the Spanned from Html.fromHtml calls toString on it, so
				// tags are parsed away and only plain text is shown, without styling.
				tv_web.setText("\t\t以下内容非平台提供，请谨慎使用"+"\n\t"+Html.fromHtml(url_str));	
			}else{
				tv_web.setText("\t\t好友邀请码为："+"\n\t"+Html.fromHtml(url_str));
			}
			
		}
	}
	//初始化webview
	private void initWebview() {
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setAllowContentAccess(false);
		webView.setWebChromeClient(new MyWebChromeClient(TwoWebview.this));
		webView.loadUrl(url_str);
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
	// 处理后退事件  
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event)  
    { 
        // When the WebView is hidden or has no earlier page, canGoBack is false, so the key falls
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
        { 
        	webView.goBack(); // goBack()表示返回WebView的上一页面  
            return true; 
        }else{
        	return super.onKeyDown(keyCode, event);
        } 
    } 
}
