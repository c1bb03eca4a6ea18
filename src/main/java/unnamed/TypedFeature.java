/*
 * Marker interface that adds no members to FeatureBase.
 */
package unnamed;

public interface TypedFeature extends FeatureBase {
}
