package com.pelrinex;

/**
 * A one-method contract that presenters implement so callers can tell them to unsubscribe.
 */
public interface BasePresenter {
    void unsubscribe();
}
