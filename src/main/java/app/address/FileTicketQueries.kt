package app.address

import b.k.b.Query
import b.k.b.Transacter
import java.util.UUID

/**
 * Changes only a file's ticket id and leaves the other columns alone.
 */
interface FileTicketQueries : Transacter {
    fun updateTicket(fileId: UUID, ticketId: Long)

    fun selectById(fileId: UUID): Query<ItemRow>
}
