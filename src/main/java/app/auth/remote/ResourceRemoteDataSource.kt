/*
 * Fetches the user through ResourceApi and returns the body taken out by unwrapBody.
 */
package app.auth.remote

import app.ui.unwrapBody
import com.evteren.commonAuth.entity.UserDto

class ResourceRemoteDataSource(private val resourceApi: ResourceApi) {
    suspend fun getUser(): UserDto = resourceApi.getUser().unwrapBody()
}
