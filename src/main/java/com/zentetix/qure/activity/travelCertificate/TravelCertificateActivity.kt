/*
 * Shows a PDF that the presenter fetches from the server and lets the user save a copy to the
 * public Downloads folder or send it to the system print service. onCreate hands control to the
 * presenter, which calls setUI, then one title setter, and later showTravelCertificate followed by
 * showSavePrintButtons. showTravelCertificate writes the response into a cache temp file and keeps
 * it in the file field, which the save and print handlers read. Saving needs
 * WRITE_EXTERNAL_STORAGE, so a denied check asks for it with request code 0 and
 * onRequestPermissionsResult finishes the save.
 */
package com.zentetix.qure.activity.travelCertificate

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.zentetix.qure.R
import com.zentetix.qure.activity.print.DocumentPrintAdapter
import com.zentetix.qure.helper.ProformaHelper
import com.zentetix.qure.util.ErrorUtil
import com.zentetix.qure.util.QueryPreferences
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.android.synthetic.main.activity_travel_certificate.*
import okhttp3.ResponseBody

class TravelCertificateActivity : AppCompatActivity(), TravelCertificateContract.View {

    /**
     * Built on first access in onCreate, with this activity as the view the presenter drives.
     */
    private val presenter by lazy { TravelCertificatePresenter(this, TravelCertificateInteractor()) }
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    /**
     * Assigned only by showTravelCertificate, so the save and print handlers must not run before a
     * document has loaded.
     */
    private lateinit var file: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_certificate)
        presenter.startPresenting()
    }

    /**
     * Code 0 matches the request made by the save button. Only one permission is asked for, so
     * only the first result is read, and a denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 0) {
            val grantResult = grantResults.getOrNull(0)

            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                saveFile(file)
            }
        }
    }

    override fun setUI() {
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // With the permission already held the copy happens now; otherwise the save resumes in
        // onRequestPermissionsResult once the user grants it.
        saveButton.setOnClickListener {
            if (PermissionChecker.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                saveFile(file)
            } else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        0)
            }
        }
        printButton.setOnClickListener {
            printFile(file)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Falls back to 0 when the extra is absent.
     */
    override fun getAppointmentId(): Long = intent.getLongExtra("appointment_id", 0L)

    /**
     * The "travel_results" extra is required, and the !! throws without it. The presenter compares
     * it with "travelcertificate" and "invoice", and saveFile puts it in the saved file name.
     */
    override fun getPDFType(): String = intent.getStringExtra("travel_results")!!

    override fun getSessionId(): Long = QueryPreferences.getAuthSessiontoken(this)

    override fun showTravelCertificate(responseBody: ResponseBody) {
        var file: File? = null
        try {
            // createTempFile needs a prefix of at least three characters, so the id is padded: id
            // 7 gives "007", and 1234 stays as it is.
            file = File.createTempFile(getAppointmentId().toString().padStart(3, '0'), "pdf", cacheDir)
            file.deleteOnExit()
        } catch (e: IOException) {
            e.printStackTrace()
            // On failure the user sees the error, the screen closes and the field stays unset.
            showErrorMessage()
            moveBack()
            return
        }

        ProformaHelper.saveFile(file, responseBody)

        pdfView.fromFile(file)
                .defaultPage(0)
                .load()

        // Kept so the save and print buttons can reach the downloaded copy.
        this.file = file!!
    }

    override fun hideLoading() {
        loadingBar.visibility = View.GONE
    }

    override fun showSavePrintButtons() {
        saveButton.visibility = View.VISIBLE
        printButton.visibility = View.VISIBLE
    }

    override fun moveBack() {
        finish()
    }

    override fun showErrorMessage() {
        Toast.makeText(this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show()
    }

    override fun setTravelCertificateTitle() {
        // toolbarTitle is set in setUI, which the presenter calls before any title setter.
        toolbarTitle!!.text = resources.getString(R.string.travel_certificate_text)
    }

    override fun setTestResultsTitle() {
        toolbarTitle!!.text = resources.getString(R.string.test_results_text)
    }

    override fun setInvoiceTitle() {
        toolbarTitle!!.text = resources.getString(R.string.invoice_text)
    }

    /**
     * Copies the cached PDF to Downloads in 1024-byte chunks; type "invoice" with appointment 42
     * gives "Qured_Report_invoice_42.pdf". use closes both streams even on error, and any
     * exception shows the generic error toast.
     */
    private fun saveFile(file: File) {
        try {
            FileInputStream(file).use { myInput ->

                val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val outFile = File(downloads, "Qured_Report_" + getPDFType() + "_" + getAppointmentId() + ".pdf")

                FileOutputStream(outFile).use { myOutput ->
                    val buffer = ByteArray(1024)
                    var length = myInput.read(buffer)
                    // read returns -1 at end of stream, which ends the loop.
                    while (length >= 0) {
                        myOutput.write(buffer, 0, length)
                        length = myInput.read(buffer)
                    }
                }
            }

            Toast.makeText(this, "File Saved succesfully", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorMessage()
        }

    }


    /**
     * Any exception while starting the print job shows a toast and closes the screen.
     */
    private fun printFile(file: File) {
        try {
            val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager

            printManager.print(getString(R.string.app_name) + " Document", DocumentPrintAdapter(file), PrintAttributes.Builder().build())
        } catch (ex: Exception) {
            Toast.makeText(this, "Pleasse try again", Toast.LENGTH_SHORT).show()
            finish()
        }

    }
}
