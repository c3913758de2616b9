/*
 * Maps a raw test-result status to a localized display string: "processed", "created" and null
 * each get their own resource, and any other value, such as "verified", yields an empty string.
 */
package com.zentetix.qure.util

import android.content.Context

import com.zentetix.qure.R

class TestResultUtil(private val context: Context) {
    fun getStatus(status: String?): String {
        return when (status) {
            "processed" -> context.resources.getString(R.string.processed_test_result_status)
            "created" -> context.resources.getString(R.string.created_test_result_status)
            null -> context.resources.getString(R.string.no_test_result_status)
            else -> ""
        }
    }
}
