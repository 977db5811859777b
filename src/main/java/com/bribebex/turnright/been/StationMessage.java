/*
 * Read-only holder of one mail's numeric id and type, with its title, date and overview as text.
 * The date stays a string, so nothing here parses or orders it.
 */
package com.bribebex.turnright.been;

/**
 * One in-site mail.
 */
public class StationMessage {
    private int id;
    private int type;
    private String title;
    private String date;
    private String overview;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getOverview() {
        return overview;
    }
}
