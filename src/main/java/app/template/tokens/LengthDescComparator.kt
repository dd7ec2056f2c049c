package app.template.tokens

/** Comparator for descending order sorting by string length */
val LengthDescComparator = Comparator<String> { a, b -> b.length - a.length }
