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
            s.world.setBlockNoUpdate(3, 40, 5, 1);
            near.sent.clear();
            far.sent.clear();

            s.world.addParticle("smoke", 10.0D, 64.0D, 8.5D, 0.0D, 0.25D, 0.0D);
            assertEquals("smoke", near.of(ParticleData.class).get(0).label);

            // A level event names a block: the players holding its chunk get it after the flush.
            s.world.playLevelEvent(3, 40, 5);
            s.server.playerManager.flushUpdates();
            assertEquals(40, near.of(BlockChangePacket.class).get(0).posY);
            assertTrue(far.sent.isEmpty());
        }
    }
}
