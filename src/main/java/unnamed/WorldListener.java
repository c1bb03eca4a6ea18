package unnamed;

/**
 * Receives the world's reports of sounds, particles, level events and entities coming and going.
 */
public interface WorldListener {
    void playSound(String name, double x, double y, double z, double volume, double frequency, double frequency1);

    void onEntityAdded(Entity entity);

    void onEntityRemoved(Entity entity);

    void spawnParticle(String name, double x, double y, double z, float speedX, float speedY);

    void onBlockEvent(int x0, int y0, int z0, int x1, int y1, int z1);

    void onTickStart();

    void playLevelEvent(int type, int x, int y);

    void playLevelSound(String type, int x, int y, int z);

    void playAuxEffect(int id, int x, int y, ParticleOptions options);
}
