/*
 * Models a response envelope (data, message, status, token) whose DataEntity pairs two records,
 * application and adjust, each of which can be null on its own when unset. Both records carry an
 * int deadline and a String reviewAmount, so they can be read side by side; the rate field is
 * effectiveRate in application but rate in adjust. Nothing here compares, converts or checks the
 * values.
 */
package com.bribebex.turnright.person.JsonClass;

public class ChangeDialogJson {

    private DataEntity data;
    private String message;
    private int status;
    private String token;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public static class DataEntity {
        /**
         * Either reference may be null until set, so check each before calling its getters.
         */
        private ApplicationEntity application;
        private AdjustEntity adjust;

        public void setApplication(ApplicationEntity application) {
            this.application = application;
        }

        public void setAdjust(AdjustEntity adjust) {
            this.adjust = adjust;
        }

        public ApplicationEntity getApplication() {
            return application;
        }

        public AdjustEntity getAdjust() {
            return adjust;
        }

        public static class ApplicationEntity {
            private int deadline;
            /**
             * The rate is text, so comparing it with AdjustEntity's rate needs both parsed first.
             */
            private String effectiveRate;
            private String reviewAmount;
            private String title;

            public void setDeadline(int deadline) {
                this.deadline = deadline;
            }

            public void setEffectiveRate(String effectiveRate) {
                this.effectiveRate = effectiveRate;
            }

            public void setReviewAmount(String reviewAmount) {
                this.reviewAmount = reviewAmount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getDeadline() {
                return deadline;
            }

            public String getEffectiveRate() {
                return effectiveRate;
            }

            public String getReviewAmount() {
                return reviewAmount;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Holds the second record; its deadline is an int while reviewAmount and rate are Strings,
         * matching ApplicationEntity's types for the shared fields.
         */
        public static class AdjustEntity {
            private int deadline;
            private String rate;
            private String recordTime;
            private String reviewAmount;
            /**
             * waitDay is a plain int with no range check and reads 0 when never set; recordTime is
             * stored as text without a format check.
             */
            private int waitDay;

            public void setDeadline(int deadline) {
                this.deadline = deadline;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setReviewAmount(String reviewAmount) {
                this.reviewAmount = reviewAmount;
            }

            public void setWaitDay(int waitDay) {
                this.waitDay = waitDay;
            }

            public int getDeadline() {
                return deadline;
            }

            public String getRate() {
                return rate;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public String getReviewAmount() {
                return reviewAmount;
            }

            public int getWaitDay() {
                return waitDay;
            }
        }
    }
}
