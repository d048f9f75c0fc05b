/*
 * Tests ContactListFragment and ViewPagerAdapter in a bare AppCompatActivity: the fragment's
 * contact list loads from the server, is narrowed through the SearchView in its options menu, and
 * hands a tapped contact to ContactSelectionSharedViewModel scoped to the host, while the
 * adapter's third page emits on clickSubject. The list is read through its RecyclerView children
 * and each row's recycler_row1 text.
 */
package nl.selsaria.android.view.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import nl.selsaria.android.R
import nl.selsaria.android.StandIn
import nl.selsaria.android.adapter.ViewPagerAdapter
import nl.selsaria.android.prefs
import nl.selsaria.android.viewmodel.ContactSelectionSharedViewModel
import nl.selsaria.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Nothing in the app hosts these two, so a plain activity hosts them here. */
@RunWith(RobolectricTestRunner::class)
class ContactListTest {
    /**
     * Built and resumed when the test instance is created, and JUnit makes a new instance for each
     * test.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun contactsAreListedNarrowedBySearchAndSelectedByATap() {
        StandIn.server
        // The fragment loads contacts from the server, so a token is stored first.
        prefs.edit { putString("token", StandIn.token("jan@example.nl", "geheim123")) }
        val fragment = ContactListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Read after commitNow, so the fragment's views already exist.
        val list = fragment.mRecyclerView
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.recycler_row1)!!.text.toString() }

        // Five contacts are shown before any search.
        waitUntil { list.childCount == 5 }
        // The options menu is inflated into a spare PopupMenu's menu so the search item and its
        // SearchView can be reached without an action bar.
        val menu = PopupMenu(host, list).menu
        fragment.onCreateOptionsMenu(menu, host.menuInflater)
        (menu.findItem(R.id.action_search).actionView as SearchView).setQuery("garage", true)
        // The query "garage" leaves a single contact.
        waitUntil { names() == listOf("Garage Van Leeuwen") }
        // The search must also leave the refresh spinner stopped.
        assertTrue(!fragment.mSwipeRefreshLayout.isRefreshing)

        list.getChildAt(0).performClick()
        // Fetched with the host as owner, so the tap only shows up here if the fragment uses the
        // same scope.
        val selected = ViewModelProvider(host)[ContactSelectionSharedViewModel::class.java].getSelectedContact().value!!
        assertEquals("Garage Van Leeuwen", selected.name)
        assertEquals("company", selected.contact_type)
    }

    @Test
    fun thirdPageOfThePagerEmitsOnItsButton() {
        val adapter = ViewPagerAdapter(host)
        var emitted = false
        adapter.clickSubject.subscribe { emitted = it }
        // Position 2 is the third page; the returned object is cast to View to reach its button.
        val page = adapter.instantiateItem(FrameLayout(host), 2) as View
        page.findViewById<View>(R.id.button_switch_on)!!.performClick()
        assertTrue(emitted)
    }
}
