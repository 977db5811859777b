package com.bribebex.turnright.been;

/**
 * One bill due within seven days (unused adapter): the same row as a pending bill.
 */
public class Qiridaihuan_bean extends Allloan_bean {
}
