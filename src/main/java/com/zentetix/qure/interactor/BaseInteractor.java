/*
 * Base for the interactors: the constructor opens the default Realm and builds a QureApi client,
 * and keeps both in public fields for subclasses.
 */
package com.zentetix.qure.interactor;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.util.ServiceGenerator;

import io.realm.Realm;

public abstract class BaseInteractor {

    public QureApi qureApi;
    public Realm realm;

    protected interface OnNetworkRequestFinished {

        void onSuccess();

        void onError(String message);
    }

    public BaseInteractor() {
        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);
    }

}
