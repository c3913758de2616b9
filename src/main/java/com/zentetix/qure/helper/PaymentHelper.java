/*
 * Keeps the first payment for each card number, in input order, and returns a new list. A null
 * list yields an empty list.
 */
package com.zentetix.qure.helper;

import com.zentetix.qure.data.model.patient.Payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentHelper {

    public static List<Payment> getNonDuplicatePayments(List<Payment> list){
        List<Payment> nonDuplicateList = new ArrayList<>();
        if(list != null){
            for (int i = 0; i < list.size(); i++) {
                String currentNumber = list.get(i).getCardNumber();
                Boolean duplicate = false;
                for (int j = 0; j < nonDuplicateList.size(); j++) {
                    // Matching calls equals on the current card number, so each payment needs a
                    // non-null card number. E.g. cards A, B, A keep the first A and then B.
                    if(currentNumber.equals(nonDuplicateList.get(j).getCardNumber())){
                        duplicate = true;
                        break;
                    }
                }

                if(!duplicate){
                    nonDuplicateList.add(list.get(i));
                }

            }
        }

        return nonDuplicateList;
    }
}
