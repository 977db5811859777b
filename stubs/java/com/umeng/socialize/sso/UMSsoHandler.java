// Stand-in for the Umeng social SDK (com.umeng.socialize.sso): single sign-on results are not
// used, as no share platform is reached.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
