/*
 * Reply listing popular vendors under data.hotVendorList, each with an id, name, description,
 * cover image address and maximum loan, plus a status code.
 */
package com.bribebex.turnright.SellerShow.jsonbean;

import java.util.List;

public class SellerHotJson {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * There is no initializer, so a reply without this key leaves it null rather than an empty
         * list.
         */
        private List<HotVendorListEntity> hotVendorList;

        public List<HotVendorListEntity> getHotVendorList() {
            return hotVendorList;
        }

        public static class HotVendorListEntity {
            /**
             * An int id, where SellerDetailJson uses a long; ids above Integer.MAX_VALUE fit only
             * there.
             */
            private int id;
            private String name;
            private String description;
            private String firstCoverOssUrl;
            /**
             * Only the upper loan bound is carried; the minimum and the rates are in
             * SellerDetailJson.
             */
            private int maxLoan;

            public int getId() {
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

            public int getMaxLoan() {
                return maxLoan;
            }
        }
    }
}
