/*
 * Family contact record: relationship, name, phone and work unit as text, read through getters
 * only.
 */
package com.bribebex.turnright.been;

/**
 * A family contact of a borrower.
 */
public class HomeMessage {
    private String relationship;
    private String name;
    private String phone;
    private String workUnit;

    public String getRelationship() {
        return relationship;
    }

    public String getName() {
        return name;
    }

    /**
     * Held as a string, so leading zeros and separators are kept as sent.
     */
    public String getPhone() {
        return phone;
    }

    public String getWorkUnit() {
        return workUnit;
    }
}
