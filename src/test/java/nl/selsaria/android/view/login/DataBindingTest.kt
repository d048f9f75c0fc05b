/*
 * Checks two-way data binding on the sign-in screen: typing into the email and password fields
 * updates the user held by LoginViewModel, fetched with the activity as owner, and a new value set
 * on that LiveData is written back into the email field.
 */
package nl.selsaria.android.view.login

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import nl.selsaria.android.R
import nl.selsaria.android.viewmodel.LoginViewModel
import nl.selsaria.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun signInFieldsWriteThroughToTheViewModel() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val user = ViewModelProvider(activity)[LoginViewModel::class.java].user

        activity.findViewById<EditText>(R.id.fragment_login_email_et)!!.setText("jan@example.nl")
        activity.findViewById<EditText>(R.id.fragment_login_password_et)!!.setText("geheim123")
        assertEquals("jan@example.nl", user.value!!.email)
        assertEquals("geheim123", user.value!!.password)

        // Setting value, even to the same mutated object, notifies observers, which pushes the new
        // email to the field; that happens asynchronously, so the test waits for it.
        user.value = user.value!!.apply { email = "els@example.nl" }
        val email = activity.findViewById<EditText>(R.id.fragment_login_email_et)!!
        waitUntil { email.text.toString() == "els@example.nl" }
    }
}
