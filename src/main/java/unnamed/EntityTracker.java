/*
 * Keeps one entity's movement in sync with nearby server players by keeping the set of players who
 * receive its updates and choosing which packet to send them. sendPositionUpdates is the per-call
 * entry point. It rescans a supplied entity list through updatePlayers and updatePlayer on the
 * first call, or once the entity has moved more than 4 blocks since the last scan. Then, every
 * updateInterval calls, it compares the current fixed-point position and angles with the last sent
 * ones. updatePlayer adds players within trackingRange and sends them a spawn packet from
 * createSpawnPacket, and it drops players who leave the range.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EntityTracker {

    public Entity trackedEntity;
    public int trackingRange;
    public int updateInterval;
    // Last sent position, in fixed-point units of 1/32 block
    public int lastTrackedX;
    public int lastTrackedY;
    public int lastTrackedZ;
    /**
     * Angles are scaled so that 360 degrees is 256 units, e.g. 90 degrees becomes 64.
     */
    public int lastTrackedYaw;
    public int lastTrackedPitch;
    public int ticks = 0;
    /**
     * Entity position at the last player rescan, which later calls measure distance against.
     */
    private double playersCheckedX;
    private double playersCheckedY;
    private double playersCheckedZ;
    /**
     * Starts false so the first sendPositionUpdates call always rescans players.
     */
    private boolean playersChecked = false;
    public boolean positionChanged = false;
    /**
     * Players that have been sent a spawn packet and now receive every update packet.
     */
    public Set<ServerPlayer> trackingPlayers = new HashSet<ServerPlayer>();

    /**
     * Seeds the last-tracked values from the current position, so the first update measures deltas
     * from here; e.g. x = 10.5 is stored as 336.
     */
    public EntityTracker(Entity entity, int trackingRange, int updateInterval) {
        this.trackedEntity = entity;
        this.trackingRange = trackingRange;
        this.updateInterval = updateInterval;
        this.lastTrackedX = MathUtil.floor(entity.x * 32.0D);
        this.lastTrackedY = MathUtil.floor(entity.y * 32.0D);
        this.lastTrackedZ = MathUtil.floor(entity.z * 32.0D);
        this.lastTrackedYaw = MathUtil.floor(entity.yaw * 256.0F / 360.0F);
        this.lastTrackedPitch = MathUtil.floor(entity.pitch * 256.0F / 360.0F);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing use only the entity id, so a hash set holds at most one tracker per
        // id.
        return o instanceof EntityTracker ? ((EntityTracker)o).trackedEntity.id == this.trackedEntity.id : false;
    }

    @Override
    public int hashCode() {
        return this.trackedEntity.id;
    }

    public void sendPositionUpdates(List<Entity> entities) {
        this.positionChanged = false;
        // A squared distance above 16 means the entity has moved more than 4 blocks since the last
        // rescan.
        if (!this.playersChecked || this.trackedEntity.distanceSq(this.playersCheckedX, this.playersCheckedY, this.playersCheckedZ) > 16.0D) {
            this.updatePlayers(entities);
            this.playersCheckedX = this.trackedEntity.x;
            this.playersCheckedY = this.trackedEntity.y;
            this.playersCheckedZ = this.trackedEntity.z;
            this.playersChecked = true;
            // Only tells callers that a rescan happened during this call, since it is cleared at
            // the start of each call.
            this.positionChanged = true;
        }
        // Post-increment makes the call with ticks 0 send; with updateInterval 3, the calls at
        // ticks 0, 3 and 6 send. An updateInterval of 0 throws ArithmeticException.
        if (this.ticks++ % this.updateInterval == 0) {
            int x = MathUtil.floor(this.trackedEntity.x * 32.0D);
            int y = MathUtil.floor(this.trackedEntity.y * 32.0D);
            int z = MathUtil.floor(this.trackedEntity.z * 32.0D);
            int yaw = MathUtil.floor(this.trackedEntity.yaw * 256.0F / 360.0F);
            int pitch = MathUtil.floor(this.trackedEntity.pitch * 256.0F / 360.0F);

            boolean xyzChanged = x != this.lastTrackedX || y != this.lastTrackedY || z != this.lastTrackedZ;
            boolean rotChanged = yaw != this.lastTrackedYaw || pitch != this.lastTrackedPitch;

            // Deltas are in 1/32 block, e.g. moving from 320 to 330 gives dx 10.
            int dx = x - this.lastTrackedX;
            int dy = y - this.lastTrackedY;
            int dz = z - this.lastTrackedZ;

            Packet packet = null;
            // Deltas that do not fit in a byte need an absolute position packet
            if (dx < -128 || dx >= 128 || dy < -128 || dy >= 128 || dz < -128 || dz >= 128) {
                // A move of 5 blocks is 160 units, which is outside the byte range, so the full
                // position is sent.
                packet = new Sound(this.trackedEntity.id, x, y, z, (byte)yaw, (byte)pitch);
            } else if (xyzChanged && rotChanged) {
                packet = new RelativeMoveLookPacket(this.trackedEntity.id, (byte)dx, (byte)dy, (byte)dz, (byte)yaw, (byte)pitch);
            } else if (xyzChanged) {
                packet = new RelativeMovePacket(this.trackedEntity.id, (byte)dx, (byte)dy, (byte)dz);
            } else if (rotChanged) {
                packet = new EntityLookPacket(this.trackedEntity.id, (byte)yaw, (byte)pitch);
            } else {
                // When nothing changed, a packet carrying only the id is still sent on each
                // interval.
                packet = new Chunk(this.trackedEntity.id);
            }

            if (packet != null) {
                this.sendToTrackingPlayers(packet);
            }

            // Updated only on sending calls, so deltas build up across the skipped calls.
            this.lastTrackedX = x;
            this.lastTrackedY = y;
            this.lastTrackedZ = z;
            this.lastTrackedYaw = yaw;
            this.lastTrackedPitch = pitch;
        }
    }

    /**
     * Sends the same packet object to every player in the set.
     */
    public void sendToTrackingPlayers(Packet packet) {
        Iterator it = this.trackingPlayers.iterator();

        while(it.hasNext()) {
            ServerPlayer player = (ServerPlayer)it.next();
            player.netHandler.sendPacket(packet);
        }
    }

    public void broadcastDestroy() {
        this.sendToTrackingPlayers(new AmountPacket(this.trackedEntity.id));
    }

    public void updatePlayer(ServerPlayer player) {
        // An entity is never added to its own tracking set.
        if (player != this.trackedEntity) {
            // Range uses the last sent position, turned back to blocks by integer division (335 /
            // 32 gives 10), and forms a square on X and Z; Y is ignored.
            double dx = player.x - this.lastTrackedX / 32;
            double dz = player.z - this.lastTrackedZ / 32;
            if (dx >= -this.trackingRange && dx <= this.trackingRange && dz >= -this.trackingRange && dz <= this.trackingRange) {
                // The contains check keeps a spawn packet from being sent again to a player
                // already tracking.
                if (!this.trackingPlayers.contains(player)) {
                    this.trackingPlayers.add(player);
                    Packet packet = this.createSpawnPacket();
                    if (packet != null) {
                        player.netHandler.sendPacket(packet);
                    }
                }
            } else if (this.trackingPlayers.contains(player)) {
                // The leaving player gets the same id-only AmountPacket that broadcastDestroy
                // sends to all trackers.
                this.trackingPlayers.remove(player);
                player.netHandler.sendPacket(new AmountPacket(this.trackedEntity.id));
            }

        }
    }

    /**
     * Only ServerPlayer entries are checked; tracking players missing from the list are left in
     * the set.
     */
    public void updatePlayers(List<Entity> entities) {
        for(int i = 0; i < entities.size(); ++i) {
            if (entities.get(i) instanceof ServerPlayer) {
                this.updatePlayer((ServerPlayer)entities.get(i));
            }
        }

    }

    /**
     * Picks the spawn packet by entity type; a null result means the player is still added but
     * receives no spawn packet.
     */
    private Packet createSpawnPacket() {
        if (this.trackedEntity instanceof ItemEntity) {
            ItemEntity item = (ItemEntity)this.trackedEntity;
            Vec3 packet = new Vec3(item);
            // Overwrites the item's position and compact fields with the packet's values, divided
            // by 32 and 128, so the entity matches what clients receive.
            item.x = (double)packet.originX / 32;
            item.y = (double)packet.originY / 32;
            item.z = (double)packet.originZ / 32;
            item.compactYaw = (double)packet.yaw / 128;
            item.compactPitch = (double)packet.pitch / 128;
            item.compactBrightness = (double)packet.brightness / 128;
            return packet;
        } else if (this.trackedEntity instanceof ServerPlayer) {
            return new PlayerSpawnPacket(this.trackedEntity);
        } else {
            if (this.trackedEntity instanceof EquipmentHolder) {
                EquipmentHolder holder = (EquipmentHolder)this.trackedEntity;
                // Types 0, 1 and 2 map to event codes 10, 11 and 12; any other type falls through
                // to the checks below.
                if (holder.type == 0) {
                    return new EntityEventPacket(this.trackedEntity, 10);
                }

                if (holder.type == 1) {
                    return new EntityEventPacket(this.trackedEntity, 11);
                }

                if (holder.type == 2) {
                    return new EntityEventPacket(this.trackedEntity, 12);
                }
            }

            if (this.trackedEntity instanceof SpawnObjectPacket) {
                return new EntityEventPacket(this.trackedEntity, 1);
            } else if (this.trackedEntity instanceof TransparentBlock) {
                return new SpawnPacket((ItemShears)this.trackedEntity);
            } else {
                return null;
            }
        }
    }

}
