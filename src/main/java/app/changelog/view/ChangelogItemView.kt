/*
 * Shows one changelog entry as a single text view inside a vertical layout that is inflated at
 * construction.
 */
package app.changelog.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.changelog.model.ChangelogEntry
import com.evteren.fieldserviceapp.R

class ChangelogItemView(context: Context?) : LinearLayout(context, null, 0) {
    private val changelogText: TextView

    init {
        inflate(context, R.layout.changelog_item, this)
        orientation = VERTICAL
        changelogText = findViewById(R.id.changelogItemText)
    }

    fun setChangelog(changelogEntry: ChangelogEntry) {
        val textBody = changelogEntry.changes.joinToString(separator = "\n")
        // For example, version code 12 with changes [a, b] becomes "12 a" followed by "b" on the
        // next line.
        changelogText.text = "${changelogEntry.versionCode} $textBody"
    }
}
