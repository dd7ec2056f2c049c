package app.changelog.view;

/**
 * Return type of the changelog model's chained setters; it declares no methods.
 */
public interface ChangelogModelBuilder {

}
