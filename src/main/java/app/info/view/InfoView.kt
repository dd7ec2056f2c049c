package app.info.view

import androidx.annotation.StringRes

/**
 * Rows of an info list. Fields are @JvmField because the Java list models read them directly.
 */
sealed class InfoView {
    open class InfoViewBase(open val id: String = "") : InfoView()
    /**
     * A title with a value text; messageText is the value's string resource when there is no text.
     */
    data class InfoViewDetails(@StringRes @JvmField val title: Int,
                               @JvmField val description: String? = null,
                               @StringRes @JvmField val messageText: Int? = null) : InfoViewBase()
    data class InfoButtonView(@StringRes @JvmField val title: Int,
                              @JvmField val description: String? = null,
                              @StringRes @JvmField val messageText: Int? = null,
                              @StringRes @JvmField val buttonText: Int?,
                              @JvmField val action: InfoTextSource) : InfoViewBase()
    /**
     * Header only.
     */
    data class InfoSectionHeaderView(@StringRes @JvmField val header: Int) : InfoViewBase()
    data class InfoCommentView(@StringRes @JvmField val title: Int,
                               @JvmField val description: String? = null,
                               @StringRes @JvmField val messageText: Int? = null) : InfoViewBase()
}
