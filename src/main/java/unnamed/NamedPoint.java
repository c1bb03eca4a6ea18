/*
 * Package-private final point type that passes a name and coordinates to BasePoint.
 */
package unnamed;

final class NamedPoint extends BasePoint {
    NamedPoint(String name, float x, float y) {
        super(name, x, y);
    }
}
