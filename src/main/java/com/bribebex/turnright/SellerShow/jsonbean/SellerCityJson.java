/*
 * Reply listing cities under data.city, each with an id and a name, alongside a status code.
 */
package com.bribebex.turnright.SellerShow.jsonbean;

import java.util.List;

public class SellerCityJson {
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
         * Nested one level below data, so getData() and getCity() must both be non-null to read a
         * city.
         */
        private List<CityEntity> city;

        public List<CityEntity> getCity() {
            return city;
        }

        public static class CityEntity {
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
