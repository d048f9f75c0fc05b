/*
 * Extension functions that animate and restyle the inner views of an appcompat SearchView, found
 * by their ids. Each one wraps its work in a catch-all. If a child view is missing, the `!!`
 * throws and the function silently stops at that step.
 */
package nl.selsaria.android.lib.ui

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView

import nl.selsaria.android.R

fun SearchView.applySearchViewTransition() {
    try{
        val searchBar : LinearLayout = findViewById<LinearLayout>(R.id.search_bar)!!
        val layoutTrans = LayoutTransition()
        layoutTrans.enableTransitionType(LayoutTransition.APPEARING)
        layoutTrans.setInterpolator(LayoutTransition.APPEARING, OvershootInterpolator(2.0f))
        // Each appearing child of the search bar slides left from 100 px to its resting place, and
        // the overshoot interpolator carries it slightly past before it settles.
        layoutTrans.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofPropertyValuesHolder(searchBar,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 100.0f, 0.0f)))
        searchBar.layoutTransition = layoutTrans
    } catch(e : Exception) {}
}

/**
 * The steps run in order, so a missing close button still leaves the plate background and the text
 * colors applied.
 */
fun SearchView.applySearchViewStyling() {
    try{
        findViewById<View>(R.id.search_plate)!!.setBackgroundResource(R.drawable.background_search_sheet)

        val textBox = findViewById<EditText>(R.id.search_src_text)!!
        textBox.setTextColor(Color.BLACK)
        textBox.setHintTextColor(Color.LTGRAY)
        (findViewById<ImageView>(R.id.search_close_btn))!!.setColorFilter(Color.LTGRAY)
    } catch(e : Exception) {}
}
