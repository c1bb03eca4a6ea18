package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Particles and level events the world reports reach nearby players through ForwardingWorldListener. */
class WorldEventsTest {
    @TempDir
    File dir;

    @Test
    void particlesAndLevelEventsReachThePlayersNearThem() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder near = s.join("near", 8.5D, 8.5D);
            PlayerTestServer.Recorder far = s.join("far", 400.5D, 8.5D);
            near.player.updateNearestChunk();
            near.sent.clear();
            far.sent.clear();

            s.world.addParticle("smoke", 10.0D, 64.0D, 8.5D, 0.0D, 0.25D, 0.0D);
            ParticleData particle = near.of(ParticleData.class).get(0);
            assertEquals("smoke", particle.label);
            assertEquals(10.0D, particle.x);
            assertTrue(far.of(ParticleData.class).isEmpty());

            // A level event names a block: the players holding its chunk get it after the flush.
            s.world.setTileNoUpdate(3, 40, 5, 1);
            near.sent.clear();
            s.world.playLevelEvent(3, 40, 5);
            s.server.playerManager.flushUpdates();
            BlockChangePacket change = near.of(BlockChangePacket.class).get(0);
            assertEquals(3, change.posX);
            assertEquals(40, change.posY);
            assertEquals(5, change.posZ);
            assertTrue(far.sent.isEmpty());

            // A block entity's data goes to the same players.
            ParticleOptions sign = new ParticleOptions();
            s.world.setBlockEntity(3, 40, 5, sign);
            for (WorldListener listener : s.world.listeners) {
                listener.playAuxEffect(3, 40, 5, sign);
            }
            assertEquals(40, near.of(Token.class).get(0).flags);
            assertTrue(far.sent.isEmpty());
        }
    }

    @Test
    void theParticleRangeIsFifteenBlocksInclusive() throws Exception {
        try (PlayerTestServer s = new PlayerTestServer(dir)) {
            PlayerTestServer.Recorder player = s.join("p", 0.0D, 0.0D);
            player.sent.clear();
            s.world.addParticle("edge", 15.0D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D);
            s.world.addParticle("past", 15.01D, 64.0D, 0.0D, 0.0D, 0.0D, 0.0D);
            assertEquals(1, player.sent.size());
            assertEquals("edge", ((ParticleData) player.sent.get(0)).label);
        }
    }
}
