/*
 * Shows one channel's topics as a list that loads more pages as it scrolls, with pull-to-refresh,
 * a placeholder for errors and navigation when a topic is tapped. User actions become
 * TopicListEvent values sent to the view model. Its uiState drives the views, and its events
 * stream starts navigation. onCreateView must run first, because it creates the binding that every
 * later step uses. setupList must run before observeUiState, because a Loaded state uses the
 * lateinit adapter and scroll listener.
 */
package com.sylemex.features.topiclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentTopicListBinding
import app.ui.LoadMoreScrollListener
import app.ui.extensions.RecyclerViewExtensionsKt.addDivider
import app.ui.extensions.BundleExtensionsKt.withArguments
import app.ui.extensions.ViewVisibilityKt.fadeIn
import app.ui.extensions.ViewVisibilityKt.fadeOut
import app.ui.extensions.LiveDataExtensionsKt.observeEvent
import app.ui.extensions.LiveDataExtensionsKt.observeNonNull
import app.ui.extensions.ViewVisibilityKt.setVisibleOrGone
import com.sylemex.R
import com.sylemex.features.topiclist.items.TopicListAdapter
import com.sylemex.widget.PlaceholderView

class TopicListFragment : BaseTopicListFragment() {

    private lateinit var binding: FragmentTopicListBinding
    private lateinit var adapter: TopicListAdapter
    private lateinit var endlessScrollListener: LoadMoreScrollListener

    private val viewModel: TopicListViewModel by viewModels()

    /**
     * Reads the arguments once, on first access. Falls back to the default channel when there are
     * no arguments or the "PATH" key is missing.
     */
    private val channelPathLazy = lazy {
        arguments?.getString("PATH") ?: "basliklar/gundem"
    }

    private val channelPath
        get() = channelPathLazy.value

    private fun setupList() {
        // A tap becomes a TopicSelected event, so the view model, not the list, decides where to
        // go.
        adapter = TopicListAdapter { viewModel.handleEvent(TopicListEvent.TopicSelected(it)) }

        binding.recyclerView.adapter = adapter
        // The list fills its page whatever it holds, so new topics lay it out in place. Asking the
        // window instead lost the request when it came just before the pager took this page off
        // screen (the SwipeRefreshLayout's own request as it is detached clears its parents' flags),
        // and the list stayed blank when its tab was shown again.
        binding.recyclerView.setHasFixedSize(true)
        addDivider(binding.recyclerView, R.drawable.ic_divider_horizontal, LinearLayoutManager.VERTICAL)

        // When the scroll nears the end, this shows the loading indicator and asks for the next
        // page. The cast throws if the RecyclerView's layout manager is not a LinearLayoutManager.
        endlessScrollListener = LoadMoreScrollListener(
            {
                fadeIn(binding.progressLoading)
                viewModel.handleEvent(TopicListEvent.LoadNextPage.INSTANCE)
            },
            binding.recyclerView.layoutManager as LinearLayoutManager
        )

        binding.recyclerView.addOnScrollListener(endlessScrollListener)
    }

    private fun observeNavigation() {
        // Each navigation event is launched with this context. If the fragment is no longer
        // attached to an activity, the transition override is skipped.
        observeEvent(viewModel.events, viewLifecycleOwner) {
            it.launch(requireContext())

            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    private fun observeUiState() {
        // Observes with viewLifecycleOwner, so the observer lasts only as long as the current view
        // and is added again for each new view.
        observeNonNull(viewModel.uiState, viewLifecycleOwner) {
            when (it) {
                is TopicListState.Loaded -> {
                    // Handles both first loads and pull-to-refresh: it shows the list and stops
                    // the refresh spinner.
                    setVisibleOrGone(binding.swipeRefresh, true, false)
                    binding.swipeRefresh.isRefreshing = false
                    // Clearing the loading flag lets the scroll listener send the next
                    // LoadNextPage.
                    endlessScrollListener.setLoading(false)

                    fadeOut(binding.progressLoading, true)
                    binding.placeholderView.setState(PlaceholderView.ViewState.READY)
                    // Receives the view model's full merged list, not just the newest page.
                    adapter.submitList(it.items)
                }

                // The ViewModel emits Error when a load fails; the error placeholder's retry sends
                // Reload.
                is TopicListState.Error -> {
                    fadeOut(binding.progressLoading, true)
                    binding.placeholderView.setState(PlaceholderView.ViewState.ERROR)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()

        // Pull-to-refresh sends Reload, which drops the loaded topics and starts again from page
        // 1.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.handleEvent(TopicListEvent.Reload.INSTANCE)
        }

        // Shows the progress indicator at once, before the reload's result arrives.
        binding.placeholderView.onRefreshClickListener = {
            setVisibleOrGone(binding.progressLoading, true, false)
            viewModel.handleEvent(TopicListEvent.Reload.INSTANCE)
        }

        observeUiState()
        observeNavigation()

        // Sent each time the view is created, so a recreated view resets the list and loads page 1
        // again.
        viewModel.handleEvent(TopicListEvent.OpenChannel(channelPath))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Stores the path under the same "PATH" key that channelPathLazy reads, with the same
         * default.
         */
        fun newInstance(channelPath: String = "basliklar/gundem") = withArguments(TopicListFragment()) {
            it.putString("PATH", channelPath)
        }
    }
}
