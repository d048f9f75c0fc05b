/*
 * Wraps one of two permission actions, activate or disable, in an event object.
 */
package nl.selsaria.android.viewmodel.event

class PermissionsViewEvent(val type: EventType) {
    enum class EventType {
        ACTIVATE,
        DISABLE
    }
}
