/*
 * Shows one entry in a list of an author's entries: topic title, HTML body, date, author and
 * favourite count. Taps on the row, the title and the author name, and taps on links inside the
 * body, become EntryAction values passed to the callback given at construction. Click listeners
 * are attached once in init and read the model field, so bind must run before any tap is handled.
 * Each URLSpan in the parsed body is swapped for an EntryLinkSpan, so link taps go through
 * parseEntryAction rather than to the URLSpan's own handling.
 */
package com.sylemex.features.author.entry

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAuthorEntryBinding
import app.ui.extensions.LayoutInflaterKt.inflaterFrom
import app.ui.extensions.ViewVisibilityKt.setVisibleOrGone
import com.sylemex.features.entrylist.adapter.EntryAction
import com.sylemex.features.entrylist.adapter.EntryActionParserKt.parseEntryAction

class AuthorEntryViewHolder @JvmOverloads constructor(
        parent: ViewGroup,
        private val onEntryActionSelect: (EntryAction) -> Unit,
        private val binding: ItemAuthorEntryBinding = ItemAuthorEntryBinding.inflate(
                inflaterFrom(parent), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and replaced on each rebind. The click handlers read it, so a tap before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var model: AuthorEntryUiModel

    init {
        binding.entry.root.setOnClickListener(::onOpenEntryClick)
        binding.topicTitle.setOnClickListener(::onTopicTitleClick)
        binding.entry.author.setOnClickListener(::onAuthorClick)
    }

    private fun onOpenEntryClick(v: View) {
        onEntryActionSelect(EntryAction.OpenEntry(model.id))
    }

    private fun onTopicTitleClick(v: View) {
        onEntryActionSelect(EntryAction.OpenLink(model.titleLink, model.title))
    }

    private fun onAuthorClick(v: View) {
        onEntryActionSelect(EntryAction.OpenAuthor(model.author))
    }

    /* Entry content
    Link span and replacement
     */

    private fun replaceLinkSpan(entryText: SpannableStringBuilder, span: URLSpan) {
        val start = entryText.getSpanStart(span)
        val end = entryText.getSpanEnd(span)
        // The visible text the link covers, e.g. "here" for a link written as here, passed along
        // with the URL when the span is clicked.
        val text = entryText.toString().substring(start, end)
        val flags = entryText.getSpanFlags(span)

        val ourSpan = EntryLinkSpan(span, text, this)
        // The new span takes the same range and flags as the URLSpan, and the URLSpan is then
        // removed so only the new span handles the click.
        entryText.setSpan(ourSpan, start, end, flags)
        entryText.removeSpan(span)
    }

    private fun setHtmlBody(view: TextView, entryText: String) {
        // Compact mode keeps block elements such as paragraphs on single line breaks rather than
        // blank lines.
        val spanned = HtmlCompat.fromHtml(entryText, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val entryBodyText = SpannableStringBuilder(spanned)

        // Retrieve spans
        val urlSpans = entryBodyText.getSpans(0, spanned.length, URLSpan::class.java)
        // getSpans returns an array taken before any replacement, so adding EntryLinkSpans in this
        // loop does not change which spans are visited.
        urlSpans.forEach { replaceLinkSpan(entryBodyText, it) }

        view.text = entryBodyText
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpan.onClick,
        // so links would not respond.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /* Binding
    Set current entry data to view holder
     */

    fun bind(model: AuthorEntryUiModel) {
        this.model = model

        binding.topicTitle.text = model.title
        setHtmlBody(binding.entry.body, model.content)
        binding.entry.date.text = model.date
        binding.entry.author.text = model.author

        // Show/hide favourites
        model.favouriteCount.also {
            // The count is hidden when empty or zero after trimming, e.g. " 0 " hides it and "12"
            // shows "12".
            if (it.isNotEmpty() && it.trim() != "0") {
                setVisibleOrGone(binding.entry.favouriteCount, true, false)
                binding.entry.favouriteCount.text = it
            } else
                setVisibleOrGone(binding.entry.favouriteCount, false, false)
        }

    }

    /* Helpers
    Replaces URL spans so link clicks are passed on as entry actions
     */

    class EntryLinkSpan(private val span: URLSpan, private val text: String,
                        private val holder: AuthorEntryViewHolder) : ClickableSpan() {
        override fun onClick(v: View) {
            holder.onEntryActionSelect(parseEntryAction(span.url, text))
        }
    }

}
