/*
 * A server-side player that spawns at a random spot near the world spawn, ignores damage, healing,
 * collision and the normal entity tick, and streams world data to its client. updateMovement
 * clears motion and tells GiantBossManager whenever the player enters a new 32-unit area.
 * updateNearestChunk takes the closest entry from chunksToSend and sends it, plus the objects
 * listed for that region, through netHandler. netHandler must be assigned before
 * updateNearestChunk or onItemPickup run.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public
class ServerPlayer
    extends EntityPlayer {
  public ServerPlayer(
      MinecraftServer server,
      World world,
      String name,
      PlayerInteractionManager interactionManager) {
    super(world);

    // Random spot within ten blocks of the world spawn
    int spawnX =
        world.spawnX
            + random.nextInt(20) - 10;
    int spawnZ =
        world.spawnZ
            + random.nextInt(20) - 10;

    // The 0.5 offsets centre the player in the block column; the height comes from world.getHeight
    // at that column.
    setPositionAndRotation(
        spawnX + 0.5D,
        world.getHeight(spawnX, spawnZ),
        spawnZ + 0.5D, 0.0F, 0.0F);

    this.server = server;
    this.height = 0.0F;
    interactionManager.player = this;
    this.username = name;
    this.interactionManager = interactionManager;
    this.yOffset = 0.0F;
  }

  /**
   * Left empty so the inherited tick does not run here; updateNearestChunk calls super.onUpdate
   * instead.
   */
  @Override
  public void onUpdate() { }

  @Override
  public void applyEntityCollision(Entity entity) { }

  @Override
  public boolean attackEntityFrom(Entity attacker,
      int damage) {
    return false;
  }

  @Override
  public void heal(int amount) { }

  @Override
  public void startAnimation() {
    // The flag makes repeat calls do nothing while it stays set, so the packet goes out once per
    // start.
    if (!this.animationStarted) {
      this.animationTicks = -1;
      this.animationStarted = true;
      this.server._7MFF00g85z23ncn003bSB4TsBSXo0rrnl4mLU9LUhE1lvbHT47T5ow2mHU6q
          ._3hPL1NL2gKSJXB1LHN9cd1O0Yd7Wvl1fuxt1vnvvNX4Al23TXTZU7W8VJgVU(this, new EntityPacket(this, 1));
    }
  }

  @Override
  protected float getEyeHeight() {
    return 1.62F;
  }

  /**
   * Sends the closest pending chunk and its tile entities once it is near
   * enough or the connection's packet queue runs low.
   */
  public void updateNearestChunk() {
    // Runs the inherited entity tick that the empty onUpdate override skips.
    super.onUpdate();

    ChunkCoords bestChunk = null;
    double bestDist = 0.0D;

    for (int i = 0; i < this.chunksToSend.size(); ++i) {
      ChunkCoords ticket = (ChunkCoords) this.chunksToSend.get(
          i);

      double dist = ticket.distanceSqTo(this);

      // i == 0 seeds the best with the first entry; ties keep the earlier chunk.
      if (i == 0 || dist < bestDist) {
        bestChunk = ticket;
        bestDist = ticket.distanceSqTo(this);
      }
    }

    if (bestChunk != null) {

      boolean send = false;
      // 1024 is 32 squared, compared against distanceSqTo.
      if (bestDist < 1024.0D) {
        send = true;
      }

      // Far chunks still go out when fewer than two packets are queued.
      if (this.netHandler.getQueuedPacketCount() < 2) {
        send = true;
      }

      if (send) {
        this.chunksToSend.remove(bestChunk);
        // Chunk coordinates times 16 give the block origin, e.g. chunk (2, -1) starts at x 32, z
        // -16.
        this.netHandler.sendPacket(
            new ChunkDataPacket(
                bestChunk.x * 16, 0,
                bestChunk.z * 16,
                16, 128, 16, this.server._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2));

        List blockEntities = this.server._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2
            ._0hAL00lkmpXxWJG09ae2g0R4psBMgVr3XOaAYCT67QJ623nZnMRRT8sO4vG1(
                bestChunk.x * 16,
                0, bestChunk.z *
                    16, bestChunk.x *
                    16 + 16, 128,
                bestChunk.z * 16 + 16);

        for (int i = 0; i < blockEntities.size(); ++i) {
          ParticleOptions blockEntity = (ParticleOptions) blockEntities.get(i);

          this.netHandler.sendPacket(
              new Token(blockEntity.x,
                  blockEntity.y,
                  blockEntity.z,
                  blockEntity));
        }
      }
    }
  }

  @Override
  public void updateMovement() {
    this.motionX = 0.0D;
    this.motionY = 0.0D;
    this.motionZ = 0.0D;

    this.isJumping = false;

    // The int cast truncates toward zero, so x = -5 and x = 5 both give area 0.
    int currentAreaX = (int) (this.x
        / 32.0D);
    int currentAreaZ =
        (int) (this.z / 32.0D);

    if (currentAreaX != this.areaX || currentAreaZ != this.areaZ) {
      this.areaX = currentAreaX;
      this.areaZ = currentAreaZ;
      // Called only when the area changes, not on every movement update.
      GiantBossManager
          .onPlayerChangedArea(this, this.level);
    }

    // Motion and jumping are cleared first so the inherited update sees no velocity.
    super.updateMovement();
  }

  @Override
  public void onItemPickup(Entity entity,
      int count) {
    // Dead or non-item entities skip both packets but still reach super.onItemPickup.
    if (!entity.isDead &&
        entity instanceof ItemEntity) {
      this.netHandler.sendPacket(
          new ItemPacket(
              ((ItemEntity) entity).itemStack,
              count));

      this.server._7MFF00g85z23ncn003bSB4TsBSXo0rrnl4mLU9LUhE1lvbHT47T5ow2mHU6q
          ._3hPL1NL2gKSJXB1LHN9cd1O0Yd7Wvl1fuxt1vnvvNX4Al23TXTZU7W8VJgVU(
              entity, new PacketChunkPos(
                  entity.id,
                  this.id));
    }

    super.onItemPickup(entity, count);
  }

  public PacketProcessor netHandler;
  public PlayerInteractionManager interactionManager;

  public List chunksToSend = new LinkedList();

  public double lastPosX;
  public double lastPosZ;
  public double lastPosY;
  public MinecraftServer server;

  public Set pendingChunks = new HashSet();

  /**
   * Starting at 0 means the first move into any other area triggers the manager.
   */
  protected int areaX = 0;
  protected int areaZ = 0;
}
