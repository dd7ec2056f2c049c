/*
 * Declares one Retrofit GET endpoint that returns the user resource as a UserDto.
 */
package app.auth.remote

import com.evteren.commonAuth.entity.UserDto
import retrofit2.Response
import retrofit2.http.GET

interface ResourceApi {
    @GET("mobile-task-gsl/resources/me")
    suspend fun getUser(): Response<UserDto>
}
