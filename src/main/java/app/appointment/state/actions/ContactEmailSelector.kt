/*
 * Picks a user's contact email, or null when any link is missing.
 */
package app.appointment.state.actions

import com.evteren.commonDomain.entity.User

internal object ContactEmailSelector : (User) -> String? {
    override fun invoke(it: User) = it.addressDataResources?.contact?.email
}
