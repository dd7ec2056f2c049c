/*
 * Defines the row types an info list renders, plus top-level builders that create them without the
 * InfoView prefix.
 */
package app.info.view

import androidx.annotation.StringRes

/**
 * Rows of an info list. Fields are @JvmField because the Java list models read them directly.
 */
sealed class InfoView {
    /**
     * Rows built here never pass id, so each one keeps the empty default; id and text are outside
     * the data-class constructors, so equals and hashCode ignore them.
     */
    open class InfoViewBase(open val id: String = "") : InfoView() {
        /**
         * Only InfoSectionHeaderView keeps this null; the other rows return their description.
         */
        open val text: String? get() = null
    }
    /**
     * A title with a value text; messageText is the value's string resource when there is no text.
     */
    data class InfoViewDetails(@StringRes @JvmField val title: Int,
                               @JvmField val description: String? = null,
                               @StringRes @JvmField val messageText: Int? = null) : InfoViewBase() {
        /**
         * Two-argument form that leaves messageText null.
         */
        constructor(headerRes: Int, text: String?) : this(headerRes, text, null)
        /**
         * Exposes the description through the shared base property, so callers can read text
         * without knowing the row type.
         */
        override val text: String? get() = description
    }
    data class InfoButtonView(@StringRes @JvmField val title: Int,
                              @JvmField val description: String? = null,
                              @StringRes @JvmField val messageText: Int? = null,
                              @StringRes @JvmField val buttonText: Int?,
                              @JvmField val action: InfoTextSource) : InfoViewBase() {
        /**
         * Maps copyLabel to buttonText and copyContent to action, with messageText left null.
         */
        constructor(headerRes: Int, text: String?, copyLabel: Int, copyContent: InfoTextSource) : this(headerRes, text, null, copyLabel, copyContent)
        override val text: String? get() = description
    }
    /**
     * Header only.
     */
    data class InfoSectionHeaderView(@StringRes @JvmField val header: Int) : InfoViewBase()
    /**
     * Same fields as InfoViewDetails, but a distinct type, so the list can tell comment rows
     * apart.
     */
    data class InfoCommentView(@StringRes @JvmField val title: Int,
                               @JvmField val description: String? = null,
                               @StringRes @JvmField val messageText: Int? = null) : InfoViewBase() {
        constructor(headerRes: Int, text: String?) : this(headerRes, text, null)
        override val text: String? get() = description
    }
}

/**
 * Resolves to the two-argument secondary constructor, so messageText is null.
 */
fun InfoViewDetails(headerText: Int, text: String?) = InfoView.InfoViewDetails(headerText, text)

/**
 * Requires a non-null buttonText, although the class field accepts null.
 */
fun InfoButtonView(headerText: Int, text: String?, buttonText: Int, action: InfoTextSource) =
    InfoView.InfoButtonView(headerText, text, null, buttonText, action)
