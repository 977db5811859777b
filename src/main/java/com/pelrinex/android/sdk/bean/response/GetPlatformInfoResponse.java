/*
 * Bean for the module/home payload: three int counts, each with a getter and setter.
 */
package com.pelrinex.android.sdk.bean.response;

public class GetPlatformInfoResponse {
    /**
     * Int fields start at 0, so a count left unset reads as 0, the same as a real zero.
     */
    private int badBills;               //坏账
    private int lateNotYetMembers;      //逾期会员数量
    private int registerMembers;        //总注册会员

    /**
     * 获取坏账
     *
     * @return
     */
    public int getBadBills() {
        return badBills;
    }

    /**
     * 设置坏账
     *
     * @param badBills
     */
    public void setBadBills(int badBills) {
        this.badBills = badBills;
    }

    /**
     * 获取逾期未偿会员
     *
     * @return
     */
    public int getLateNotYetMembers() {
        return lateNotYetMembers;
    }

    /**
     * 设置逾期未偿会员
     *
     * @param lateNotYetMembers
     */
    public void setLateNotYetMembers(int lateNotYetMembers) {
        this.lateNotYetMembers = lateNotYetMembers;
    }

    /**
     * 获取总注册会员
     *
     * @return
     */
    public int getRegisterMembers() {
        return registerMembers;
    }

    /**
     * 设置总注册会员
     *
     * @param registerMembers
     */
    public void setRegisterMembers(int registerMembers) {
        this.registerMembers = registerMembers;
    }

    @Override
    public String toString() {
        // Prints all three counts, e.g. GetPlatformInfoResponse{badBills=0, lateNotYetMembers=0,
        // registerMembers=0} for a fresh object.
        return "GetPlatformInfoResponse{" +
                "badBills=" + badBills +
                ", lateNotYetMembers=" + lateNotYetMembers +
                ", registerMembers=" + registerMembers +
                '}';
    }
}
