/*
 * Reply of a vendor name search: a status code and, under data.rows, the matches with id and name.
 */
package com.bribebex.turnright.SellerShow.jsonbean;

import java.util.List;

public class SellerSearchJson {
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
         * There is no initializer, so a reply without a rows key leaves this null rather than
         * empty.
         */
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
