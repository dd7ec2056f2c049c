/*
 * Declares an empty class with no members, exempt from unused-code warnings.
 */
package app.bootstrap

@Suppress("unused")
class Placeholder
