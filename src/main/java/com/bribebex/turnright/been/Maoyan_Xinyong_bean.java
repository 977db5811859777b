/*
 * Holds four String values with plain accessors and no logic: each getter returns what its setter
 * last stored, and every field starts as null. Nothing here converts a value, so any value a
 * caller treats as a number must be parsed by that caller first.
 */
package com.bribebex.turnright.been;

public class Maoyan_Xinyong_bean {
    private String maoYanPingFen;
    private String xinYongZongEDu;
    private String keYongXinYongEDu;
    private String xinYongDengJi;

    public String getMaoYanPingFen() {
        return maoYanPingFen;
    }

    public void setMaoYanPingFen(String maoYanPingFen) {
        this.maoYanPingFen = maoYanPingFen;
    }

    public String getXinYongZongEDu() {
        return xinYongZongEDu;
    }

    public void setXinYongZongEDu(String xinYongZongEDu) {
        this.xinYongZongEDu = xinYongZongEDu;
    }

    public String getKeYongXinYongEDu() {
        return keYongXinYongEDu;
    }

    public void setKeYongXinYongEDu(String keYongXinYongEDu) {
        this.keYongXinYongEDu = keYongXinYongEDu;
    }

    public String getXinYongDengJi() {
        return xinYongDengJi;
    }

    public void setXinYongDengJi(String xinYongDengJi) {
        this.xinYongDengJi = xinYongDengJi;
    }
}
