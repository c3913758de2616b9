/*
 * Chooses a tariff for a booking and prices it from the product rows held in the local Realm
 * database. The constructor stores a ProductType and, using the home flag, picks one of two
 * dispatch tables. Each table sends the product to a rule method that sets the PriceType field
 * from DateHelper.isWeekend, DateHelper.isInBankHolidayList and, for phone calls outside the home
 * table, DateHelper.isOutOfHours. getProductCode maps that PriceType to a short code, and getValue
 * looks the code up in Realm and returns the stored fixed cost divided by 100. The type field is
 * the only state these steps share, so a rule must run before either lookup.
 */
package com.zentetix.qure.data;

import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.helper.DateHelper;

import io.realm.Realm;

import java.util.Calendar;

/**
 * The Calendar is read only while a rule runs and is not kept, so changing it afterwards does not
 * change type.
 */
public class Price {
    /**
     * Every value here has its own case in getProductCode.
     */
    public enum PriceType {
        VISIT_PREMIUM, VISIT_PREMIUM_SPECIAL, VISIT_PREMIUM_BANK_HOLIDAY, VISIT_BANK_HOLIDAY,
        PHONE_DAY, PHONE_NIGHT, PHONE_EXTENSION, GENERIC_LETTER, VISIT_WEEKEND, VISIT_DAY, VISIT_NIGHT,
        PHONE_WEEKEND, CANCELLATION_FEE, VISIT_EXTENSION, REFERRAL_LETTER, PRESCRIPTION, SICK_NOTE,
        PHYSIO_DAY, PHYSIO_WEEKEND, PHYSIO_FOLLOWUP_30, PHYSIO_FOLLOWUP_30_SPECIAL,
        PHYSIO_FOLLOWUP_45, PHYSIO_FOLLOWUP_45_SPECIAL, PHYSIO_FOLLOWUP_60, PHYSIO_FOLLOWUP_60_SPECIAL,
        CORONA, CORONA_PREMIUM, CORONA_IN_PERSON, ANTIBODY, ANTIBODY_PREMIUM,
        HEALTHCHECK_BASIC, HEALTHCHECK_GOLD, HEALTHCHECK_ANTIBODY_BASIC, HEALTHCHECK_ANTIBODY_GOLD
    }

    /**
     * This is the kind of service requested and the key of both dispatch tables. ANCILLARY has no
     * case in either table, so a Price built with it never sets type.
     */
    public enum ProductType {
        PREMIUM, VISIT, PHONE, PHYSIO, PHYSIO_FU_30, PHYSIO_FU_45, PHYSIO_FU_60, ANCILLARY,
        CORONA, CORONA_PREMIUM, CORONA_IN_PERSON, ANTIBODY, ANTIBODY_PREMIUM,
        HEALTHCHECK_BASIC, HEALTHCHECK_GOLD, HEALTHCHECK_ANTIBODY_BASIC, HEALTHCHECK_ANTIBODY_GOLD
    }

    /**
     * This field is written by whichever rule method ran last. It is null until a rule runs and
     * stays null for ANCILLARY. getProductCode switches on it, and a switch on a null enum throws
     * NullPointerException, so getProductCode and getValue both need a non-null type.
     */
    private PriceType type;
    /**
     * This field is fixed at construction and selects the rule in both tables. A null value makes
     * the table switch throw NullPointerException.
     */
    private ProductType productType;

    /**
     * The boolean returned by the chosen table is dropped here, so only getType returning null
     * shows that no rule ran.
     */
    public Price(Calendar c, ProductType type, boolean isHome) {
        this.productType = type;
        if (isHome) {
            setPriceForDateHome(c);
        } else {
            setPriceForDate(c);
        }
    }

    public PriceType getType() {
        return this.type;
    }

    /**
     * The price comes from the Realm Product whose code field equals getProductCode. The fixed
     * cost is divided by 100 in integer arithmetic, so a stored 4599 gives 45 and the remainder is
     * lost. An empty code or a missing product gives 0.
     */
    public long getValue() {
        if (getProductCode() != "") {
            // Each call takes its own reference to the thread's Realm and gives it back, so the
            // fixed cost is read before the instance is closed.
            try (Realm realm = Realm.getDefaultInstance()) {
                // findFirst gives null when no row has this code. If several rows share the code,
                // only the first one found is used.
                Product product = realm.where(Product.class).equalTo("code", getProductCode()).findFirst();
                return product==null ? 0 : product.getFixedCost() / 100;
            }
        } else
            return 0;
    }

    /**
     * This method is public, so the same Price can be re-rated for another date, and each call
     * overwrites type. It returns true when a rule ran and false only for ANCILLARY, which leaves
     * type as it was.
     */
    public boolean setPriceForDate(Calendar c) {
        switch (productType) {
            case VISIT:
                return setPriceForDateVisit(c);
            // PREMIUM goes to the same rule in both tables.
            case PREMIUM:
                return setPriceForDateVisitPremiumHome(c);
            case PHONE:
                return setPriceForDatePhone(c);
            case PHYSIO:
                return setPriceForPhysioVisit(c);
            case PHYSIO_FU_30:
                return setPriceForPhysioVisitFU30(c);
            case PHYSIO_FU_45:
                return setPriceForPhysioVisitFU45(c);
            case PHYSIO_FU_60:
                return setPriceForPhysioVisitFU60(c);
            case CORONA:
                return setPriceForCoronaVisit(c);
            case CORONA_PREMIUM:
                return setPriceForPremiumCoronaVisit(c);
            case CORONA_IN_PERSON:
                return setPriceForHomeCoronaVisit(c);
            case ANTIBODY:
                return setPriceForAntibody(c);
            case ANTIBODY_PREMIUM:
                return setPriceForPremiumAntibody(c);
            case HEALTHCHECK_BASIC:
                return setPriceForHealthcheckBasic(c);
            case HEALTHCHECK_GOLD:
                return setPriceForHealthcheckGold(c);
            case HEALTHCHECK_ANTIBODY_BASIC:
                return setPriceForHealthcheckBasicAntibody(c);
            case HEALTHCHECK_ANTIBODY_GOLD:
                return setPriceForHealthcheckGoldAntibody(c);
            default:
                return false;
        }
    }

    /**
     * Home table. The PHYSIO_FU_* types use the same rules as in setPriceForDate. PHONE uses a rule
     * with no out-of-hours check.
     */
    public boolean setPriceForDateHome(Calendar c) {
        // The home table differs from setPriceForDate only for VISIT, PHONE and PHYSIO. The VISIT
        // and PHYSIO rules it reaches set the same types as their non-home versions.
        switch (productType) {
            case VISIT:
                return setPriceForDateVisitHome(c);
            case PREMIUM:
                return setPriceForDateVisitPremiumHome(c);
            case PHONE:
                return setPriceForDatePhoneHome(c);
            case PHYSIO:
                return setPriceForPhysioVisitHome(c);
            case PHYSIO_FU_30:
                return setPriceForPhysioVisitFU30(c);
            case PHYSIO_FU_45:
                return setPriceForPhysioVisitFU45(c);
            case PHYSIO_FU_60:
                return setPriceForPhysioVisitFU60(c);
            case CORONA:
                return setPriceForCoronaVisit(c);
            case CORONA_PREMIUM:
                return setPriceForPremiumCoronaVisit(c);
            case CORONA_IN_PERSON:
                return setPriceForHomeCoronaVisit(c);
            case ANTIBODY:
                return setPriceForAntibody(c);
            case ANTIBODY_PREMIUM:
                return setPriceForPremiumAntibody(c);
            case HEALTHCHECK_BASIC:
                return setPriceForHealthcheckBasic(c);
            case HEALTHCHECK_GOLD:
                return setPriceForHealthcheckGold(c);
            case HEALTHCHECK_ANTIBODY_BASIC:
                return setPriceForHealthcheckBasicAntibody(c);
            case HEALTHCHECK_ANTIBODY_GOLD:
                return setPriceForHealthcheckGoldAntibody(c);
            default:
                return false;
        }
    }

    /**
     * Order matters here: the weekday default comes first, then weekend, and bank holiday last. A
     * bank holiday that also counts as a weekend therefore ends as VISIT_PREMIUM_BANK_HOLIDAY with
     * code XSAP, not XWAP.
     */
    private boolean setPriceForDateVisitPremiumHome(Calendar c) {
        type = PriceType.VISIT_PREMIUM;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.VISIT_PREMIUM_SPECIAL;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.VISIT_PREMIUM_BANK_HOLIDAY;
        }

        return true;
    }

    /**
     * This follows the same order as the premium rule. A date that is both weekend and bank
     * holiday gives VISIT_BANK_HOLIDAY (SAP). A plain weekend gives VISIT_WEEKEND (WAP), and any
     * other date gives VISIT_DAY (DAP).
     */
    private boolean setPriceForDateVisit(Calendar c) {
        type = PriceType.VISIT_DAY;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.VISIT_WEEKEND;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.VISIT_BANK_HOLIDAY;
        }

        return true;
    }

    /**
     * Weekend and bank holiday both set the _SPECIAL type, so the order of the two checks does not
     * affect the result. Such dates give NDPFU30 and others give DPFU30.
     */
    private boolean setPriceForPhysioVisitFU30(Calendar c) {
        type = PriceType.PHYSIO_FOLLOWUP_30;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.PHYSIO_FOLLOWUP_30_SPECIAL;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.PHYSIO_FOLLOWUP_30_SPECIAL;
        }

        return true;
    }

    /**
     * This has the same shape as the FU30 rule and gives DPFU45 or NDPFU45.
     */
    private boolean setPriceForPhysioVisitFU45(Calendar c) {
        type = PriceType.PHYSIO_FOLLOWUP_45;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.PHYSIO_FOLLOWUP_45_SPECIAL;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.PHYSIO_FOLLOWUP_45_SPECIAL;
        }

        return true;
    }


    /**
     * This has the same shape as the FU30 rule and gives DPFU60 or NDPFU60.
     */
    private boolean setPriceForPhysioVisitFU60(Calendar c) {
        type = PriceType.PHYSIO_FOLLOWUP_60;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.PHYSIO_FOLLOWUP_60_SPECIAL;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.PHYSIO_FOLLOWUP_60_SPECIAL;
        }

        return true;
    }
    /**
     * Each branch assigns CORONA, so the date leaves the type unchanged and the code is always
     * COV.
     */
    private boolean setPriceForCoronaVisit(Calendar c) {
        type = PriceType.CORONA;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.CORONA;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.CORONA;
        }

        return true;
    }

    /**
     * As with setPriceForCoronaVisit, every branch sets the same type, so the code is always IPCC.
     */
    private boolean setPriceForHomeCoronaVisit(Calendar c) {
        type = PriceType.CORONA_IN_PERSON;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.CORONA_IN_PERSON;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.CORONA_IN_PERSON;
        }

        return true;
    }

    /**
     * Every branch sets CORONA_PREMIUM, so the code is always COVP.
     */
    private boolean setPriceForPremiumCoronaVisit(Calendar c) {
        type = PriceType.CORONA_PREMIUM;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.CORONA_PREMIUM;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.CORONA_PREMIUM;
        }

        return true;
    }

    /**
     * Every branch sets ANTIBODY, so the code is always COVA.
     */
    private boolean setPriceForAntibody(Calendar c) {
        type = PriceType.ANTIBODY;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.ANTIBODY;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.ANTIBODY;
        }

        return true;
    }

    /**
     * Every branch sets ANTIBODY_PREMIUM, so the code is always COVAP.
     */
    private boolean setPriceForPremiumAntibody(Calendar c) {
        type = PriceType.ANTIBODY_PREMIUM;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.ANTIBODY_PREMIUM;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.ANTIBODY_PREMIUM;
        }

        return true;
    }

    /**
     * Every branch sets HEALTHCHECK_BASIC, so the code is always HCBP.
     */
    private boolean setPriceForHealthcheckBasic(Calendar c) {
        type = PriceType.HEALTHCHECK_BASIC;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.HEALTHCHECK_BASIC;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.HEALTHCHECK_BASIC;
        }

        return true;
    }

    /**
     * Every branch sets HEALTHCHECK_GOLD, so the code is always HCGP.
     */
    private boolean setPriceForHealthcheckGold(Calendar c) {
        type = PriceType.HEALTHCHECK_GOLD;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.HEALTHCHECK_GOLD;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.HEALTHCHECK_GOLD;
        }

        return true;
    }

    /**
     * Every branch sets HEALTHCHECK_ANTIBODY_BASIC, so the code is always HCBPA.
     */
    private boolean setPriceForHealthcheckBasicAntibody(Calendar c) {
        type = PriceType.HEALTHCHECK_ANTIBODY_BASIC;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.HEALTHCHECK_ANTIBODY_BASIC;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.HEALTHCHECK_ANTIBODY_BASIC;
        }

        return true;
    }

    /**
     * Every branch sets HEALTHCHECK_ANTIBODY_GOLD, so the code is always HCGPA.
     */
    private boolean setPriceForHealthcheckGoldAntibody(Calendar c) {
        type = PriceType.HEALTHCHECK_ANTIBODY_GOLD;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.HEALTHCHECK_ANTIBODY_GOLD;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.HEALTHCHECK_ANTIBODY_GOLD;
        }

        return true;
    }

    /**
     * Bank holidays also set PHYSIO_WEEKEND, so NDPC covers both cases and every other date gives
     * DPC.
     */
    private boolean setPriceForPhysioVisit(Calendar c) {
        type = PriceType.PHYSIO_DAY;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.PHYSIO_WEEKEND;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.PHYSIO_WEEKEND;
        }

        return true;
    }

    /**
     * The checks run in order, and a later match overwrites an earlier one. Out-of-hours sets
     * PHONE_NIGHT, and then a bank holiday or weekend sets PHONE_WEEKEND. Since PHONE_NIGHT and
     * PHONE_WEEKEND both map to NDP, only a date meeting none of the three checks gets DPH.
     */
    private boolean setPriceForDatePhone(Calendar c) {
        type = PriceType.PHONE_DAY;

        if (DateHelper.isOutOfHours(c)) {
            type = PriceType.PHONE_NIGHT;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.PHONE_WEEKEND;
        }

        if (DateHelper.isWeekend(c)) {
            type = PriceType.PHONE_WEEKEND;
        }

        return true;
    }

    /**
     * This sets the same types, in the same order, as setPriceForDateVisit.
     */
    private boolean setPriceForDateVisitHome(Calendar c) {
        type = PriceType.VISIT_DAY;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.VISIT_WEEKEND;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.VISIT_BANK_HOLIDAY;
        }

        return true;
    }

    /**
     * This sets the same types as setPriceForPhysioVisit.
     */
    private boolean setPriceForPhysioVisitHome(Calendar c) {
        type = PriceType.PHYSIO_DAY;

        if (DateHelper.isWeekend(c)) {
            type = PriceType.PHYSIO_WEEKEND;
        }

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.PHYSIO_WEEKEND;
        }

        return true;
    }

    /**
     * Without the out-of-hours check, a date that is neither weekend nor bank holiday gives
     * PHONE_DAY (DPH) whatever isOutOfHours would report. Weekends and bank holidays give
     * PHONE_WEEKEND (NDP).
     */
    private boolean setPriceForDatePhoneHome(Calendar c) {
        type = PriceType.PHONE_DAY;

        if (DateHelper.isInBankHolidayList(c)) {
            type = PriceType.PHONE_WEEKEND;
        }

        if (DateHelper.isWeekend(c)) {
            type = PriceType.PHONE_WEEKEND;
        }

        return true;
    }

    /**
     * This maps type to the code that getValue matches against the code field of Product rows. A
     * null type throws NullPointerException at the switch.
     */
    public String getProductCode() {
        // This starting value never survives, because each case and the default assign
        // productCode.
        String productCode = "NDP";

        switch (type) {
            case VISIT_PREMIUM:
                productCode = "XDAP";
                break;
            case VISIT_PREMIUM_BANK_HOLIDAY:
                productCode = "XSAP";
                break;
            case VISIT_PREMIUM_SPECIAL:
                productCode = "XWAP";
                break;
            case VISIT_WEEKEND:
                productCode = "WAP";
                break;
            case VISIT_DAY:
                productCode = "DAP";
                break;
            case VISIT_NIGHT:
                productCode = "NDA";
                break;
            case VISIT_BANK_HOLIDAY:
                productCode = "SAP";
                break;
            case PHONE_DAY:
                productCode = "DPH";
                break;
            // PHONE_WEEKEND and PHONE_NIGHT share NDP, so they resolve to the same Product row and
            // price.
            case PHONE_WEEKEND:
                productCode = "NDP";
                break;
            case PHONE_NIGHT:
                productCode = "NDP";
                break;
            case PHONE_EXTENSION:
                productCode = "PEX";
                break;
            case VISIT_EXTENSION:
                productCode = "AEX";
                break;
            case GENERIC_LETTER:
                productCode = "GEN";
                break;
            case REFERRAL_LETTER:
                productCode = "REF";
                break;
            case PRESCRIPTION:
                productCode = "PRE";
                break;
            case SICK_NOTE:
                productCode = "NOT";
                break;
            case CANCELLATION_FEE:
                productCode = "CAN";
                break;
            case PHYSIO_DAY:
                productCode = "DPC";
                break;
            case PHYSIO_WEEKEND:
                productCode = "NDPC";
                break;
            case PHYSIO_FOLLOWUP_30:
                productCode = "DPFU30";
                break;
            case PHYSIO_FOLLOWUP_30_SPECIAL:
                productCode = "NDPFU30";
                break;
            case PHYSIO_FOLLOWUP_45:
                productCode = "DPFU45";
                break;
            case PHYSIO_FOLLOWUP_45_SPECIAL:
                productCode = "NDPFU45";
                break;
            case PHYSIO_FOLLOWUP_60:
                productCode = "DPFU60";
                break;
            case PHYSIO_FOLLOWUP_60_SPECIAL:
                productCode = "NDPFU60";
                break;
            case CORONA:
                productCode = "COV";
                break;
            case CORONA_PREMIUM:
                productCode = "COVP";
                break;
            case CORONA_IN_PERSON:
                productCode = "IPCC";
                break;
            case ANTIBODY:
                productCode = "COVA";
                break;
            case ANTIBODY_PREMIUM:
                productCode = "COVAP";
                break;
            case HEALTHCHECK_BASIC:
                productCode = "HCBP";
                break;
            case HEALTHCHECK_GOLD:
                productCode = "HCGP";
                break;
            case HEALTHCHECK_ANTIBODY_BASIC:
                productCode = "HCBPA";
                break;
            case HEALTHCHECK_ANTIBODY_GOLD:
                productCode = "HCGPA";
                break;
            // Every current PriceType has a case. A value without one would fall here, get the
            // empty code, and make getValue return 0.
            default:
                productCode = "";
                break;
        }

        return productCode;
    }

}
