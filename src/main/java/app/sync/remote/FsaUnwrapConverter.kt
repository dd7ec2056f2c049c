/*
 * Converter that parses the body as an FsaResponse with the delegate and returns its data, or null
 * when the delegate returns null.
 */
package app.sync.remote

import com.evteren.commonRemote.FsaResponse
import okhttp3.ResponseBody
import retrofit2.Converter

class FsaUnwrapConverter<T>(
    private val delegate: Converter<ResponseBody, FsaResponse<T>>
) : Converter<ResponseBody, T?> {
    override fun convert(value: ResponseBody): T? {
        val fsa = delegate.convert(value)
        return fsa?.data
    }
}
