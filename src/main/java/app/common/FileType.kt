/*
 * Enumerates the file kinds recognized, with UNKNOWN for anything else.
 */
package app.common

enum class FileType {
    TXT,
    DOC,
    PDF,
    IMAGE,
    UNKNOWN
}
