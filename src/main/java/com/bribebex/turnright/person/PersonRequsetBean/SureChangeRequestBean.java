/*
 * Holds a loan id and member id, fixed at construction, with no accessors.
 */
package com.bribebex.turnright.person.PersonRequsetBean;

public class SureChangeRequestBean {
    private long loanId;
    private int memberId;
    public SureChangeRequestBean(long loanId ,int memberId){
        this.loanId=loanId;
        this.memberId=memberId;
    }
}
