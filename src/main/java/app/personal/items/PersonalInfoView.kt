/*
 * Shows one person's details in the personal_item layout, which init inflates. setPersonalData
 * copies the name, surname, email, phone and location of operation into five labelled edit fields.
 */
package app.personal.items

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.commonUi.custom.EditTextWithErrorAndLabel
import com.evteren.fieldserviceapp.R
import com.evteren.profile.entity.personal.PersonalInfoItem

class PersonalInfoView(context: Context?) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.personal_item, this)
    }

    /**
     * Personal data
     *
     * @param personalInfo więc potrzebuje  obiektu z danymi
     */
    fun setPersonalData(personalInfo: PersonalInfoItem) {
        // Each call overwrites all five fields. The layout inflated in init must contain every id
        // used here.
        findViewById<EditTextWithErrorAndLabel>(R.id.editTextName).setText(personalInfo.name)
        findViewById<EditTextWithErrorAndLabel>(R.id.editTextSurname).setText(personalInfo.lastName)
        findViewById<EditTextWithErrorAndLabel>(R.id.editTextEmail).setText(personalInfo.email)
        findViewById<EditTextWithErrorAndLabel>(R.id.editTextPhone).setText(personalInfo.phone)
        findViewById<EditTextWithErrorAndLabel>(R.id.editTextLocation).setText(personalInfo.locationOfOperation)
    }
}
