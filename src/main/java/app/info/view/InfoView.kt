package app.info.view

import androidx.annotation.StringRes

/**
 * Neither constructor argument is stored here; text is exposed only through subclasses.
 */
sealed class InfoViewItem(text: String, @StringRes textRes: Int?) {
    abstract val text: String
    open class InfoViewBase(override val text: String, @StringRes textRes: Int?) : InfoViewItem(text, textRes)
    /**
     * Only this subclass forwards descriptionInt to the base; the others pass null.
     */
    data class InfoView(@StringRes val header: Int,
                        val descriptionString: String = "",
                        @StringRes val descriptionInt: Int? = null) : InfoViewBase(descriptionString, descriptionInt)
    data class InfoButtonView(@StringRes val header: Int,
                              val descriptionString: String = "",
                              @StringRes val descriptionInt: Int? = null,
                              @StringRes val buttonText: Int?,
                              val listItemsButtonsActions: InfoTextSource) : InfoViewBase(descriptionString, null)
    /**
     * Header only: base text is empty and the resource null.
     */
    data class InfoSectionHeaderView(@StringRes val header: Int) : InfoViewBase("", null)
    data class InfoCommentView(@StringRes val header: Int,
                               val descriptionString: String = "",
                               @StringRes val descriptionInt: Int? = null) : InfoViewBase(descriptionString, null)
}
