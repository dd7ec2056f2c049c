/*
 * Returns a successful Result holding one PersonalInfo with fixed name, contact, location and
 * language strings. Only the id varies between calls, and Random.nextLong(0, 1000) keeps it in
 * 0..999.
 */
package data.sample

import app.common.Result
import app.profile.model.PersonalInfo
import app.usecase.NoParamsUseCase
import kotlin.random.Random

class UserProfileProvider: NoParamsUseCase<PersonalInfo>() {

    override suspend fun run(): Result<PersonalInfo> {
        val userInfo = PersonalInfo(
            id = Random.nextLong(0, 1000),
            name = "Steve",
            lastName = "Wozniak",
            email = "sample.user@company.example",
            phone = "0123456789",
            locationOfOperation = "Wroclaw, Poland",
            appLanguage = "English"
        )
        return Result.Success(userInfo)
    }
}
