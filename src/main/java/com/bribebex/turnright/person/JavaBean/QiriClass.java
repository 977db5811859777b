/*
 * Mutable holder for one due bill: ids and the day count as ints, the principal and the period
 * counts as Strings, plus a selection flag. Setters store any value without checks.
 */
package com.bribebex.turnright.person.JavaBean;

/**
 * Row model for one bill due within seven days.
 */
public class QiriClass {
    private int ID;
    private String principal;
    private String title;
    /**
     * Current and total periods are separate Strings and are never compared here.
     */
    private String thisPeriods;
    private String allPeriods;
    private int days;
    private int loanid;
    /**
     * Starts false and changes only through setIsclick.
     */
    private boolean isclick; // selection state only

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThisPeriods() {
        return thisPeriods;
    }

    public void setThisPeriods(String thisPeriods) {
        this.thisPeriods = thisPeriods;
    }

    public String getAllPeriods() {
        return allPeriods;
    }

    public void setAllPeriods(String allPeriods) {
        this.allPeriods = allPeriods;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    /**
     * The getter takes the field's own name, isclick(), not getIsclick().
     */
    public boolean isclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}
