/*
 * Describes one loan product: its money limits and rates are kept as Strings, while ages, day
 * counts, type codes and sort order are ints. Every accessor only reads or writes its own field,
 * so the type codes and the fee fields are not checked against each other. The display strings
 * linesRange and ageRange are stored separately and are never built from the limit or age fields.
 * xianjinjiekuan_bean has the same fields but is a separate type with no common parent, so one
 * can't be passed where the other is expected.
 */
package com.bribebex.turnright.been;

public class ProductInfoEntity{

	private int id;
	private String productName;			//产品名称
	private String logoUrl;				//产品Logo图片路径
	/**
	 * Kept as a String, so comparing it with ceiliLines needs parsing; a String comparison would
	 * put "500" after "1000".
	 */
	private String lowerLines;			//额度下限
	private String ceiliLines;			//额度上限
	/**
	 * An int that defaults to 0 until set; nothing here keeps it at or below ceilAge.
	 */
	private int lowerAge;				//年龄下限
	private int ceilAge;				//年龄上限
	private String introduction;		//产品简介
	private String hightRate;			//最高利率
	/**
	 * Any int is stored; a code other than 1 or 2 is accepted without error.
	 */
	private int deadlineType;			//借款期限类型（1：天，2：月）
	private int investDay;				//投资天数
	private int auditTime;				//审批时间（天）
	private String lowerAmount;			//最低申请金额
	/**
	 * Both mngFee and serviceFee can be set whatever feeType holds; picking the one that matches
	 * the code is left to the caller.
	 */
	private int feeType;				//费用收取方式（1按月，2一次性）
	private String mngFee;				//月费率
	private String serviceFee;			//服务费（一次性）
	private String hightInvestPer;		//最高投资人数
	private int orderBy;				//产品排序
	/**
	 * Setting lowerLines or ceiliLines does not update this string, so the two must be kept in
	 * step by whoever fills the object.
	 */
	private String linesRange;			//额度显示
	private String ageRange;			//年龄显示

	public int getId(){
		return id;
	}

	public void setId(int id){
		this.id = id;
	}

	public String getProductName(){
		return productName;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getLogoUrl(){
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl){
		this.logoUrl = logoUrl;
	}

	public String getLowerLines(){
		return lowerLines;
	}

	public void setLowerLines(String lowerLines){
		this.lowerLines = lowerLines;
	}

	public String getCeiliLines() {
		return ceiliLines;
	}

	public void setCeiliLines(String ceiliLines) {
		this.ceiliLines = ceiliLines;
	}

	public int getLowerAge(){
		return lowerAge;
	}

	public void setLowerAge(int lowerAge){
		this.lowerAge = lowerAge;
	}

	public int getCeilAge() {
		return ceilAge;
	}

	public void setCeilAge(int ceilAge) {
		this.ceilAge = ceilAge;
	}

	public String getIntroduction(){
		return introduction;
	}

	public void setIntroduction(String introduction){
		this.introduction = introduction;
	}

	public String getHightRate(){
		return hightRate;
	}

	public void setHightRate(String hightRate){
		this.hightRate = hightRate;
	}

	public int getDeadlineType() {
		return deadlineType;
	}

	public void setDeadlineType(int deadlineType) {
		this.deadlineType = deadlineType;
	}

	public int getInvestDay() {
		return investDay;
	}

	public void setInvestDay(int investDay) {
		this.investDay = investDay;
	}

	public int getAuditTime(){
		return auditTime;
	}

	public void setAuditTime(int auditTime){
		this.auditTime = auditTime;
	}

	public String getLowerAmount(){
		return lowerAmount;
	}

	public void setLowerAmount(String lowerAmount){
		this.lowerAmount = lowerAmount;
	}

	public int getFeeType() {
		return feeType;
	}

	public void setFeeType(int feeType) {
		this.feeType = feeType;
	}

	public String getMngFee() {
		return mngFee;
	}

	public void setMngFee(String mngFee) {
		this.mngFee = mngFee;
	}

	public String getServiceFee(){
		return serviceFee;
	}

	public void setServiceFee(String serviceFee){
		this.serviceFee = serviceFee;
	}

	public String getHightInvestPer(){
		return hightInvestPer;
	}

	public void setHightInvestPer(String hightInvestPer){
		this.hightInvestPer = hightInvestPer;
	}


	/**
	 * Holds a sort key only; no comparison is done in this class.
	 */
	public int getOrderBy(){
		return orderBy;
	}

	public void setOrderBy(int orderBy){
		this.orderBy = orderBy;
	}

	public String getLinesRange() {
		return linesRange;
	}

	public void setLinesRange(String linesRange) {
		this.linesRange = linesRange;
	}

	public String getAgeRange() {
		return ageRange;
	}

	public void setAgeRange(String ageRange) {
		this.ageRange = ageRange;
	}
}
