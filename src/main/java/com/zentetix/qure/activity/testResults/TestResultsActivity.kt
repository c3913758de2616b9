/*
 * Screen that lists the test results for one appointment, acting as the view for a presenter and
 * interactor. onCreate sets the layout, has the presenter call back into initUI, then starts a
 * load. The presenter reads the appointment id and stored session token back through this class.
 * It answers by toggling the swipe-refresh spinner and then either filling the list or showing the
 * empty-results notice, and pulling to refresh repeats the same load.
 */
package com.zentetix.qure.activity.testResults

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.zentetix.qure.R
import com.zentetix.qure.data.model.TestResult
import com.zentetix.qure.util.QueryPreferences
import kotlinx.android.synthetic.main.activity_test_results.*

class TestResultsActivity : AppCompatActivity(), TestResultsContract.View {

    // Created on first access, which happens in onCreate.
    private val presenter by lazy { TestResultsPresenter(view = this, interactor = TestResultsInteractor()) }


    override fun getSessionToken(): Long {
        return QueryPreferences.getAuthSessiontoken(this)
    }

    override fun getAppointmentId(): Long {
        // Falls back to 0 when the launching intent has no appointment_id extra.
        return intent.getLongExtra("appointment_id", 0)
    }

    override fun showLoadingBar() {
        swipeToRefreshResultsContainer.isRefreshing = true
    }

    override fun hideLoadingBar() {
        swipeToRefreshResultsContainer.isRefreshing = false
    }

    override fun setTestResultRecyclerView(testResults: List<TestResult>) {
        val manager = LinearLayoutManager(this)
        // Each load builds a fresh adapter, so a refresh replaces the whole list.
        val adapter = TestResultsAdapter(testResults)

        testResultsRecycler.layoutManager = manager
        testResultsRecycler.adapter = adapter
    }

    override fun showTestResultsEmptyInfo() {
        testResultsEmptyInfo.visibility = View.VISIBLE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before startPresenting, because initUI reaches the toolbar and
        // refresh views through it.
        setContentView(R.layout.activity_test_results)
        presenter.startPresenting()
        presenter.presentTestResults()
    }

    override fun initUI() {
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar_title.text = "Test Results"
        swipeToRefreshResultsContainer.setOnRefreshListener {
            presenter.presentTestResults()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
