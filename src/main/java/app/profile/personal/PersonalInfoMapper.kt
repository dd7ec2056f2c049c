/*
 * Maps a User to a PersonalInfoItem. It returns null when the user has no addressDataResources,
 * since the id, email and phone come from there.
 */
package app.profile.personal

import com.evteren.commonDomain.entity.User
import com.evteren.profile.entity.personal.PersonalInfoItem

object PersonalInfoMapper : (User) -> PersonalInfoItem? {
    override fun invoke(user: User): PersonalInfoItem? {
        val address = user.addressDataResources ?: return null
        return PersonalInfoItem(address.id, user.firstName, user.lastName, address.contact.email, address.contact.phone, user.locationLine)
    }

}
