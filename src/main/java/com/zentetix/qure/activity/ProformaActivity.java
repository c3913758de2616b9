/*
 * Shows a proforma PDF passed in as a File extra and lets the user print it or copy it into the
 * public Downloads folder. launch puts the file in the intent, onCreate reads it back, loads it
 * into the PDF viewer and stores it in fileToPrint, which the print and save handlers then use.
 * Saving checks the write-storage permission first; if it is missing, a request with code 0 is
 * made and onRequestPermissionsResult finishes the save once it is granted.
 */
package com.zentetix.qure.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.print.DocumentPrintAdapter;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProformaActivity extends BaseActivity {

    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.print_button)
    Button printButton;
    @BindView(R.id.save_button)
    Button saveButton;

    /**
     * Set only in setupPDF; the print and save paths and the permission callback all read it.
     */
    private File fileToPrint;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 0 is the request code sent by onSaveDocumentClick, so a grant here resumes that
            // save.
            case 0:
                // grantResults can be empty when the request is cancelled, so the length is
                // checked before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveFile(fileToPrint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the activity
     *
     * @param context     The context to create the intent from
     * @param proformaPdf The file of the proforma
     */
    public static void launch(Context context, File proformaPdf) {
        Intent intent = new Intent(context, ProformaActivity.class);
        // File is Serializable, so it travels as a serializable extra and is read back with a cast
        // in onCreate.
        intent.putExtra("proforma", proformaPdf);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proforma);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Previous Report");

        // Without the extra there is nothing to show, so the activity closes at once.
        if (getIntent() != null && getIntent().hasExtra("proforma")) {
            setupPDF((File) getIntent().getExtras().get("proforma"));
        } else {
            finish();
        }
    }

    /**
     * Loads the PDF into the viewer
     *
     * @param file The file to be loaded
     */
    private void setupPDF(File file) {
        fileToPrint = file;
        // The buttons are made visible only after a file is loaded, so print and save always have
        // a file to work on.
        pdfView.fromFile(file).defaultPage(0).load();
        saveButton.setVisibility(View.VISIBLE);
        printButton.setVisibility(View.VISIBLE);
    }

    /**
     * Prints the patient's proforma
     */
    @OnClick(R.id.print_button)
    public void onPrintDocumentClick() {
        printDocument(fileToPrint);
    }

    /**
     * Prints the given document
     */
    private void printDocument(File file) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";
        PrintAttributes builder = new PrintAttributes.Builder().build();
        printManager.print(jobName, new DocumentPrintAdapter(file), builder);
    }

    /**
     * Saves the document to the downloads folder, asking for storage permission if needed
     */
    @OnClick(R.id.save_button)
    public void onSaveDocumentClick() {
        // With permission already granted the save runs at once; otherwise it waits for
        // onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveFile(fileToPrint);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
    }

    private void saveFile(File fileToSave) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        File newFile = null;
        try {
            inputStream = new FileInputStream(fileToSave);
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The name is fixed, so each save writes over the previous copy in Downloads.
            newFile = new File(downloads, "Qured_Report.pdf");
            outputStream = new FileOutputStream(newFile);
            int read = 0;

            byte[] buffers = new byte[1024];
            // read returns -1 at end of stream, which ends the loop; the 1024-byte buffer copies
            // the file in chunks.
            while ((read = inputStream.read(buffers)) >= 0) {
                outputStream.write(buffers, 0, read);
            }

            // Closing here flushes the copy before the success message; the finally block closes
            // it again without harm.
            outputStream.close();
            Toast.makeText(ProformaActivity.this, "File Saved succesfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(outputStream);
            // outputStream is non-null only once newFile was opened, so only then is the partial
            // file removed.
            if (outputStream != null) {
                newFile.delete();
            }
            Toast.makeText(ProformaActivity.this, "File could not be saved", Toast.LENGTH_SHORT).show();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Null is allowed so streams that were never opened can be passed; close errors are logged and
     * not thrown.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity instead of going to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
