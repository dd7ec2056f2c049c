/*
 * Describes a file by name, path, extension, hash and byte size.
 */
package app.contract2

interface FileMetadata {
    val name: String
    val path: String
    val extension: String
    val hash: String
    val size: Long
}
