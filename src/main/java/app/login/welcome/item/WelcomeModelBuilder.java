/*
 * Return type of WelcomeViewModel's chained setters; it declares no methods of its own.
 */
package app.login.welcome.item;

public interface WelcomeModelBuilder {
}
