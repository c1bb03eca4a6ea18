/*
 * Player entity placed above the world spawn that, each tick, faces every other entity in a
 * 32-block column around it and disconnects itself under several conditions. disconnect marks it
 * dead, removes it from the level and broadcasts a packet carrying its id. onUpdate calls
 * disconnect when the recruiter property is off, when an entity is under 19 blocks away, when an
 * entity stares at it for over 70 ticks, or while initialized is still false.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class HumanoidEntity extends EntityPlayer
{
    public HumanoidEntity(World world)
    {
        super(world);
        staredTicks = 0;
        kickPending = false;
        initialized = false;
        yOffset = 1.62F;
        // Centres on the spawn block, e.g. spawnX 10 gives x 10.5, one block above spawnY.
        setPositionAndRotation(world.spawnX + 0.5D, world.spawnY + 1, world.spawnZ + 0.5D, 0.0F, 0.0F);
        health = 20;
        typeName = "humanoid";
        yawOffset = 180F;
        maxHealth = 20;
        username = "";
        ServerLog.info("inbound connection [\\###.###.###.###]");
    }

    public void disconnect()
    {
        isDead = true;
        level.removeEntity(this);
        ServerLog.info("[\\###.###.###.###] disconnected");
        MinecraftServer.instance.playerManager.sendPacketToAll(new AmountPacket(id));
    }

    @Override
    public void onUpdate()
    {
        Entity nearby[] = new Entity[0];
        // The box spans 16 blocks each way in x and z and the full height from 0 to 128, whatever
        // this entity's own y is.
        nearby = level.getEntitiesOfClass(Entity.class, AABB.getBoundingBox(x - 16D, 0.0D, z - 16D, x + 16D, 128D, z + 16D)).toArray(nearby);
        int count = nearby.length;
        for(int i = 0; i < count; i++)
        {
            Entity entity = nearby[i];
            if(entity == this) continue;
            float distance = distanceTo(entity);
            if(!MinecraftServer.instance.propertyManager.getBooleanProperty("enableRecruiterConnections", true) || distance < 19F)
            {
                // The loop keeps running after disconnect, so later entities in the array are
                // still faced and counted on this tick.
                disconnect();
            }
            if(entity != null)
            {
                // face the other entity
                float faceYaw = (float)(Math.atan2(x - entity.x, -(z - entity.z)) / Math.PI * 180D);
                setRotation(faceYaw, 0.0F);
                double lookAngle = Utils.angleDifference(entity.yaw, yaw) - 180.0D;
                int canSee = !Utils.isRayBlocked(level, 128, x, y + 1.0D, z, entity.x, entity.y + 1.0D, entity.z) ? 1 : 0;
                // count ticks while the other entity looks straight at this one
                if(lookAngle > -10D && lookAngle < 10D && canSee != 0)
                {
                    // staredTicks is shared across all nearby entities and is set to 0 only in the
                    // constructor, so stares from different entities add up over time.
                    staredTicks++;
                    // Because the test is greater than 70, the 71st counted tick is the one that
                    // sets kickPending and disconnects.
                    if(staredTicks > 70)
                    {
                        kickPending = true;
                        disconnect();
                    }
                }
            }
        }

        if(!initialized)
        {
            disconnect();
        }
        super.onUpdate();
    }

    public int staredTicks;
    public boolean kickPending;

    public boolean initialized = false;
}
