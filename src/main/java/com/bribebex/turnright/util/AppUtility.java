/*
 * Builds a repayment schedule as a list of LoanRepaymentPlan rows from a principal, an annual rate
 * in percent and a term. dateType picks the shape: one repayment after dateTime days of simple
 * daily interest, or equal installments at the monthly rate over dateTime months or dateTime
 * years; any unsupported combination yields an empty list. The summed interest, trimmed to two
 * decimals, is stored on the first row when it is nonzero.
 */
package com.bribebex.turnright.util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AppUtility {
    /**
     * dateType 1 is handled only with typeSta 2, dateTypes 2 and 3 only with typeSta 0; moneyNum
     * and yearRate must be numeric text, since Double.valueOf throws NumberFormatException
     * otherwise.
     */
    public static List<LoanRepaymentPlan> getIncomePlan(int dateType, String moneyNum, String yearRate, int dateTime,
                                          int typeSta, String prodate) {
        double incomeMoney = 0;
        // Rates are derived from the percentage: 12 gives 12 / 100 / 12 = 0.01 a month, and 7.3
        // gives 7.3 / 100 / 365 = 0.0002 a day.
        double rateMonth = Double.valueOf(yearRate) / 100 / 12;//月利率
        // 天利率
        double rateDay = Double.valueOf(yearRate) / 100 / 365;
        //标准化列表
        ArrayList<LoanRepaymentPlan> stanArray = new ArrayList<LoanRepaymentPlan>();

        //开标日期
        String date = Utility.GetSysDate("yyyy-MM-dd", Utility.getDangQianDate().split(" ")[0], 0, 0, 1);
        // Simple daily interest in one row: 10000 at 7.3% for 30 days gives 10000 × 0.0002 × 30 =
        // 60 interest and 10060 due.
        if (dateType == 1&& typeSta == 2) {
            double countMoney = Double.valueOf(moneyNum) * (1 + dateTime * rateDay);
            incomeMoney = Double.valueOf(moneyNum) * rateDay*dateTime;
            //还款日期
            String dateEnd = Utility.GetSysDate("yyyy-MM-dd", date, 0, 0, dateTime);
            LoanRepaymentPlan stanEntity = new LoanRepaymentPlan();
            stanEntity.setRecvPrincipal(moneyNum);
            stanEntity.setRecvInterest(Double.toString(Utility.doubleRetain2(incomeMoney)));
            stanEntity.setPrincInter(Double.toString(Utility.doubleRetain2(countMoney)));
            stanEntity.setSdrecvMaxTime(dateEnd);
            stanArray.add(stanEntity);
        } else
        if (dateType == 2) {//月月标
            if (typeSta == 0) {//等本等息
                double benjin = 0;
                double mTotal = Utility.StringToNum(moneyNum);
                // Every pass recomputes the same annuity payment P·r·(1+r)^n / ((1+r)^n − 1); rows
                // before the last split it into interest on the unpaid balance and the rest as
                // principal, whose rounded values benjin sums.
                for (int i = 0; i < dateTime; i++) {
                    double monthMoney = 0;
                    double moneyMonth = 0;//每月应该还的金额
                    if (i == dateTime - 1) {
                        LoanRepaymentPlan stanEntity = new LoanRepaymentPlan();
                        moneyMonth = Double.valueOf(moneyNum) * rateMonth * Math.pow(1 + rateMonth, dateTime) /
                                (Math.pow(1 + rateMonth, dateTime) - 1);

                        //还款日期
                        String dateEnd = Utility.GetSysDate("yyyy-MM-dd", date, 0, i + 1, 0);//计算还款日期
                        // The last row takes whatever principal is left, so the principals add up
                        // to the loan despite per-row rounding, and its interest is the payment
                        // minus that remainder. Example: 1200 at 12% over 2 months gives a payment
                        // of about 609.0149; row one is 12 interest and 597.01 principal, so the
                        // last row has 602.99 principal and about 6.0249 interest, and the total
                        // interest comes to 18.02.
                        double mLast = mTotal - benjin;

                        stanEntity.setRecvPrincipal(Utility.StringToString(String.valueOf(mLast)));
                        stanEntity.setRecvInterest(Utility.StringToString(String.valueOf(moneyMonth - mLast)));
                        stanEntity.setPrincInter(Double.toString(Utility.doubleRetain2(moneyMonth)));
                        stanEntity.setSdrecvMaxTime(dateEnd+" 23:59:59");
                        stanArray.add(stanEntity);
                        incomeMoney += Utility.doubleRetain2(moneyMonth - mLast);
                    } else {
                        monthMoney = (Double.valueOf(moneyNum) - benjin) * rateMonth;
                        LoanRepaymentPlan stanEntity = new LoanRepaymentPlan();
                        moneyMonth = Double.valueOf(moneyNum) * rateMonth * Math.pow(1 + rateMonth, dateTime) /
                                (Math.pow(1 + rateMonth, dateTime) - 1);

                        //还款日期
                        String dateEnd = Utility.GetSysDate("yyyy-MM-dd", date, 0, i + 1, 0);//计算还款日

                        benjin += Utility.doubleRetain2(moneyMonth - monthMoney);

                        stanEntity.setRecvPrincipal(Double.toString(Utility.doubleRetain2(moneyMonth - monthMoney)));
                        stanEntity.setRecvInterest(Double.toString(Utility.doubleRetain2(monthMoney)));
                        stanEntity.setPrincInter(Double.toString(Utility.doubleRetain2(moneyMonth)));
                        stanEntity.setSdrecvMaxTime(dateEnd+" 23:59:59");
                        stanArray.add(stanEntity);
                        incomeMoney += (Utility.doubleRetain2(monthMoney));
                    }
                }
            }
        } else if (dateType == 3) {
            // Here dateTime counts years, so 2 gives 24 installments.
            int count = dateTime * 12;//期数
            if (typeSta == 0) {//等本等息
                double benjin = 0;

                double mTotal = Utility.StringToNum(moneyNum);
                for (int i = 0; i < count; i++) {
                    double monthMoney = 0;//每个月的利息
                    double moneyMonth = 0;//每月应该还的金额
                    if (i == count - 1) {
                        // Unlike the monthly branch, the last row's interest is the remaining
                        // balance times the monthly rate, and only its principal is the leftover
                        // amount.
                        monthMoney = (Double.valueOf(moneyNum) - benjin) * rateMonth;
                        LoanRepaymentPlan stanEntity = new LoanRepaymentPlan();
                        moneyMonth = Double.valueOf(moneyNum) * rateMonth * Math.pow(1 + rateMonth, count) /
                                (Math.pow(1 + rateMonth, count) - 1);

                        double cc = mTotal - benjin;
                        stanEntity.setRecvPrincipal(Utility.StringToString(String.valueOf(cc)));
                        stanEntity.setRecvInterest(Double.toString(Utility.doubleRetain2(monthMoney)));
                        stanEntity.setPrincInter(Double.toString(Utility.doubleRetain2(moneyMonth)));
                        //还款日期
                        String dateEnd = Utility.GetSysDate("yyyy-MM-dd", date, dateTime, 0, 0);//计算还款日
                        stanEntity.setSdrecvMaxTime(dateEnd+" 23:59:59");
                        stanArray.add(stanEntity);
                        incomeMoney += Utility.doubleRetain2(Utility.doubleRetain2(monthMoney));
                    } else {
                        monthMoney = (Double.valueOf(moneyNum) - benjin) * rateMonth;
                        LoanRepaymentPlan stanEntity = new LoanRepaymentPlan();
                        moneyMonth = Double.valueOf(moneyNum) * rateMonth * Math.pow(1 + rateMonth, count) /
                                (Math.pow(1 + rateMonth, count) - 1);
                        benjin += Utility.doubleRetain2(moneyMonth - monthMoney);
                        stanEntity.setRecvPrincipal(Double.toString(Utility.doubleRetain2(moneyMonth - monthMoney)));
                        stanEntity.setRecvInterest(Double.toString(Utility.doubleRetain2(monthMoney)));
                        stanEntity.setPrincInter(Double.toString(Utility.doubleRetain2(moneyMonth)));
                        //还款日期
                        String dateEnd = Utility.GetSysDate("yyyy-MM-dd", date, 0, i + 1, 0);//计算还款日
                        stanEntity.setSdrecvMaxTime(dateEnd+" 23:59:59");
                        stanArray.add(stanEntity);
                        incomeMoney += Utility.doubleRetain2(Utility.doubleRetain2(monthMoney));
                    }
                }
            }
        }
        // Only a nonzero total is written, which also keeps get(0) off an empty list since
        // interest is only added alongside rows. DecimalFormat(".##") keeps at most two decimals
        // with HALF_EVEN rounding and drops the leading zero, so 0.5 becomes ".5" before
        // StringToNum reads it back.
        if (incomeMoney != 0) {
            DecimalFormat df = new DecimalFormat(".##");
            String st = df.format(incomeMoney);

            incomeMoney = Utility.StringToNum(st);
            stanArray.get(0).setAllSy(incomeMoney);
        }
        return stanArray;
    }
}
