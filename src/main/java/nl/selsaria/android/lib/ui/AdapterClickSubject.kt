package nl.selsaria.android.lib.ui

import android.view.View

/**
 * Couples a click within some view (eg. RV ViewHolder) with its position and a resource known
 * when binding.
 */
class AdapterClickSubject<T> (val view : View, val pos : Int, val resource : T)
