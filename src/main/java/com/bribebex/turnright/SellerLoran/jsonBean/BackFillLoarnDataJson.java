/*
 * Holds one parsed reply as plain mutable objects. An outer envelope carries an integer code, a
 * message string and a DataEntity payload. That payload holds an OrderLoanInfoEntity and a
 * VendorEntity, and the vendor in turn holds a VendorCategoryEntity. Every class has only the
 * implicit no-argument constructor, so an instance starts with Java defaults (0, 0.0, null) and is
 * filled through its setters in any order. Getters hand back exactly the stored value or
 * reference, with no copying, checking or conversion, so changing a returned object changes this
 * tree.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

import java.util.List;

/**
 * 反填单字段信息
 */
public class BackFillLoarnDataJson {

    /**
     * Reads 0 until setCode runs. Nothing here checks the value, so callers decide which codes
     * mean success and whether data is present.
     */
    private int code;
    /**
     * Stays null if no payload is set. A chain such as getData().getOrderLoanInfo() throws
     * NullPointerException at the first null link, so callers should test each level.
     */
    private DataEntity data;
    /**
     * Kept exactly as given and may be null; nothing here inspects it.
     */
    private String message;

    /**
     * The setters store their argument without checks: any int, a null or an empty string is kept
     * as is and returned unchanged by the matching getter.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataEntity object that was set, so edits made through it change this
     * envelope too.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static, so it can be built with new BackFillLoarnDataJson.DataEntity() without an outer
     * instance. It only pairs the order part and the vendor part, and both are held by reference.
     */
    public static class DataEntity {
        private OrderLoanInfoEntity orderLoanInfo;
        /**
         * This typed vendor is a separate field from OrderLoanInfoEntity's own vendor field, which
         * is declared as Object. Setting one never updates the other.
         */
        private VendorEntity vendor;

        public void setOrderLoanInfo(OrderLoanInfoEntity orderLoanInfo) {
            this.orderLoanInfo = orderLoanInfo;
        }

        public void setVendor(VendorEntity vendor) {
            this.vendor = vendor;
        }

        public OrderLoanInfoEntity getOrderLoanInfo() {
            return orderLoanInfo;
        }

        public VendorEntity getVendor() {
            return vendor;
        }

        /**
         * Mixes three kinds of field: ints and one long that default to 0, Strings that default to
         * null, and Object fields that accept any value. Because an unset int reads as 0, a getter
         * cannot tell a missing value from a real 0.
         */
        public static class OrderLoanInfoEntity {
            private int audioPer;
            /**
             * Declared Object, like several fields below, so any value type can be stored. A
             * reader must check the runtime type, for example with instanceof, before casting, or
             * a ClassCastException follows.
             */
            private Object auditAgreeTime;
            private String authTime;
            private String categoryName;
            private Object dataIntegrity;
            /**
             * deadline and deadlineType are two independent ints. No relation between them is
             * enforced here, and both read 0 when unset.
             */
            private int deadline;
            private int deadlineType;
            private String describes;
            /**
             * Rates, fees and amounts in this class are kept as text, not numbers. A value such as
             * "12.5" stays that exact string, so a caller must parse it (for example with new
             * BigDecimal) and must handle a null or malformed string itself.
             */
            private String effectiveRate;
            private Object endTimeq;
            private Object flowTime;
            private Object fullTime;
            /**
             * An int id holds at most 2,147,483,647. productId below and VendorEntity.id are long
             * and reach about 9.2e18, so the two kinds of id cannot be mixed without care.
             */
            private int id;
            private Object isAuthorizeRepay;
            private String isEffective;
            private Object isInstallment;
            private Object lendTime;
            private Object loanApplicationRiskDis;
            private String loanNum;
            private int loanType;
            private int memberId;
            private Object memberInfo;
            private Object personalVendorPay;
            private Object preAuditId;
            private Object preAuditTime;
            /**
             * Long, unlike the int ids in this class. For example, 3,000,000,000 fits here, but
             * (int) 3000000000L yields -1,294,967,296 because only the low 32 bits survive.
             */
            private long productId;
            private String rate;
            private Object recommendIndex;
            private Object recommendTop;
            private String remark;
            private String reviewAmount;
            private Object reviewAuditId;
            private Object reviewAuditTime;
            private String sKey;
            private String serviceFee;
            private String serviceFeeRate;
            private Object startTime;
            /**
             * A plain int with no range check; any value, including a negative one, is stored, and
             * 0 is what an unset state reads as.
             */
            private int state;
            /**
             * The accessors repeat this spelling exactly (setTiltle and getTiltle), so any
             * name-based mapping of this field also uses tiltle.
             */
            private String tiltle;
            private Object trialAuditId;
            private Object trialAuditTime;
            /**
             * Untyped and unrelated to DataEntity.vendor; it can hold a VendorEntity, a map, a
             * string or null, depending on what was set.
             */
            private Object vendor;
            private String vendorName;
            private int videoPer;

            /**
             * Each setter assigns its parameter directly. Passing null clears a reference field,
             * but a primitive field has no way back to an unset state once it has been written.
             */
            public void setAudioPer(int audioPer) {
                this.audioPer = audioPer;
            }

            public void setAuditAgreeTime(Object auditAgreeTime) {
                this.auditAgreeTime = auditAgreeTime;
            }

            public void setAuthTime(String authTime) {
                this.authTime = authTime;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDataIntegrity(Object dataIntegrity) {
                this.dataIntegrity = dataIntegrity;
            }

            public void setDeadline(int deadline) {
                this.deadline = deadline;
            }

            public void setDeadlineType(int deadlineType) {
                this.deadlineType = deadlineType;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public void setEffectiveRate(String effectiveRate) {
                this.effectiveRate = effectiveRate;
            }

            public void setEndTimeq(Object endTimeq) {
                this.endTimeq = endTimeq;
            }

            public void setFlowTime(Object flowTime) {
                this.flowTime = flowTime;
            }

            public void setFullTime(Object fullTime) {
                this.fullTime = fullTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsAuthorizeRepay(Object isAuthorizeRepay) {
                this.isAuthorizeRepay = isAuthorizeRepay;
            }

            public void setIsEffective(String isEffective) {
                this.isEffective = isEffective;
            }

            public void setIsInstallment(Object isInstallment) {
                this.isInstallment = isInstallment;
            }

            public void setLendTime(Object lendTime) {
                this.lendTime = lendTime;
            }

            public void setLoanApplicationRiskDis(Object loanApplicationRiskDis) {
                this.loanApplicationRiskDis = loanApplicationRiskDis;
            }

            public void setLoanNum(String loanNum) {
                this.loanNum = loanNum;
            }

            public void setLoanType(int loanType) {
                this.loanType = loanType;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setMemberInfo(Object memberInfo) {
                this.memberInfo = memberInfo;
            }

            public void setPersonalVendorPay(Object personalVendorPay) {
                this.personalVendorPay = personalVendorPay;
            }

            public void setPreAuditId(Object preAuditId) {
                this.preAuditId = preAuditId;
            }

            public void setPreAuditTime(Object preAuditTime) {
                this.preAuditTime = preAuditTime;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setRecommendIndex(Object recommendIndex) {
                this.recommendIndex = recommendIndex;
            }

            public void setRecommendTop(Object recommendTop) {
                this.recommendTop = recommendTop;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReviewAmount(String reviewAmount) {
                this.reviewAmount = reviewAmount;
            }

            public void setReviewAuditId(Object reviewAuditId) {
                this.reviewAuditId = reviewAuditId;
            }

            public void setReviewAuditTime(Object reviewAuditTime) {
                this.reviewAuditTime = reviewAuditTime;
            }

            /**
             * Under the JavaBeans naming rule, a name whose first two letters are capitals is not
             * decapitalized. The accessor pair setSKey/getSKey therefore defines a property named
             * SKey, while the field itself is sKey.
             */
            public void setSKey(String sKey) {
                this.sKey = sKey;
            }

            public void setServiceFee(String serviceFee) {
                this.serviceFee = serviceFee;
            }

            public void setServiceFeeRate(String serviceFeeRate) {
                this.serviceFeeRate = serviceFeeRate;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTiltle(String tiltle) {
                this.tiltle = tiltle;
            }

            public void setTrialAuditId(Object trialAuditId) {
                this.trialAuditId = trialAuditId;
            }

            public void setTrialAuditTime(Object trialAuditTime) {
                this.trialAuditTime = trialAuditTime;
            }

            public void setVendor(Object vendor) {
                this.vendor = vendor;
            }

            public void setVendorName(String vendorName) {
                this.vendorName = vendorName;
            }

            public void setVideoPer(int videoPer) {
                this.videoPer = videoPer;
            }

            /**
             * Getters return the field directly. For Object and String fields, that is the same
             * reference that was passed to the setter.
             */
            public int getAudioPer() {
                return audioPer;
            }

            public Object getAuditAgreeTime() {
                return auditAgreeTime;
            }

            public String getAuthTime() {
                return authTime;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public Object getDataIntegrity() {
                return dataIntegrity;
            }

            public int getDeadline() {
                return deadline;
            }

            public int getDeadlineType() {
                return deadlineType;
            }

            public String getDescribes() {
                return describes;
            }

            public String getEffectiveRate() {
                return effectiveRate;
            }

            public Object getEndTimeq() {
                return endTimeq;
            }

            public Object getFlowTime() {
                return flowTime;
            }

            public Object getFullTime() {
                return fullTime;
            }

            public int getId() {
                return id;
            }

            public Object getIsAuthorizeRepay() {
                return isAuthorizeRepay;
            }

            public String getIsEffective() {
                return isEffective;
            }

            public Object getIsInstallment() {
                return isInstallment;
            }

            public Object getLendTime() {
                return lendTime;
            }

            public Object getLoanApplicationRiskDis() {
                return loanApplicationRiskDis;
            }

            public String getLoanNum() {
                return loanNum;
            }

            public int getLoanType() {
                return loanType;
            }

            public int getMemberId() {
                return memberId;
            }

            public Object getMemberInfo() {
                return memberInfo;
            }

            public Object getPersonalVendorPay() {
                return personalVendorPay;
            }

            public Object getPreAuditId() {
                return preAuditId;
            }

            public Object getPreAuditTime() {
                return preAuditTime;
            }

            public long getProductId() {
                return productId;
            }

            public String getRate() {
                return rate;
            }

            public Object getRecommendIndex() {
                return recommendIndex;
            }

            public Object getRecommendTop() {
                return recommendTop;
            }

            public String getRemark() {
                return remark;
            }

            public String getReviewAmount() {
                return reviewAmount;
            }

            public Object getReviewAuditId() {
                return reviewAuditId;
            }

            public Object getReviewAuditTime() {
                return reviewAuditTime;
            }

            public String getSKey() {
                return sKey;
            }

            public String getServiceFee() {
                return serviceFee;
            }

            public String getServiceFeeRate() {
                return serviceFeeRate;
            }

            public Object getStartTime() {
                return startTime;
            }

            public int getState() {
                return state;
            }

            public String getTiltle() {
                return tiltle;
            }

            public Object getTrialAuditId() {
                return trialAuditId;
            }

            public Object getTrialAuditTime() {
                return trialAuditTime;
            }

            /**
             * Returns the untyped vendor field, not a VendorEntity; the typed vendor is reached
             * through DataEntity.getVendor().
             */
            public Object getVendor() {
                return vendor;
            }

            public String getVendorName() {
                return vendorName;
            }

            public int getVideoPer() {
                return videoPer;
            }
        }

        /**
         * Static like its siblings. As in the order part, primitives read 0 or 0.0 and references
         * read null until their setters run.
         */
        public static class VendorEntity {
            private String accountId;
            private String addTime;
            private String address;
            private int adminUserId;
            private String adminUserName;
            private String area;
            private String beInvitedCode;
            private int categoryId;
            private String categoryName;
            private int cityId;
            private String contactPerson;
            private String contactPersonEmail;
            private String contactPersonPhone;
            private String description;
            private int districtId;
            /**
             * Long here, while VendorCategoryEntity.id is an int; values above 2,147,483,647 fit
             * only in this one.
             */
            private long id;
            private int investorSubsidyRate;
            private int isHot;
            /**
             * Untyped, so a reader must check what was stored before using it as a flag or a
             * value.
             */
            private Object isYeePayOpen;
            private Object lastLoginTime;
            /**
             * lat and lng default to 0.0, so a vendor whose coordinates were never set reads as
             * the point 0,0. These getters alone cannot tell that apart from a real position.
             */
            private double lat;
            private double lng;
            private String logoOssUrl;
            /**
             * Loan limits are ints, while the interest rates below are doubles. A double holds
             * binary fractions, so a rate such as 0.1 is stored only approximately, and sums of
             * such rates may show tiny rounding errors.
             */
            private int maxLoan;
            private double maxLoanInterestRate;
            private double maxLoanInterestRatePerMonth;
            private int minLoan;
            private double minLoanInterestRate;
            private double minLoanInterestRatePerMonth;
            private String name;
            private String nickName;
            private String officialUrl;
            private String openingHours;
            private String openingYear;
            private int ordinal;
            private String password;
            private String peopleAmount;
            private String phone;
            private int provinceId;
            private String qq;
            private String responsiblePerson;
            private String responsiblePersonPhone;
            private String revenue;
            private String status;
            /**
             * Left null if never set, so getVendorCategory().getCategoryName() needs a null check.
             * The category's categoryName is a separate field from VendorEntity.categoryName and
             * OrderLoanInfoEntity.categoryName, and nothing keeps the three in step.
             */
            private VendorCategoryEntity vendorCategory;
            private Object vendorCertificateBase;
            /**
             * Both the commission rate and the subsidy rate are ints, so only whole numbers fit.
             * Unlike the double interest rates above, a value such as 2.5 cannot be held here.
             */
            private int vendorCommissionRate;
            /**
             * The wildcard lets a list of any element type be assigned. Elements read back only as
             * Object, and through this type nothing but null can be added.
             */
            private List<?> vendorCoverList;

            /**
             * Member order has no effect; this accessor pair sits apart from the others but
             * behaves the same way.
             */
            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * As in the order part, these setters only assign. For example, setMaxLoan(-1) is
             * stored as -1, and setName("") keeps the empty string.
             */
            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAdminUserId(int adminUserId) {
                this.adminUserId = adminUserId;
            }

            public void setAdminUserName(String adminUserName) {
                this.adminUserName = adminUserName;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBeInvitedCode(String beInvitedCode) {
                this.beInvitedCode = beInvitedCode;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public void setContactPersonEmail(String contactPersonEmail) {
                this.contactPersonEmail = contactPersonEmail;
            }

            public void setContactPersonPhone(String contactPersonPhone) {
                this.contactPersonPhone = contactPersonPhone;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            /**
             * Takes a long, unlike the int-based setId methods in the other two classes; code
             * handling several of these ids must keep the long width or risk truncation.
             */
            public void setId(long id) {
                this.id = id;
            }

            public void setInvestorSubsidyRate(int investorSubsidyRate) {
                this.investorSubsidyRate = investorSubsidyRate;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public void setIsYeePayOpen(Object isYeePayOpen) {
                this.isYeePayOpen = isYeePayOpen;
            }

            public void setLastLoginTime(Object lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setLogoOssUrl(String logoOssUrl) {
                this.logoOssUrl = logoOssUrl;
            }

            public void setMaxLoan(int maxLoan) {
                this.maxLoan = maxLoan;
            }

            public void setMaxLoanInterestRate(double maxLoanInterestRate) {
                this.maxLoanInterestRate = maxLoanInterestRate;
            }

            public void setMaxLoanInterestRatePerMonth(double maxLoanInterestRatePerMonth) {
                this.maxLoanInterestRatePerMonth = maxLoanInterestRatePerMonth;
            }

            public void setMinLoan(int minLoan) {
                this.minLoan = minLoan;
            }

            public void setMinLoanInterestRate(double minLoanInterestRate) {
                this.minLoanInterestRate = minLoanInterestRate;
            }

            public void setMinLoanInterestRatePerMonth(double minLoanInterestRatePerMonth) {
                this.minLoanInterestRatePerMonth = minLoanInterestRatePerMonth;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOfficialUrl(String officialUrl) {
                this.officialUrl = officialUrl;
            }

            public void setOpeningHours(String openingHours) {
                this.openingHours = openingHours;
            }

            public void setOpeningYear(String openingYear) {
                this.openingYear = openingYear;
            }

            public void setOrdinal(int ordinal) {
                this.ordinal = ordinal;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPeopleAmount(String peopleAmount) {
                this.peopleAmount = peopleAmount;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setResponsiblePerson(String responsiblePerson) {
                this.responsiblePerson = responsiblePerson;
            }

            public void setResponsiblePersonPhone(String responsiblePersonPhone) {
                this.responsiblePersonPhone = responsiblePersonPhone;
            }

            public void setRevenue(String revenue) {
                this.revenue = revenue;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setVendorCategory(VendorCategoryEntity vendorCategory) {
                this.vendorCategory = vendorCategory;
            }

            public void setVendorCertificateBase(Object vendorCertificateBase) {
                this.vendorCertificateBase = vendorCertificateBase;
            }

            public void setVendorCommissionRate(int vendorCommissionRate) {
                this.vendorCommissionRate = vendorCommissionRate;
            }

            /**
             * Keeps the caller's list object itself, so later additions or removals on that list
             * are visible through getVendorCoverList.
             */
            public void setVendorCoverList(List<?> vendorCoverList) {
                this.vendorCoverList = vendorCoverList;
            }

            /**
             * Getters mirror the setters one for one and return the stored value without
             * conversion; an unset String reads as null, not as an empty string.
             */
            public String getAccountId() {
                return accountId;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getAddress() {
                return address;
            }

            public int getAdminUserId() {
                return adminUserId;
            }

            public String getAdminUserName() {
                return adminUserName;
            }

            public String getArea() {
                return area;
            }

            public String getBeInvitedCode() {
                return beInvitedCode;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCityId() {
                return cityId;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getContactPersonEmail() {
                return contactPersonEmail;
            }

            public String getContactPersonPhone() {
                return contactPersonPhone;
            }

            public String getDescription() {
                return description;
            }

            public int getDistrictId() {
                return districtId;
            }

            public long getId() {
                return id;
            }

            public int getInvestorSubsidyRate() {
                return investorSubsidyRate;
            }

            public int getIsHot() {
                return isHot;
            }

            public Object getIsYeePayOpen() {
                return isYeePayOpen;
            }

            public Object getLastLoginTime() {
                return lastLoginTime;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getLogoOssUrl() {
                return logoOssUrl;
            }

            public int getMaxLoan() {
                return maxLoan;
            }

            public double getMaxLoanInterestRate() {
                return maxLoanInterestRate;
            }

            public double getMaxLoanInterestRatePerMonth() {
                return maxLoanInterestRatePerMonth;
            }

            public int getMinLoan() {
                return minLoan;
            }

            public double getMinLoanInterestRate() {
                return minLoanInterestRate;
            }

            public double getMinLoanInterestRatePerMonth() {
                return minLoanInterestRatePerMonth;
            }

            public String getName() {
                return name;
            }

            public String getOfficialUrl() {
                return officialUrl;
            }

            public String getOpeningHours() {
                return openingHours;
            }

            public String getOpeningYear() {
                return openingYear;
            }

            public int getOrdinal() {
                return ordinal;
            }

            public String getPassword() {
                return password;
            }

            public String getPeopleAmount() {
                return peopleAmount;
            }

            public String getPhone() {
                return phone;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public String getQq() {
                return qq;
            }

            public String getResponsiblePerson() {
                return responsiblePerson;
            }

            public String getResponsiblePersonPhone() {
                return responsiblePersonPhone;
            }

            public String getRevenue() {
                return revenue;
            }

            public String getStatus() {
                return status;
            }

            public VendorCategoryEntity getVendorCategory() {
                return vendorCategory;
            }

            public Object getVendorCertificateBase() {
                return vendorCertificateBase;
            }

            public int getVendorCommissionRate() {
                return vendorCommissionRate;
            }

            /**
             * May return null if no list was set, which differs from an empty list; callers
             * iterating it should check first.
             */
            public List<?> getVendorCoverList() {
                return vendorCoverList;
            }

            /**
             * Nested two levels deep and static, so outside code names it
             * BackFillLoarnDataJson.DataEntity.VendorEntity.VendorCategoryEntity and can create it
             * without a vendor instance.
             */
            public static class VendorCategoryEntity {
                /**
                 * Declared Object here, while VendorEntity.addTime is a String, so a value from
                 * one cannot be assigned to the other without a cast or conversion.
                 */
                private Object addTime;
                private String categoryName;
                private int id;
                /**
                 * Reads 0 when unset, the same as a real ordinal of 0.
                 */
                private int ordinal;
                /**
                 * Untyped like addTime, so a reader must check its runtime type before casting it
                 * to a number or a string.
                 */
                private Object teamId;

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                /**
                 * Takes an int, unlike VendorEntity.setId, which takes a long. Passing a long
                 * needs an explicit cast, and that cast keeps only the low 32 bits.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setOrdinal(int ordinal) {
                    this.ordinal = ordinal;
                }

                public void setTeamId(Object teamId) {
                    this.teamId = teamId;
                }

                /**
                 * These getters return exactly what their setters stored; the untyped fields come
                 * back as Object and need a type check before use.
                 */
                public Object getAddTime() {
                    return addTime;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public int getId() {
                    return id;
                }

                public int getOrdinal() {
                    return ordinal;
                }

                public Object getTeamId() {
                    return teamId;
                }
            }
        }
    }
}
