/*
 * Small extension helpers used across the app for preferences, error handling, UI feedback, time
 * and duration formatting, null fallbacks and LiveData observation. Most functions are independent
 * one-liners. The two LiveData helpers work together: observeConsumableEvent registers through
 * reObserve and forwards event content only when getEventIfNotHandled returns a value.
 */
package nl.selsaria.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.view.login.LoginActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * All edits f makes go into one editor and are saved by a single apply call, which writes to disk
 * asynchronously and reports no result.
 */
inline fun SharedPreferences.edit(f: (SharedPreferences.Editor) -> Unit) {
    val editor = edit()
    f(editor)
    editor.apply()
}

fun Context.unAuthorizedCheck(throwable: Throwable) {
    // Only an HttpExceptionError whose parsedCode is exactly TWO_FACTOR_REQUIRED sends the user to
    // LoginActivity; any other throwable is ignored. A context that is not an Activity skips
    // finish but still starts the login screen.
    if (throwable is HttpExceptionError && throwable.parsedCode == "TWO_FACTOR_REQUIRED") {
        (this as? Activity)?.finish()
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }
}

fun Context.toast(message: CharSequence, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, length).show()

fun View.snackBar(text: CharSequence, duration: Int = Snackbar.LENGTH_SHORT) =
    Snackbar.make(this, text, duration).show()

fun View.playAnimation(context: Context, @AnimRes res: Int) {
    // Clearing first stops any animation already running, so the new one always starts from its
    // beginning.
    clearAnimation()
    startAnimation(AnimationUtils.loadAnimation(context, res))
}

fun HashMap<String, String>.add(field: String, value: String?) {
    // A null value is stored as an empty string, so the key is present in the map either way.
    this[field] = value ?: ""
}

/**
 * Input is in seconds. For example, 3725 gives leftover 3725, hours 1 and min 2, printed as "1u,
 * 2min"; 90 gives hours 0 and prints "1 min"; 45 prints "45 sec". Whole days are split off first,
 * so 90000 leaves 3600 and prints "1u".
 */
fun Int.printDuration() = when {
    this <= 0 -> "0 min"

    this >= 60 -> {
        val days = (this / 86400)
        val leftOver = this % 86400
        val hours = leftOver / 3600
        val min: Int = (leftOver % 3600) / 60

        when {
            hours > 0 -> {
                when {
                    min == 0 -> "%du".format(hours, min)
                    else -> "%du, %dmin".format(hours, min)
                }
            }
            else -> "%d min".format(min)
        }
    }
    else -> "%d sec".format(this)
}

fun DateTime.printTime() = this.print("HH:mm")

/**
 * The zone is fixed to Europe/Amsterdam, so the same instant prints the same text whatever the
 * DateTime's own zone or the device zone.
 */
fun DateTime.print(pattern: String = "yyyy-MM-dd'T'HH:mm") = this.toString(
        DateTimeFormat.forPattern(pattern)
                .withZone(DateTimeZone.forID("Europe/Amsterdam")))

/**
 * The block runs only when the receiver is null; otherwise the receiver is returned as is.
 */
inline infix fun <R : Any?> R?.orElse(block: () -> R): R {
    return when (this) {
        null -> block.invoke()
        else -> this
    }
}

inline fun <T> LiveData<Event<T>>.observeConsumableEvent(owner: LifecycleOwner,
                                                         crossinline onEventUnhandledContent: (T) -> Unit
) {
    this.reObserve(owner, Observer {
        it.getEventIfNotHandled()?.let { t ->
            onEventUnhandledContent(t)
        }
    })
}

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<T>) {
    // Removing first means a second call with the same observer instance does not register it
    // twice; LiveData rejects one observer instance bound to two different owners.
    removeObserver(observer)
    observe(owner, observer)
}
