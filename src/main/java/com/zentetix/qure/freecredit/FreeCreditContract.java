/*
 * Declares the contract between the free-credit screen and its presenter: the presenter loads and
 * redeems, the view shows results. The activity implements both View and PromoCodeCallback, and
 * the promo fragment reaches the presenter through that callback.
 */
package com.zentetix.qure.freecredit;

interface FreeCreditContract {
    interface Presenter {

        void start();

        void getPromoCode();

        void getBalance();

        void redeemPromoCode(String promoCode);
    }

    /**
     * The promo fragment casts its host to this in onAttach, so any host activity must implement
     * it.
     */
    interface PromoCodeCallback {
        void redeemPromoCode(String promoCode);
    }

    interface View {

        Long getSessionId();

        void showError(String errorMessage);

        void showLoadingIndicator();

        void showBalance(String balance);

        void showPromoCodeInvalid();

        void showPromoCodeValid(int amount);

        void showInviteCode(String inviteCode);

        /**
         * Takes the concrete presenter class, not the Presenter interface.
         */
        void setPresenter(FreeCreditPresenter presenter);
    }
}
