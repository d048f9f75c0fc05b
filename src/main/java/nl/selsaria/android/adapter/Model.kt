/*
 * Defines the pager's pages in order. ViewPagerAdapter uses each ordinal as the page position, and
 * every page shares the same title string.
 */
package nl.selsaria.android.adapter

import nl.selsaria.android.R

internal enum class Model constructor(val titleResId: Int, val layoutResId: Int) {
    RED(R.string.app_name, R.layout.layout_one),
    BLUE(R.string.app_name, R.layout.layout_two),
    GREEN(R.string.app_name, R.layout.layout_three)
}
