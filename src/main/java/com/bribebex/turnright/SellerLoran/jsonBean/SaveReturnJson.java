/*
 * Holds the response returned after a save: an outer code, message and a single DataEntity rather
 * than a list. DataEntity carries the same eighteen field names as GetBasicJson's
 * VendorLoanApplyInfosEntity, but declares fileType as int instead of Object. Every member is a
 * plain setter or getter that stores or returns its value without checks or copies.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

import java.util.List;

/**
 * 保存成功后返回json实体类
 */

public class SaveReturnJson {

    /**
     * A primitive int that reads 0 both when zero was set and when it was never set.
     */
    private int code;
    /**
     * Null until setData runs, so callers must test getData before reading any field of the saved
     * entry.
     */
    private DataEntity data;
    private String message;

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

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {

        private int catMaxScore;
        private String catNote;
        /**
         * Typed as Object, so it holds whatever value was set, and callers must check its runtime
         * type before casting.
         */
        private Object checked;
        /**
         * A primitive int here, so it reads 0 when unset, unlike the Object-typed fileType in
         * GetBasicJson, which stays null. Copying from that class requires converting the Object
         * to an int, and a null has no int value to copy.
         */
        private int fileType;
        private int id;
        private int inputType;
        private String label;
        private int loanApplicationId;
        private String name;
        private int oneGroupCode;
        private boolean required;
        private int status;
        private int sysScore;
        private int twoGroupCode;
        private String value;
        private int vlacId;
        /**
         * Both wildcard lists return elements as Object and accept only null as an added element
         * through their declared type. They stay null until set.
         */
        private List<?> charmAuditVendorLoan;
        private List<?> personalVendorScoreLoan;

        public void setCatMaxScore(int catMaxScore) {
            this.catMaxScore = catMaxScore;
        }

        public void setCatNote(String catNote) {
            this.catNote = catNote;
        }

        public void setChecked(Object checked) {
            this.checked = checked;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLoanApplicationId(int loanApplicationId) {
            this.loanApplicationId = loanApplicationId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOneGroupCode(int oneGroupCode) {
            this.oneGroupCode = oneGroupCode;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSysScore(int sysScore) {
            this.sysScore = sysScore;
        }

        public void setTwoGroupCode(int twoGroupCode) {
            this.twoGroupCode = twoGroupCode;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setVlacId(int vlacId) {
            this.vlacId = vlacId;
        }

        public void setCharmAuditVendorLoan(List<?> charmAuditVendorLoan) {
            this.charmAuditVendorLoan = charmAuditVendorLoan;
        }

        public void setPersonalVendorScoreLoan(List<?> personalVendorScoreLoan) {
            this.personalVendorScoreLoan = personalVendorScoreLoan;
        }

        public int getCatMaxScore() {
            return catMaxScore;
        }

        public String getCatNote() {
            return catNote;
        }

        public Object getChecked() {
            return checked;
        }

        public int getFileType() {
            return fileType;
        }

        public int getId() {
            return id;
        }

        public int getInputType() {
            return inputType;
        }

        public String getLabel() {
            return label;
        }

        public int getLoanApplicationId() {
            return loanApplicationId;
        }

        public String getName() {
            return name;
        }

        public int getOneGroupCode() {
            return oneGroupCode;
        }

        /**
         * The boolean getter uses the is prefix, and it reads false when setRequired was never
         * called.
         */
        public boolean isRequired() {
            return required;
        }

        public int getStatus() {
            return status;
        }

        public int getSysScore() {
            return sysScore;
        }

        public int getTwoGroupCode() {
            return twoGroupCode;
        }

        public String getValue() {
            return value;
        }

        public int getVlacId() {
            return vlacId;
        }

        public List<?> getCharmAuditVendorLoan() {
            return charmAuditVendorLoan;
        }

        public List<?> getPersonalVendorScoreLoan() {
            return personalVendorScoreLoan;
        }
    }
}
