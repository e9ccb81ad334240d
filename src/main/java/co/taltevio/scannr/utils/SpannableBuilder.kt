/*
 * Builds a styled Spannable from a tree of nodes: text nodes append strings, and span nodes wrap
 * the text their own children produce. The DSL calls only record children. build walks the tree in
 * insertion order into one shared SpannableStringBuilder, so each span covers exactly its
 * children's text.
 */
package co.taltevio.scannr.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.View

open class SpannableBuilder {

    private val children = arrayListOf<SpannableBuilder>()

    /**
     * SpanNode is itself a builder, so init runs with the node as receiver and nested calls attach
     * to it, not to this.
     */
    fun span(what: Any, init: SpanNode.() -> Unit): SpannableBuilder {
        SpanNode(what).apply(init).also { children.add(it) }
        return this
    }

    fun text(content: String): SpannableBuilder {
        children.add(TextNode(content))
        return this
    }

    /**
     * Lets a bare +"text" inside a builder lambda add a text node.
     */
    operator fun String.unaryPlus(): SpannableBuilder {
        text(this)
        return this@SpannableBuilder
    }

    /**
     * The default span opens the URL through super.onClick only when onClick returns true.
     */
    fun url(
        url: String,
        onClick: (URLSpan) -> Boolean,
        span: URLSpan = object : URLSpan(url) {
            override fun onClick(widget: View) {
                if (onClick(this)) super.onClick(widget)
            }
        },
        init: SpannableBuilder.() -> Unit
    ): SpannableBuilder {
        return this.span(span, init)
    }

    open fun build(builder: SpannableStringBuilder = SpannableStringBuilder()): Spannable {
        children.forEach { it.build(builder) }
        return builder
    }

    class TextNode(private val content: Any) : SpannableBuilder() {

        override fun build(builder: SpannableStringBuilder): Spannable {
            builder.append(content.toString())
            return builder
        }
    }

    class SpanNode(private val span: Any) : SpannableBuilder() {

        /**
         * If the builder already holds "ab" and the children append "cd", the span covers 2 to 4;
         * later insertions at the start are inside it, those at the end outside.
         */
        override fun build(builder: SpannableStringBuilder): Spannable {
            val spanStart = builder.length
            super.build(builder)
            val spanEnd = builder.length

            builder.setSpan(span, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            return builder
        }
    }
}
