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
                {"HCBPA", "Essential health check with antibody test", check, 17900},
                {"HCGPA", "Enhanced health check with antibody test", check, 27900},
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
        property(api, "qure.postcode.availability", "E\nEC\nN\nNW\nSE\nSW\nW\nWC\nBR\nCR\nHA\nIG\nKT\nRM\nSM\nTW\nUB", "area");

        faq(api, "Booking", "How quickly can a doctor reach me?", "A doctor usually arrives within two hours of an ASAP booking.");
        faq(api, "Booking", "Can I book for someone else?", "Yes. Add them as a patient in your account and pick them when you book.");
        faq(api, "Payments", "When is my card charged?", "Once the appointment has finished and the invoice is ready.");
        faq(api, "Membership", "What does a membership cover?", "Doctor visits and phone consultations, plus one physio session a month.");
        faq(api, "Results", "How do I get my test result?", "Results appear under the appointment once the laboratory has verified them.");

        api.promoCodes.put("WELCOME10", 1000L);
        api.promoCodes.put("HEALTHY5", 500L);

        JsonObject company = new JsonObject();
        company.addProperty("name", "Acme Logistics Ltd");
        company.addProperty("email", "health@acme-logistics.example");
        company.addProperty("type", "b2b");
        JsonObject address = new JsonObject();
        address.addProperty("line1", "1 Dock Road");
        address.addProperty("postCode", "E16 1AA");
        company.add("address", address);
        JsonObject bundle = new JsonObject();
        bundle.addProperty("id", "ACME-STAFF");
        bundle.addProperty("name", "Acme staff health");
        bundle.addProperty("created", api.now());
        bundle.addProperty("_sessions", 10);
        JsonArray phones = new JsonArray();
        phones.add("+447700900111");
        bundle.add("phones", phones);
        JsonArray deals = new JsonArray();
        deals.add(deal("doctor", "sessions", "100", null, "inPerson"));
        deals.add(deal("physio", "discount", "25", null, "inPerson"));
        deals.add(deal("covidTest", "discount", "20", "covidSwab", "royalMail"));
        bundle.add("deals", deals);
        JsonArray bundles = new JsonArray();
        bundles.add(bundle);
        company.add("bundles", bundles);
        api.companies.add(company);
    }

    private static JsonObject product(Api api, String code, String name, String group, int pence, String delivery) {
        JsonObject p = new JsonObject();
        p.addProperty("id", api.nextId());
        p.addProperty("created", api.now());
        p.addProperty("deleted", false);
        p.addProperty("availability", true);
        p.addProperty("code", code);
        p.addProperty("name", name);
        p.addProperty("group", group);
        p.addProperty("fixedCost", pence);
        p.addProperty("percentage", 0);
        p.addProperty("addon", false);
        p.addProperty("priority", api.products.size());
        if (delivery != null) {
            p.addProperty("deliveryGroup", delivery);
        }
        return p;
    }

    private static void practitioner(Api api, String forename, String surname, String position, String serves,
                                     String number, String summary) {
        JsonObject user = new JsonObject();
        user.addProperty("id", api.nextId());
        user.addProperty("forename", forename);
        user.addProperty("surname", surname);
        user.addProperty("summary", summary);
        JsonObject p = new JsonObject();
        long id = api.nextId();
        p.addProperty("id", id);
        p.addProperty("created", api.now());
        p.addProperty("gmcNumber", number);
        p.addProperty("position", position);
        p.addProperty("phone", "+442070000" + (id % 1000));
        p.addProperty("availability", "available");
        p.addProperty("averageRating", 0);
        p.addProperty("ratingCount", 0);
        p.addProperty("appointmentCount", 0);
        p.addProperty("phoneAppointmentCount", 0);
        p.addProperty("cancellationCount", 0);
        p.addProperty("lateArrivalCount", 0);
        p.add("user", user);
        p.addProperty("_serves", serves);
        api.practitioners.put(id, p);
    }

    private static void property(Api api, String name, String value, String group) {
        JsonObject p = new JsonObject();
        p.addProperty("id", api.nextId());
        p.addProperty("created", api.now());
        p.addProperty("name", name);
        p.addProperty("value", value);
        p.addProperty("group", group);
        p.addProperty("type", "string");
        api.properties.add(p);
    }

    private static void faq(Api api, String group, String question, String answer) {
        JsonObject f = new JsonObject();
        f.addProperty("id", api.nextId());
        f.addProperty("group", group);
        f.addProperty("question", question);
        f.addProperty("answer", answer);
        api.faqs.add(f);
    }

    private static JsonObject deal(String target, String type, String amount, String subCategory, String delivery) {
        JsonObject d = new JsonObject();
        d.addProperty("target", target);
        d.addProperty("dealType", type);
        d.addProperty("amount", amount);
        if (subCategory != null) {
            d.addProperty("subCategory", subCategory);
        }
        d.addProperty("deliveryOptions", delivery);
        return d;
    }
}
