package com.pelrinex.rxbus;

/**
 * Keys of the RxBus events.
 */
public class EventCategory {
    /**
     * Open the borrow tab on its seller-loan part.
     */
    public static final String GOTOSELLERLOSN = "GOTOSELLERLOSN";
    /**
     * Open the borrow tab (cash loan).
     */
    public static final String GOTOCASHLOAN = "GOTOCASHLOAN";
    /**
     * Open the invest tab.
     */
    public static final String GOTOINVERT = "GOTOINVERT";
}
