/*
 * Declares an empty class that has no members and no behavior.
 */
package nl.selsaria.android.utils.databinding

class DateBindingAdapter
