/*
 * Callbacks a player reports to on failure, success and completion, and with time strings through
 * setPlayTime.
 */
package com.bribebex.turnright.person;

public  interface  OnPlayStateChangedListener{
	/**
	 * 文件播放失败
	 */
	public  void playFaild();
	/**
	 * 文件播放成功
	 */
	public  void playSuccess();
	/**
	 * 播放完成
	 */
	public  void  playCompletion();
	/**
	 * 设置文件时间
	 */
	public  void  setPlayTime(String time,String olaTime);
}
