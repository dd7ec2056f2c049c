package app.address

import b.k.b.b_2 as Query
import b.k.b.e_2 as Transacter
import java.util.UUID

interface SignatureRepository:Transacter{
/**
 * valueVal may be null, whereas getSignature yields non-null String rows.
 */
fun setSignature(id:UUID, valueVal:String?)

fun getSignature(id:UUID):Query<String>
}
