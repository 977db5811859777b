/*
 * A district row, id and areaname, with the same checked flag as ListCategoryEntity; checked is
 * false until setChecked is called.
 */
package com.pelrinex.android.sdk.bean.response.entity;

public class LocationDistrictEntity {
    private int id;
    private String areaname;
    private boolean checked; // selection state in the list

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
