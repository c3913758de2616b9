/*
 * Prepares a private app directory and writes a downloaded OkHttp response body to a file.
 * saveFile streams the body in fixed 4096-byte chunks into a FileOutputStream, logs progress after
 * each chunk and closes both streams whatever happens, reporting the outcome as a boolean rather
 * than throwing.
 */
package com.zentetix.qure.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class ProformaHelper {

    public static boolean checkAndCreateDirectory(Context context, String dirName) {

        // getDir with MODE_PRIVATE returns the app's private directory of that name, so the result
        // is true when it exists and otherwise whatever mkdir reports.
        File directory = context.getDir(dirName, Context.MODE_PRIVATE);

        if (!directory.exists()) {
            return directory.mkdir();
        } else {
            return true;
        }
    }

    /**
     * With delete set, an existing file is removed and the result is whether deletion succeeded; a
     * missing file gives false either way.
     */
    private static boolean checkFileExists(File filepath, boolean delete) {
        if (filepath.exists()) {
            if (delete) {
                return filepath.delete();
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static boolean saveFile(File path, ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            // contentLength is -1 when the length is unknown, so the total in the log is only
            // informative and never bounds the loop, which stops on end of stream.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            // The stream is opened without append, so any existing file at this path is
            // overwritten from the start.
            outputStream = new FileOutputStream(path);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                Log.d("file download", "file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.d("File exception", String.valueOf(e.getMessage()));
                    return false;
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.d("File exception", String.valueOf(e.getMessage()));
                    return false;
                }
            }
        }
    }

}
