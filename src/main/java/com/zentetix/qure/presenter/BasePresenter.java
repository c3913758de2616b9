/*
 * Abstract base declaring onDestroy, the teardown hook each presenter here implements.
 */
package com.zentetix.qure.presenter;

public abstract class BasePresenter {
    public abstract void onDestroy();
}
