/*
 * Shows a paged list of phone calls from ViewCallsViewModel in a RecyclerView, with a footer row
 * that reflects the paging load state. Tapping a call with a non-null id opens ProcessCallActivity
 * and passes that id as a string extra. The adapter is built in onCreate before any collector uses
 * it. Three coroutines tied to the lifecycle then feed it pages, drive the pull-to-refresh spinner
 * and reload the list each time the screen resumes.
 */
package nl.selsaria.android.presentation.view.calloverview

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.selsaria.android.databinding.ActivityProcessCallBinding
import nl.selsaria.android.pagination.adapter.PhoneCallAdapter
import nl.selsaria.android.pagination.adapter.PhoneCallLoadStateAdapter
import nl.selsaria.android.presentation.view.processcall.ProcessCallActivity
import nl.selsaria.android.presentation.viewmodel.ViewCallsViewModel
import timber.log.Timber

@AndroidEntryPoint
class ViewCallsActivity : Hilt_ViewCallsActivity() {

    val viewModel: ViewCallsViewModel by viewModels()
    /**
     * Assigned in onCreate before bindAdapter and the collectors run, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneCallAdapter: PhoneCallAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is already finishing, no views, adapter or collectors are set up.
        if (isFinishing) return
        val binding = ActivityProcessCallBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true) // show back button
        }

        // Calls with a null id ignore the tap, and the receiver must read the extra as a String,
        // not a number.
        phoneCallAdapter = PhoneCallAdapter(PhoneCallAdapter.OnClickListener {
            it.id?.let { callId ->
                Timber.e(callId.toString())
                val intent = Intent(applicationContext, ProcessCallActivity::class.java)
                intent.putExtra("go_to_tag_phone_call", callId.toString())
                this.startActivity(intent)
            }
        })


        // The result is a ConcatAdapter of the call rows plus one footer, which is why bindAdapter
        // takes a ConcatAdapter.
        val adapterWithFooter = phoneCallAdapter.withLoadStateFooter(
            footer = PhoneCallLoadStateAdapter()
        )

        bindAdapter(binding, adapterWithFooter)

        // The spinner is switched off by the load-state collector below, not by this listener.
        binding.swipeRefreshLayout.setOnRefreshListener {
            phoneCallAdapter.refresh()
        }

        // Collection stops on stop and restarts on start, and collectLatest drops an unfinished
        // submitData when newer PagingData arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collectLatest { pagingData ->
                    phoneCallAdapter.submitData(pagingData)
                }
            }
        }
        // Setting isRefreshing to false here is also what ends a spinner started by a swipe,
        // whether the refresh succeeds or fails.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The pull-to-refresh spinner tracks only the source refresh state; other load
                // states do not show it.
                phoneCallAdapter.loadStateFlow.collect {
                    // respond to changes in the loadState
                    binding.swipeRefreshLayout.isRefreshing = it.source.refresh is LoadState.Loading
                }
            }
        }
        // Runs on every resume, so the list reloads on each return from ProcessCallActivity.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                phoneCallAdapter.refresh()
            }
        }

    }

    private fun setItemTouchHelper(recyclerView: RecyclerView) {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                rv: RecyclerView,
                h: RecyclerView.ViewHolder,
                t: RecyclerView.ViewHolder
            ) = false

            override fun onSwiped(h: RecyclerView.ViewHolder, dir: Int) {
                phoneCallAdapter.notifyItemRemoved(h.absoluteAdapterPosition)
            }
        }).attachToRecyclerView(recyclerView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // respond to menu item selection
        return if (item.itemId == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so it acts like the system back
            // button.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun bindAdapter(binding: ActivityProcessCallBinding, adapter: ConcatAdapter) {
        binding.list.adapter = adapter
        // Rows are laid out vertically, with a divider drawn between them.
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        val decoration =
            DividerItemDecoration(binding.list.context, DividerItemDecoration.VERTICAL)
        binding.list.addItemDecoration(decoration)
    }

}
