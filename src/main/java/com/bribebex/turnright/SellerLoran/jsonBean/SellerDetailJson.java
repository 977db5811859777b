/*
 * Holds a vendor's detail reply: a status code, a message and a data object with the vendor's
 * identity, contact fields, cover image address and loan bounds. There are no setters, so fields
 * keep Java defaults (0, 0.0, null) unless a reflective JSON mapper fills them.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

/**
 * 商家详情 (listVendorDetails)
 */
public class SellerDetailJson {
    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * A long, wider than the int ids of the hot and search lists.
         */
        private long id;
        private String name;
        private String description;
        private String firstCoverOssUrl;
        private String address;
        private String phone;
        private String openingHours;
        /**
         * Plain ints, so a missing bound reads as 0 and cannot be told apart from a real 0.
         */
        private int minLoan;
        private int maxLoan;
        /**
         * Primitive doubles: a missing rate reads as 0.0. SellerRepayJson uses boxed Double
         * instead, which can be null.
         */
        private double minLoanInterestRate;
        private double maxLoanInterestRate;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getFirstCoverOssUrl() {
            return firstCoverOssUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getOpeningHours() {
            return openingHours;
        }

        public int getMinLoan() {
            return minLoan;
        }

        public int getMaxLoan() {
            return maxLoan;
        }

        public double getMinLoanInterestRate() {
            return minLoanInterestRate;
        }

        public double getMaxLoanInterestRate() {
            return maxLoanInterestRate;
        }
    }
}
