package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * The one world: chunk columns of 16x128x16 blocks made by the chunk generator, block entities,
 * entities, scheduled and random block ticks, and the listeners told of what changes.
 */
public class World implements WorldAccess {
    public final File saveDirectory;
    public final String name;
    public final long seed;
    public int dimension = 0;
    public boolean isClientSide = false;
    public boolean isSnowWorld = false;
    public boolean isDesert = false;
    public final Random rand = new Random();
    public int spawnX;
    public int spawnY = 64;
    public int spawnZ;
    public long time = 0L;
    /** How much the sky light is dimmed: 0 by day, 11 by night (the second half of each 24000 ticks). */
    public int sunLevel = 0;
    /** Makes the chunks; without one, chunks start empty. */
    public WorldChunkGenerator generator;
    private final Map<Long, ChunkHolder> chunks = new HashMap<Long, ChunkHolder>();
    private final Map<Long, ParticleOptions> blockEntities = new HashMap<Long, ParticleOptions>();
    public final List<Entity> entities = new ArrayList<Entity>();
    public final List<WorldListener> listeners = new ArrayList<WorldListener>();
    private final TreeSet<long[]> scheduledTicks = new TreeSet<long[]>((a, b) -> a[0] != b[0] ? Long.compare(a[0], b[0]) : Long.compare(a[1], b[1]));
    private long tickCounter = 0L;
    /** The thread running block ticks, while it runs them: its reads make and populate no chunk. */
    private Thread blockTicking = null;
    /** What a chunk that is not loaded reads as while block ticks run; it takes no writes. */
    private final ChunkHolder unloadedChunk = new ChunkHolder(this, new byte[32768], 0, 0);

    public World(File saveDirectory, String name) {
        this(saveDirectory, name, new Random().nextLong());
    }

    public World(File saveDirectory, String name, long seed) {
        this.saveDirectory = saveDirectory;
        this.name = name;
        this.seed = seed;
    }

    public long getSeed() {
        return this.seed;
    }

    public int getSeaLevel() {
        return 64;
    }

    // ---- chunks ----

    private static long chunkKey(int chunkX, int chunkZ) {
        return (long) chunkX & 0xffffffffL | ((long) chunkZ & 0xffffffffL) << 32;
    }

    public synchronized boolean chunkExists(int chunkX, int chunkZ) {
        return this.chunks.containsKey(chunkKey(chunkX, chunkZ));
    }

    /**
     * Returns the chunk column, generating it when missing. A chunk is populated once it and its
     * +x, +z and +x+z neighbours exist, since population reaches 8 to 23 blocks past its origin.
     */
    public synchronized ChunkHolder getChunkHolder(int chunkX, int chunkZ) {
        ChunkHolder chunk = this.chunks.get(chunkKey(chunkX, chunkZ));
        if (chunk == null && this.blockTicking == Thread.currentThread()) {
            return this.unloadedChunk;
        } else if (chunk == null) {
            if (this.generator != null) {
                chunk = this.generator.generateChunk(chunkX, chunkZ);
            } else {
                chunk = new ChunkHolder(this, new byte[32768], chunkX, chunkZ);
                chunk.finishGeneration();
            }
            this.chunks.put(chunkKey(chunkX, chunkZ), chunk);
            for (int dx = -1; dx <= 0; dx++) {
                for (int dz = -1; dz <= 0; dz++) {
                    populateIfReady(chunkX + dx, chunkZ + dz);
                }
            }
        } else if (!chunk.populated && this.generator != null && !GenerationState.generating && this.blockTicking != Thread.currentThread()) {
            // One that a population pass made and left unpopulated is populated once asked for.
            populateIfReady(chunkX, chunkZ);
        }
        return chunk;
    }

    private void populateIfReady(int chunkX, int chunkZ) {
        ChunkHolder chunk = this.chunks.get(chunkKey(chunkX, chunkZ));
        if (chunk != null && !chunk.populated && this.generator != null && chunkExists(chunkX + 1, chunkZ)
                && chunkExists(chunkX, chunkZ + 1) && chunkExists(chunkX + 1, chunkZ + 1)) {
            chunk.populated = true;
            this.generator.populate(this.generator, chunkX, chunkZ);
        }
    }

    /**
     * Makes the chunk complete, as a player is sent it: it and the three chunks whose population
     * reaches into it (-x, -z, -x-z) are populated, with the chunks that this needs.
     */
    public void preparePopulated(int chunkX, int chunkZ) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                getChunkHolder(chunkX + dx, chunkZ + dz);
            }
        }
        // Chunks that a population pass made were left unpopulated; asking again populates them.
        for (int dx = -1; dx <= 0; dx++) {
            for (int dz = -1; dz <= 0; dz++) {
                getChunkHolder(chunkX + dx, chunkZ + dz);
            }
        }
    }

    public synchronized List<ChunkHolder> getLoadedChunks() {
        return new ArrayList<ChunkHolder>(this.chunks.values());
    }

    // ---- blocks ----

    public int getBlockId(int x, int y, int z) {
        if (y < 0 || y >= 128) {
            return 0;
        }
        return getChunkHolder(x >> 4, z >> 4).getBlockId(x & 15, y, z & 15);
    }

    /** The Block of the id at the spot; null for air. */
    public Block blockAt(int x, int y, int z) {
        return Block.blocksList[getBlockId(x, y, z)];
    }

    public Material getBlockMaterial(int x, int y, int z) {
        Block block = blockAt(x, y, z);
        return block == null ? Material.AIR : block.material;
    }

    public boolean isSupporting(int x, int y, int z) {
        return getBlockMaterial(x, y, z).isSupporting();
    }

    public boolean isSolid(int x, int y, int z) {
        return getBlockMaterial(x, y, z).isSolid();
    }

    public int getBlockData(int x, int y, int z) {
        if (y < 0 || y >= 128) {
            return 0;
        }
        return getChunkHolder(x >> 4, z >> 4).getMetadata(x & 15, y, z & 15);
    }

    /** Sets the data and tells the listeners and the neighbours; false when it was already so. */
    public boolean setBlockData(int x, int y, int z, int data) {
        if (y < 0 || y >= 128 || getBlockData(x, y, z) == (data & 15) || getChunkHolder(x >> 4, z >> 4) == this.unloadedChunk) {
            return false;
        }
        getChunkHolder(x >> 4, z >> 4).setMetadata(x & 15, y, z & 15, data);
        notifyBlockChange(x, y, z, getBlockId(x, y, z));
        return true;
    }

    public boolean setBlock(int x, int y, int z, int id) {
        return setBlockWithMetadata(x, y, z, id, 0);
    }

    /**
     * Sets id and data, runs the removed block's onBlockRemoved and the new block's onBlockAdded,
     * gives the new block its block entity, and notifies the listeners and the six neighbours.
     */
    public boolean setBlockWithMetadata(int x, int y, int z, int id, int data) {
        int old = getBlockId(x, y, z);
        int oldData = getBlockData(x, y, z);
        Block removed = old != id ? Block.blocksList[old] : null;
        // The removed block's hook runs on its emptied cell, still reading the data it had; what it
        // puts there gives way to a block that is set, and stays where the cell is set to air.
        if (!setBlockNoUpdate(x, y, z, removed != null ? 0 : id, removed != null ? oldData : data)) {
            return false;
        }
        if (removed != null) {
            removed.onBlockRemoved(this, x, y, z);
            if (id != 0) {
                setBlockNoUpdate(x, y, z, id, oldData);
            }
        }
        if (old != id) {
            getChunkHolder(x >> 4, z >> 4).setMetadata(x & 15, y, z & 15, data);
        }
        if (old != id) {
            this.blockEntities.remove(posKey(x, y, z));
            Block block = Block.blocksList[id];
            if (block != null) {
                ParticleOptions entity = block.createBlockEntity(this, x, y, z);
                if (entity != null) {
                    setBlockEntity(x, y, z, entity);
                }
                block.onBlockAdded(this, x, y, z);
            }
        }
        notifyBlockChange(x, y, z, id);
        return true;
    }

    /** Stores the id with data 0 and tells the listeners, with no block hooks and no neighbours. */
    public boolean setBlockNoUpdate(int x, int y, int z, int id) {
        return setBlockNoUpdate(x, y, z, id, 0);
    }

    private boolean setBlockNoUpdate(int x, int y, int z, int id, int data) {
        if (y < 0 || y >= 128) {
            return false;
        }
        ChunkHolder chunk = getChunkHolder(x >> 4, z >> 4);
        if (chunk == this.unloadedChunk || chunk.getBlockId(x & 15, y, z & 15) == id && chunk.getMetadata(x & 15, y, z & 15) == (data & 15)) {
            return false;
        }
        chunk.setBlock(x & 15, y, z & 15, id);
        chunk.setMetadata(x & 15, y, z & 15, data);
        markBlockDirty(x, y, z, x, y, z);
        return true;
    }

    /** Tells the listeners of the change and the six neighbours through onNeighborBlockChange. */
    public void notifyBlockChange(int x, int y, int z, int id) {
        markBlockDirty(x, y, z, x, y, z);
        notifyNeighbors(x, y, z, id);
    }

    public void notifyNeighbors(int x, int y, int z, int id) {
        notifyNeighbor(x - 1, y, z, id);
        notifyNeighbor(x + 1, y, z, id);
        notifyNeighbor(x, y - 1, z, id);
        notifyNeighbor(x, y + 1, z, id);
        notifyNeighbor(x, y, z - 1, id);
        notifyNeighbor(x, y, z + 1, id);
    }

    private void notifyNeighbor(int x, int y, int z, int id) {
        Block block = blockAt(x, y, z);
        if (block != null && y >= 0 && y < 128) {
            block.onNeighborBlockChange(this, x, y, z, id);
        }
    }

    /** Tells the listeners that the blocks in the box changed. */
    public void markBlockDirty(int x0, int y0, int z0, int x1, int y1, int z1) {
        for (WorldListener listener : this.listeners) {
            listener.onBlockEvent(x0, y0, z0, x1, y1, z1);
        }
    }

    /** The lowest y above the column's highest light-blocking block. */
    public int getHeight(int x, int z) {
        return getChunkHolder(x >> 4, z >> 4).getHeight(x & 15, z & 15);
    }

    // ---- light ----

    public int getLightLevel(BlockType type, int x, int y, int z) {
        if (y < 0 || y >= 128) {
            return type == BlockType.Sky && y >= 128 ? 15 : 0;
        }
        ChunkHolder chunk = getChunkHolder(x >> 4, z >> 4);
        return type == BlockType.Sky ? chunk.getSkyLight(x & 15, y, z & 15) : chunk.getBlockLight(x & 15, y, z & 15);
    }

    /** The brighter of sky light (dimmed by sunLevel) and block light, 0 to 15. */
    public int getLightLevel(int x, int y, int z) {
        return Math.max(getLightLevel(BlockType.Sky, x, y, z) - this.sunLevel, getLightLevel(BlockType.Block, x, y, z));
    }

    public float getBrightness(int x, int y, int z) {
        return getLightLevel(x, y, z) / 15.0F;
    }

    // ---- block entities ----

    private static long posKey(int x, int y, int z) {
        return ((long) x & 0x3ffffffL) << 38 | ((long) z & 0x3ffffffL) << 12 | (y & 0xfffL);
    }

    public ParticleOptions getBlockEntity(int x, int y, int z) {
        return this.blockEntities.get(posKey(x, y, z));
    }

    public void setBlockEntity(int x, int y, int z, ParticleOptions entity) {
        entity.world = this;
        entity.x = x;
        entity.y = y;
        entity.z = z;
        this.blockEntities.put(posKey(x, y, z), entity);
    }

    /** Lists the block entities with x0 <= x < x1, y0 <= y < y1, z0 <= z < z1. */
    public List<ParticleOptions> _0hAL00lkmpXxWJG09ae2g0R4psBMgVr3XOaAYCT67QJ623nZnMRRT8sO4vG1(int x0, int y0, int z0, int x1, int y1, int z1) {
        List<ParticleOptions> list = new ArrayList<ParticleOptions>();
        for (ParticleOptions entity : this.blockEntities.values()) {
            if (entity.x >= x0 && entity.y >= y0 && entity.z >= z0 && entity.x < x1 && entity.y < y1 && entity.z < z1) {
                list.add(entity);
            }
        }
        return list;
    }

    // ---- entities ----

    public boolean spawnEntity(Entity entity) {
        this.entities.add(entity);
        for (WorldListener listener : this.listeners) {
            listener.onEntityAdded(entity);
        }
        return true;
    }

    /** Drops one item of the id as an item entity in the middle of the block. */
    public void dropItem(int x, int y, int z, int itemId) {
        spawnEntity(new ItemEntity(this, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(itemId)));
    }

    public void removeEntity(Entity entity) {
        entity.isDead = true;
        if (this.entities.remove(entity)) {
            for (WorldListener listener : this.listeners) {
                listener.onEntityRemoved(entity);
            }
        }
    }

    /** Entities of the class (or a subclass) whose bounds meet the box. */
    public <T> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> list = new ArrayList<T>();
        for (Entity entity : this.entities) {
            if (type.isInstance(entity) && box.intersects(entity.bounds)) {
                list.add(type.cast(entity));
            }
        }
        return list;
    }

    /** The nearest player within the range of the entity, or null. */
    public EntityPlayer findNearestPlayer(Entity entity, double range) {
        EntityPlayer nearest = null;
        double best = range * range;
        for (Entity other : this.entities) {
            if (other instanceof EntityPlayer && other != entity && !other.isDead) {
                double distance = other.distanceSq(entity.x, entity.y, entity.z);
                if (distance <= best) {
                    best = distance;
                    nearest = (EntityPlayer) other;
                }
            }
        }
        return nearest;
    }

    // ---- sounds, particles, events ----

    public void playSound(double x, double y, double z, String name, float volume, float pitch) {
        for (WorldListener listener : this.listeners) {
            listener.playSound(name, x, y, z, volume, pitch, pitch);
        }
    }

    public void playSoundAtEntity(Entity entity, String name, float volume, float pitch) {
        playSound(entity.x, entity.y - entity.yOffset, entity.z, name, volume, pitch);
    }

    public void addParticle(String name, double x, double y, double z, double speedX, double speedY, double speedZ) {
        for (WorldListener listener : this.listeners) {
            listener.spawnParticle(name, x, y, z, (float) speedX, (float) speedY);
        }
    }

    public void playLevelEvent(int type, int x, int y) {
        for (WorldListener listener : this.listeners) {
            listener.playLevelEvent(type, x, y);
        }
    }

    public void addListener(WorldListener listener) {
        this.listeners.add(listener);
    }

    // ---- ticks ----

    /** Runs the block's updateTick at the spot after the delay, if the block is still there then. */
    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay) {
        this.scheduledTicks.add(new long[] {this.time + delay, this.tickCounter++, x, y, z, id});
    }

    /**
     * One world tick: due scheduled ticks, three random ticks per 16-high section of every chunk
     * (block ticks whose reads make and populate no chunk), then the entities; dead entities are
     * removed.
     */
    public void tick() {
        for (WorldListener listener : this.listeners) {
            listener.onTickStart();
        }
        this.time++;
        this.sunLevel = this.time % 24000L < 12000L ? 0 : 11;
        this.blockTicking = Thread.currentThread();
        while (!this.scheduledTicks.isEmpty() && this.scheduledTicks.first()[0] <= this.time) {
            long[] due = this.scheduledTicks.pollFirst();
            int x = (int) due[2], y = (int) due[3], z = (int) due[4];
            if (getBlockId(x, y, z) == (int) due[5] && Block.blocksList[(int) due[5]] != null) {
                Block.blocksList[(int) due[5]].updateTick(this, x, y, z, this.rand);
            }
        }
        for (ChunkHolder chunk : getLoadedChunks()) {
            for (int i = 0; i < 24; i++) {
                int x = chunk.x * 16 + this.rand.nextInt(16);
                int y = (i / 3) * 16 + this.rand.nextInt(16);
                int z = chunk.z * 16 + this.rand.nextInt(16);
                Block block = blockAt(x, y, z);
                if (block != null) {
                    block.randomTick(this, x, y, z, this.rand);
                }
            }
        }
        this.blockTicking = null;
        for (Entity entity : new ArrayList<Entity>(this.entities)) {
            if (!entity.isDead) {
                entity.onUpdate();
                collideWithBlocks(entity);
            }
            if (entity.isDead) {
                removeEntity(entity);
            }
        }
    }

    /** Tells each block inside the entity's bounds that the entity touches it. */
    private void collideWithBlocks(Entity entity) {
        AABB box = entity.bounds;
        for (int x = MathUtil.floor(box.minX); x <= MathUtil.floor(box.maxX); x++) {
            for (int y = MathUtil.floor(box.minY); y <= MathUtil.floor(box.maxY); y++) {
                for (int z = MathUtil.floor(box.minZ); z <= MathUtil.floor(box.maxZ); z++) {
                    Block block = blockAt(x, y, z);
                    if (block != null) {
                        block.onEntityCollision(this, x, y, z, entity);
                    }
                }
            }
        }
    }

    /** The world's biome generator (the one its seed gives). */
    public BiomeGenerator getBiomeGenerator() {
        return BiomeGenerator.Utils.forGenerator(this.seed).source;
    }
    /** Whether a loaded chunk holds a block of this id (the gray gun looks for its block). */
    public boolean containsBlock(int blockId) {
        for (ChunkHolder chunk : getLoadedChunks()) {
            for (byte b : chunk.blocks) {
                if ((b & 255) == blockId) return true;
            }
        }
        return false;
    }

    /** A record item plays its named tune at the block it was set into. */
    public void playTune(String name, int x, int y, int z) {
        playSound(x + 0.5, y + 0.5, z + 0.5, name, 1.0F, 1.0F);
    }
}
