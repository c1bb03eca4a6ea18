/*
 * Mob entity that only forwards its world and owner to Entity2.
 */
package unnamed;

public class EntityMob extends Entity2
{
    public EntityMob(World world, ItemShears owner)
    {
        super(world, owner);
    }
}
