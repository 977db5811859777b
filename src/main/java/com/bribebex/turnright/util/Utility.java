package com.bribebex.turnright.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date and amount helpers of the repayment plan.
 */
public class Utility {

	/**
	 * The repayment plan of AppUtility, under the name the loan screens call.
	 */
	public static List<LoanRepaymentPlan> getIncomePlan(int dateType, String moneyNum, String yearRate, int dateTime,
			int typeSta, String prodate) {
		return AppUtility.getIncomePlan(dateType, moneyNum, yearRate, dateTime, typeSta, prodate);
	}

	/**
	 * startDate (in the given format) moved on by the given years, months and days; startDate
	 * itself when it can't be read.
	 */
	public static String GetSysDate(String format, String startDate, int year, int month, int day) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe to
		// share.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(sdf.parse(startDate));
			// Years are added first, then months, then days. One month added to the 31st of
			// January lands on February's last day before the days are added.
			calendar.add(Calendar.YEAR, year);
			calendar.add(Calendar.MONTH, month);
			calendar.add(Calendar.DAY_OF_MONTH, day);
			return sdf.format(calendar.getTime());
		} catch (Exception e) {
			return startDate;
		}
	}

	/**
	 * Now, as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getDangQianDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Rounded half up to two decimals; NaN and infinity are returned as they are.
	 */
	public static double doubleRetain2(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d)) {
			return d;
		}
		// valueOf goes through the shortest decimal text, so 2.675 rounds to 2.68, not to 2.67 as
		// its binary value would.
		return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double StringToNum(String num) {
		// Throws on null or on text that is not a number.
		return Double.parseDouble(num.trim());
	}

	/**
	 * The number as text with two decimals, e.g. "833.3349" gives "833.33".
	 */
	public static String StringToString(String num) {
		return new BigDecimal(num.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
