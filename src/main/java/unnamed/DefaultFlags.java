/*
 * Material that reports not solid, not light-blocking and not supporting; each override returns
 * false.
 */
package unnamed;

public class DefaultFlags extends Material {
    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean blocksLight() {
        return false;
    }

    @Override
    public boolean isSupporting() {
        return false;
    }
}
