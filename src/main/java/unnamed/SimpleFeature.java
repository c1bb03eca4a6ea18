package unnamed;

/**
 * The small tree: a BigTreeFeature that is never told to grow big.
 */
public class SimpleFeature extends BigTreeFeature {
}
