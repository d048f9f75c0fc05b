/*
 * Shows the hint of a child EditText as a label above it, visible only while that field holds
 * text. The label is added in init, and the addView override then picks up each EditText added
 * later, for example from XML, copies its hint and attaches a TextWatcher that toggles the label.
 */
package nl.selsaria.android.lib.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Holds one EditText and shows its hint as a label above it once text has been entered.
 */
class FloatLabelLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the field does not shift when the
     * label appears.
     */
    private val label = TextView(context).apply { visibility = View.INVISIBLE }

    init {
        orientation = VERTICAL
        // Added first, so children added later sit below the label in the vertical layout.
        addView(label)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // The hint is read once, when the child is added. With several EditTexts, the last one's
        // hint wins and each one toggles the same label.
        if (child is EditText) {
            label.text = child.hint
            child.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Null or empty text hides the label; any character shows it.
                    label.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
            })
        }
    }
}
