package unnamed;

/**
 * A named point on a plane.
 */
class BasePoint {
    final String name;
    final float x;
    final float y;

    BasePoint(String name, float x, float y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }
}
