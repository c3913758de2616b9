/*
 * Interactor that adds nothing to the inherited Realm and QureApi client.
 */
package com.zentetix.qure.interactor;

public class CreatePasswordActivityInteractor extends BaseInteractor {

    public CreatePasswordActivityInteractor() {
        super();
    }
}
