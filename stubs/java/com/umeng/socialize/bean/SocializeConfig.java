// Stand-in for the Umeng social SDK (com.umeng.socialize.bean): the share configuration; no
// single sign-on platform is registered, so no request code has a handler.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
