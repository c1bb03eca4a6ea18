/*
 * Keeps one giant boss fight at a time in shared static fields. When a player changes area, the
 * fight is first ended if its boss is missing, dead or in another world. Then, on the server side
 * with no fight active, a giant is spawned one 32-block step from the player and titled from the
 * world seed.
 */
package unnamed;

import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class GiantBossManager {
	public static Random random = new Random();

	public static void onPlayerChangedArea(Entity player, World world) {
		endBossFightIfDone(world);
		trySpawnGiant((int) player.x, (int) player.z, world);
	}

	public static void endBossFightIfDone(World world) {
		if (bossActive && (activeBoss == null || activeBoss.isDead || activeBoss.level != world)) {
			BossLog.info("boss fight end");
			bossActive = false;
			activeBoss = null;
		}
	}

	public static void onWorldUnload(Entity sender, World world) {
	}

	public static GiantBoss createGiant(double x, double y, double z, World world) {
		// The giant is given the number of players now in the world's entity list.
		GiantBoss giant = new GiantBoss(world, (int) world.entities.stream().filter(e -> e instanceof EntityPlayer).count());
		giant.setPositionAndRotation(x, y, z, random.nextFloat() * 360.0F, 0.0F);
		world.spawnEntity(giant);
		MinecraftServer._47T69Px11B2sK2WzDkgABw58BK6Bs11QIk6TmoU8Y89Fs8WTSdr6zO59qDz1._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec._6Yv70gwAB5PWJ0KtzjOYgF26d0lu3byvZ12BSeX767VdM5g896VxwA3Ru4X0(new SpawnPacket(giant));
		return giant;
	}

	public static boolean bossActive = false;

	public static String bossTitle = "";

	public static GiantBoss activeBoss = null;

	public static void trySpawnGiant(int x, int z, World world) {
		if (!world.isClientSide && !bossActive) {
			Random random = new Random();
			// Each offset is -32, 0 or 32. When both are 0, z moves 32, so the giant never spawns
			// on the player's own coordinates.
			int spawnX = (x + 32 * (random.nextInt(3) - 1));
			int spawnZ = (z + 32 * (random.nextInt(3) - 1));
			if (spawnX == x && spawnZ == z) {
				spawnZ += 32;
			}
			// The title uses the spawn point divided into 32-block cells.
			bossTitle = "Giant of " + Utils.generateCode(world.getSeed(), spawnX / 32, spawnZ / 32);
			activeBoss = createGiant(spawnX, 100.0, spawnZ, world);
			System.out.println("spawned at " + spawnX + ", " + spawnZ + ", health: " + activeBoss.health);
			bossActive = true;
		}
	}

	public static void resetBossState(GiantBoss boss) {
		bossActive = false;
		activeBoss = null;
		bossTitle = "";
	}
}
