package com.bribebex.turnright.been;

/**
 * An uploaded picture, held like an uploaded certification file.
 */
public class spaceCharm_bean extends fujianshuliang_bean {
}
