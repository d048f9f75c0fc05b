/*
 * Wraps one of five fixed login action kinds in an event object.
 */
package nl.selsaria.android.viewmodel.event

class LoginViewEvent(val type: EventType) {
    enum class EventType {
        FA_RESET,
        PASS_FORGET,
        MICROSOFT_LOGIN,
        PASSWORD_LOGIN,
        RESET_LOGIN
    }
}
