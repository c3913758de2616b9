package backend;

/** Test-only: makes the back-end stand-in's billing answer paid (true) or unpaid (false, the default). */
public final class BillingTestSwitch {

    private BillingTestSwitch() {
    }

    public static void setChargesPaid(BackendServer server, boolean paid) {
        server.api.billing.paid = paid;
    }
}
