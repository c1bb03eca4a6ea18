package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Entity;
import unnamed.EntityTracker;
import unnamed.Packet;
import unnamed.ServerPlayer;
import unnamed.World;

/**
 * Host part: one EntityTracker per entity in the world, told of entities coming and going through
 * the world's listener, and ticked with the world's entities.
 */
public class TrackerManager {
    private final Map<Integer, EntityTracker> trackers = new HashMap<Integer, EntityTracker>();
    private final World world;

    public TrackerManager(World world) {
        this.world = world;
    }

    /** An entity joined the world: track it. */
    public void onWorldSave(Entity entity) {
        if (!this.trackers.containsKey(entity.id)) {
            EntityTracker tracker = new EntityTracker(entity, 160, 2);
            this.trackers.put(entity.id, tracker);
            tracker.updatePlayers(this.world.entities);
        }
    }

    /** An entity left the world: the players tracking it are told to destroy it. */
    public void onWorldUnload(Entity entity) {
        EntityTracker tracker = this.trackers.remove(entity.id);
        for (EntityTracker other : this.trackers.values()) {
            other.trackingPlayers.remove(entity);
        }
        if (tracker != null) {
            tracker.broadcastDestroy();
        }
    }

    /** Sends the packet to the players tracking the entity. */
    public void _3hPL1NL2gKSJXB1LHN9cd1O0Yd7Wvl1fuxt1vnvvNX4Al23TXTZU7W8VJgVU(Entity entity, Packet packet) {
        EntityTracker tracker = this.trackers.get(entity.id);
        if (tracker != null) {
            tracker.sendToTrackingPlayers(packet);
        }
    }

    public void tick() {
        List<Entity> entities = this.world.entities;
        List<ServerPlayer> moved = new ArrayList<ServerPlayer>();
        for (EntityTracker tracker : new ArrayList<EntityTracker>(this.trackers.values())) {
            tracker.sendPositionUpdates(entities);
            if (tracker.positionChanged && tracker.trackedEntity instanceof ServerPlayer) {
                moved.add((ServerPlayer) tracker.trackedEntity);
            }
        }
        // A player that joined or moved past its re-check distance sees or loses the other entities.
        for (ServerPlayer player : moved) {
            for (EntityTracker tracker : this.trackers.values()) {
                tracker.updatePlayer(player);
            }
        }
    }
}
