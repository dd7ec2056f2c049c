/*
 * Retrofit declaration of a GET whose full URL is given on each call, with origin, destination and
 * key sent as query parameters and the body parsed into DirectionDto.
 */
package app.remote.api

import com.evteren.appointment.data.entity.direction.DirectionDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DirectionsApi {

    @GET
    suspend fun getDirections(
        @Url url: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String,
    ): DirectionDto
}
