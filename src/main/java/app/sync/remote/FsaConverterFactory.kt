/*
 * Retrofit converter factory for responses sent inside an FsaResponse envelope: for a requested
 * type T it asks the next factory to parse FsaResponse<T> and then returns only the data field.
 */
package app.sync.remote

import com.evteren.common.data.entity.appointment.AppointmentUpdatesDTO
import com.evteren.common.data.entity.day.DayDTO
import com.evteren.commonRemote.FsaResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object FsaConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Builds the Type FsaResponse<type> so the following factories parse the envelope instead
        // of the bare type.
        val fsaType = FsaResponseType(type)

        // The delegate lookup is deferred so that it is skipped for the excluded types.
        val htResponse = lazy {
            retrofit.nextResponseBodyConverter<FsaResponse<Any>>(this, fsaType, annotations)
        }

        // DayDTO and AppointmentUpdatesDTO are not unwrapped: returning null makes Retrofit try
        // later factories for them.
        return if (type == DayDTO::class.java || type == AppointmentUpdatesDTO::class.java) {
            null
        } else {
            FsaUnwrapConverter(htResponse.value)
        }
    }


    /**
     * ParameterizedType with one type argument and no owner type.
     */
    private class FsaResponseType(
        private val type: Type,
    ) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(type)
        }

        override fun getRawType(): Type {
            return FsaResponse::class.java
        }

        override fun getOwnerType(): Type? {
            return null
        }
    }

}
