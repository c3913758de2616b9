/*
 * Custom LinearLayout that inflates the banner layout into itself, keeps references to its text
 * and button views, and forwards button taps to a callback supplied by the caller.
 */
package com.zentetix.qure.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.zentetix.qure.R

class InformationBanner(context: Context, attr: AttributeSet) :
    LinearLayout(context, attr) {

    private val bannerContent: TextView
    private val bannerButton: TextView


    interface OnBannerButtonClick {
        fun clicked()
    }

    init {
        context.let { LayoutInflater.from(it).inflate(R.layout.view_information_banner, this) }
        bannerContent = findViewById(R.id.banner_content)
        bannerButton = findViewById(R.id.banner_button)
    }

    /**
     * Each call replaces the previous click listener, so only the most recent callback is invoked.
     */
    fun setBannerButton(onBannerButtonClick: OnBannerButtonClick) {
        bannerButton.setOnClickListener { onBannerButtonClick.clicked() }
    }
}
