/*
 * Holds a three-level response: an outer code, message and DataEntity; a DataEntity with audioPer,
 * videoPer, ossUrl and a list of ConfigsEntity; and inside each ConfigsEntity its own list of
 * VendorLoanApplyInfosEntity. Every class is a mutable holder. Each setter stores the value it is
 * given unchanged, and each getter returns the stored reference, so nothing in the chain checks,
 * copies or substitutes a default. A reader walks it from the top, through getData, then
 * getConfigs, then getVendorLoanApplyInfos. Each of those steps needs a null test, because every
 * reference field stays null until its setter runs.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

import java.util.List;

/**
 * 商家贷款申请基础信息json实体类
 */

public class GetBasicJson {

    /**
     * This is a primitive int, so it reads 0 both when zero was set and when setCode was never
     * called, and the two cases cannot be told apart here.
     */
    private int code;
    /**
     * Stays null until setData runs, so a chained call such as getData().getConfigs() throws a
     * NullPointerException on an object that was never filled.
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

    /**
     * Payload of the response. Its two int fields default to 0 and its two reference fields
     * default to null when their setters are not called.
     */
    public static class DataEntity {

        private int audioPer;
        private int videoPer;

        /**
         * Stored exactly as passed in, with no format or emptiness check.
         */
        private String ossUrl;
        /**
         * setConfigs keeps the caller's list reference rather than a copy. Later changes to that
         * list therefore show through getConfigs, and changes made through getConfigs reach the
         * caller's list.
         */
        private List<ConfigsEntity> configs;

        public void setAudioPer(int audioPer) {
            this.audioPer = audioPer;
        }

        public void setVideoPer(int videoPer) {
            this.videoPer = videoPer;
        }

        public void setOssUrl(String ossUrl) {
            this.ossUrl = ossUrl;
        }

        public void setConfigs(List<ConfigsEntity> configs) {
            this.configs = configs;
        }

        public int getAudioPer() {
            return audioPer;
        }

        public int getVideoPer() {
            return videoPer;
        }

        public String getOssUrl() {
            return ossUrl;
        }

        public List<ConfigsEntity> getConfigs() {
            return configs;
        }

        /**
         * One configs entry. Eleven of its field names also appear in VendorLoanApplyInfosEntity,
         * namely catMaxScore, catNote, fileType, id, inputType, label, name, oneGroupCode,
         * required, sysScore and twoGroupCode. Only exampleUrl, vendorId and the nested list
         * belong to this class alone.
         */
        public static class ConfigsEntity {

            private int catMaxScore;
            private String catNote;
            private String exampleUrl;
            /**
             * Declared as Object, so it accepts null, a number, a string or anything else. Callers
             * must check the runtime type before casting.
             */
            private Object fileType;
            private int id;
            private int inputType;
            private String label;
            private String name;
            private int oneGroupCode;
            /**
             * Defaults to false when unset, so an entry that was never given a value reads the
             * same as one explicitly set to false.
             */
            private boolean required;
            private int sysScore;
            private int twoGroupCode;
            /**
             * The only long field in this file; id and every other number here are int, so
             * assigning vendorId to an int needs a narrowing cast.
             */
            private long vendorId;
            /**
             * Like configs, this list reference is stored and returned as is, with no copy, and it
             * is null until set.
             */
            private List<VendorLoanApplyInfosEntity> vendorLoanApplyInfos;

            public void setCatMaxScore(int catMaxScore) {
                this.catMaxScore = catMaxScore;
            }

            public void setCatNote(String catNote) {
                this.catNote = catNote;
            }

            public void setExampleUrl(String exampleUrl) {
                this.exampleUrl = exampleUrl;
            }

            public void setFileType(Object fileType) {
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

            public void setName(String name) {
                this.name = name;
            }

            public void setOneGroupCode(int oneGroupCode) {
                this.oneGroupCode = oneGroupCode;
            }

            public void setRequired(boolean required) {
                this.required = required;
            }

            public void setSysScore(int sysScore) {
                this.sysScore = sysScore;
            }

            public void setTwoGroupCode(int twoGroupCode) {
                this.twoGroupCode = twoGroupCode;
            }

            public void setVendorId(long vendorId) {
                this.vendorId = vendorId;
            }

            public void setVendorLoanApplyInfos(List<VendorLoanApplyInfosEntity> vendorLoanApplyInfos) {
                this.vendorLoanApplyInfos = vendorLoanApplyInfos;
            }

            public int getCatMaxScore() {
                return catMaxScore;
            }

            public String getCatNote() {
                return catNote;
            }

            public String getExampleUrl() {
                return exampleUrl;
            }

            public Object getFileType() {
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

            public String getName() {
                return name;
            }

            public int getOneGroupCode() {
                return oneGroupCode;
            }

            /**
             * Boolean getters use the is prefix, so code that looks for a getRequired method will
             * not find one.
             */
            public boolean isRequired() {
                return required;
            }

            public int getSysScore() {
                return sysScore;
            }

            public int getTwoGroupCode() {
                return twoGroupCode;
            }

            public long getVendorId() {
                return vendorId;
            }

            public List<VendorLoanApplyInfosEntity> getVendorLoanApplyInfos() {
                return vendorLoanApplyInfos;
            }

            /**
             * Has the same eighteen field names as SaveReturnJson.DataEntity, but fileType is
             * Object here and int there. Moving values between the two classes therefore needs an
             * explicit conversion for that field.
             */
            public static class VendorLoanApplyInfosEntity {

                private int catMaxScore;
                private String catNote;
                /**
                 * Typed as Object, like fileType, so its content is whatever the setter received,
                 * and callers must test its type before use.
                 */
                private Object checked;
                private Object fileType;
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
                 * Because of the wildcard, elements read from either list come out as Object, and
                 * the list type lets callers add nothing but null. Callers that need typed
                 * elements must cast each one.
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

                public void setFileType(Object fileType) {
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

                public Object getFileType() {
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

                /**
                 * Returns the stored reference, null if setCharmAuditVendorLoan never ran, and
                 * does not substitute an empty list.
                 */
                public List<?> getCharmAuditVendorLoan() {
                    return charmAuditVendorLoan;
                }

                public List<?> getPersonalVendorScoreLoan() {
                    return personalVendorScoreLoan;
                }
            }
        }
    }
}
