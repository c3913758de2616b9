/*
 * Declares get and set accessor pairs for a test result: five String fields (status, result, two
 * tracking ids and barcode) and three Long fields.
 */
package io.realm;

public interface com_zentetix_qure_data_model_TestResultRealmProxyInterface {

   public String realmGet$status();
   public String realmGet$result();
   public String realmGet$inboundTrackingId();
   public String realmGet$outboundTrackingId();
   /**
    * These three Long accessors are boxed, so a value can come back as null; unboxing it into a
    * long would throw NullPointerException.
    */
   public Long realmGet$dataReceived();
   public Long realmGet$lastUpdated();
   public Long realmGet$dateSwabTaken();
   public String realmGet$barcode();
   public void realmSet$status(String value);
   public void realmSet$result(String value);
   public void realmSet$inboundTrackingId(String value);
   public void realmSet$outboundTrackingId(String value);
   public void realmSet$dataReceived(Long value);
   public void realmSet$lastUpdated(Long value);
   public void realmSet$dateSwabTaken(Long value);
   public void realmSet$barcode(String value);
}
