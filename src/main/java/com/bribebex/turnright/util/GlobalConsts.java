/*
 * Holds shared string constants: a base URL prefix, an API key value, intent action names for
 * music playback control, and two fixed flag strings.
 */
package com.bribebex.turnright.util;

/**
 * 全局变量、方法统一设置在这里
 */
public class GlobalConsts {

    /**----URL地址开始----**/
    public static final String BASEURL = "http://";
    //生产密钥
    public static final String KEY = "YOUR_API_KEY";

    public static final String ACTION_UPDATE_PROGRESS = "ACTION_UPDATE_PROGRESS";
    public static final String ACTION_PRE_MUSIC = "ACTION_PRE_MUSIC";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    public static final String ACTION_PLAY_MUSIC = "ACTION_PLAY_MUSIC";
    public static final String ACTION_NEXT_MUSIC = "ACTION_NEXT_MUSIC";
    /**
     * Unlike the other actions, its value drops the "ACTION_" prefix, so receivers must match this
     * constant's value.
     */
    public static final String ACTION_UPDATE_MUSIC_INFO = "UPDATE_MUSIC_INFO";
    public static final String ACTION_SEEK_TO = "ACTION_SEEK_TO";

    public static final String SF_FALSE="xuL6SuJoo3OOWt5TysWYlJpOLVBCdnUK";
    public static final String SF_TRUE="XbtubTdNLEbZIdnrHdXDGWbvutVtRsdz";
}
