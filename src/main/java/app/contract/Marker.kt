/*
 * Declares an empty interface that gives implementers a shared type but no members.
 */
package app.contract

interface Marker
