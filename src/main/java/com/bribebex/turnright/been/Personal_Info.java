/*
 * Read-only holder of a person's name, sex and card number, all kept as text.
 */
package com.bribebex.turnright.been;

public class Personal_Info {
    private String name;
    private String sex;
    private String cardNum;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getCardNum() {
        return cardNum;
    }
}
