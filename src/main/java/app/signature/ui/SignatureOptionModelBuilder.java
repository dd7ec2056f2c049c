/*
 * Empty interface that SignatureOptionViewModel's setters return for chaining.
 */
package app.signature.ui;

public interface SignatureOptionModelBuilder {
}
