/*
 * Streams an already-rendered file to the Android print framework without drawing any pages
 * itself. The framework calls onLayout first, which answers with document metadata, then onWrite,
 * which copies the file's raw bytes into the framework's descriptor. Both methods check the
 * cancellation signal. The file given to the constructor is the only state and is read afresh on
 * each write.
 */
package com.zentetix.qure.activity.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DocumentPrintAdapter extends PrintDocumentAdapter {

    private File file;

    public DocumentPrintAdapter(File file) {
        this.file = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(" Qured_Proforma");

            // The page count is reported as unknown because the file's bytes are passed through
            // without being paginated here.
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();

            // The second argument tells the framework whether the layout changed, based on whether
            // the new print attributes differ from the old ones.
            callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {

            input = new FileInputStream(file);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[16384];
            int bytesRead;

            // Each pass reads up to 16384 bytes and stops at end of file, when read returns -1, or
            // once the job is cancelled; a chunk read just before cancellation is not written.
            while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                output.write(buf, 0, bytesRead);
            }

            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // The whole file is copied, so all pages are reported regardless of the requested
                // pageRanges.
                callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
            Log.e("PRINT_ERROR",String.valueOf(e.getMessage()));
        } finally {

            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Log.e("PRINT_ERROR",String.valueOf(e.getMessage()));
            }
        }
    }
}
