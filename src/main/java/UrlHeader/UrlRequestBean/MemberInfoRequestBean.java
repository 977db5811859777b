/*
 * Carries one member id, as text, set when it is built.
 */
package UrlHeader.UrlRequestBean;

public class MemberInfoRequestBean {
    private String memberId;

    public MemberInfoRequestBean(String memberId) {
        this.memberId = memberId;
    }
}
