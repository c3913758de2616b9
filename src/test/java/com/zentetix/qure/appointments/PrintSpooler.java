package com.zentetix.qure.appointments;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The device's print spooler (the JVM has none): runs a print job's adapter as the system does,
 * layout then write into a file, and keeps what was printed.
 */
@Implements(PrintManager.class)
public class PrintSpooler {
    static byte[] printed;

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) throws IOException {
        printed = null;
        File out = File.createTempFile("print", ".pdf");
        adapter.onStart();
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
            }
        }, null);
        // The adapter closes the stream it writes through; closing the descriptor again needs JVM module access.
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY);
        boolean[] finished = new boolean[1];
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                finished[0] = true;
            }
        });
        if (finished[0]) {
            printed = Files.readAllBytes(out.toPath());
        }
        adapter.onFinish();
        return null;
    }
}
