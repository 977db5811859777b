package com.bribebex.turnright.been;

/**
 * Selection state of one entry of the invest filter list.
 */
public class FlagBean {
    private boolean choose;

    public FlagBean(boolean choose) {
        this.choose = choose;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Mutable, so one entry's state can change in place.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
