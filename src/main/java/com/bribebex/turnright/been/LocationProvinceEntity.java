package com.bribebex.turnright.been;

/**
 * A province, city or list choice (id and name).
 */
public class LocationProvinceEntity {
    /**
     * The same id and name pair serves provinces, cities and list choices.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
