/*
 * Back-end stand-in (the real server can't be had here): the card billing service the server
 * charges memberships and invoices through. It answers UNPAID; nothing here sets it paid, only
 * test code may (src/test: backend.BillingTestSwitch).
 */
package backend;

import com.google.gson.JsonObject;

final class Billing {

    volatile boolean paid;

    /** Charges a stored card and answers whether the charge was paid. */
    boolean charge(JsonObject card, long pence, String what) {
        BackendServer.log("billing: charge " + Api.str(card, "label") + " " + pence + "p for " + what
                + " -> " + (paid ? "PAID" : "UNPAID"));
        return paid;
    }
}
