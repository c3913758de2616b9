/*
 * Declares paired realmGet$ and realmSet$ accessors for three text fields (question, answer and
 * group), each read and written as a String.
 */
package io.realm;

public interface com_zentetix_qure_activity_faq_FAQItemRealmProxyInterface {

    public String realmGet$question();
    public String realmGet$answer();
    public String realmGet$group();
    public void realmSet$question(String value);
    public void realmSet$answer(String value);
    public void realmSet$group(String value);
}
