/*
 * Fills the user details screen and checks its form, reporting success or failure to the view.
 * Every field must be non-empty and the country code positive; the Aetna variant also requires its
 * id and hospital code.
 */
package com.zentetix.qure.presenter;

import com.zentetix.qure.view.UserDetailsView;

import javax.annotation.Nonnull;

public class UserDetailsActivityPresenter extends BasePresenter {

    UserDetailsView view;

    public UserDetailsActivityPresenter(UserDetailsView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void presentUserData(boolean isAetnaUser){
        // Aetna data is set before the common user data; neither call checks for a detached view.
        if (isAetnaUser)
            view.setAetnaUserData();
        view.setUserData();
    }

    public void validateFields(@Nonnull int countryCode, @Nonnull String mobile, @Nonnull String name
                                , @Nonnull String address,@Nonnull boolean isAetna, String aetnaId , String aetnaHospitalCode){

        if (!isAetna) {
            // For example, country code 0 or an empty name gives onValidationWrong even when the
            // rest is filled.
            if (countryCode > 0 && mobile.length() > 0 && name.length() > 0 && address.length() > 0) {
                if(view != null)
                    view.onValidationSuccess();
            } else {
                if(view != null)
                    view.onValidationWrong();
            }
        }
        else {
            // isEmpty is called on aetnaId and aetnaHospitalCode, so on this path they must be
            // non-null.
            if (countryCode > 0 && mobile.length() > 0 && name.length() > 0 && address.length() > 0
                    && !aetnaId.isEmpty() && !aetnaHospitalCode.isEmpty()) {
                if(view != null)
                    view.onValidationSuccess();
            } else {
                if(view != null)
                    view.onValidationWrong();
            }
        }
    }
}
