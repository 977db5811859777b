// Stand-in for the Umeng social SDK (com.umeng.socialize.controller): the share controller type
// that ShareUtil holds.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public interface UMSocialService {
    SocializeConfig getConfig();
}
