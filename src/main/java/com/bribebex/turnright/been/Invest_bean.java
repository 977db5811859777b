/*
 * Groups three pairs of lending figures, for current lending, current transfers and withdrawn
 * bids, each as a count and an amount. Every field, counts included, is a String, and nothing here
 * parses or totals them, so callers must convert values before doing arithmetic.
 */
package com.bribebex.turnright.been;

public class Invest_bean {

    /**
     * Because the counts are Strings as well, an unset count is null rather than 0, and display
     * code must handle null.
     */
    private String investmentNums;//当前出借笔数
    private String investmentMoney;//当前出借在途金额
    private String makeMoveNums;//当前转让笔数
    private String makeMoveMoney;//当前转让在途金额
    private String recycleNums;//已退标笔数
    private String recycleMoney;//已退标总金额

    /**
     * The accessors are declared in a different order from the fields, which has no effect on
     * behaviour.
     */
    public String getInvestmentMoney() {
        return investmentMoney;
    }

    public void setInvestmentMoney(String investmentMoney) {
        this.investmentMoney = investmentMoney;
    }

    public String getInvestmentNums() {
        return investmentNums;
    }

    public void setInvestmentNums(String investmentNums) {
        this.investmentNums = investmentNums;
    }

    public String getMakeMoveMoney() {
        return makeMoveMoney;
    }

    public void setMakeMoveMoney(String makeMoveMoney) {
        this.makeMoveMoney = makeMoveMoney;
    }

    public String getMakeMoveNums() {
        return makeMoveNums;
    }

    public void setMakeMoveNums(String makeMoveNums) {
        this.makeMoveNums = makeMoveNums;
    }

    public String getRecycleMoney() {
        return recycleMoney;
    }

    public void setRecycleMoney(String recycleMoney) {
        this.recycleMoney = recycleMoney;
    }

    public String getRecycleNums() {
        return recycleNums;
    }

    public void setRecycleNums(String recycleNums) {
        this.recycleNums = recycleNums;
    }
}
