/*
 * Serializes a payload to a JSON string using a Moshi adapter looked up for the given reflective
 * type.
 */
package unnamed

import com.evteren.commonDomain.entity.SyncPayloadParser
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MoshiPayloadParser(val moshi: Moshi) :
    SyncPayloadParser {
    override fun <T> parse(type: Type, payload: T): String {
        return moshi.adapter<T>(type).toJson(payload)
    }
}
