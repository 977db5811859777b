/*
 * Collects the addresses for agreement pages, a password-update action and the example page shown
 * for each verification type. The three PROTOCOLTEMPLATE values are complete addresses. Every
 * other value is a path without a host, which a caller must prefix. All fields except
 * udpatePassword are final constants.
 */
package UrlHeader;

public class UrlBeanOther {

    /**
     * These are full addresses, unlike the paths below, so they can be loaded without adding a
     * host.
     */
    public static final String PROTOCOLTEMPLATE = "https://www.lender.example/protocolTemplate_19.html";
    public static final String PROTOCOLTEMPLATESELLER = "https://www.lender.example/protocolTemplate_7.html";
    public static final String PROTOCOLTEMPLATESELLEROTHER = "https://www.lender.example/protocolTemplate_8.html";
    /**
     * This sits under /loan, outside the /API/1.0 tree that udpatePassword uses.
     */
    public static final String RESETPASSWORDAPP = "/loan/resetPasswordApp.action";

    /**
     * This is the only mutable field here. Code may replace it, and getUdpatePassword() returns
     * whatever value it holds at the moment of the call.
     */
    public static String udpatePassword = "/API/1.0/member/udpatePasswordForNewPassword.action";

    public static String getUdpatePassword() {
        return udpatePassword;
    }
    /**
     * 身份验证URL
     */
    public static final String IDENTITYAUTHENTICATION = "/web/vendorLoanExample/ID.html";
    /**
     * 手机认证
     */
    public static final String MOBILEPHONEAUTHENTICATION = "/web/vendorLoanExample/phone.html";
    /**
     * 信用认证
     */
    public static final String CREDITCERTIFICATION = "/web/vendorLoanExample/credit_web.html";
    /**
     * 收入认证
     */
    public static final String INCOMECERTIFICATION = "/web/vendorLoanExample/income.html";

    /**
     * 工作认证
     */
    public static final String WORKCERTIFICATION = "/web/vendorLoanExample/work.html";
    /**
     * 学校机关
     */
    public static final String SCHOOL = "/web/vendorLoanExample/school.html";
    /**
     * 车辅助  型
     */
    public static final String CAR = "/web/vendorLoanExample/car_assist.html";
    /**
     * 车辆认证
     */

    public static final String VEHICLECERTIFICATION = "/web/vendorLoanExample/car_assist.html";
    /**
     * The F variant is the only car page that does not point at car_assist.html. CAR,
     * VEHICLECERTIFICATION and VEHICLEAUXILIARYCERTIFICATION all share that one path.
     */
    public static final String VEHICLECERTIFICATIONF = "/web/vendorLoanExample/car_crazy.html";
    public static final String VEHICLEAUXILIARYCERTIFICATION = "/web/vendorLoanExample/car_assist.html";
    /**
     * 物业证明
     */
    public static final String REALESTATECERTIFICATION = "/web/vendorLoanExample/house.html";
    /**
     * 居住认证
     */
    public static final String RESIDENCECERTIFICATION = "/web/vendorLoanExample/live.html";


    /**
     * 相册验证
     */
    public static final String ALBUMVALIDATION = "/web/vendorLoanExample/photo.html";
    /**
     * 女性收入认证
     *
     */
    public static final String INCOMECERTIFIEDBEAUTYWOMAN = "/web/vendorLoanExample/income_women_bgirl.html";
    /**
     * 营业执照
     */
    public static final String LICENSECERTIFIEDWOMAN = "/web/vendorLoanExample/licence_women.html";
    /**
     * 女生居住认证
     */

    public static final String RESIDENTIALCERTIFIEDGIRLS="/web/vendorLoanExample/live_girl.html";
    /**
     * 业务证书女生
     */
    public static final String BUSINESSCERTIFICATIONBEAUTY="/web/vendorLoanExample/manage_bgirl.html";

    /**
     * 女性业务证书
     */
    public static final String WOMENINBUSINESS="/web/vendorLoanExample/manage_women.html";

    /**
     * 婚姻状况证明
     */
    public static final String MARRIAGECERTIFICATION = "/web/vendorLoanExample/marrage.html";

    /**
     * 妈妈身份证  三种类型
     */
    public static final String MUMMYIDENTITYA="/web/vendorLoanExample/mom_A.html";
    /**
     * B and C complete the three mother-identity variants, each a separate page in the same
     * folder.
     */
    public static final String MUMMYIDENTITYB="/web/vendorLoanExample/mom_B.html";
    public static final String MUMMYIDENTITYC="/web/vendorLoanExample/mom_C.html";


    /**
     * 店铺其他信息认证
     */
    public static final String SHOPOTHERINFORMATIONCERTIFICATION = "/web/vendorLoanExample/onlineStoreOther.html";

    /**
     * 校园体验与成就
     */
    public static final String CAMPUSEXPERIENCEANDACHIEVEMENT = "/web/vendorLoanExample/schoolExperience.html";


}
