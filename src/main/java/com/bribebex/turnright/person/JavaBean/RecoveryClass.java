/*
 * Mutable holder for one row being recovered: ids, title, rate, deadLine, castAmount,
 * repaymentDate and imgUrl. Setters store values without checks, and the text fields stay null
 * until set.
 */
package com.bribebex.turnright.person.JavaBean;

/**
 * Row model for one investment being recovered.
 */
public class RecoveryClass {
    private int id;
    private int loanId;
    /**
     * productId is a long while id and loanId are ints, so the setters take different widths.
     */
    private long productId;
    private String title;
    private String rate;
    /**
     * The only numeric field besides the ids; rate, castAmount and repaymentDate stay Strings, so
     * any date or amount maths needs parsing first.
     */
    private int deadLine;
    private String castAmount;
    private String repaymentDate;
    /**
     * Kept as a plain String; nothing here checks that it is a valid address.
     */
    private String imgUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(int deadLine) {
        this.deadLine = deadLine;
    }

    public String getCastAmount() {
        return castAmount;
    }

    public void setCastAmount(String castAmount) {
        this.castAmount = castAmount;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
