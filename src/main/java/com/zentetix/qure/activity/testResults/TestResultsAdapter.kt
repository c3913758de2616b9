/*
 * Turns a fixed list of test results into RecyclerView rows, one row per list entry. Each holder
 * gets its own inflated row, and on bind the entry at that position is passed to the holder, which
 * writes the result text and the formatted swab date.
 */
package com.zentetix.qure.activity.testResults

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zentetix.qure.R
import com.zentetix.qure.data.model.TestResult
import com.zentetix.qure.helper.DateHelper

class TestResultsAdapter(private val testResults: List<TestResult>) :
    RecyclerView.Adapter<TestResultsAdapter.TestResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.row_test_results, parent, false)
        return TestResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return testResults.size
    }

    override fun onBindViewHolder(holder: TestResultViewHolder, position: Int) {
        val rowTestResult = testResults[position]
        holder.bind(rowTestResult)

    }

    inner class TestResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testResultInfo: TextView = itemView.findViewById(R.id.test_result_info)
        val resultsTakenInfo: TextView = itemView.findViewById(R.id.results_taken_info)

        /**
         * Holders are reused across positions, so both text views are written on every bind,
         * either with this entry's values or cleared, to keep an earlier row's text from showing.
         */
        fun bind(testResult: TestResult) {

            // A null result clears both views for this row.
            testResult.result?.let {
                testResultInfo.text = it
                resultsTakenInfo.text = "Your swab test result from\n ${DateHelper.formatDateAndTimeLong(testResult.dateSwabTaken!!)}"
            } ?: run {
                testResultInfo.text = ""
                resultsTakenInfo.text = ""
            }
        }
    }
}
