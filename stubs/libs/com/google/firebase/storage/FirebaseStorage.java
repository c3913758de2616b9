// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): not served here, and a
// network service. The bucket holds the objects listed in stubs/libs/firebase/storage_objects.txt;
// a listed object downloads as a small placeholder PNG written to a local file, any other path
// fails the Task, as a missing object does.
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** url: "gs://bucket/" */
    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url.replaceFirst("^gs://", "").replaceAll("/+$", ""));
    }

    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
