/*
 * Holds what a user types on a login screen (email, password, code) and checks whether enough has
 * been entered. It also builds single-field payload objects for the email and the code, and
 * parcels the three strings in a fixed order.
 */
package nl.selsaria.android.model.view

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Patterns

data class LoginUser(
        var email: String? = "",
        var password: String? = "",
        var code: String? = "") : Parcelable {


    /**
     * Needs a non-empty email that also matches Android's email pattern.
     */
    fun isEmailEntered(): Boolean {
        return !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Checks only that email and password are non-empty, not that the email is well formed.
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(password)
    }

    fun hasCode(): Boolean {
        return !TextUtils.isEmpty(code)
    }

    class EmailJSON{

        var email: String = ""
    }

    /**
     * A null email leaves the payload field at its empty default.
     */
    fun emailToJSON(): EmailJSON {
        val json = EmailJSON()
        email?.let {
            json.email = it
        }
        return json
    }

    class CodeJSON {

        var code: String = ""
    }

    fun codeToJSON(): CodeJSON {
        val json = CodeJSON()
        code?.let {
            json.code = it
        }
        return json
    }

    companion object CREATOR : Parcelable.Creator<LoginUser> {
        /**
         * Reads the three strings back in the same order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): LoginUser {
            return LoginUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(code)
    }
}
