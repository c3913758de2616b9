/*
 * Custom LinearLayout that inflates the result-info layout. When a test result is verified, it
 * fades in an announcement whose button opens the details screen for that appointment. A tap first
 * records the click in QueryPreferences and then starts ResultDetailsActivity with the appointment
 * id. Callers use setResultsInfo to reveal the container when it applies and hide to collapse it.
 */
package com.zentetix.qure.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.zentetix.qure.R
import com.zentetix.qure.activity.resultDetails.ResultDetailsActivity
import com.zentetix.qure.data.model.TestResult
import com.zentetix.qure.util.QueryPreferences

class ResultsInfoView(context: Context, attr: AttributeSet) :
    LinearLayout(context, attr) {

    private val resultsInfoText: TextView
    private val resultsInfoButton: Button
    private val resultsViewContainer: LinearLayout

    init {
        context.let {
            LayoutInflater.from(it).inflate(R.layout.view_result_info, this)
        }
        resultsInfoText = findViewById(R.id.results_information_text)
        resultsInfoButton = findViewById(R.id.results_information_button)
        resultsViewContainer = findViewById(R.id.results_view_container)
    }

    fun setResultsInfo(
        appointmentId: Long,
        result: TestResult
    ) {
        // For any other status nothing is touched, so the text, listener and visibility keep
        // whatever values they had before.
        if (result.status == "verified") {
            resultsInfoText.text = "Your PCR test result is available now!"
            resultsInfoButton.setOnClickListener {
                QueryPreferences.setResultInfoClicked(context, true)
                navigateToDetails(appointmentId)
            }
            show()
        }
    }

    private fun navigateToDetails(appointmentId: Long) {
        val intent = Intent(context, ResultDetailsActivity::class.java)
        // The details activity receives the id under the key "appointmentId".
        intent.putExtra(
            "appointmentId", appointmentId
        )
        context.startActivity(intent)
    }

    fun hide() {
        resultsViewContainer.visibility = View.GONE
    }

    fun show() {
        // Alpha is animated from 0 to 1 over 1000 ms, starting from fully transparent even if the
        // view was already visible.
        val animation = ObjectAnimator.ofFloat(resultsViewContainer, View.ALPHA, 0f, 1.0f)
        animation.duration = 1000
        animation.start()
        resultsViewContainer.visibility = View.VISIBLE
    }
}
