/*
 * Bundles the fields of a loan entry, fixed at construction with no accessors. The rate and the
 * review amount are kept as Strings, not numbers.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

public class SaveLoarnDataBean {
    private int deadLine;
    private String describe;
    private int loanType;
    private int memberId;
    private long productId;
    private String rate;
    private String reviewAmount;
    private String title;


    /**
     * Takes eight arguments in fixed order, with several Strings and ints next to each other.
     * Swapping two of the same type still compiles and stores values in the wrong fields.
     */
    public SaveLoarnDataBean(int deadLine, String describe, int loanType, int memberId, long productId, String rate, String reviewAmount, String title) {
        this.deadLine = deadLine;
        this.describe = describe;
        this.loanType = loanType;
        this.memberId = memberId;
        this.productId = productId;
        this.rate = rate;
        this.reviewAmount = reviewAmount;
        this.title = title;
    }
}
