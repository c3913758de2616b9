/*
 * Shows one appointment's result details as a screen that implements the contract's View. onCreate
 * inflates the layout and then calls startPresenting; after that, the presenter drives the screen
 * through the View callbacks. Pull-to-refresh calls startPresenting again, and onDestroy disposes
 * the presenter. Tracking ids open a Royal Mail web page. Each download button opens
 * TravelCertificateActivity, passing an id and a document type.
 */
package com.zentetix.qure.activity.resultDetails

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zentetix.qure.R
import com.zentetix.qure.activity.BaseActivity
import com.zentetix.qure.activity.resultDetails.ui.SimpleSectionView
import com.zentetix.qure.activity.travelCertificate.TravelCertificateActivity
import com.zentetix.qure.data.model.TestResult
import com.zentetix.qure.data.model.patient.Appointment
import com.zentetix.qure.util.QueryPreferences
import com.zentetix.qure.util.TestResultUtil

class ResultDetailsActivity : BaseActivity(), ResultDetailContract.View {

    /**
     * Each view field is looked up lazily on first access, so none may be read before
     * setContentView in onCreate has inflated the layout.
     */
    private val loadingView: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.loading)
    }

    private val resultAddress: SimpleSectionView by lazy {
        findViewById<SimpleSectionView>(R.id.result_details_address)
    }

    private val resultPatient: SimpleSectionView by lazy {
        findViewById<SimpleSectionView>(R.id.result_details_patient)
    }

    private val resultStatus: SimpleSectionView by lazy {
        findViewById<SimpleSectionView>(R.id.result_details_status)
    }

    private val resultTracking: SimpleSectionView by lazy {
        findViewById<SimpleSectionView>(R.id.result_details_tracking)
    }

    private val result: SimpleSectionView by lazy {
        findViewById<SimpleSectionView>(R.id.result_details_result)
    }

    private val travelCertificateButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.certificate_download_button)
    }

    private val testResultsButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.results_download_button)
    }

    private val invoiceButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.invoice_download_button)
    }

    private val toolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.result_details_toolbar)
    }

    private val toolbarTitle: TextView by lazy {
        // The title is searched inside the toolbar only, so toolbar_title must be a child of
        // result_details_toolbar.
        toolbar.findViewById<TextView>(R.id.toolbar_title)
    }

    private val refreshLayout: SwipeRefreshLayout by lazy {
        findViewById<SwipeRefreshLayout>(R.id.results_detail_refresh)
    }

    /**
     * Created on first use with this activity as the view and a fresh interactor; the first access
     * is the startPresenting call in onCreate.
     */
    private val presenter: ResultDetailsPresenter by lazy {
        ResultDetailsPresenter(this, ResultDetailsInteractor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must exist before startPresenting runs, because any View callback made during
        // it reaches the lazy view fields.
        setContentView(R.layout.activity_result_details)
        presenter.startPresenting()
    }

    override fun setUI() {
        setSupportActionBar(toolbar)
        // The system title is turned off so that only the custom toolbar_title text shows, while
        // the up arrow stays enabled.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbarTitle.text = "Result Details"

        // Every section gets its own label but the same locationgrey icon.
        resultAddress.setSectionUI("Address", R.drawable.locationgrey)
        resultPatient.setSectionUI("Patient", R.drawable.locationgrey)
        resultStatus.setSectionUI("Status", R.drawable.locationgrey)
        resultTracking.setSectionUI("Tracking", R.drawable.locationgrey)
        result.setSectionUI("Result", R.drawable.locationgrey)
    }

    override fun setResultDetails(appointment: Appointment?) {
        // A null appointment changes nothing, so the sections keep whatever visibility the layout
        // or an earlier call gave them.
        if (appointment != null) {
            // Joins the postcode and label with a comma, so a postCode of "AB1 2CD" and a label of
            // "Home" become "AB1 2CD, Home".
            resultAddress.setSectionData(appointment.address.postCode + ", " + appointment.address.label)
            resultPatient.setSectionData(appointment.patient.forename + " " + appointment.patient.surname)
            resultAddress.visibility = View.VISIBLE
            resultPatient.visibility = View.VISIBLE

            val invoice = appointment.invoice
            // The invoice button is only made visible here, and it opens the PDF page with the
            // invoice's own id rather than the appointment id.
            if(invoice != null) {
                val text = SpannableStringBuilder()

                val boldSpan = StyleSpan(Typeface.BOLD)
                // The builder is empty, so boldStart is 0 and the bold span covers the whole
                // appended string.
                val boldStart = text.length
                text.append(resources.getString(R.string.invoice_text))
                text.setSpan(boldSpan, boldStart, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                invoiceButton.text = text
                invoiceButton.visibility = View.VISIBLE
                invoiceButton.setOnClickListener { openPDFPage(invoice.id, "invoice") }
            }
        }
    }

    override fun hideLoading() {
        loadingView.visibility = View.GONE
        // This also stops the swipe spinner, which ends a pull-to-refresh when loading finishes.
        refreshLayout.isRefreshing = false
    }

    override fun getSessionId(): Long {
        return QueryPreferences.getAuthSessiontoken(this)
    }

    override fun getAppointmentId(): Long {
        // If the intent has no appointmentId extra, this returns 0.
        return intent.getLongExtra("appointmentId", 0)
    }

    override fun setTrackingUI(outboundTrackingId: String?, inboundTrackingId: String?) {
        // The outbound id fills the main value and the inbound id fills the extra value. Each is
        // clickable and opens the tracking page with its own id appended. If both ids are null,
        // the section's visibility is left unchanged.
        if (outboundTrackingId != null) {
            resultTracking.setSectionData(outboundTrackingId) {
                openLink("http://www.royalmail.com/portal/rm/track?trackNumber=" + outboundTrackingId)
            }
            resultTracking.visibility = View.VISIBLE
        }

        if (inboundTrackingId != null) {
            resultTracking.showExtraValue(inboundTrackingId) {
                openLink("http://www.royalmail.com/portal/rm/track?trackNumber=" + inboundTrackingId)
            }
            resultTracking.visibility = View.VISIBLE
        }
    }

    override fun hideTrackingUI() {
        resultTracking.visibility = View.GONE
    }

    override fun setTestResultsUI(testResult: TestResult?) {
        if (testResult != null) {
            result.visibility = View.VISIBLE
            // Uses the !! operator, so it throws NullPointerException if the TestResult's result
            // is null.
            result.setSectionDataAndInfo(testResult.result!!) {
                openLink("https://health-advice.example/advice")
            }
        }
    }

    override fun setStatus(status: String) {
        // If TestResultUtil maps the status to empty text, the section is neither shown nor
        // hidden.
        val statusText = TestResultUtil(this).getStatus(status)
        if (statusText.isNotEmpty()) {
            resultStatus.visibility = View.VISIBLE
            resultStatus.setSectionData(statusText)
        }
    }

    override fun hideStatus() {
        resultStatus.visibility = View.GONE
    }

    override fun onDestroy() {
        // The presenter is disposed before super.onDestroy, so its subscriptions are released
        // while the activity still exists.
        presenter.dispose()
        super.onDestroy()
    }

    override fun close() {
        finish()
    }

    override fun showTravelCertificateButton() {
        val text = SpannableStringBuilder()

        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = text.length
        text.append(resources.getString(R.string.travel_certificate_text))
        text.setSpan(boldSpan, boldStart, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        travelCertificateButton.text = text
        travelCertificateButton.visibility = View.VISIBLE
        // Uses the appointment id from the intent, with the type "travelcertificate".
        travelCertificateButton.setOnClickListener { openPDFPage(getAppointmentId(), "travelcertificate") }
    }

    override fun hideTravelCertificateButton() {
        travelCertificateButton.visibility = View.GONE
    }

    override fun showTestResults() {
        val text = SpannableStringBuilder()

        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = text.length
        text.append(resources.getString(R.string.results_text))
        text.setSpan(boldSpan, boldStart, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        testResultsButton.text = text
        testResultsButton.visibility = View.VISIBLE
        testResultsButton.setOnClickListener { openPDFPage(getAppointmentId(), "testresult") }
    }

    override fun hideTestResults() {
        // Hides both the inline result section and its download button.
        result.visibility = View.GONE
        testResultsButton.visibility = View.GONE
    }

    override fun setSwipeRefresh() {
        // Each pull reruns the whole startPresenting flow; hideLoading is what clears the spinner
        // afterwards.
        refreshLayout.setOnRefreshListener {
            presenter.startPresenting()
        }
    }

    /**
     * Passes the URI to whichever installed app handles ACTION_VIEW for it, such as a browser.
     */
    private fun openLink(link: String) {
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * All three document buttons route through this method. The "travel_results" extra selects
     * "invoice", "travelcertificate" or "testresult". "appointment_id" carries the invoice id when
     * the type is "invoice".
     */
    fun openPDFPage(appointmentId: Long, type: String) {
        val intent = Intent(this, TravelCertificateActivity::class.java)
        intent.putExtra("appointment_id", appointmentId)
        intent.putExtra("travel_results", type)
        startActivity(intent)
    }
}
