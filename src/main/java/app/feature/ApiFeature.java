/*
 * An immutable pair of a feature name and a long version; both fields are final.
 */
package app.feature;

/**
 * A named API feature and its version.
 */
public class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
