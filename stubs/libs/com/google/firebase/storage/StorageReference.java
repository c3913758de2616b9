// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): not served here, and a
// network service. The bucket holds the objects listed in stubs/libs/firebase/storage_objects.txt;
// a listed object downloads as a small placeholder PNG written to a local file, any other path
// fails the Task, as a missing object does.
package com.google.firebase.storage;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import libstubs.StubFiles;

public class StorageReference {
    /** An 8x8 grey PNG. */
    private static final String PLACEHOLDER_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC";
    private static Set<String> objects;
    private final String bucket, path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(bucket, p);
    }

    public Task<Uri> getDownloadUrl() {
        try {
            // A missing object fails here with FileNotFoundException, where the real SDK fails the
            // Task with a StorageException.
            if (!objects().contains(path)) throw new FileNotFoundException("Object does not exist at location: " + path);
            File f = new File(System.getProperty("java.io.tmpdir"), "firebase-storage-stand-in/" + bucket + "/" + path);
            if (!f.isFile()) {
                f.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(f)) {
                    out.write(Base64.decode(PLACEHOLDER_PNG, Base64.DEFAULT));
                }
            }
            // The real getDownloadUrl gives an https URL; this one gives a file: Uri to the local
            // placeholder copy.
            return Tasks.forResult(Uri.fromFile(f));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private static synchronized Set<String> objects() throws IOException {
        if (objects == null) {
            Set<String> set = new HashSet<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    StubFiles.open("firebase/storage_objects.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) set.add(line.trim());
                }
            }
            objects = set;
        }
        return objects;
    }
}
