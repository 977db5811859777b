/*
 * Reply listing score bands as a list under data, each band a score range with its rate.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

import java.util.List;

/**
 * 商家借款的评分利率标准 (getVendorLoanRateStandard)：评分在minScore到maxScore之间的年利率rate(%)
 */
public class SellerRateStandardJson {
    private int code;
    private String message;
    /**
     * There is no initializer, so a reply without data leaves this null rather than empty.
     */
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int minScore;
        private int maxScore;
        /**
         * A percentage per the class comment: 12.0 means 12% a year, not 0.12.
         */
        private double rate;

        public int getMinScore() {
            return minScore;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public double getRate() {
            return rate;
        }
    }
}
