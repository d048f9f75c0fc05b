package nl.selsaria.android.presentation.view.processcall

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import nl.selsaria.android.R

import timber.log.Timber

@AndroidEntryPoint
class ProcessCallActivity : Hilt_ProcessCallActivity() {

    // Store the intent id
    var mId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        // The call id is read from the intent extras, which a recreated activity keeps too.
        val extras = this.intent.extras ?: Bundle()
        mId = extras.getString("go_to_tag_phone_call", null)
        if (mId == null) {
            Timber.e("ERROR STATE EMPTY UUID")
            // finish() does not stop this method, so the layout and fragment below are still set
            // up.
            this.finish()
        }

        setContentView(R.layout.activity_view_calls)
        // Only on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            // Add the fragment
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ProcessCallFragment.newInstance())
                    .commitNow()

        }
    }

}
