/*
 * Back-end stand-in (the real server can't be had here): the data the real server would hold
 * before any user exists: products and prices, membership plans, practitioners, opening hours,
 * closing days, properties, FAQs, promo codes and one B2B company with its deals.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;

final class Seed {

    private Seed() {
    }

    static void fill(Api api) {
        String visit = "How much does a visit cost?", premium = "How much does a premium services cost?";
        String phone = "How much does a phone consultation cost?", fees = "What additional fees are there?";
        String blood = "Blood Test Product Group", check = "Health check products", plans = "Membership";
        Object[][] products = {
                {"DAP", "Home visit (weekday)", visit, 17500}, {"NDA", "Home visit (evening)", visit, 20000},
                {"WAP", "Home visit (weekend)", visit, 22500}, {"SAP", "Home visit (bank holiday)", visit, 25000},
                {"XDAP", "Priority home visit", premium, 25000}, {"XWAP", "Priority home visit (special rate)", premium, 29500},
                {"XSAP", "Priority home visit (bank holiday)", premium, 32500},
                {"DPH", "Phone consultation", phone, 4500}, {"NDP", "Phone consultation (evening and weekend)", phone, 6500},
                {"PEX", "Phone consultation extension", phone, 2500},
                {"AEX", "Visit extension", fees, 5000}, {"GEN", "Generic letter", fees, 2500}, {"REF", "Referral letter", fees, 3500},
                {"PRE", "Prescription", fees, 1500}, {"NOT", "Sick note", fees, 2000}, {"CAN", "Cancellation fee", fees, 5000},
                {"TCC", "Travel certificate", fees, 3500},
                {"DPC", "Physio session", "Physio", 9500}, {"NDPC", "Physio session (weekend)", "Physio", 11500},
                {"DPFU30", "Physio follow-up 30 min", "Physio", 6000}, {"NDPFU30", "Physio follow-up 30 min (weekend)", "Physio", 7500},
                {"DPFU45", "Physio follow-up 45 min", "Physio", 8000}, {"NDPFU45", "Physio follow-up 45 min (weekend)", "Physio", 9500},
                {"DPFU60", "Physio follow-up 60 min", "Physio", 9500}, {"NDPFU60", "Physio follow-up 60 min (weekend)", "Physio", 11000},
                {"COV", "COVID-19 swab test", blood, 9900, "Royal Mail kit"}, {"COVP", "COVID-19 swab test", blood, 12900, "Courier kit"},
                {"IPCC", "COVID-19 swab test", blood, 14900, "In person swab"},
                {"COVA", "COVID-19 antibody test", blood, 6900, "Royal Mail kit"},
                {"COVAP", "COVID-19 antibody test", blood, 8900, "Courier kit"},
                {"HCBP", "Essential health check", check, 14900}, {"HCGP", "Enhanced health check", check, 24900},
                {"HCBPA", "Essential health check with antibody test", "Health check add-ons", 17900},
                {"HCGPA", "Enhanced health check with antibody test", "Health check add-ons", 27900},
                {"SSM", "Subscription standard monthly", plans, 2500}, {"SSY", "Subscription standard yearly", plans, 25000}};
        for (Object[] p : products) {
            String delivery = p.length > 4 ? (String) p[4] : null;
            api.products.add(product(api, (String) p[0], (String) p[1], (String) p[2], (Integer) p[3], delivery));
        }
        for (int n = 2; n <= 6; n++) {
            api.products.add(product(api, "SFM" + n, "Family standard monthly (" + n + " patients)", plans, 1000 + 1500 * n, null));
            api.products.add(product(api, "SFY" + n, "Family standard yearly (" + n + " patients)", plans, 10000 + 15000 * n, null));
        }

        practitioner(api, "Sarah", "Collins", "generalPractitioner", "doctor", "7012345", "GP with twelve years of home visits.");
        practitioner(api, "James", "Patel", "advancedPractitioner", "doctor", "7023456", "Advanced practitioner in urgent care.");
        practitioner(api, "Tom", "Fletcher", "physioPractitioner", "physio", "PH123456", "Musculoskeletal physiotherapist.");
        practitioner(api, "Grace", "Okafor", "nursePractitioner", "healthcheck", "NMC98765", "Nurse for tests and health checks.");

        // Opening hours {open, close} by the "type" the time requests send ("" = physio).
        api.hours.put("doctor", new int[]{8, 22});
        api.hours.put("general", new int[]{8, 22});
        api.hours.put("", new int[]{9, 18});
        api.hours.put("covidswabinperson", new int[]{9, 17});
        api.hours.put("phlebotomy", new int[]{7, 12});
        api.hours.put("priority", new int[]{7, 21});

        int year = Calendar.getInstance(Api.LONDON).get(Calendar.YEAR);
        StringBuilder special = new StringBuilder();
        for (int y = year; y <= year + 1; y++) {
            api.closingDates.add(Api.day(y, 12, 25));
            api.closingDates.add(Api.day(y, 1, 1));
            api.closingDatesDoctor.add(Api.day(y, 12, 25));
            special.append(y).append("-12-25\n").append(y).append("-12-26\n").append(y).append("-01-01\n");
        }
        property(api, "qure.special.rate.dates", special.toString().trim(), "pricing");
        property(api, "qure.invite.owner.amount", "1000", "credit");
        property(api, "qure.invite.user.amount", "1000", "credit");
        // The areas, then London's districts (outward codes): sign-up compares the part before the space.
        StringBuilder districts = new StringBuilder("E\nEC\nN\nNW\nSE\nSW\nW\nWC\nBR\nCR\nHA\nIG\nKT\nRM\nSM\nTW\nUB\n"
                + "EC1A\nEC1M\nEC1N\nEC1R\nEC1V\nEC1Y\nEC2A\nEC2M\nEC2N\nEC2R\nEC2V\nEC2Y\nEC3A\n"
                + "EC3M\nEC3N\nEC3R\nEC3V\nEC4A\nEC4M\nEC4N\nEC4R\nEC4V\nEC4Y\nWC1A\nWC1B\nWC1E\nWC1H\nWC1N\nWC1R\nWC1V\nWC1X\n"
                + "WC2A\nWC2B\nWC2E\nWC2H\nWC2N\nWC2R\nW1A\nW1B\nW1C\nW1D\nW1F\nW1G\nW1H\nW1J\nW1K\nW1S\nW1T\nW1U\nW1W\n"
                + "SW1A\nSW1E\nSW1H\nSW1P\nSW1V\nSW1W\nSW1X\nSW1Y\nE1W\nN1C\nNW1W\nSE1P\nCR0\nHA0");
        String[] areas = {"E", "20", "N", "22", "NW", "11", "SE", "28", "SW", "20", "W", "14", "BR", "8", "CR", "9", "HA", "9",
                "IG", "11", "KT", "24", "RM", "20", "SM", "7", "TW", "20", "UB", "11"};
        for (int a = 0; a < areas.length; a += 2) {
            for (int d = 1; d <= Integer.parseInt(areas[a + 1]); d++) {
                districts.append('\n').append(areas[a]).append(d);
            }
        }
        property(api, "qure.postcode.availability", districts.toString(), "area");

        faq(api, "Booking", "How quickly can a doctor reach me?", "A doctor usually arrives within two hours of an ASAP booking.");
        faq(api, "Booking", "Can I book for someone else?", "Yes. Add them as a patient in your account and pick them when you book.");
        faq(api, "Payments", "When is my card charged?", "Once the appointment has finished and the invoice is ready.");
        faq(api, "Membership", "What does a membership cover?", "Doctor visits and phone consultations, plus one physio session a month.");
        faq(api, "Results", "How do I get my test result?", "Results appear under the appointment once the laboratory has verified them.");

        api.promoCodes.put("WELCOME10", 1000L);
        api.promoCodes.put("HEALTHY5", 500L);

        // Deals in the order the app checks them: the first whose target matches applies.
        JsonArray phones = new JsonArray(), deals = new JsonArray(), bundles = new JsonArray();
        phones.add("+447700900111");
        deals.add(Api.json("target", "doctor", "dealType", "sessions", "amount", "100", "deliveryOptions", "inPerson"));
        deals.add(Api.json("target", "physio", "dealType", "discount", "amount", "25", "deliveryOptions", "inPerson"));
        deals.add(Api.json("target", "covidTest", "dealType", "discount", "amount", "20", "subCategory", "covidSwab",
                "deliveryOptions", "royalMail"));
        bundles.add(Api.json("id", "ACME-STAFF", "name", "Acme staff health", "created", api.now(), "_sessions", 10,
                "phones", phones, "deals", deals));
        api.companies.add(Api.json("name", "Acme Logistics Ltd", "email", "health@acme-logistics.example", "type", "b2b",
                "address", Api.json("line1", "1 Dock Road", "postCode", "E16 1AA"), "bundles", bundles));
    }

    private static JsonObject product(Api api, String code, String name, String group, int pence, String delivery) {
        return api.entity("availability", true, "code", code, "name", name, "group", group, "fixedCost", pence, "percentage", 0,
                "addon", false, "priority", api.products.size(), "deliveryGroup", delivery);
    }

    private static void practitioner(Api api, String forename, String surname, String position, String serves,
                                     String number, String summary) {
        JsonObject user = Api.json("id", api.nextId(), "forename", forename, "surname", surname, "summary", summary);
        JsonObject p = api.entity("gmcNumber", number, "position", position, "availability", "available", "averageRating", 0,
                "ratingCount", 0, "appointmentCount", 0, "phoneAppointmentCount", 0, "cancellationCount", 0, "lateArrivalCount", 0,
                "user", user, "_serves", serves);
        p.addProperty("phone", "+44207000" + Api.num(p, "id", 0));
        api.practitioners.put(Api.num(p, "id", 0), p);
    }

    private static void property(Api api, String name, String value, String group) {
        api.properties.add(api.entity("name", name, "value", value, "group", group, "type", "string"));
    }

    private static void faq(Api api, String group, String question, String answer) {
        api.faqs.add(Api.json("id", api.nextId(), "group", group, "question", question, "answer", answer));
    }
}
