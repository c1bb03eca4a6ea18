/*
 * Passes world events on to the server given at construction: entity additions and removals go to
 * its tracker, while particles, level events and aux effects go to its entity manager. The sound,
 * block-event and tick-start callbacks do nothing.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ForwardingWorldListener implements WorldListener {
    private MinecraftServer server;
    
    public ForwardingWorldListener(MinecraftServer server) {
        this.server = server;
    }

    /** {@inheritDoc} */
    @Override
    public void playSound(String name, double x, double y, double z,
            double volume, double frequency, double frequency1) {
        
    }

    /** {@inheritDoc} */
    @Override
    public void onEntityAdded(Entity entity) {
        // An added entity is handed to the tracker's onWorldSave and a removed one to its
        // onWorldUnload.
        server.tracker.onWorldSave(entity);
        
    }

    /** {@inheritDoc} */
    @Override
    public void onEntityRemoved(Entity entity) {
        server.tracker.onWorldUnload(entity);
        
    }

    /** {@inheritDoc} */
    @Override
    public void spawnParticle(String name, double x, double y, double z, float speedX, float speedY) {
        // Name, position and speeds are packed into a ParticleData, and the position is passed
        // again beside it.
        server.entityManager.addParticle(new ParticleData(name, x, y, z, speedX, speedY), x, y, z, 15);
        
    }

    @Override
    public void onBlockEvent(int x0, int y0, int z0, int x1, int y1, int z1) {
        
    }

    /** {@inheritDoc} */
    @Override
    public void onTickStart() {
    }

    @Override
    public void playLevelEvent(int type, int x, int y) {
        server.entityManager.broadcastLevelEvent(type, x, y);
        
    }

    @Override
    public void playLevelSound(String type, int x, int y, int z) {
        
    }

    @Override
    public void playAuxEffect(int id, int x, int y, ParticleOptions options) {
        server.entityManager.sendAuxEffect(id, x, y, options);
    }

}
