/*
 * Drives the home screen's search toolbar. setupMenu must run first, because it inflates the menu
 * and sets the lateinit menu fields that onOptionsItemSelected and setSearchShown read. Showing or
 * hiding search plays a circular reveal on toolbarSearch, updates searchExpanded and reports the
 * new state to toggleListener. Typed or submitted query text is forwarded to queryListener.
 */
package com.sylemex.features.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import app.ui.binding.ActivityHomeBinding
import com.sylemex.R

class SearchToolbarController(
	private val binding: ActivityHomeBinding
) {

	/**
	 * Set when a show or hide is requested, before its animation has finished.
	 */
	var searchExpanded = false
	var queryListener: ((String) -> Unit)? = null
	var toggleListener: ((Boolean) -> Unit)? = null
	private lateinit var menuSearch: Menu
	private lateinit var menuItemSearch: MenuItem

	@SuppressLint("PrivateResource")
	private fun animateReveal(view: View, visible: Boolean) {
		val res = binding.root.resources
		val viewWidth = view.width
		val buttonWidth = res.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)
		// Reveal centre sits on the search action button
		val centerX = viewWidth - (buttonWidth - buttonWidth / 2) -
			res.getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material)
		val centerY = view.height / 2
		val circularRevealAnim = if (visible) {
			// The radius grows from 0 to centerX, so at full size the circle reaches the toolbar's
			// left edge.
			ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, centerX.toFloat())
		} else {
			ViewAnimationUtils.createCircularReveal(view, centerX, centerY, centerX.toFloat(), 0f)
		}
		circularRevealAnim.duration = 400
		circularRevealAnim.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				// Only hiding acts at the end: the view stays visible while the circle shrinks and
				// becomes INVISIBLE once the animation ends.
				if (!visible) {
					super.onAnimationEnd(animation)
					view.visibility = View.INVISIBLE
				}
			}
		})
		// When showing, the view must be visible before start so the growing circle can be drawn.
		if (visible)
			view.visibility = View.VISIBLE
		circularRevealAnim.start()
	}

	private fun setupSearchView() {
		val searchView = menuSearch.findItem(R.id.action_filter_search).actionView as SearchView
		searchView.setSubmitButtonEnabled(false)
		(searchView.findViewById<View>(R.id.search_close_btn) as ImageView).setImageResource(R.drawable.ic_clear)
		searchView.queryHint = "Arama.."
		searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextChange(newText: String): Boolean {
				notifyQuery(newText)
				// Each text change goes to queryListener, and returning true marks the event as
				// handled.
				return true
			}

			override fun onQueryTextSubmit(query: String): Boolean {
				notifyQuery(query)
				searchView.clearFocus()
				return true
			}

			fun notifyQuery(query: String) {
				queryListener?.invoke(query)
			}
		})
	}

	private fun collapseSearch(view: View) {
		animateReveal(binding.toolbarSearch, false)
		searchExpanded = false
		toggleListener?.invoke(false)
	}

	fun setupMenu() {
		binding.toolbarSearch.inflateMenu(R.menu.menu_search)
		menuSearch = binding.toolbarSearch.menu
		binding.toolbarSearch.setNavigationOnClickListener(this::collapseSearch)
		menuItemSearch = menuSearch.findItem(R.id.action_filter_search)
		menuItemSearch.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
			override fun onMenuItemActionExpand(item: MenuItem): Boolean {
				return true
			}

			// Collapsing the action view hides the toolbar the same way collapseSearch does.
			override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
				animateReveal(binding.toolbarSearch, false)
				searchExpanded = false
				toggleListener?.invoke(false)
				return true
			}
		})
		setupSearchView()
	}

	fun onOptionsItemSelected(item: MenuItem): Boolean {
		// toggleListener hears true before the reveal starts and before the search item expands.
		if (item.itemId == R.id.home_search) {
			toggleListener?.invoke(true)
			animateReveal(binding.toolbarSearch, true)
			searchExpanded = true
			menuItemSearch.expandActionView()
			return true
		}
		return false
	}

	fun setSearchShown(visible: Boolean) {
		if (visible)
			// Only showing expands the action view; hiding animates and reports but leaves the
			// menu item as it is.
			menuItemSearch.expandActionView()
		toggleListener?.invoke(visible)
		animateReveal(binding.toolbarSearch, visible)
		searchExpanded = visible
	}
}
