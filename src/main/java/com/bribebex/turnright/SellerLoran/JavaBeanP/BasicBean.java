/*
 * Holds one configurable form field: its ids, two group codes, type codes, a label and note, two
 * scores, a vendor id and a required flag, plus one nested record of a saved value. Each getter
 * and setter reads or writes its field directly, with no checks. Any field that is never set keeps
 * the Java default: 0 for ints, false for required, and null for the strings and the nested
 * record.
 */
package com.bribebex.turnright.SellerLoran.JavaBeanP;

public class BasicBean {
    private int id;
    private String name;
    private int oneGroupCode;
    private int twoGroupCode;
    private int fileType;
    private String label;
    private String carNote;
    private int carMaxScore;
    /**
     * Kept apart from carMaxScore. Nothing in this class ties the two scores together or checks
     * one against the other.
     */
    private int sysScore;
    private int vendorId;
    private int inputType;
    /**
     * A new bean starts with false here, so a field is optional until setRequired(true) is called.
     */
    private boolean required;
    /**
     * Holds a single object rather than a collection, despite the plural name. It stays null until
     * setVendorLoanApplyInfos is called.
     */
    private VendorLoanApplyInfo vendorLoanApplyInfos;

    public int getCarMaxScore() {
        return carMaxScore;
    }

    public void setCarMaxScore(int carMaxScore) {
        this.carMaxScore = carMaxScore;
    }

    public String getCarNote() {
        return carNote;
    }

    public void setCarNote(String carNote) {
        this.carNote = carNote;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOneGroupCode() {
        return oneGroupCode;
    }

    public void setOneGroupCode(int oneGroupCode) {
        this.oneGroupCode = oneGroupCode;
    }

    /**
     * Uses the "is" prefix, the JavaBean convention for a boolean getter.
     */
    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getSysScore() {
        return sysScore;
    }

    public void setSysScore(int sysScore) {
        this.sysScore = sysScore;
    }

    public int getTwoGroupCode() {
        return twoGroupCode;
    }

    public void setTwoGroupCode(int twoGroupCode) {
        this.twoGroupCode = twoGroupCode;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public VendorLoanApplyInfo getVendorLoanApplyInfos() {
        return vendorLoanApplyInfos;
    }

    public void setVendorLoanApplyInfos(VendorLoanApplyInfo vendorLoanApplyInfos) {
        this.vendorLoanApplyInfos = vendorLoanApplyInfos;
    }

    /**
     * Its fields are private and have no accessors. Code outside this class can fill or read them
     * only by writing fields directly, such as through reflection.
     */
    public static class VendorLoanApplyInfo {
        private int vlacId;
        private int loanApplicationId;
        private int id;
        private int status;
        private String value;
    }
}
