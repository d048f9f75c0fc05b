/*
 * Wraps one weekday number, 1 for Monday to 7 for Sunday, with -1 meaning no day chosen.
 */
package nl.selsaria.android.model.view

data class SelectedDay(val selectedDay: Int = DAY_NONE) {

    companion object {
        const val DAY_NONE = -1
        const val DAY_MON = 1
        const val DAY_TUE = 2
        const val DAY_WED = 3
        const val DAY_THU = 4
        const val DAY_FRI = 5
        const val DAY_SAT = 6
        const val DAY_SUN = 7
    }

}
