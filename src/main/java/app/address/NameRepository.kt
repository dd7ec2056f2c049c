package app.address

import b.k.b.b_2 as Query
import b.k.b.e_2 as Transacter
import java.util.UUID

interface NameRepository:Transacter{
fun getName(id:UUID):Query<String>

/**
 * nameValue may be null, while getName yields non-null String rows.
 */
fun setName(id:UUID, nameValue:String?)
}
