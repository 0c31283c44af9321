package com.sylemex.features.topiclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentTopicListBinding
import app.ui.LoadMoreScrollListener
import app.core.ui.extensions.addDivider
import app.core.ui.extensions.createFragmentWithBundle
import app.core.ui.extensions.fadeIn
import app.core.ui.extensions.fadeOut
import app.core.ui.extensions.observeEvent
import app.core.ui.extensions.observeNonNull
import app.core.ui.extensions.setVisibleOrGone
import com.sylemex.R
import com.sylemex.features.topiclist.items.TopicListAdapter
import com.sylemex.widget.PlaceholderView

class TopicListFragment : BaseTopicListFragment() {

    private lateinit var binding: FragmentTopicListBinding
    private lateinit var adapter: TopicListAdapter
    private lateinit var endlessScrollListener: LoadMoreScrollListener

    private val viewModel: TopicListViewModel by viewModels()

    /**
     * Read lazily on first use, after arguments exist; without a "PATH" argument the default
     * channel is used.
     */
    private val channelPathLazy = lazy {
        arguments?.getString("PATH") ?: "basliklar/gundem"
    }

    private val channelPath
        get() = channelPathLazy.value

    private fun setupList() {
        adapter = TopicListAdapter { viewModel.handleEvent(TopicListEvent.TopicSelected(it)) }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDivider(R.drawable.ic_divider_horizontal)

        // The RecyclerView's layout manager must be a LinearLayoutManager, or this cast throws.
        endlessScrollListener = LoadMoreScrollListener(
            onLoadMore = {
                fadeIn(binding.progressLoading)
                viewModel.handleEvent(TopicListEvent.Refresh)
            },
            layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        )

        binding.recyclerView.addOnScrollListener(endlessScrollListener)
    }

    private fun observeNavigation() {
        viewModel.events.observeEvent(this) {
            it.launch(requireContext())

            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observeNonNull(this) {
            when (it) {
                is TopicListState.Loaded -> {
                    binding.swipeRefresh.setVisibleOrGone(true)
                    binding.swipeRefresh.isRefreshing = false
                    // Clear the listener's loading flag only once a page has been delivered.
                    endlessScrollListener.loading = false

                    fadeOut(binding.progressLoading)
                    binding.placeholderView.state = PlaceholderView.ViewState.READY
                    adapter.submitList(it.items)
                }

                // The ViewModel emits Loading when a load fails, so this shows the error
                // placeholder, whose retry sends Reload.
                TopicListState.Loading -> {
                    fadeOut(binding.progressLoading)
                    binding.placeholderView.state = PlaceholderView.ViewState.ERROR
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeUiState, because the Loaded branch uses the adapter and the
        // scroll listener.
        setupList()

        // Pull-to-refresh discards all topics and restarts at page 1.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.handleEvent(TopicListEvent.Reload)
        }

        binding.placeholderView.onRefreshClickListener = {
            binding.progressLoading.setVisibleOrGone(true)
            viewModel.handleEvent(TopicListEvent.Reload)
        }

        observeUiState()
        observeNavigation()

        // Sent on every view creation, so a recreated view also clears the topics and reloads page
        // 1.
        viewModel.handleEvent(TopicListEvent.OpenChannel(channelPath))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(channelPath: String = "basliklar/gundem") = TopicListFragment().createFragmentWithBundle {
            // This key must match the one read in channelPathLazy.
            putString("PATH", channelPath)
        }
    }
}
