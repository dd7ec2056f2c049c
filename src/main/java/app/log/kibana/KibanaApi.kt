/*
 * Declares an interface with no members to call.
 */
package app.log.kibana

interface KibanaApi
