/*
 * MIME type strings for image, text, PDF and Word document content. The empty companion lets
 * extensions be declared on MimeType.Companion.
 */
package app.appointment.button

enum class MimeType(val mimeType: String) {
    IMAGE("image/*"),
    TEXT("text/*"),
    PDF("application/pdf"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document");

    companion object
}
