/*
 * Shows a paged, searchable contact list. onCreateView takes two view models from the hosting
 * activity, inflates the data-bound layout and wires the list, adapter and pull-to-refresh.
 * onActivityCreated then attaches observers that feed contacts into the adapter and the loading
 * flag into the refresh spinner. Text typed into the menu's SearchView is delayed through a
 * Handler before the view model reloads with it, and scrolling to the bottom asks for the next
 * page. Row taps flow through an Rx subject into the shared selection view model, and that
 * subscription sits in a CompositeDisposable cleared in onDestroy.
 */
package nl.selsaria.android.view.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.disposables.CompositeDisposable

import nl.selsaria.android.R
import nl.selsaria.android.adapter.ContactAdapter
import nl.selsaria.android.databinding.FragmentContactListBinding
import nl.selsaria.android.lib.ui.applySearchViewStyling
import nl.selsaria.android.lib.ui.applySearchViewTransition
import nl.selsaria.android.viewmodel.ContactListViewModel
import nl.selsaria.android.viewmodel.ContactSelectionSharedViewModel

import timber.log.Timber

/**
 * Fragment that shows a searchable list of contacts
 */
class ContactListFragment : Fragment() {
    /**
     * Assigned only in onCreateView when the host is an AppCompatActivity. Binding, observers,
     * search, scrolling and onResume all read it, and they throw
     * UninitializedPropertyAccessException if it was never set.
     */
    private lateinit var mViewModel: ContactListViewModel
    private var mContactSelectionSharedViewModel: ContactSelectionSharedViewModel? = null

    /**
     * Holds the adapter click subscription until onDestroy clears it.
     */
    private val mDisposable = CompositeDisposable()

    lateinit var mBinding: FragmentContactListBinding

    // Cached value for UI elements
    val mRecyclerView: RecyclerView by lazy { mBinding.recyclerview.apply { setHasFixedSize(true); setLayoutManager(LinearLayoutManager(activity)); setOverScrollMode(View.OVER_SCROLL_NEVER) } }
    /**
     * Lazy, so the four-colour progress scheme is applied on first access, in setupRecycler, and
     * this view is cached from then on.
     */
    val mSwipeRefreshLayout: SwipeRefreshLayout by lazy { mBinding.swipeRefreshLayout.apply { setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary) } }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? AppCompatActivity)?.let { activity ->
            mContactSelectionSharedViewModel = ViewModelProvider(activity).get(ContactSelectionSharedViewModel::class.java)
            // Both view models are scoped to the activity, so they outlive this fragment's view,
            // and other fragments of that activity get the same selection model.
            mViewModel = ViewModelProvider(activity).get(ContactListViewModel::class.java)
            activity.supportActionBar?.let {
                // Raised to 12 only when the activity has a support action bar.
                activity.findViewById<AppBarLayout>(R.id.appBarLayout)?.elevation = 12f
            }
        }

        mBinding = DataBindingUtil.inflate<FragmentContactListBinding>(inflater, R.layout.fragment_contact_list, container, false).apply {
            // Lets the layout observe LiveData; it must come after mViewModel is obtained above.
            lifecycleOwner = this@ContactListFragment
            contactListViewModel = mViewModel
        }
        setHasOptionsMenu(true)
        // Must follow inflation, because the lazy views read mBinding.
        setupRecycler()
        return mBinding.root
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)

        // Prepare for search (setup and make visible)
        var search = menu.findItem(R.id.action_search)
        // The cast throws if the item is missing or its action view is not a SearchView.
        var searchView = (search?.actionView as SearchView)
        searchView.applySearchViewTransition()
        searchView.applySearchViewStyling()
        searchView.setOnQueryTextListener(mQueryListener)

        // Keeps the search icon always in the bar and lets it collapse back to that icon.
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        search.setOnActionExpandListener(mExpandListener)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private var mSearchHandler: Handler? = null
    private val mExpandListener = object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            // Drops a pending delayed reload so it cannot fire after the search closes.
            mSearchHandler?.removeCallbacksAndMessages(null)
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }
    }
    private val mQueryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Cancels the pending delayed reload so a submit reloads at once, and only once.
            mSearchHandler?.removeCallbacksAndMessages(null)
            Timber.e("submit %s", query)
            query?.let { searchText ->
                mViewModel.reload(searchText)
            } ?: return false
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            Timber.e("change %s", newText)
            // Each keystroke cancels the previous pending reload and schedules a new one 500 ms
            // later. Typing "ann" quickly therefore reloads once, for "ann", not three times.
            mSearchHandler?.removeCallbacksAndMessages(null)
            newText?.let { searchText ->
                mSearchHandler = Handler().apply {
                    postDelayed({ mViewModel.reload(searchText) }, 500)
                }
            } ?: return false
            return true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Treats the action bar's up arrow like Back.
        return if (item.itemId == android.R.id.home)
        {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * After view creation has been done we set up the observers
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they end when the view is destroyed.
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to this screen; the view model decides whether to reload.
        mViewModel.checkInvalidateList()

        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.let {
                it.title = getString(R.string.contacts)
                // Title and up arrow are set again on each resume.
                it.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Do required cleanup
     */
    override fun onDestroy() {
        super.onDestroy()

        mDisposable.clear()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Private functions
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun onRefresh() {
        // Reloads without search text, unlike the search path.
        mViewModel.reload()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UI setup
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private val mLoadStatusObserver = Observer<Boolean> {
        // true shows the refresh spinner and false hides it.
        mSwipeRefreshLayout.isRefreshing = it
    }

    /**
     * Created with the fragment, not the view, so the same adapter is reattached after view
     * recreation.
     */
    private val mAdapter = ContactAdapter()

    fun setupObservers() {
        mViewModel.contacts.observe(viewLifecycleOwner) { mAdapter.contacts = it }
        mViewModel.loading.observe(viewLifecycleOwner, mLoadStatusObserver)
        // Passes the tapped item's resource. Because of the safe call, taps do nothing when the
        // shared model was never set.
        mDisposable.add(mAdapter.clickSubject.subscribe { mContactSelectionSharedViewModel?.selectContact(it.resource) })
    }

    fun setupRecycler() {
        mRecyclerView.adapter = mAdapter
        // The next page loads once the list cannot scroll further down.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom. Every scroll callback there calls
                // loadNextPage, so one page can be requested several times.
                if (!recyclerView.canScrollVertically(1)) mViewModel.loadNextPage()
            }
        })
        // Pull-to-refresh does a full reload; the spinner stops when the loading observer receives
        // false.
        mSwipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }
}
