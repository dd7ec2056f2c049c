/*
 * Holds the AccountSettings instance for the current account.
 */
package app.auth.local

class UserSettingsHolder(val userSettings: AccountSettings)
