/*
 * Marker hierarchy for what an info row's action carries: text, a URL, a description or a header.
 */
package app.info.view

open class InfoTextSource {
  open class TextValue(val text: String): InfoTextSource()
  open class UrlValue(val url: String) : InfoTextSource()
  open class DescriptionValue(val value: String?) : InfoTextSource()
  open class HeaderValue(val value: String?) : InfoTextSource()
}
