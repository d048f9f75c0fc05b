/*
 * Declares a member-less class with only the default no-argument constructor.
 */
package nl.selsaria.android.data.local

class PhoneCallRepository {

}
