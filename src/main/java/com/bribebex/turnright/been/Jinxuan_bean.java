package com.bribebex.turnright.been;

/**
 * One loan on the home page list: the same row as on the invest list.
 */
public class Jinxuan_bean extends Touzi_quanmingtoubiao_bean {
}
