/*
 * Back-end stand-in (the real server can't be had here): the in-memory store and every
 * (path, action) the app sends. Requests and replies are the JSON the app's models read; keys
 * starting with "_" are server-side only and never leave the server. SMS, e-mail and push
 * messages a real server would send are printed to the log instead.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Api {

    static final TimeZone LONDON = TimeZone.getTimeZone("Europe/London");
    static final long HOUR = 3600000L, DAY = 24 * HOUR;
    static final List<String> STATUSES = Arrays.asList("requested", "scheduled", "onMyWay", "arrived", "inProgress",
            "finished", "cancelled", "declined");
    private static final List<String> FINAL = Arrays.asList("finished", "cancelled", "declined");
    private static final String[] NAMES = {"forename", "surname", "email"},
            ADDRESS = {"line1", "postCode", "nameOrNumber", "instructions", "label"};
    private static final List<String> PLANS = Arrays.asList("standardMonthly", "standardYearly", "familyMonthly", "familyYearly");

    /** A failure reply: {"status":"failure","error":{"code","message"}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Billing billing = new Billing();
    final Map<Long, JsonObject> sessions = new LinkedHashMap<>(), users = new LinkedHashMap<>(),
            patients = new LinkedHashMap<>(), addresses = new LinkedHashMap<>(), cards = new LinkedHashMap<>(),
            accounts = new LinkedHashMap<>(), appointments = new LinkedHashMap<>(), subscriptions = new LinkedHashMap<>(),
            practitioners = new LinkedHashMap<>(), downloads = new LinkedHashMap<>();
    final List<JsonObject> products = new ArrayList<>(), properties = new ArrayList<>(), faqs = new ArrayList<>(),
            companies = new ArrayList<>(), b2bRequests = new ArrayList<>(), waitingList = new ArrayList<>();
    final List<Long> closingDates = new ArrayList<>(), closingDatesDoctor = new ArrayList<>();
    final Map<String, int[]> hours = new HashMap<>();
    final Map<String, Long> promoCodes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), userTokens = new HashMap<>();
    final Map<String, Long> resetCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> usedCaptchas = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long sequence = 1000;
    String lastResetCode;
    boolean downloadsReady = true;
    /** Scheme and host the current request came in on, for the links the server hands out. */
    private String base = "http://127.0.0.1";

    Api() {
        Seed.fill(this);
    }

    long nextId() {
        return ++sequence;
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- dispatch

    JsonObject handle(String path, String action, JsonObject r, String host) {
        base = "http://" + (host == null ? "127.0.0.1" : host);
        switch (path + " " + action) {
            case "/session RequestSession": return requestSession(r);
            case "/session RefreshSession": return refreshSession(r);
            case "/user CheckPhoneNumber": return checkPhoneNumber(r);
            case "/user VerifyAccountV2": return verifyAccountV2(r);
            case "/user ResendVerificationV2": case "/user ResendVerification": return resendVerification(r);
            case "/user CheckEmailInUse": return checkEmailInUse(r);
            case "/user CheckUsername": return ok("usernameInUse", userByPhone(phone(str(r, "username"), null)) != null);
            case "/user Login": return login(r);
            case "/user ChangePassword": return changePassword(r);
            case "/user ResetPassword": return resetPassword(r);
            case "/user Logout": return logout(r);
            case "/user VerifyAccount": return verifyAccount(r);
            case "/notification SetPushToken": return setPushToken(r);
            case "/patientpractitioner AddUserV2": return addUser(r, true);
            case "/patientpractitioner AddUser": return addUser(r, false);
            case "/patientpractitioner GetPatient": return getPatient(r);
            case "/patientpractitioner UpdatePatient": return updatePatient(r);
            case "/patientpractitioner GetPatients": return getPatients(r);
            case "/patientpractitioner AddPatient": return addPatient(r);
            case "/patientpractitioner DeletePatients": return deletePatients(r);
            case "/patientpractitioner AddPatientBundle": return addPatientBundle(r);
            case "/patientpractitioner AddAddress": return saveAddress(r, false);
            case "/patientpractitioner UpdateAddress": return saveAddress(r, true);
            case "/patientpractitioner DeleteAddresses": return deleteAddresses(r);
            case "/patientpractitioner GetAllAddresses": return getAllAddresses(r);
            case "/account GetAllMethodsOfPayment": return getPayments(r);
            case "/account AddPayment": return addPayment(r);
            case "/account DeletePayments": return deletePayments(r);
            case "/account UpdatePayment": return updatePayment(r);
            case "/account GetAllProducts": session(r); return ok("products", array(products));
            case "/account ApplyCode": return applyCode(r);
            case "/appointment AddAppointmentV2": case "/appointment AddAppointment": return addAppointment(r);
            case "/appointment GetAppointments": return getAppointments(r);
            case "/appointment GetAppointment": return ok("appointment", appointmentView(ownAppointment(user(r), idOf(r, "appointment"))));
            case "/appointment UpdateAppointment": return updateAppointment(r);
            case "/subscription GetAllSubscriptions": return getAllSubscriptions(r);
            case "/subscription GetSubscription": return getSubscription(r);
            case "/subscription AddSubscription": return addSubscription(r);
            case "/subscription CancelSubscription": return cancelSubscription(r);
            case "/company GetCompany": return getCompany(r);
            case "/company RequestB2B": return requestB2B(r);
            case "/company AddPatientNumber": return addPatientNumber(r);
            case "/deal CheckAvailability": return checkAvailability(r);
            case "/time GetAsapAvailableTimes": return asapTimes(r);
            case "/time GetPriorityAvailableTimes": return priorityTimes(r);
            case "/download GenerateDownload": return generateDownload(r);
            case "/download GetGeneratedDownloads": return getDownloads(r);
            default:
        }
        // The app names no action for these three; any action reads them.
        if (path.equals("/blog")) {
            session(r);
            return ok("properties", array(page(properties, obj(r, "pager"))));
        }
        if (path.equals("/faqs")) {
            return ok("faqs", array(faqs));
        }
        if (path.equals("/services")) {
            return services();
        }
        throw new ApiError(100001, "Unknown action " + action + " on " + path);
    }

    // ---------------------------------------------------------------- sessions and sign-in

    private JsonObject requestSession(JsonObject r) {
        long id;
        do {
            id = 1 + (random.nextLong() & 0x1FFFFFFFFFFFFFL) % 9000000000000L;
        } while (sessions.containsKey(id));
        JsonObject s = json("id", id, "created", now(), "expires", now() + 30 * DAY, "longTerm", true,
                "platform", str(r, "platform") == null ? "Android Qured" : str(r, "platform"), "_deviceId", str(r, "deviceId"));
        sessions.put(id, s);
        return ok("session", authSessionView(s), "loggedIn", false);
    }

    private JsonObject refreshSession(JsonObject r) {
        JsonObject s = sessions.get(idOf(r, "session"));
        failIf(s == null, 100004, "Unknown session");
        s.addProperty("expires", now() + 30 * DAY);
        return ok("session", authSessionView(s), "loggedIn", users.containsKey(num(s, "_userId", 0)));
    }

    private JsonObject checkPhoneNumber(JsonObject r) {
        session(r);
        String phone = phone(str(r, "phone"), str(r, "countryCode"));
        JsonObject user = userByPhone(phone);
        boolean verified = user != null && bool(user, "verified");
        if (!verified) {
            sendCode(phone);
        }
        return ok("verify", json("phone", phone, "verified", verified));
    }

    private JsonObject verifyAccountV2(JsonObject r) {
        String phone = phone(str(r, "phone"), null);
        checkCode(phone, str(r, "actionCode"));
        String token = token();
        userTokens.put(token, phone);
        return ok("userToken", token);
    }

    private JsonObject resendVerification(JsonObject r) {
        String phone = phone(str(r, "phone"), null);
        JsonObject user = userByPhone(phone);
        failIf(user != null && bool(user, "verified") && !smsCodes.containsKey(phone), 100013, "This number is already verified");
        sendCode(phone);
        return ok();
    }

    private JsonObject checkEmailInUse(JsonObject r) {
        session(r);
        return ok("emailInUse", userByEmail(required(r, "email")) != null);
    }

    private JsonObject login(JsonObject r) {
        JsonObject user = userByPhone(phone(str(r, "username"), null));
        // Unverified (legacy) accounts sign in too; the app sends them to the SMS code screen.
        failIf(user == null || !String.valueOf(str(r, "password")).equals(str(user, "_password")),
                100010, "Wrong phone number or password");
        JsonObject s = sessions.get(idOf(r, "session"));
        if (s == null) {
            s = sessions.get(num(obj(requestSession(r), "session"), "id", 0));
        }
        s.addProperty("_userId", num(user, "id", 0));
        s.addProperty("expires", now() + (bool(r, "longTerm") ? 30 * DAY : DAY));
        user.addProperty("lastLoggedIn", now());
        return ok("session", sessionView(s));
    }

    private JsonObject changePassword(JsonObject r) {
        String resetCode = str(r, "resetCode");
        String changed = password(str(r, "changedPassword"));
        if (resetCode != null) {
            Long userId = resetCodes.remove(resetCode);
            failIf(userId == null || !users.containsKey(userId), 100014, "This reset link is not valid any more");
            users.get(userId).addProperty("_password", changed);
            return ok();
        }
        JsonObject user = user(r);
        failIf(!String.valueOf(str(r, "password")).equals(str(user, "_password")), 100015, "The current password is wrong");
        user.addProperty("_password", changed);
        return ok("session", sessionView(session(r)));
    }

    private JsonObject resetPassword(JsonObject r) {
        JsonObject user = userByPhone(phone(str(r, "username"), null));
        String email = str(r, "email");
        failIf(user == null || email == null || !email.trim().equalsIgnoreCase(str(user, "email")),
                100004, "No account has this phone number and e-mail");
        String code = token();
        resetCodes.put(code, num(user, "id", 0));
        lastResetCode = code;
        BackendServer.log("e-mail to " + str(user, "email") + ": reset your password at " + base + "/reset-password/" + code);
        return ok();
    }

    private JsonObject logout(JsonObject r) {
        JsonObject s = sessions.get(idOf(r, "session"));
        if (s != null) {
            s.remove("_userId");
            s.remove("_pushToken");
        }
        return ok();
    }

    /** Legacy sign-up check: the code sent to the phone of the session's (unverified) user. */
    private JsonObject verifyAccount(JsonObject r) {
        JsonObject s = session(r);
        JsonObject user = users.get(num(s, "_userId", 0));
        failIf(user == null, 100027, "Not signed in");
        checkCode(str(user, "username"), str(r, "actionCode"));
        user.addProperty("verified", true);
        return ok("session", sessionView(s));
    }

    private JsonObject setPushToken(JsonObject r) {
        JsonObject s = session(r);
        s.addProperty("_pushToken", required(obj(r, "token"), "value"));
        return ok();
    }

    /** AddUserV2 (v2: phone verified by userToken) and the legacy AddUser (code sent now). */
    private JsonObject addUser(JsonObject r, boolean v2) {
        JsonObject p = obj(r, "patient");
        failIf(p == null, 100002, "patient is required");
        if (v2) {
            required(p, "forename");
            required(p, "surname");
        }
        copyPatientFields(p, new JsonObject());
        // Legacy out-of-area sign-up (FirstToKnow): only an e-mail and a postcode, kept on a waiting list.
        if (!v2 && str(p, "phone") == null && obj(p, "user") == null) {
            String postCode = str(obj(p, "defaultAddress"), "postCode");
            waitingList.add(json("email", required(p, "email"), "postCode", postCode));
            BackendServer.log("waiting list: " + str(p, "email") + " for " + postCode);
            return ok();
        }
        String password = password(str(obj(p, "user"), "password")), phone;
        JsonObject s;
        if (v2) {
            phone = userTokens.get(String.valueOf(str(r, "userToken")));
            failIf(phone == null, 100011, "The phone number has not been verified");
            s = session(r);
        } else {
            phone = phone(str(p, "phone"), null);
            s = sessions.get(num(obj(requestSession(r), "session"), "id", 0));
        }
        failIf(userByPhone(phone) != null, 100013, "This phone number is already registered");
        String email = str(p, "email");
        failIf(email != null && userByEmail(email) != null, 100012, "This e-mail address is already registered");
        JsonObject account = entity("balance", 0, "totalCredit", 0, "totalDebit", 0, "spend", 0,
                "inviteCode", inviteCode(str(p, "forename")), "transactions", new JsonArray());
        accounts.put(num(account, "id", 0), account);
        JsonObject user = entity("username", phone, "verified", v2, "lastLoggedIn", now(), "_password", password,
                "_accountId", num(account, "id", 0));
        long userId = num(user, "id", 0);
        users.put(userId, user);
        p.addProperty("phone", phone);
        JsonObject patient = newPatient(user, p, true);
        if (str(r, "companyName") != null) {
            patient.addProperty("_companyName", str(r, "companyName"));
        }
        JsonElement list = p.get("addresses");
        if (list != null && list.isJsonArray()) {
            for (JsonElement a : list.getAsJsonArray()) {
                JsonObject address = newAddress(userId, a.getAsJsonObject());
                if (!patient.has("_defaultAddressId")) {
                    patient.addProperty("_defaultAddressId", num(address, "id", 0));
                }
            }
        }
        s.addProperty("_userId", userId);
        userTokens.remove(String.valueOf(str(r, "userToken")));
        if (!v2) {
            sendCode(phone);
        }
        BackendServer.log("new account " + userId + " for " + phone);
        return ok("session", sessionView(s), "user", userView(user));
    }

    // ---------------------------------------------------------------- patients

    private JsonObject getPatient(JsonObject r) {
        JsonObject user = user(r);
        JsonObject asked = obj(r, "patient");
        JsonObject patient = null;
        if (num(asked, "id", 0) != 0) {
            patient = ownPatient(user, num(asked, "id", 0));
        } else if (str(asked, "phone") != null) {
            String phone = phone(str(asked, "phone"), null);
            for (JsonObject p : patientsOf(user)) {
                if (phone.equals(str(p, "phone")) && (patient == null || bool(p, "primary"))) {
                    patient = p;
                }
            }
        } else {
            patient = primary(user);
        }
        failIf(patient == null, 100004, "Patient not found");
        return ok("patient", patientView(patient, true), "session", sessionView(session(r)));
    }

    private JsonObject updatePatient(JsonObject r) {
        JsonObject user = user(r);
        JsonObject in = obj(r, "patient");
        JsonObject patient = ownPatient(user, num(in, "id", 0));
        copyPatientFields(in, patient.deepCopy());
        boolean primary = bool(patient, "primary");
        String email = str(in, "email");
        if (email != null && primary) {
            JsonObject other = userByEmail(email);
            failIf(other != null && other != user, 100012, "This e-mail address is already registered");
        }
        String phone = str(in, "phone") == null || str(in, "phone").isEmpty() ? null : phone(str(in, "phone"), null);
        if (phone != null && primary && !phone.equals(str(user, "username"))) {
            failIf(userByPhone(phone) != null, 100013, "This phone number is already registered");
        }
        JsonObject defaultAddress = obj(in, "defaultAddress");
        if (defaultAddress != null) {
            JsonObject address = addresses.get(num(defaultAddress, "id", 0));
            failIf(address == null || num(address, "_userId", 0) != num(user, "id", 0), 100004, "Address not found");
            primary(user).addProperty("_defaultAddressId", num(address, "id", 0));
        }
        copyPatientFields(in, patient);
        if (phone != null) {
            patient.addProperty("phone", phone);
        }
        if (primary) {
            copy(patient, user, NAMES);
            if (!str(patient, "phone").equals(str(user, "username"))) {
                sendCode(str(patient, "phone")); // a new number is confirmed with VerifyAccount
            }
            user.addProperty("username", str(patient, "phone"));
        }
        String newPassword = str(obj(in, "user"), "password");
        if (newPassword != null && primary) {
            user.addProperty("_password", password(newPassword));
        }
        return ok("patient", patientView(patient, true), "session", sessionView(session(r)));
    }

    private JsonObject getPatients(JsonObject r) {
        List<JsonObject> list = patientsOf(user(r));
        list.sort(Comparator.comparingLong((JsonObject p) -> num(p, "created", 0)).thenComparingLong(p -> num(p, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : page(list, obj(r, "pager"))) {
            out.add(patientView(p, true));
        }
        return ok("patients", out);
    }

    private JsonObject addPatient(JsonObject r) {
        JsonObject in = obj(r, "patient");
        failIf(in == null, 100002, "patient is required");
        required(in, "forename");
        required(in, "surname");
        return ok("patient", patientView(newPatient(user(r), in, false), true));
    }

    private JsonObject deletePatients(JsonObject r) {
        JsonObject user = user(r);
        List<JsonObject> gone = new ArrayList<>();
        for (JsonElement e : arrayOf(r, "patients")) {
            JsonObject p = ownPatient(user, num(e.getAsJsonObject(), "id", 0));
            failIf(bool(p, "primary"), 100002, "The account holder cannot be removed");
            gone.add(p);
        }
        for (JsonObject p : gone) {
            patients.remove(num(p, "id", 0));
        }
        return ok();
    }

    /** Links the account holder to the company bundle whose phone list holds their number. */
    private JsonObject addPatientBundle(JsonObject r) {
        JsonObject patient = primary(user(r));
        for (JsonObject company : companies) {
            for (JsonElement b : company.getAsJsonArray("bundles")) {
                for (JsonElement phone : b.getAsJsonObject().getAsJsonArray("phones")) {
                    if (phone.getAsString().equals(str(patient, "phone"))) {
                        patient.addProperty("_bundleId", str(b.getAsJsonObject(), "id"));
                        return ok("patient", patientView(patient, true));
                    }
                }
            }
        }
        throw new ApiError(100004, "No company plan lists this phone number");
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject saveAddress(JsonObject r, boolean update) {
        JsonObject user = user(r);
        JsonObject in = obj(r, "address");
        required(in, "line1");
        required(in, "postCode");
        JsonObject address;
        if (update) {
            address = ownAddress(user, num(in, "id", 0));
            copy(in, address, ADDRESS);
        } else {
            address = newAddress(num(user, "id", 0), in);
            JsonObject primary = primary(user);
            if (!addresses.containsKey(num(primary, "_defaultAddressId", 0))) {
                primary.addProperty("_defaultAddressId", num(address, "id", 0));
            }
        }
        return ok("address", addressView(address));
    }

    private JsonObject deleteAddresses(JsonObject r) {
        JsonObject user = user(r);
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : arrayOf(r, "addresses")) {
            ids.add(num(ownAddress(user, num(e.getAsJsonObject(), "id", 0)), "id", 0));
        }
        for (Long id : ids) {
            addresses.remove(id);
        }
        return ok();
    }

    private JsonObject getAllAddresses(JsonObject r) {
        JsonArray out = new JsonArray();
        long userId = num(user(r), "id", 0);
        for (JsonObject a : addresses.values()) {
            if (num(a, "_userId", 0) == userId) {
                out.add(addressView(a));
            }
        }
        return ok("addresses", out);
    }

    // ---------------------------------------------------------------- cards, products, credit

    private JsonObject getPayments(JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : cardsOf(user(r))) {
            out.add(pub(c));
        }
        // No cards: the key is left out, which the app reads as "none".
        return out.size() == 0 ? ok() : ok("payments", out);
    }

    private JsonObject addPayment(JsonObject r) {
        JsonObject user = user(r);
        JsonObject in = obj(r, "payment");
        String number = String.valueOf(str(in, "cardNumber")).replaceAll("[\\s-]", "");
        failIf(!number.matches("\\d{13,19}") || !luhn(number), 100020, "The card number is not valid");
        String expiry = String.valueOf(str(in, "expiryDate")).replace(" ", "");
        failIf(!expiry.matches("(0[1-9]|1[0-2])/(\\d{2}|\\d{4})"), 100020, "The expiry date is not valid");
        int month = Integer.parseInt(expiry.substring(0, 2)), year = Integer.parseInt(expiry.substring(3));
        Calendar c = Calendar.getInstance(LONDON);
        int nowMonths = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) + 1;
        failIf((year < 100 ? 2000 + year : year) * 12 + month < nowMonths, 100020, "The card has expired");
        failIf(!String.valueOf(str(in, "cvv")).matches("\\d{3,4}"), 100020, "The security code is not valid");
        String network = network(number), last4 = number.substring(number.length() - 4);
        JsonObject card = entity("type", "card", "cardNetwork", network, "label", network + " ending " + last4,
                "cardNumber", "**** **** **** " + last4, "expiryDate", expiry, "user", json("id", num(user, "id", 0)),
                "_userId", num(user, "id", 0));
        long id = num(card, "id", 0);
        cards.put(id, card);
        JsonObject primary = primary(user);
        if (!cards.containsKey(num(primary, "_defaultPaymentId", 0))) {
            primary.addProperty("_defaultPaymentId", id);
        }
        return ok("payment", pub(card));
    }

    private JsonObject deletePayments(JsonObject r) {
        JsonObject user = user(r);
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : arrayOf(r, "payments")) {
            ids.add(num(ownCard(user, num(e.getAsJsonObject(), "id", 0)), "id", 0));
        }
        for (Long id : ids) {
            cards.remove(id);
        }
        return ok();
    }

    private JsonObject updatePayment(JsonObject r) {
        JsonObject user = user(r);
        JsonObject card = ownCard(user, idOf(r, "payment"));
        if (bool(r, "makeDefault")) {
            primary(user).addProperty("_defaultPaymentId", num(card, "id", 0));
        }
        return ok("payment", pub(card));
    }

    /** A promo code, or another account's invite code (both accounts are credited). */
    private JsonObject applyCode(JsonObject r) {
        JsonObject user = user(r);
        JsonObject account = accountOf(user);
        failIf(idOf(r, "account") != 0 && idOf(r, "account") != num(account, "id", 0), 100004, "Account not found");
        String code = required(r, "code").trim().toUpperCase(Locale.ROOT);
        JsonArray used = account.has("_usedCodes") ? account.getAsJsonArray("_usedCodes") : new JsonArray();
        account.add("_usedCodes", used);
        if (promoCodes.containsKey(code)) {
            failIf(used.contains(new JsonPrimitive(code)), 100031, "This code has already been used");
            used.add(code);
            credit(account, promoCodes.get(code), "Promo code " + code);
            return ok("account", pub(account));
        }
        for (JsonObject owner : accounts.values()) {
            if (code.equals(str(owner, "inviteCode"))) {
                failIf(owner == account, 100032, "You cannot use your own invite code");
                failIf(account.has("invitedBy"), 100031, "An invite code has already been used");
                JsonObject ownerUser = null;
                for (JsonObject u : users.values()) {
                    if (num(u, "_accountId", 0) == num(owner, "id", 0)) {
                        ownerUser = u;
                    }
                }
                account.add("invitedBy", json("id", num(ownerUser, "id", 0)));
                credit(account, Long.parseLong(property("qure.invite.user.amount")), "Invite code " + code);
                credit(owner, Long.parseLong(property("qure.invite.owner.amount")), "Friend joined with your code");
                BackendServer.log("push to user " + num(ownerUser, "id", 0) + " [CAD]: credit added for inviting a friend");
                return ok("account", pub(account));
            }
        }
        throw new ApiError(100030, "This code is not valid");
    }

    // ---------------------------------------------------------------- appointments

    private JsonObject addAppointment(JsonObject r) {
        JsonObject user = user(r);
        JsonObject in = obj(r, "appointment");
        failIf(in == null, 100002, "appointment is required");
        JsonObject patient = ownPatient(user, idOf(in, "patient"));
        String type = str(in, "type") == null ? "inPerson" : str(in, "type");
        String prac = str(in, "practitionerType") == null ? "doctor" : str(in, "practitionerType");
        String urgency = str(in, "urgencyType") == null ? "ASAP" : str(in, "urgencyType");
        if (!Arrays.asList("inPerson", "phone", "delivery").contains(type)
                || !Arrays.asList("doctor", "physio", "healthcheck").contains(prac)
                || !Arrays.asList("ASAP", "SCHEDULED", "PREMIUM").contains(urgency)) {
            throw new ApiError(100002, "Unknown appointment type");
        }
        Long date = in.has("date") ? num(in, "date", 0) : null;
        failIf(date == null && urgency.equals("SCHEDULED") && !bool(in, "travelCertificate"), 100002, "A date is needed");
        List<Long> closed = prac.equals("doctor") ? closingDatesDoctor : closingDates;
        failIf(date != null && (date < now() - HOUR || closed.contains(dayStart(date))), 100042, "This time is not available");
        JsonObject a = entity("type", type, "practitionerType", prac, "urgencyType", urgency, "status", "requested", "date", date);
        long id = num(a, "id", 0);
        copy(in, a, "patientSymptoms", "testType", "deliveryType", "duration", "followupAppointmentId", "travelCertificate");
        a.addProperty("useAccountBalance", bool(in, "useAccountBalance"));
        a.addProperty("phone", str(in, "phone") != null ? str(in, "phone")
                : str(patient, "phone") != null ? str(patient, "phone") : str(user, "username"));
        if (!type.equals("phone")) {
            a.add("address", bookingAddress(user, obj(in, "address")));
        }
        a.addProperty("_patientId", num(patient, "id", 0));
        a.addProperty("_userId", num(user, "id", 0));

        // Price: the main product, then membership or company deal cover, then account credit.
        List<String> codes = productCodes(a, date == null ? now() : date);
        JsonArray items = new JsonArray();
        long cost = 0, main = 0;
        for (String code : codes) {
            JsonObject product = product(code);
            items.add(product.deepCopy());
            cost += num(product, "fixedCost", 0);
            main = main == 0 ? num(product, "fixedCost", 0) : main;
        }
        JsonObject sub = activeSubscription(num(patient, "id", 0));
        String bundleId = str(obj(obj(in, "patient"), "bundle"), "id");
        if (sub != null && (prac.equals("doctor") || prac.equals("physio") && Integer.parseInt(membershipCount(sub, "physio")) > 0)) {
            cost -= main;
            a.addProperty("_subscriptionId", num(sub, "id", 0));
        } else if (bundleId != null && bundleId.equals(str(patient, "_bundleId")) && bundleRemaining(bundleId) > 0) {
            JsonObject deal = matchingDeal(bundle(bundleId), prac, str(a, "testType"));
            if (deal != null) {
                cost -= "discount".equals(str(deal, "dealType")) ? main * Long.parseLong(str(deal, "amount")) / 100 : main;
                a.addProperty("_bundleId", bundleId);
            }
        }
        a.add("products", items);
        a.addProperty("totalCost", cost);
        long fromBalance = 0;
        JsonObject account = accountOf(user);
        if (bool(a, "useAccountBalance")) {
            fromBalance = Math.min(cost, num(account, "balance", 0));
        }
        JsonObject payment = obj(r, "payment");
        JsonObject card = payment == null ? null : ownCard(user, num(payment, "id", 0));
        boolean aetna = str(patient, "planId") != null && str(patient, "memberId") != null;
        failIf(cost - fromBalance > 0 && card == null && !aetna, 100021, "A payment method is needed for this appointment");
        if (fromBalance > 0) {
            credit(account, -fromBalance, "Appointment " + id);
            a.addProperty("_balanceUsed", fromBalance);
        }
        if (card != null) {
            a.addProperty("_cardId", num(card, "id", 0));
        }
        a.add("log", new JsonArray());
        addLog(a, "requested", "Appointment requested", false);
        appointments.put(id, a);
        BackendServer.log("appointment " + id + " requested: " + prac + " " + type + ", " + cost + "p");
        return ok("appointment", appointmentView(a));
    }

    private JsonObject getAppointments(JsonObject r) {
        long userId = num(user(r), "id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : appointments.values()) {
            if (num(a, "_userId", 0) == userId) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> num(a, "created", 0)).thenComparingLong(a -> num(a, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : page(list, obj(r, "pager"))) {
            out.add(appointmentView(a));
        }
        // None: the key is left out, which the app reads as "no appointments".
        return out.size() == 0 ? ok() : ok("appointments", out);
    }

    /** Cancel, call-back request or rating, as the entry says. */
    private JsonObject updateAppointment(JsonObject r) {
        JsonObject user = user(r);
        JsonObject entry = obj(r, "entry");
        JsonObject a = ownAppointment(user, idOf(entry, "appointment"));
        String status = str(a, "status");
        JsonObject rating = obj(entry, "practitionerRating") != null ? obj(entry, "practitionerRating") : obj(entry, "rating");
        if (rating != null) {
            long value = num(rating, "value", 0);
            failIf(!status.equals("finished") || value < 1 || value > 5, 100040, "Only a finished appointment can be rated, from 1 to 5");
            a.add("practitionerRating", entity("value", value, "dataTypeName", "Practitioner", "note", str(rating, "note"),
                    "by", json("id", num(user, "id", 0))));
            JsonObject pr = practitioners.get(num(a, "_practitionerId", 0));
            if (pr != null) {
                long n = num(pr, "ratingCount", 0);
                double avg = pr.get("averageRating").getAsDouble();
                pr.addProperty("averageRating", (avg * n + value) / (n + 1));
                pr.addProperty("ratingCount", n + 1);
            }
        } else if ("cancelled".equals(str(entry, "status"))) {
            failIf(!Arrays.asList("requested", "scheduled", "onMyWay").contains(status), 100040, "It can no longer be cancelled");
            a.addProperty("status", "cancelled");
            String reason = str(entry, "message");
            addLog(a, "cancelled", reason == null ? "Cancelled by the patient" : reason, false);
            refund(a);
            BackendServer.log("push to practitioner [PAC]: appointment " + num(a, "id", 0) + " cancelled by the patient");
        } else if (bool(entry, "requestPractitionerCallback")) {
            failIf(FINAL.contains(status), 100040, "This appointment is over");
            addLog(a, status, "The patient asked the practitioner to call back", true);
            BackendServer.log("push to practitioner [PAP]: patient asks for a call back on " + str(a, "phone"));
        } else {
            throw new ApiError(100002, "Nothing to update");
        }
        return ok("appointment", appointmentView(a));
    }

    /** Moves an appointment on, as the practitioner side would (test hook). */
    void setStatus(long id, String status) {
        JsonObject a = appointments.get(id);
        if (a == null || !STATUSES.contains(status)) {
            throw new IllegalArgumentException("No appointment " + id + " or unknown status " + status);
        }
        a.addProperty("status", status);
        if (!Arrays.asList("requested", "cancelled", "declined").contains(status) && !a.has("_practitionerId")) {
            for (JsonObject p : practitioners.values()) {
                if (str(a, "practitionerType").equals(str(p, "_serves")) && !a.has("_practitionerId")) {
                    a.addProperty("_practitionerId", num(p, "id", 0));
                }
            }
        }
        if (status.equals("onMyWay")) {
            a.addProperty("_eta", now() + HOUR / 2);
        }
        if (status.equals("finished") && !a.has("invoice")) {
            finish(a);
        }
        if (status.equals("cancelled") || status.equals("declined")) {
            refund(a);
        }
        String[][] pushes = {{"scheduled", "DAC", "Your appointment is confirmed"}, {"onMyWay", "OMW", "Your practitioner is on the way"},
                {"arrived", "DAR", "Your practitioner has arrived"}, {"inProgress", "AST", "Your appointment has started"},
                {"finished", "AFI", "Your appointment has finished"}, {"cancelled", "PCA", "Your appointment was cancelled"},
                {"declined", "PCA", "Your appointment could not be taken"}};
        for (String[] p : pushes) {
            if (p[0].equals(status)) {
                addLog(a, status, p[2], false);
                BackendServer.log("push to user " + num(a, "_userId", 0) + " [" + p[1] + "]: " + p[2] + " (appointment " + id + ")");
            }
        }
    }

    /** Gives back the account credit a cancelled appointment had taken. */
    private void refund(JsonObject a) {
        long refund = num(a, "_balanceUsed", 0);
        if (refund > 0) {
            JsonObject account = accounts.get(num(users.get(num(a, "_userId", 0)), "_accountId", 0));
            credit(account, refund, "Refund for appointment " + num(a, "id", 0));
            a.remove("_balanceUsed");
        }
    }

    /** Finished: invoice (card charged for what credit and cover left), notes and test record. */
    private void finish(JsonObject a) {
        long id = num(a, "id", 0);
        JsonObject pr = practitioners.get(num(a, "_practitionerId", 0));
        if (pr != null) {
            String k = str(a, "type").equals("phone") ? "phoneAppointmentCount" : "appointmentCount";
            pr.addProperty(k, num(pr, k, 0) + 1);
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            items.add(entity("name", str(product, "name"), "value", num(product, "fixedCost", 0), "type", "charge"));
        }
        JsonObject invoice = entity("total", num(a, "totalCost", 0), "items", items);
        long due = num(a, "totalCost", 0) - num(a, "_balanceUsed", 0);
        JsonObject card = cards.get(num(a, "_cardId", 0));
        if (due <= 0 || card != null && billing.charge(card, due, "appointment " + id)) {
            invoice.add("settled", entity("value", Math.max(due, 0), "type", "payment"));
            JsonObject account = accounts.get(num(users.get(num(a, "_userId", 0)), "_accountId", 0));
            account.addProperty("spend", num(account, "spend", 0) + Math.max(due, 0));
        }
        a.add("invoice", invoice);
        a.add("proforma", json("id", nextId(), "created", now()));
        if (str(a, "testType") != null) {
            boolean posted = str(a, "type").equals("delivery");
            a.add("testResults", single(json("status", "processed", "barcode", "QB" + id, "dateTaken", now(), "lastUpdated", now(),
                    "outboundTrackingId", posted ? "RM" + id + "GB" : null, "inboundTrackingId", posted ? "RM" + (id + 1) + "GB" : null)));
        }
        BackendServer.log("push to user " + num(a, "_userId", 0) + " [IRE]: invoice " + num(invoice, "id", 0) + " ready"
                + (invoice.has("settled") ? "" : ", payment outstanding"));
    }

    /** The laboratory's verified result on a finished test (test hook). */
    void setTestResult(long id, String result) {
        JsonObject a = appointments.get(id);
        if (a == null || !a.has("testResults")) {
            throw new IllegalArgumentException("Appointment " + id + " has no test to report");
        }
        JsonObject t = a.getAsJsonArray("testResults").get(0).getAsJsonObject();
        t.addProperty("status", "verified");
        t.addProperty("result", result);
        t.addProperty("dataReceived", now());
        t.addProperty("lastUpdated", now());
        BackendServer.log("push to user " + num(a, "_userId", 0) + ": your test result is ready (appointment " + id + ")");
    }

    // ---------------------------------------------------------------- memberships and deals

    private JsonObject getAllSubscriptions(JsonObject r) {
        JsonObject user = user(r);
        long patientId = idOf(r, "patient");
        // The account holder's own patient stands for the whole account: every membership is listed.
        if (patientId != 0 && bool(ownPatient(user, patientId), "primary")) {
            patientId = 0;
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : subscriptions.values()) {
            expire(s);
            if (num(s, "_userId", 0) == num(user, "id", 0) && !"expired".equals(str(s, "status"))
                    && (patientId == 0 || s.getAsJsonArray("_patientIds").contains(new JsonPrimitive(patientId)))) {
                out.add(pub(s));
            }
        }
        return ok("subscriptions", out);
    }

    private JsonObject getSubscription(JsonObject r) {
        JsonObject s = ownSubscription(user(r), idOf(r, "subscription"));
        JsonArray list = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("_patientIds")) {
            JsonObject p = patients.get(id.getAsLong());
            if (p != null) {
                list.add(patientView(p, true));
            }
        }
        return ok("subscription", pub(s), "patients", list);
    }

    private JsonObject addSubscription(JsonObject r) {
        JsonObject user = user(r);
        String type = required(r, "type");
        failIf(!PLANS.contains(type), 100002, "Unknown membership type " + type);
        JsonElement in = r.has("patient") ? r.get("patient") : r.get("patients");
        JsonArray ids = new JsonArray();
        for (JsonElement e : in == null ? new JsonArray() : in.isJsonArray() ? in.getAsJsonArray() : single(in)) {
            JsonObject p = ownPatient(user, num(e.getAsJsonObject(), "id", 0));
            failIf(activeSubscription(num(p, "id", 0)) != null, 100050, str(p, "forename") + " already has a membership");
            ids.add(num(p, "id", 0));
        }
        boolean family = type.startsWith("family");
        failIf(family ? ids.size() < 2 : ids.size() != 1, 100002, family ? "Pick at least two patients" : "Pick one patient");
        String name = family ? "Family standard " + (type.endsWith("Monthly") ? "monthly" : "yearly") + " (" + ids.size() + " patients)"
                : "Subscription standard " + (type.endsWith("Monthly") ? "monthly" : "yearly");
        JsonObject product = null;
        for (JsonObject p : products) {
            product = name.equals(str(p, "name")) ? p : product;
        }
        failIf(product == null, 100002, "No membership plan for " + ids.size() + " patients");
        JsonObject card = ownCard(user, idOf(r, "payment"));
        failIf(!billing.charge(card, num(product, "fixedCost", 0), name), 100051, "The card payment was not taken");
        Calendar end = Calendar.getInstance(LONDON);
        end.add(type.endsWith("Monthly") ? Calendar.MONTH : Calendar.YEAR, 1);
        JsonObject s = json("id", nextId(), "created", now(), "startDate", now(), "endDate", end.getTimeInMillis(), "type", type,
                "status", "active", "group", family ? "family" : "individual", "stripeRef", "sub_" + token().substring(0, 14),
                "_userId", num(user, "id", 0), "_cardId", num(card, "id", 0), "_patientIds", ids);
        subscriptions.put(num(s, "id", 0), s);
        BackendServer.log("e-mail to " + str(user, "email") + ": receipt for " + name + ", " + num(product, "fixedCost", 0) + "p");
        return ok("subscription", pub(s));
    }

    private JsonObject cancelSubscription(JsonObject r) {
        JsonObject s = ownSubscription(user(r), idOf(r, "subscription"));
        s.addProperty("status", "expired");
        s.addProperty("endDate", now());
        return ok("subscription", pub(s));
    }

    private JsonObject getCompany(JsonObject r) {
        session(r);
        String bundleId = str(obj(r, "bundle"), "id");
        for (JsonObject c : companies) {
            for (JsonElement b : c.getAsJsonArray("bundles")) {
                if (str(b.getAsJsonObject(), "id").equals(bundleId)) {
                    return ok("company", pub(c));
                }
            }
        }
        throw new ApiError(100004, "No company has this plan");
    }

    private JsonObject requestB2B(JsonObject r) {
        JsonObject user = user(r);
        JsonObject b = entity("companyName", required(r, "companyName"), "userId", num(user, "id", 0));
        b2bRequests.add(b);
        BackendServer.log("e-mail to the business team: " + str(user, "username") + " asks for a plan for " + str(b, "companyName"));
        return ok();
    }

    private JsonObject addPatientNumber(JsonObject r) {
        user(r);
        String phone = phone(str(r, "phone"), null);
        JsonObject b = bundle(str(obj(r, "bundle"), "id"));
        failIf(b == null, 100004, "No company has this plan");
        b.getAsJsonArray("phones").add(phone);
        return ok();
    }

    /** count as the app reads it: membership doctor "0" = covered, physio and company = left. */
    private JsonObject checkAvailability(JsonObject r) {
        JsonObject user = user(r);
        JsonObject subIn = obj(r, "subscription");
        String bundleId = str(obj(r, "bundle"), "id");
        String count;
        if (subIn != null) {
            JsonObject s = ownSubscription(user, num(subIn, "id", 0));
            failIf(!isActive(s), 100004, "This membership is not active");
            count = membershipCount(s, String.valueOf(str(r, "dealType")));
        } else if (bundleId != null) {
            failIf(!bundleId.equals(str(primary(user), "_bundleId")), 100004, "This plan is not on your account");
            count = String.valueOf(bundleRemaining(bundleId));
        } else {
            throw new ApiError(100002, "subscription or bundle is required");
        }
        return ok("count", count);
    }

    private String membershipCount(JsonObject s, String dealType) {
        if (!dealType.equals("physio")) {
            return "0";
        }
        long used = 0, monthStart = monthStart();
        for (JsonObject a : appointments.values()) {
            if (num(a, "_subscriptionId", 0) == num(s, "id", 0) && "physio".equals(str(a, "practitionerType"))
                    && !"cancelled".equals(str(a, "status")) && num(a, "created", 0) >= monthStart) {
                used++;
            }
        }
        return String.valueOf(Math.max(0, 1 - used));
    }

    private long bundleRemaining(String bundleId) {
        long used = 0;
        for (JsonObject a : appointments.values()) {
            if (bundleId.equals(str(a, "_bundleId")) && !"cancelled".equals(str(a, "status"))) {
                used++;
            }
        }
        return Math.max(0, num(bundle(bundleId), "_sessions", 0) - used);
    }

    private JsonObject matchingDeal(JsonObject bundle, String prac, String testType) {
        for (JsonElement e : bundle.getAsJsonArray("deals")) {
            JsonObject d = e.getAsJsonObject();
            boolean covid = testType != null && testType.startsWith("covid");
            if (covid ? "covidTest".equals(str(d, "target")) && (str(d, "subCategory") == null || testType.equals(str(d, "subCategory")))
                    : prac.equals(str(d, "target"))) {
                return d;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- opening times

    private JsonObject asapTimes(JsonObject r) {
        session(r);
        String type = str(r, "type") == null ? "" : str(r, "type");
        int[] h = hours.get(type);
        failIf(h == null, 100002, "Unknown service " + type);
        Calendar c = Calendar.getInstance(LONDON);
        int nowMin = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        boolean closedToday = closingDates.contains(dayStart(now()));
        int from = Math.max(h[0] * 60, (nowMin + 60 + 9) / 10 * 10);
        // ASAP while open and a slot is still left today (the physio screen then shows the next one).
        boolean open = !closedToday && nowMin >= h[0] * 60 && nowMin < h[1] * 60 && from < h[1] * 60;
        JsonArray today = new JsonArray();
        if (open) {
            today.add(slot(type, -1));
        }
        for (int m = from; !closedToday && m < h[1] * 60; m += 30) {
            today.add(slot(type, m));
        }
        JsonArray tomorrow = new JsonArray();
        for (int m = h[0] * 60; m < h[1] * 60; m += 30) {
            tomorrow.add(slot(type, m));
        }
        JsonObject res = ok();
        if (today.size() > 0) {
            res.add("openingTimesForToday", today);
        }
        res.add("openingTimesForTomorrow", tomorrow);
        res.addProperty("asapAvailable", open);
        res.addProperty("asapMessage", open ? (type.equals("general") ? "Within 30 minutes" : "Within 2 hours")
                : "Next available: tomorrow " + h[0] + ":00");
        res.add("closingDates", longs(closingDates));
        res.add("closingDatesDoctor", longs(closingDatesDoctor));
        return res;
    }

    private JsonObject priorityTimes(JsonObject r) {
        session(r);
        int[] h = hours.get("priority");
        int hour = Calendar.getInstance(LONDON).get(Calendar.HOUR_OF_DAY);
        JsonObject res = ok();
        res.addProperty("priorityAvailable", hour < h[1]);
        if (hour < h[0]) {
            res.addProperty("priorityMessage", "Priority visits start at " + h[0] + ":00 today");
            res.addProperty("timeIndex", String.valueOf(h[0]));
        } else {
            res.addProperty("priorityMessage", hour < h[1] ? "Within 2 hours" : "Closed until " + h[0] + ":00 tomorrow");
        }
        return res;
    }

    /** A time slot at minutes past midnight (-1 = ASAP); early doctor slots are priority ones. */
    private JsonObject slot(String type, int minutes) {
        boolean priority = type.equals("doctor") && minutes >= 0 && minutes < 600;
        String time = minutes / 60 + ":" + String.format("%02d", minutes % 60) + (priority ? " priority" : "");
        return json("id", Math.max(minutes, 0), "time", minutes < 0 ? "ASAP" : time, "isOpen", true, "isPriority", priority,
                "timeIndex", Math.max(minutes, 0) / 60.0, "created", now());
    }

    private JsonObject services() {
        JsonArray out = new JsonArray();
        Calendar c = Calendar.getInstance(LONDON);
        for (Map.Entry<String, int[]> e : hours.entrySet()) {
            int[] h = e.getValue();
            out.add(json("type", e.getKey().isEmpty() ? "physio" : e.getKey(), "opens", h[0] + ":00", "closes", h[1] + ":00",
                    "open", c.get(Calendar.HOUR_OF_DAY) >= h[0] && c.get(Calendar.HOUR_OF_DAY) < h[1]));
        }
        return ok("services", out);
    }

    // ---------------------------------------------------------------- downloads and reCAPTCHA

    /** parameters: kind/query/id[/send]; "/send" e-mails the PDF, otherwise it is kept to fetch. */
    private JsonObject generateDownload(JsonObject r) {
        JsonObject user = user(r);
        String parameters = required(obj(r, "download"), "parameters");
        String[] p = parameters.split("/");
        failIf(p.length < 3 || !p[1].equals("query") || !p[2].matches("\\d+"), 100002, "Bad download parameters " + parameters);
        String kind = p[0];
        long id = Long.parseLong(p[2]);
        JsonObject a = null;
        for (JsonObject x : appointments.values()) {
            if (num(x, "id", 0) == id || num(obj(x, "invoice"), "id", -1) == id || num(obj(x, "proforma"), "id", -1) == id) {
                a = num(x, "_userId", 0) == num(user, "id", 0) ? x : a;
            }
        }
        failIf(a == null, 100004, "Nothing to download for " + parameters);
        JsonObject patient = patients.get(num(a, "_patientId", 0));
        String who = patient == null ? "" : str(patient, "forename") + " " + str(patient, "surname");
        List<String> lines = new ArrayList<>();
        lines.add("Patient: " + who + (patient != null ? ", born " + str(patient, "dateOfBirth") : ""));
        lines.add("Appointment " + num(a, "id", 0) + ": " + str(a, "practitionerType") + " " + str(a, "type") + ", " + str(a, "status"));
        String title;
        JsonObject result = a.has("testResults") ? a.getAsJsonArray("testResults").get(0).getAsJsonObject() : null;
        if (kind.equals("invoice") && a.has("invoice")) {
            title = "Invoice " + num(obj(a, "invoice"), "id", 0);
            for (JsonElement e : a.getAsJsonArray("products")) {
                lines.add(str(e.getAsJsonObject(), "name") + ": " + money(num(e.getAsJsonObject(), "fixedCost", 0)));
            }
            lines.add("Total: " + money(num(a, "totalCost", 0)) + (obj(a, "invoice").has("settled") ? " (paid)" : " (due)"));
        } else if (kind.equals("proforma") && a.has("proforma")) {
            title = "Consultation notes";
            JsonObject pr = practitioners.get(num(a, "_practitionerId", 0));
            lines.add("Practitioner: " + (pr == null ? "-" : str(obj(pr, "user"), "forename") + " " + str(obj(pr, "user"), "surname")));
            lines.add("Symptoms: " + (str(a, "patientSymptoms") == null ? "-" : str(a, "patientSymptoms")));
        } else if (kind.matches("testresult|travelcertificate") && result != null && "verified".equals(str(result, "status"))) {
            title = kind.equals("testresult") ? "Test result" : "Travel certificate";
            lines.add("Test: " + str(a, "testType") + ", sample " + str(result, "barcode"));
            lines.add("Result: " + str(result, "result"));
        } else {
            throw new ApiError(100041, "This document is not ready yet");
        }
        byte[] pdf = Pdf.build(title, lines);
        if (p.length > 3 && p[3].equals("send")) {
            BackendServer.log("e-mail to " + str(user, "email") + ": " + title + " attached (" + pdf.length + " bytes)");
            return ok();
        }
        String token = token();
        files.put(token, pdf);
        JsonObject d = json("id", nextId(), "created", now(), "parameters", parameters, "status", downloadsReady ? "ready" : "pending",
                "url", downloadsReady ? base + "/downloads/" + token + ".pdf" : null, "_userId", num(user, "id", 0), "_token", token);
        downloads.put(num(d, "id", 0), d);
        return ok("download", pub(d));
    }

    private JsonObject getDownloads(JsonObject r) {
        long userId = num(user(r), "id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : downloads.values()) {
            if (num(d, "_userId", 0) == userId) {
                list.add(0, d);
            }
        }
        JsonArray out = array(page(list, obj(r, "pager")));
        return out.size() == 0 ? ok() : ok("downloads", out);
    }

    /** The PDF behind a download link, for the signed-in owner only (cookie session.id). */
    byte[] file(String token, long cookieSession) {
        JsonObject s = sessions.get(cookieSession);
        for (JsonObject d : downloads.values()) {
            if (token.equals(str(d, "_token")) && s != null && num(s, "_userId", -1) == num(d, "_userId", 0)) {
                return files.get(token);
            }
        }
        return null;
    }

    /** siteverify: a non-empty token with the secret passes once; a reused token fails. */
    JsonObject siteverify(Map<String, String> q) {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String token = q.get("response");
        JsonArray errors = new JsonArray();
        // Any non-empty secret passes in this stub, unlike the reCAPTCHA siteverify service, which
        // also checks the secret against the site's key and answers invalid-input-secret when it
        // does not match.
        if (q.get("secret") == null || q.get("secret").isEmpty()) {
            errors.add("missing-input-secret");
        }
        if (token == null || token.isEmpty()) {
            errors.add("missing-input-response");
        } else if (!usedCaptchas.add(token)) {
            errors.add("timeout-or-duplicate");
        }
        // Here challenge_ts is the time of this check and hostname is always 127.0.0.1. The
        // reCAPTCHA service instead reports when the challenge was loaded and the host of the site
        // where it was solved.
        JsonObject res = json("success", errors.size() == 0, "challenge_ts", utc.format(new java.util.Date()), "hostname", "127.0.0.1");
        if (errors.size() > 0) {
            res.add("error-codes", errors);
        }
        return res;
    }

    // ---------------------------------------------------------------- views

    private JsonObject authSessionView(JsonObject s) {
        return json("id", s.get("id"), "created", s.get("created"), "expires", s.get("expires"), "longTerm", s.get("longTerm"));
    }

    private JsonObject sessionView(JsonObject s) {
        JsonObject user = users.get(num(s, "_userId", 0));
        return json("id", s.get("id"), "created", s.get("created"), "expires", s.get("expires"), "platform", s.get("platform"),
                "deleted", false, "user", user == null ? null : userView(user));
    }

    private JsonObject userView(JsonObject u) {
        return pub(u);
    }

    private JsonObject patientView(JsonObject p, boolean full) {
        JsonObject v = pub(p);
        long id = num(p, "id", 0);
        v.addProperty("hasMembership", activeSubscription(id) != null);
        long count = 0, phone = 0, cancelled = 0, last = 0;
        boolean active = false;
        for (JsonObject a : appointments.values()) {
            if (num(a, "_patientId", 0) == id) {
                count++;
                phone += str(a, "type").equals("phone") ? 1 : 0;
                cancelled += str(a, "status").equals("cancelled") ? 1 : 0;
                active |= !FINAL.contains(str(a, "status"));
                last = Math.max(last, num(a, "created", 0));
            }
        }
        v.addProperty("hasActiveAppointment", active);
        v.addProperty("appointmentCount", count);
        v.addProperty("phoneAppointmentCount", phone);
        v.addProperty("cancellationCount", cancelled);
        if (last > 0) {
            v.addProperty("lastAppointment", last);
        }
        JsonObject user = users.get(num(p, "_userId", 0));
        JsonObject bundle = bundle(str(p, "_bundleId"));
        if (bundle != null) {
            v.add("bundle", pub(bundle));
        }
        if (!full || user == null) {
            return v;
        }
        v.add("user", userView(user));
        v.add("account", pub(accountOf(user)));
        JsonObject primary = primary(user);
        JsonObject address = addresses.get(num(primary, "_defaultAddressId", 0));
        if (address != null) {
            v.add("defaultAddress", addressView(address));
        }
        JsonObject card = cards.get(num(primary, "_defaultPaymentId", 0));
        if (card != null) {
            v.add("defaultPayment", pub(card));
        }
        return v;
    }

    private JsonObject addressView(JsonObject a) {
        JsonObject v = pub(a);
        JsonObject user = users.get(num(a, "_userId", 0));
        v.addProperty("isDefaultAddress", user != null && num(primary(user), "_defaultAddressId", 0) == num(a, "id", 0));
        return v;
    }

    private JsonObject appointmentView(JsonObject a) {
        JsonObject v = pub(a);
        JsonObject patient = patients.get(num(a, "_patientId", 0));
        if (patient != null) {
            v.add("patient", patientView(patient, false));
        }
        JsonObject pr = practitioners.get(num(a, "_practitionerId", 0));
        if (pr != null) {
            v.add("practitioner", pub(pr));
        }
        if (a.has("_eta") && v.has("log")) {
            for (JsonElement e : v.getAsJsonArray("log")) {
                if ("onMyWay".equals(str(e.getAsJsonObject(), "status"))) {
                    e.getAsJsonObject().addProperty("eta", num(a, "_eta", 0));
                }
            }
        }
        return v;
    }

    // ---------------------------------------------------------------- store helpers

    private JsonObject newPatient(JsonObject user, JsonObject in, boolean primary) {
        JsonObject p = entity("primary", primary);
        long id = num(p, "id", 0);
        p.addProperty("authorised", primary || bool(in, "authorised"));
        p.addProperty("underage", bool(in, "underage"));
        p.addProperty("_userId", num(user, "id", 0));
        if (str(in, "phone") != null) {
            p.addProperty("phone", str(in, "phone"));
        }
        copyPatientFields(in, p);
        if (primary) {
            copy(p, user, NAMES);
        }
        patients.put(id, p);
        return p;
    }

    private void copyPatientFields(JsonObject in, JsonObject p) {
        copy(in, p, "forename", "surname", "email", "gender", "relationship", "underage", "authorised", "planId", "memberId", "isNotified");
        failIf(p.has("email") && !str(p, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 100002, "The e-mail address is not valid");
        if (str(in, "dateOfBirth") != null) {
            p.addProperty("dateOfBirth", dateOfBirth(str(in, "dateOfBirth")));
        }
    }

    private JsonObject newAddress(long userId, JsonObject in) {
        JsonObject a = entity();
        long id = num(a, "id", 0);
        copy(in, a, ADDRESS);
        if (!a.has("label")) {
            a.addProperty("label", str(a, "line1") + ", " + str(a, "postCode"));
        }
        a.add("user", json("id", userId));
        a.addProperty("_userId", userId);
        addresses.put(id, a);
        return a;
    }

    /** A saved address by id, an address typed for this booking, or the default address. */
    private JsonObject bookingAddress(JsonObject user, JsonObject in) {
        if (num(in, "id", 0) != 0) {
            return addressView(ownAddress(user, num(in, "id", 0)));
        }
        if (str(in, "line1") != null && str(in, "postCode") != null) {
            JsonObject a = json();
            copy(in, a, ADDRESS);
            return a;
        }
        JsonObject a = addresses.get(num(primary(user), "_defaultAddressId", 0));
        failIf(a == null, 100002, "An address is needed for this appointment");
        return addressView(a);
    }

    private List<String> productCodes(JsonObject a, long when) {
        Calendar c = Calendar.getInstance(LONDON);
        c.setTimeInMillis(when);
        int dow = c.get(Calendar.DAY_OF_WEEK), hour = c.get(Calendar.HOUR_OF_DAY);
        boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
        boolean special = property("qure.special.rate.dates").contains(
                String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        String prac = str(a, "practitionerType"), type = str(a, "type"), test = String.valueOf(str(a, "testType"));
        String premiumDelivery = "premiumDelivery".equals(str(a, "deliveryType")) ? "P" : "";
        String duration = String.valueOf(str(a, "duration"));
        List<String> codes = new ArrayList<>();
        if (test.equals("covidSwab")) {
            codes.add(type.equals("inPerson") ? "IPCC" : "COV" + premiumDelivery);
        } else if (test.equals("covidAntibody")) {
            codes.add("COVA" + premiumDelivery);
        } else if (test.startsWith("healthcheck")) {
            codes.add(test.endsWith("gold") ? "HCGP" : "HCBP");
        } else if (prac.equals("physio")) {
            String size = duration.equals("FortyFive") ? "FU45" : duration.equals("Sixty") ? "FU60" : "C";
            codes.add((weekend || special ? "ND" : "D") + "P" + size);
        } else if (type.equals("phone")) {
            codes.add(weekend || special || hour >= 18 || hour < 11 ? "NDP" : "DPH");
        } else if ("PREMIUM".equals(str(a, "urgencyType"))) {
            codes.add(special ? "XSAP" : weekend ? "XWAP" : "XDAP");
        } else {
            codes.add(special ? "SAP" : weekend ? "WAP" : hour >= 20 || hour < 8 ? "NDA" : "DAP");
        }
        if (bool(a, "travelCertificate")) {
            codes.add("TCC");
        }
        return codes;
    }

    private JsonObject product(String code) {
        for (JsonObject p : products) {
            if (code.equals(str(p, "code"))) {
                return p;
            }
        }
        throw new ApiError(100002, "No product " + code);
    }

    private String property(String name) {
        for (JsonObject p : properties) {
            if (name.equals(str(p, "name"))) {
                return str(p, "value");
            }
        }
        return "";
    }

    private void addLog(JsonObject a, String status, String message, boolean callback) {
        a.getAsJsonArray("log").add(entity("status", status, "message", message, "requestPractitionerCallback", callback));
    }

    private void credit(JsonObject account, long pence, String name) {
        account.addProperty("balance", num(account, "balance", 0) + pence);
        String total = pence >= 0 ? "totalCredit" : "totalDebit";
        account.addProperty(total, num(account, total, 0) + Math.abs(pence));
        account.getAsJsonArray("transactions").add(entity("name", name, "value", pence, "type", pence >= 0 ? "credit" : "debit"));
    }

    private void sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        BackendServer.log("SMS to " + phone + ": your verification code is " + code);
    }

    private void checkCode(String phone, String code) {
        failIf(code == null || !code.equals(smsCodes.get(phone)), 100011, "Wrong verification code");
        smsCodes.remove(phone);
    }

    JsonObject activeSubscription(long patientId) {
        for (JsonObject s : subscriptions.values()) {
            if (isActive(s) && s.getAsJsonArray("_patientIds").contains(new JsonPrimitive(patientId))) {
                return s;
            }
        }
        return null;
    }

    private boolean isActive(JsonObject s) {
        expire(s);
        return "active".equals(str(s, "status"));
    }

    private void expire(JsonObject s) {
        if (num(s, "endDate", 0) <= now()) {
            s.addProperty("status", "expired");
        }
    }

    private JsonObject bundle(String id) {
        for (JsonObject c : companies) {
            for (JsonElement b : c.getAsJsonArray("bundles")) {
                if (id != null && id.equals(str(b.getAsJsonObject(), "id"))) {
                    return b.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The session named in the request, or 100027 (signed out / expired). */
    private JsonObject session(JsonObject r) {
        JsonObject s = sessions.get(idOf(r, "session"));
        failIf(s == null || num(s, "expires", 0) < now(), 100027, "The session has expired");
        return s;
    }

    private JsonObject user(JsonObject r) {
        JsonObject u = users.get(num(session(r), "_userId", 0));
        failIf(u == null, 100027, "Not signed in");
        return u;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u, "username"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (email.trim().equalsIgnoreCase(str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    List<JsonObject> patientsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : patients.values()) {
            if (num(p, "_userId", 0) == num(user, "id", 0)) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject primary(JsonObject user) {
        for (JsonObject p : patientsOf(user)) {
            if (bool(p, "primary")) {
                return p;
            }
        }
        throw new ApiError(100004, "The account has no account holder");
    }

    private List<JsonObject> cardsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cards.values()) {
            if (num(c, "_userId", 0) == num(user, "id", 0)) {
                list.add(c);
            }
        }
        return list;
    }

    JsonObject accountOf(JsonObject user) {
        return accounts.get(num(user, "_accountId", 0));
    }

    private JsonObject own(Map<Long, JsonObject> table, JsonObject user, long id, String what) {
        JsonObject x = table.get(id);
        failIf(x == null || num(x, "_userId", 0) != num(user, "id", 0), 100004, what + " " + id + " not found");
        return x;
    }

    private JsonObject ownPatient(JsonObject user, long id) {
        return own(patients, user, id, "Patient");
    }

    private JsonObject ownAddress(JsonObject user, long id) {
        return own(addresses, user, id, "Address");
    }

    private JsonObject ownCard(JsonObject user, long id) {
        return own(cards, user, id, "Payment method");
    }

    private JsonObject ownAppointment(JsonObject user, long id) {
        return own(appointments, user, id, "Appointment");
    }

    private JsonObject ownSubscription(JsonObject user, long id) {
        return own(subscriptions, user, id, "Membership");
    }

    // ---------------------------------------------------------------- small helpers

    /** E.164: "+" and 8 to 15 digits; with a known country code the calling code must match. */
    static String phone(String raw, String country) {
        String p = raw == null ? "" : raw.replaceAll("[\\s()-]", "");
        if (p.startsWith("00")) {
            p = "+" + p.substring(2);
        }
        String[][] codes = {{"GB", "+44", "10"}, {"IE", "+353", "9"}, {"US", "+1", "10"}, {"FR", "+33", "9"}, {"DE", "+49", ""},
                {"ES", "+34", "9"}, {"IT", "+39", ""}};
        boolean ok = p.matches("\\+[1-9]\\d{7,14}");
        for (String[] c : codes) {
            if (c[0].equalsIgnoreCase(country)) {
                ok &= p.startsWith(c[1]) && (c[2].isEmpty() || p.length() == c[1].length() + Integer.parseInt(c[2]));
            }
        }
        failIf(!ok, 100003, "Not a valid phone number");
        return p;
    }

    private static String password(String p) {
        failIf(p == null || p.length() < 5 || !p.matches(".*[A-Za-z].*") || !p.matches(".*\\d.*"), 100002,
                "A password needs at least 5 characters with a letter and a digit");
        return p;
    }

    /** yyyy-M-d or d-M-yyyy in, yyyy-MM-dd out; a date in the future is refused. */
    private String dateOfBirth(String s) {
        String[] p = s.trim().split("[-/]");
        try {
            boolean ymd = p[0].length() == 4;
            int y = Integer.parseInt(p[ymd ? 0 : 2]), m = Integer.parseInt(p[1]), d = Integer.parseInt(p[ymd ? 2 : 0]);
            if (p.length == 3 && m >= 1 && m <= 12 && d >= 1 && d <= 31 && y > 1900 && day(y, m, d) <= now()) {
                return String.format("%04d-%02d-%02d", y, m, d);
            }
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError(100002, "The date of birth is not valid");
    }

    static long day(int y, int m, int d) {
        Calendar c = Calendar.getInstance(LONDON);
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    private static long dayStart(long t) {
        Calendar c = Calendar.getInstance(LONDON);
        c.setTimeInMillis(t);
        return day(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static long monthStart() {
        Calendar c = Calendar.getInstance(LONDON);
        return day(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1);
    }

    private static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static String network(String n) {
        int two = Integer.parseInt(n.substring(0, 2)), four = Integer.parseInt(n.substring(0, 4));
        if (n.startsWith("4")) return "Visa";
        if (two >= 51 && two <= 55 || four >= 2221 && four <= 2720) return "MasterCard";
        if (two == 34 || two == 37) return "American Express";
        if (two == 35) return "JCB";
        if (four == 6011 || two == 65) return "Discover";
        return two == 36 || two == 38 || two == 30 ? "Diners Club" : "Card";
    }

    private String inviteCode(String forename) {
        String stem = forename == null ? "QURE" : forename.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        return (stem.length() > 6 ? stem.substring(0, 6) : stem) + (1000 + random.nextInt(9000));
    }

    private String token() {
        return Long.toHexString(random.nextLong() | Long.MIN_VALUE) + Long.toHexString(random.nextLong() | Long.MIN_VALUE);
    }

    private static String money(long pence) {
        return String.format("GBP %d.%02d", pence / 100, Math.abs(pence % 100));
    }

    private static <T> List<T> page(List<T> list, JsonObject pager) {
        int start = (int) Math.max(0, num(pager, "start", 0));
        int count = (int) num(pager, "count", Integer.MAX_VALUE);
        return start >= list.size() ? new ArrayList<T>() : list.subList(start, (int) Math.min(list.size(), (long) start + count));
    }

    private JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(pub(o));
        }
        return a;
    }

    private static JsonArray longs(List<Long> list) {
        JsonArray a = new JsonArray();
        for (Long l : list) {
            a.add(l);
        }
        return a;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray arrayOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A copy without the server-only "_" keys, at every depth. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), clean(e.getValue()));
            }
        }
        return c;
    }

    private static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            return pub(e.getAsJsonObject());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(clean(x));
            }
            return a;
        }
        return e.deepCopy();
    }

    /** {"status":"success"} and the given pairs. */
    static JsonObject ok(Object... kv) {
        Object[] all = new Object[kv.length + 2];
        all[0] = "status";
        all[1] = "success";
        System.arraycopy(kv, 0, all, 2, kv.length);
        return json(all);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k, long def) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? def : s.matches("-?\\d+") ? Long.parseLong(s) : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equalsIgnoreCase(str(o, k));
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static long idOf(JsonObject o, String k) {
        return num(obj(o, k), "id", 0);
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[i], v.toString());
            }
        }
        return o;
    }

    /** A new stored record: id, created, deleted and the given pairs. */
    JsonObject entity(Object... kv) {
        JsonObject o = json(kv);
        o.addProperty("id", nextId());
        o.addProperty("created", now());
        o.addProperty("deleted", false);
        return o;
    }

    /** Copies the keys that are present, not null and not empty. */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull() && !"".equals(str(from, k))) {
                to.add(k, from.get(k).deepCopy());
            }
        }
    }

    private static void failIf(boolean failed, int code, String message) {
        if (failed) {
            throw new ApiError(code, message);
        }
    }

    private static String required(JsonObject o, String k) {
        String s = str(o, k);
        failIf(s == null || s.trim().isEmpty(), 100002, k + " is required");
        return s;
    }
}
