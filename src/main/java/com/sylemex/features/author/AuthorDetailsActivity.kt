/*
 * Shows one author's items in a list with two tabs and loads further pages as the user scrolls.
 * onCreate reads the author from the intent, wires the list, tabs and observers, then asks the
 * view model for the first page. The view model's uiState decides whether progress, an error
 * placeholder or the list is shown, and its events start navigation with a fade. Which tab is
 * activated is state shared by the tab handlers and the scroll listener, which uses it to pick the
 * next-page action.
 */
package com.sylemex.features.author

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityAuthorDetailsBinding
import app.ui.LoadMoreScrollListener
import app.ui.extensions.RecyclerViewExtensionsKt.addDivider
import app.ui.extensions.ViewVisibilityKt.fadeIn
import app.ui.extensions.ViewVisibilityKt.fadeOut
import app.ui.extensions.LiveDataExtensionsKt.observeEvent
import app.ui.extensions.LiveDataExtensionsKt.observeNonNull
import app.ui.extensions.ViewVisibilityKt.performHapticFeedback
import com.sylemex.R
import com.sylemex.features.author.entry.AuthorEntryAdapter
import com.sylemex.features.author.entry.AuthorEntryUiModel
import com.sylemex.widget.PlaceholderView

class AuthorDetailsActivity : AuthorDetailsActivityBase() {

    companion object IntentFactory {
        private const val KEY_AUTHOR = "key_author"

        /**
         * The author string is stored under KEY_AUTHOR, which is the key the lazy author property
         * reads back.
         */
        fun createIntent(
            context: Context,
            author: String
        ): Intent {
            return Intent(context, AuthorDetailsActivity::class.java)
                .putExtra(KEY_AUTHOR, author)
        }
    }

    /**
     * getStringExtra returns a nullable String, so author can be null if the intent lacks the
     * extra.
     */
    private val author by lazy { intent.getStringExtra(KEY_AUTHOR) }
    private val viewModel: AuthorDetailsViewModel by viewModels()

    private lateinit var binding: ActivityAuthorDetailsBinding
    private lateinit var adapter: AuthorEntryAdapter
    private lateinit var endlessScrollListener: LoadMoreScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Prefixes the author with "@", so "ann" is shown as "@ann".
        binding.toolbar.title.text = "@$author"
        binding.toolbar.backButton.setOnClickListener { onBackClick(it) }

        // The list is set up before the observers, so the adapter and the scroll listener exist
        // before showEntries first uses them.
        setupRecyclerView()
        setupTabListeners()
        observeUiState()
        observeNavigation()

        // The initial load asks for entries, which matches the first tab being activated in
        // setupTabListeners.
        viewModel.onEvent(AuthorDetailsAction.LoadEntriesAction(author))
    }

    private fun setupTabListeners() {
        binding.firstTab.apply {
            // The first tab starts activated, so the first near-end scroll requests more entries,
            // not favourites.
            isActivated = true
            setOnClickListener { onFirstTabClick(it) }
        }

        binding.secondTab.setOnClickListener { onSecondTabClick(it) }
    }

    private fun setupRecyclerView() {
        adapter =
            AuthorEntryAdapter { viewModel.onEvent(AuthorDetailsAction.EntryActionRequest(it)) }

        binding.recyclerView.adapter = adapter
        addDivider(binding.recyclerView, R.drawable.ic_divider_horizontal, LinearLayoutManager.VERTICAL)

        // Loads the next page of the currently selected tab when the list nears its end
        endlessScrollListener = LoadMoreScrollListener(
            {
                fadeIn(binding.progressLoading)
                // The tab's activated flag picks the action, so paging always follows the tab
                // currently selected.
                if (binding.firstTab.isActivated) {
                    viewModel.onEvent(AuthorDetailsAction.LoadMoreEntriesAction(author))
                } else {
                    viewModel.onEvent(AuthorDetailsAction.LoadMoreFavouritesAction(author))
                }
            },
            binding.recyclerView.layoutManager as LinearLayoutManager,
        )

        binding.recyclerView.addOnScrollListener(endlessScrollListener)
    }

    private fun onFirstTabClick(view: View) {
        // A tap on the tab that is already active returns here, with no haptic feedback and no
        // reload.
        if (view.isActivated) {
            return
        }
        view.isActivated = true
        binding.secondTab.isActivated = false
        performHapticFeedback(view)
        viewModel.onEvent(AuthorDetailsAction.LoadEntriesAction(author))
    }

    private fun onSecondTabClick(view: View) {
        if (view.isActivated) {
            return
        }
        view.isActivated = true
        binding.firstTab.isActivated = false
        performHapticFeedback(view)
        viewModel.onEvent(AuthorDetailsAction.LoadFavouritesAction(author))
    }

    private fun observeUiState() {
        observeNonNull(viewModel.uiState, this) {
            when (it) {
                is AuthorDetailsState.Loading -> showProgress()
                is AuthorDetailsState.Loaded -> showEntries(it.items)
                is AuthorDetailsState.Error -> showError()
            }
        }
    }

    private fun observeNavigation() {
        observeEvent(viewModel.events, this) {
            // Each event is launched from this activity, and the fade animations then replace the
            // default transition.
            it.launch(this)
            overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun showError() {
        binding.placeholder.state = PlaceholderView.ViewState.ERROR
        fadeOut(binding.progressLoading, true)
    }

    private fun showProgress() {
        fadeIn(binding.progressLoading)
    }

    private fun showEntries(data: List<AuthorEntryUiModel>) {
        binding.placeholder.state = PlaceholderView.ViewState.READY
        fadeOut(binding.progressLoading, true)
        // Clearing the listener's loading flag allows the next scroll near the end to request
        // another page.
        endlessScrollListener.setLoading(false)
        adapter.submitList(data)
    }
}
