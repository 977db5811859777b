/*
 * Holds a phone and password pair, both set once in the constructor.
 */
package UrlHeader.UrlRequestBean;

public class LoginRequestBean {
    private String phone;
    private String password; // MD5

    public LoginRequestBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
