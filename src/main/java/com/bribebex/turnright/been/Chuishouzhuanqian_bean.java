/*
 * Holds one record of a transferred loan claim, together with the borrower's profile and the
 * evidence gathered for it. It carries a state code, timing, the amounts taken over, borrower
 * details, media lists, and links to a LoanApplication and a MemberInfoEntity. Every field is a
 * plain getter/setter pair with no checks. Money values and media lists are text, so callers must
 * parse them, and the two object links stay null until set.
 */
package com.bribebex.turnright.been;

public class Chuishouzhuanqian_bean {

    private int id;             //id
    private int loanId;

    /**
     * 1 已签到 2 已下户 3 已上传 4 拒绝
     */
    private int state;             //状态
    private String joinTime;    //下户时间
    private String remark;      //备注
    /**
     * No relation between cost, debt, loanMoney, loanInterest, loanWithinFee and allCost is
     * enforced here; each is set on its own, so any total has to be worked out and kept consistent
     * by the code that fills the record.
     */
    private String cost;        //受让金额
    private String debt;        //受让债权
    private String loanMoney;       //受让本金
    private String loanInterest;    //受让利息
    private String loanWithinFee;   //待收月管理费
    private String allCost;         //受让成本总额
    private String SDRecv;          //待收金额

    /**
     * withDays is a bare int with no note; it starts at 0 and is returned unchanged by its getter.
     */
    private int withDays;
    /**
     * The borrower profile fields are display strings; yes/no items such as loanUserIsRoom and
     * loanUserIsCar are text rather than booleans, so their exact values depend on whatever filled
     * the object.
     */
    private String loanUserArea;     //借款人地区
    private String loanUserPhoto;    //借款人头像
    private String loanUserEducation;//借款人学历
    private String loanUserPosition; //借款人职位
    private String loanUserEarns;    //借款人收入
    private String loanUserIsRoom;   //是否有房
    private String loanUserIsCar;    //是否有车
    private String phoneFeedback;    //反馈图片
    /**
     * Each media field is a single String rather than a List, so if it carries several items, the
     * separator and the splitting are up to the code that writes and reads it.
     */
    private String photoList;        //照片
    private String audioList;        //音频
    private String videoList;        //视频
    private String authList;        //合同协议
    private String certificateList;  //证件证据
    private String cluesList;        //线索图片
    /**
     * Both nested objects are stored by reference without a copy, so editing the LoanApplication
     * or MemberInfoEntity after passing it in also changes what this record returns.
     */
    private LoanApplication loanApplication; //借款项目相关属性
    private MemberInfoEntity memberInfoEntity;

    public MemberInfoEntity getMemberInfoEntity() {
        return memberInfoEntity;
    }

    public void setMemberInfoEntity(MemberInfoEntity memberInfoEntity) {
        this.memberInfoEntity = memberInfoEntity;
    }

    public LoanApplication getLoanApplication() {
        return loanApplication;
    }

    public void setLoanApplication(LoanApplication loanApplication) {
        this.loanApplication = loanApplication;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanInterest() {
        return loanInterest;
    }

    public void setLoanInterest(String loanInterest) {
        this.loanInterest = loanInterest;
    }

    public String getLoanWithinFee() {
        return loanWithinFee;
    }

    public void setLoanWithinFee(String loanWithinFee) {
        this.loanWithinFee = loanWithinFee;
    }

    public String getAllCost() {
        return allCost;
    }

    public void setAllCost(String allCost) {
        this.allCost = allCost;
    }

    public String getSDRecv() {
        return SDRecv;
    }

    public void setSDRecv(String SDRecv) {
        this.SDRecv = SDRecv;
    }

    public String getLoanUserArea() {
        return loanUserArea;
    }

    public void setLoanUserArea(String loanUserArea) {
        this.loanUserArea = loanUserArea;
    }

    public String getLoanUserPhoto() {
        return loanUserPhoto;
    }

    public void setLoanUserPhoto(String loanUserPhoto) {
        this.loanUserPhoto = loanUserPhoto;
    }

    public String getLoanUserEducation() {
        return loanUserEducation;
    }

    public void setLoanUserEducation(String loanUserEducation) {
        this.loanUserEducation = loanUserEducation;
    }

    public String getLoanUserPosition() {
        return loanUserPosition;
    }

    public void setLoanUserPosition(String loanUserPosition) {
        this.loanUserPosition = loanUserPosition;
    }

    public String getLoanUserEarns() {
        return loanUserEarns;
    }

    public void setLoanUserEarns(String loanUserEarns) {
        this.loanUserEarns = loanUserEarns;
    }

    public String getLoanUserIsRoom() {
        return loanUserIsRoom;
    }

    public void setLoanUserIsRoom(String loanUserIsRoom) {
        this.loanUserIsRoom = loanUserIsRoom;
    }

    public String getLoanUserIsCar() {
        return loanUserIsCar;
    }

    public void setLoanUserIsCar(String loanUserIsCar) {
        this.loanUserIsCar = loanUserIsCar;
    }

    public String getPhoneFeedback() {
        return phoneFeedback;
    }

    public void setPhoneFeedback(String phoneFeedback) {
        this.phoneFeedback = phoneFeedback;
    }

    public String getPhotoList() {
        return photoList;
    }

    public void setPhotoList(String photoList) {
        this.photoList = photoList;
    }

    public String getAudioList() {
        return audioList;
    }

    public void setAudioList(String audioList) {
        this.audioList = audioList;
    }

    public String getVideoList() {
        return videoList;
    }

    public void setVideoList(String videoList) {
        this.videoList = videoList;
    }

    public String getAuthList() {
        return authList;
    }

    public void setAuthList(String authList) {
        this.authList = authList;
    }

    public String getCertificateList() {
        return certificateList;
    }

    public void setCertificateList(String certificateList) {
        this.certificateList = certificateList;
    }

    public String getCluesList() {
        return cluesList;
    }

    public void setCluesList(String cluesList) {
        this.cluesList = cluesList;
    }


    public int getWithDays() {
        return withDays;
    }

    public void setWithDays(int withDays) {
        this.withDays = withDays;
    }
}
