/*
 * Holds the addresses of the server endpoints the app calls, as public static strings that are not
 * final. Fields that start with UrlHeadeStr.getUrl() or getSellerUrl() become full addresses when
 * the class first initializes. That runs each of those calls once per field, in declaration order,
 * and writes a debug log line each time. The other fields hold only a path, with no host.
 */
package UrlHeader;

public class UrlBean {

    /**
     * The fields from here through IsAccount carry no host, so a bare path such as
     * "/API/1.0/member/myAllLoan.action" must be joined to a base before use. Because the fields
     * are not final, they can also be reassigned at runtime.
     */
    public static String BorrowReocrdUrl = "/API/1.0/member/myAllLoan.action";
    public static String AllRePayMentUrl = "/API/1.0/member/getLoanStatisticalForApp.action";
    public static String MyBroowUrl = "/API/1.0/member/getAllLoanMessage.action";
    public static String ChangeDialogUrl = "/API/1.0/member/getModifyLoan.action";
    public static String OverDayUrl = "/API/1.0/member/getWithInLoanRepaymentPlan.action";
    public static  String SevenUrl ="/API/1.0/member/getLoanStatisticalNextDay.action";
    /**
     * Unlike its neighbours, this path sits under /loan rather than /API/1.0/member.
     */
    public static String RePayUrl = "/loan/repaymentLoanApp.action";
    public static String AccounRecordUrl="/API/1.0/member/loanMessageLoanRepaymentPlanForLoanID.action";
    public static String TitleUrl="/API/1.0/member/loanMessageParticulars.action";
    public static String IsAccount="/API/1.0/member/getAccountInfoApp.action";

    /**
     * getUrl() already ends in /rest, so the full address ends in
     * /rest/API/1.0/commoning/getAPPImgValidCode.action.
     */
    public static String ImageIdentifyCode = UrlHeadeStr.getUrl()+"/API/1.0/commoning/getAPPImgValidCode.action";

    public static String PersonIdentifyCode = UrlHeadeStr.getUrl()+"/API/1.0/member/getInviteImg.action";
    /**
     * This one sits among full addresses but is still a bare path with no host.
     */
    public static String PersonSexAndData = "/API/1.0/member/getMemberInfo.action";

    public static String PhoneCode = UrlHeadeStr.getUrl()+"/API/1.0/member/VerificationCode.action";


    public static String ForgetUpdatePassWord = UrlHeadeStr.getUrl() + "/API/1.0/member/udpatePasswordForForgetApp.action";

    /**
     * getSellerUrl() strips its trailing slash first, so "/user/login" joins as
     * .../mobileAPI/user/login with a single slash. Without that strip, the address would contain
     * a double slash.
     */
    public static String LoginUrl = UrlHeadeStr.getSellerUrl() + "/user/login";



    public static String GetMemberInfoUrl = UrlHeadeStr.getSellerUrl() + "/user/getMemberInfoById";

    public static String CheckUserToken = UrlHeadeStr.getSellerUrl() + "/user/checkToken";

    /**
     * The path follows "commoning/" directly with the action name.
     */
    public static String PortraitUploadUrl = UrlHeadeStr.getUrl() + "/API/1.0/commoning/FacePictureAppForAnd.action";

    /**
     * This is also a bare path with no host, unlike the fields around it.
     */
    public static String MyBroowDialogSure = "/API/1.0/member/confirmChangeLoan.action";


    public static String ChekNewVersion = UrlHeadeStr.getUrl() + "/API/1.0/commoning/getNewVersion.action";



    //保存借款商户的基础信息
    public static String SaveSellerLoarnInfo = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/addLoanBaseInfo";

    //回显借款商户信息
    public static String ReviewLoranData = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/listVendorLoanBaseInfo";

    //回显借款基础信息
    public static String ReviewBasicData = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/listLoanConfigs";

    //OSSGetSignature
    public static String OSSGetSignature = UrlHeadeStr.getUrl() + "/API/1.0/member/getOSSUploadInfo.action";


    //上传头像以后获取头像
    public static String OSSSaveProtrait = UrlHeadeStr.getUrl() + "/API/1.0/member/FacePictureApp.action";

    //上传图片以后获取图片
    public static String ChargeImproveSave = UrlHeadeStr.getUrl() + "/API/1.0/commoning/previewPictureApp.action";

    //上传视频
    public static String ChargeImproveSaveVideo = UrlHeadeStr.getUrl() + "/API/1.0/commoning/uploadVideoApp.action";


    //上传以后获取audio
    public static String ChargeImproveSaveAudio = UrlHeadeStr.getUrl() + "/API/1.0/commoning/previewAudioApp.action";

    //保存视频信息
    public static String SellerSaveMediaUrl =  UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/saveLoanInfo";

    //删除多媒体信息
    public static String SellerDeleteFileUrl = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/deleteLoanInfo";

    //修改多媒体权限
    public static String SellerMediaAuthority = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/updateAuthority";

    //保存基础信息
    public static String SellerBasicSave = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/saveBasicInfos";

    //获取主页弹窗信息
    public static String SellerDialogUrl = UrlHeadeStr.getSellerUrl() + "/vendorSpendCenter/loadPopWindow";

    //个人中心3个类型订单展示的数据
    public static String SellerOrderUrl = UrlHeadeStr.getSellerUrl() + "/vendorSpendCenter/getVendorSpendDetails";

    //商户支付提现
    public static String SellerRepayMentUrl = UrlHeadeStr.getSellerUrl() + "/vendorSpendCenter/prePayment";

    //上传所有的信息
    public static String SellerSaveUrl = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/commitLoanApply";

    //取消支付
    public static String SellerCancelPay = UrlHeadeStr.getSellerUrl() + "/vendorSpendCenter/commitCancelPayment";

    /**
     * Its path, commitPayment, sits beside SellerCancelPay's commitCancelPayment under the same
     * /vendorSpendCenter base.
     */
    public static String  SellerOtherPay = UrlHeadeStr.getSellerUrl() + "/vendorSpendCenter/commitPayment";

    //详细页
    public static String  SellerDetailUrl = UrlHeadeStr.getSellerUrl() + "/listVendor/listVendorDetails";

    //是否已经借款申请
    public static String  SellerIsLoanUrl = UrlHeadeStr.getSellerUrl() + "/vendorLoanApply/isAllowedBorrow";

    public static String  SellerISCanUrl = UrlHeadeStr.getSellerUrl() + "/vendorSpendCenter/canRefundOrderCash";

    //分享二维码
    public static String  SellerShareUrl = UrlHeadeStr.getSellerUrl() + "/listVendor/getVendorShareInfo";
    /**
     * These three are full seller-host addresses. Going by their paths, the first two read and
     * commit loan modifications, and the third reads the vendor loan rate standard.
     */
    public static String IsUserChangeUrl=UrlHeadeStr.getSellerUrl()+"/vendorSpendCenter/getLoanModifyDetails";
    public static String UserSureChangeUrl=UrlHeadeStr.getSellerUrl()+"/vendorSpendCenter/commitLoanModify";
    public static String UserGradeRatgeUrl=UrlHeadeStr.getSellerUrl()+"/vendorLoanApply/getVendorLoanRateStandard";

    //综合推荐
    public static String ModuleBrrowHotStoreRecommend = UrlHeadeStr.getSellerUrl() + "/listVendor/listHotVendors";

    //地区与商户类别
    public static String ModuleBrrowListDistrict = UrlHeadeStr.getSellerUrl() + "/listVendor/listDistrict";
    public static String ModuleBrrowListCategory = UrlHeadeStr.getSellerUrl() + "/listVendor/listVendorCategory";

    //条件查询
    public static String ModuleBrrowQueryCondition = UrlHeadeStr.getSellerUrl() + "/listVendor/searchVendorByCondition";

    //获取城市
    public static String SellerGetCityUrl = UrlHeadeStr.getSellerUrl() + "/listVendor/listCity";
    /**
     * This has the same path as ModuleBrrowHotStoreRecommend, so both fields hold equal strings.
     */
    public static String SellerHotUrl = UrlHeadeStr.getSellerUrl() + "/listVendor/listHotVendors";
    public static String  SellerSearchUrl = UrlHeadeStr.getSellerUrl() + "/listVendor/searchVendorByName";


    public static String   LoarnDialogUrl = UrlHeadeStr.getSellerUrl() + "/vendorSpendCenter/getApplyingLoan";

    /**
     * This does not go through UrlHeadeStr. It is a fixed absolute address ending in "vendorId=",
     * so a caller appends the vendor id to form the finished query.
     */
    public static String GetConsumeNotice = "https://www.lender.example/m/vendor/getConsumeNotice?vendorId=";

}
