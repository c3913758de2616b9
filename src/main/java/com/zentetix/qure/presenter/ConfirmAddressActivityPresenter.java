/*
 * Passes the address form's number and street to an interactor for validation and relays its
 * verdict to the view as valid or wrong. The presenter is itself the interactor's listener, and
 * once onDestroy clears the view any late verdict is dropped.
 */
package com.zentetix.qure.presenter;

import com.zentetix.qure.interactor.ConfirmAddressActivityInteractor;
import com.zentetix.qure.view.ConfirmAddressView;

public class ConfirmAddressActivityPresenter extends BasePresenter implements ConfirmAddressActivityInteractor.ValidationListener {

    ConfirmAddressActivityInteractor interactor;
    ConfirmAddressView view;

    public ConfirmAddressActivityPresenter(ConfirmAddressActivityInteractor interactor, ConfirmAddressView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void validateFields(String number, String street){
        // Passes itself as the listener, so the outcome arrives through onValid or onWrong.
        interactor.validateFields(number, street, this);
    }

    @Override
    public void onValid() {
        if(view != null)
            view.onValidForm();
    }

    @Override
    public void onWrong() {
        if(view != null)
            view.onWrongForm();
    }
}
