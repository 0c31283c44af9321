/*
 * Binds one entry to its item layout and sends every user tap to one callback as an EntryAction.
 * The share and author listeners read the model stored by bind. The body is rendered from HTML,
 * and each URL span in it is replaced by an EntryLinkSpan. When tapped, that span parses the URL
 * and link text into an action for the same callback.
 */
package com.sylemex.features.entrylist.adapter

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemEntryBinding
import app.ui.extensions.LayoutInflaterKt
import app.ui.extensions.ViewVisibilityKt

class EntryViewHolder @JvmOverloads constructor(
    parent: ViewGroup,
    private val onEntryActionSelect: (EntryAction) -> Unit,
    private val binding: ItemEntryBinding = ItemEntryBinding.inflate(LayoutInflaterKt.inflaterFrom(parent), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the click listeners wired in init, so a tap before the first bind
     * fails because the lateinit field is uninitialized.
     */
    private lateinit var model: EntryItemUiModel

    init {
        binding.share.setOnClickListener(::onShareClick)
        binding.author.setOnClickListener(::onAuthorClick)
    }

    private fun onShareClick(view: View) {
        onEntryActionSelect(EntryAction.ShareEntry(model.id))
    }

    private fun onAuthorClick(view: View) {
        onEntryActionSelect(EntryAction.OpenAuthor(model.author))
    }

    private fun setHtmlText(view: TextView, html: String) {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val spannableString = SpannableStringBuilder(spanned)
        // All URL spans are collected into an array first and then replaced one by one, so the
        // lookup is finished before the builder's spans change.
        val urlSpans = spannableString.getSpans(0, spanned.length, URLSpan::class.java)
        urlSpans.forEach {
            replaceUrlSpan(spannableString, it)
        }

        view.text = spannableString
        // Without LinkMovementMethod, taps on the text would not reach ClickableSpan.onClick, and
        // the links would do nothing.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    // Swaps the plain URL span for one that routes clicks to the entry action callback
    private fun replaceUrlSpan(
        spannableStringBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        val start = spannableStringBuilder.getSpanStart(span)
        val end = spannableStringBuilder.getSpanEnd(span)

        val linkText = spannableStringBuilder.substring(start, end)
        val flags = spannableStringBuilder.getSpanFlags(span)
        spannableStringBuilder.setSpan(EntryLinkSpan(span, linkText, this), start, end, flags)
        // The new span keeps the old range and flags. Removing the original URLSpan leaves only
        // the new span on that text, so a tap goes to the callback and does not open the URL
        // directly.
        spannableStringBuilder.removeSpan(span)
    }

    class EntryLinkSpan(
        private val span: URLSpan,
        private val linkText: String,
        private val holder: EntryViewHolder
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            val url = span.url
            val action = EntryActionParserKt.parseEntryAction(url, linkText)
            holder.onEntryActionSelect(action)
        }
    }

    fun bind(model: EntryItemUiModel) {
        this.model = model
        setHtmlText(binding.body, model.content)
        binding.date.text = model.date
        binding.author.text = model.author
        // The count is shown only when it is non-empty and not zero after trimming. For example, "
        // 0 " and "" hide the view, while "12" shows it with that text.
        if (model.favouriteCount.isNotEmpty() && model.favouriteCount.trim() != "0") {
            ViewVisibilityKt.setVisibleOrGone(binding.favouriteCount, true, false)
            binding.favouriteCount.text = model.favouriteCount
        } else ViewVisibilityKt.setVisibleOrGone(binding.favouriteCount, false, false)
    }
}
