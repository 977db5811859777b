package com.bribebex.turnright.been;

/**
 * Auto-bid authorisation: autoTender 0 not authorised, 1 authorised.
 */
public class Automatic__bid_bean {
    /**
     * An int that defaults to 0, so an unset value reads as not authorised.
     */
    private int autoTender;

    public int getAutoTender() {
        return autoTender;
    }
}
