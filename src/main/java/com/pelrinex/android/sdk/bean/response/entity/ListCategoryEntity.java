/*
 * A category row with id and name, plus a checked flag for list selection; checked starts false
 * and changes only through setChecked.
 */
package com.pelrinex.android.sdk.bean.response.entity;

public class ListCategoryEntity {
    private int id;
    private String categoryName;
    private boolean checked; // selection state in the list

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
