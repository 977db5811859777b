// Stand-in for the Umeng social SDK (com.umeng.socialize.weixin.view): the WeChat callback screen
// (no WeChat SDK here, so it receives nothing).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
