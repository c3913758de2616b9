/*
 * Provides a reusable section row that inflates its own layout and exposes a bold title with an
 * icon, a main value, an optional extra value and a result info banner. Callers set the title and
 * icon with setSectionUI, then fill the value through one of the setSectionData variants. Variants
 * that take a lambda make the text clickable. setSectionDataAndInfo also shows the banner, with a
 * bold link, but only for a positive result.
 */
package com.zentetix.qure.activity.resultDetails.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zentetix.qure.R

class SimpleSectionView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private var labelTitle: TextView
    private var labelValue: TextView
    private var labelValueExtra: TextView
    private var labelIcon: ImageView
    private var resultInfo: LinearLayout
    private var resultInfoText: TextView
    private var resultInfoTextLink: TextView

    /**
     * The child lookups must follow inflation, because those views exist only once the layout is
     * attached to this frame.
     */
    init { View.inflate(context, R.layout.view_section_simple, this)
        labelTitle = findViewById(R.id.label_title)
        labelValue = findViewById(R.id.label_value)
        labelValueExtra = findViewById(R.id.label_value_extra)
        labelIcon = findViewById(R.id.label_icon)
        resultInfo = findViewById(R.id.results_detail_info)
        resultInfoText = findViewById(R.id.result_info_text)
        resultInfoTextLink = findViewById(R.id.result_info_text_link)
        labelTitle.typeface = Typeface.DEFAULT_BOLD
    }


    /**
     * The extra value stays at its layout visibility until this is called, and nothing in this
     * class hides it again.
     */
    fun showExtraValue(value: String, onLinkClick: () -> Unit) {
        labelValueExtra.visibility= View.VISIBLE
        labelValueExtra.text = value
        labelValueExtra.setOnClickListener { onLinkClick() }
    }

    fun setSectionUI(title: String, icon: Int) {
        labelTitle.text = title
        labelIcon.setImageResource(icon)
    }

    fun setSectionData(value: String) {
        labelValue.text = value
    }

    /**
     * Each call replaces any earlier click listener on the value.
     */
    fun setSectionData(value: String, onLinkClick: () -> Unit) {
        labelValue.text = value
        labelValue.setOnClickListener { onLinkClick() }
    }

    fun setSectionDataAndInfo(value: String, onLinkClick: () -> Unit) {
        labelValue.text = value

        // The comparison ignores case, so "Positive" also shows the banner. Any other value hides
        // it.
        if (value.toLowerCase() == "positive"){

            resultInfo.visibility = View.VISIBLE
            resultInfoText.text = context.resources.getString(R.string.test_result_positive_banner)
            var spanableText = SpannableStringBuilder()

            val boldSpan = StyleSpan(Typeface.BOLD)

            spanableText.append(context.resources.getString(R.string.test_result_more))

            // The span runs from 0 to the full length, so the whole link text appears bold.
            spanableText.setSpan(boldSpan, 0, spanableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            resultInfoTextLink.text = spanableText
            resultInfoTextLink.setOnClickListener { onLinkClick()}

        } else
            resultInfo.visibility = View.GONE
    }

}
