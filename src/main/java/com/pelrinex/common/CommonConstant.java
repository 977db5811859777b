package com.pelrinex.common;

/**
 * 通用常量
 */

public class CommonConstant {
    //默认的分页大小
    public static final int DEFUALT_PAGE_SIZE = 10;
}
