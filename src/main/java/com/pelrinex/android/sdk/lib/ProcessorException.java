package com.pelrinex.android.sdk.lib;

/**
 * Unchecked failure carrying one of the ErrorCode codes in its message.
 */
public class ProcessorException extends RuntimeException {

    /**
     * The code survives only in the message text. The cause is kept so the original stack trace is
     * not lost.
     */
    public ProcessorException(int code, Throwable cause) {
        super("error code " + code, cause);
    }
}
