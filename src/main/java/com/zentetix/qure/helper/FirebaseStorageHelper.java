/*
 * Fetches download URLs for fixed service images from one Firebase Storage bucket and passes each
 * URL as a string to an ImageUrlListener. Each public getter resolves its own path under
 * ProductImages/. If that lookup fails, it tries the shared placeholder image instead. The URL
 * arrives through Task listeners, so the callback runs after the getter has returned, never inside
 * it.
 */
package com.zentetix.qure.helper;

import com.google.firebase.storage.FirebaseStorage;

public class FirebaseStorageHelper {

    /**
     * One storage instance, created when the class loads, backs every lookup here.
     */
    private static FirebaseStorage firebaseStorage = FirebaseStorage.getInstance("gs://your-storage-bucket/");

    public static void getDoctorServiceImage(ImageUrlListener urlListener){
        // Any failure of this lookup, whatever its cause, goes to the placeholder path rather than
        // to the caller. The other five getters follow the same pattern with a different file.
        firebaseStorage.getReference().child("ProductImages/HomeDoctor.png").getDownloadUrl()
                .addOnSuccessListener(uri -> urlListener.getImageUrl(uri.toString()))
                .addOnFailureListener(e -> getPlaceholderServiceImage(urlListener));
    }

    public static void getAntibodyServiceImage(ImageUrlListener urlListener){
        firebaseStorage.getReference().child("ProductImages/Antibody.png").getDownloadUrl()
                .addOnSuccessListener(uri -> urlListener.getImageUrl(uri.toString()))
                .addOnFailureListener(e -> getPlaceholderServiceImage(urlListener));
    }

    public static void getPCRSwabServiceImage(ImageUrlListener urlListener){
        firebaseStorage.getReference().child("ProductImages/PCRSwab.png").getDownloadUrl()
                .addOnSuccessListener(uri -> urlListener.getImageUrl(uri.toString()))
                .addOnFailureListener(e -> getPlaceholderServiceImage(urlListener));
    }

    public static void getPhoneServiceImage(ImageUrlListener urlListener){
        firebaseStorage.getReference().child("ProductImages/Phone.png").getDownloadUrl()
                .addOnSuccessListener(uri -> urlListener.getImageUrl(uri.toString()))
                .addOnFailureListener(e -> getPlaceholderServiceImage(urlListener));
    }

    public static void getPhysioServiceImage(ImageUrlListener urlListener){
        firebaseStorage.getReference().child("ProductImages/Physio.png").getDownloadUrl()
                .addOnSuccessListener(uri -> urlListener.getImageUrl(uri.toString()))
                .addOnFailureListener(e -> getPlaceholderServiceImage(urlListener));
    }

    public static void getHealthCheckServiceImage(ImageUrlListener urlListener){
        firebaseStorage.getReference().child("ProductImages/HealthCheck.png").getDownloadUrl()
                .addOnSuccessListener(uri -> urlListener.getImageUrl(uri.toString()))
                .addOnFailureListener(e -> getPlaceholderServiceImage(urlListener));
    }

    /**
     * Registers only a success handler, so the listener is called at most once per request, and
     * not at all if this lookup fails too.
     */
    private static void getPlaceholderServiceImage(ImageUrlListener urlListener){
        firebaseStorage.getReference().child("ProductImages/Placeholder.png").getDownloadUrl()
                .addOnSuccessListener(uri -> urlListener.getImageUrl(uri.toString()));
    }

    /**
     * Task listeners added without an executor run on the main thread, so implementations receive
     * the URL there.
     */
    public interface ImageUrlListener {
        void getImageUrl(String url);
    }
}
