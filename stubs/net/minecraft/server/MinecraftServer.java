// A plain stand-in for the host server program that this code plugs into: it starts the server
// (settings, world, spawn area, listening socket, console, main loop and, unless nogui, the log
// window) and holds the host parts the code reaches through its fields. The long random-looking
// member names are the host's own and are kept as the code calls them.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.logging.Logger;

import unnamed.ConsoleInputThread;
import unnamed.ForwardingWorldListener;
import unnamed.GameWindow;
import unnamed.NetworkConnection;
import unnamed.PacketProcessor;
import unnamed.PlayerInteractionManager;
import unnamed.PlayerManager;
import unnamed.ServerConfig;
import unnamed.ServerPlayer;
import unnamed.ServerThread;
import unnamed.World;
import unnamed.WorldChunkGenerator;
import unnamed.WorldListener;

public class MinecraftServer {
    public static final Logger logger = Logger.getLogger("unnamed");
    public static MinecraftServer instance;
    /** The running server, the same object as instance. */
    public static MinecraftServer _47T69Px11B2sK2WzDkgABw58BK6Bs11QIk6TmoU8Y89Fs8WTSdr6zO59qDz1;

    /** The world. */
    public World _2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2;
    /** The player list, also named playerList. */
    public PlayerList _6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec;
    public PlayerList playerList;
    /** The tracker manager, also named tracker. */
    public TrackerManager _7MFF00g85z23ncn003bSB4TsBSXo0rrnl4mLU9LUhE1lvbHT47T5ow2mHU6q;
    public TrackerManager tracker;
    public PlayerManager playerManager;
    public EntityManager entityManager;
    public PropertyManager propertyManager;
    public ServerConfig serverConfig;
    public ServerThread serverThread;
    /** Set by the console's stop; the main loop then ends. */
    public volatile boolean _4e9doDH1KSK02j5KiH971S3q4D0KACFejPc4c839KoX5457iW3Fv7hK8vFiw = false;
    private volatile boolean running = false;

    /** Whether the server has started and its main loop has not ended. */
    public static boolean _3Xp71NCetA9Tks82L0o281iF44M0bpN30QWv32Ar1b1SZFseoAyRlIHI1T5B(MinecraftServer server) {
        return server.running;
    }

    /** Runs one console line: "stop" stops the server, anything else is reported unknown. */
    public void _00n4JGs731KDGijo2uzzGl0CXlVIf3m89409b60FUk4mSp46Iyi27A9j746M(String line, MinecraftServer server) {
        if (line.trim().equalsIgnoreCase("stop")) {
            logger.info("Stopping the server");
            server._4e9doDH1KSK02j5KiH971S3q4D0KACFejPc4c839KoX5457iW3Fv7hK8vFiw = true;
        } else if (line.trim().length() > 0) {
            logger.info("Unknown console command. Type \"stop\" to stop the server.");
        }
    }

    public static void main(String[] args) throws Exception {
        boolean nogui = args.length > 0 && args[0].equals("nogui");
        MinecraftServer server = start(new File("."), nogui);
        server.serverThread.join();
        System.exit(0);
    }

    /**
     * Starts a server in the directory: reads (or writes) server.properties there, makes the world
     * and the spawn area, and starts the listening, console and main threads.
     */
    public static MinecraftServer start(File dir, boolean nogui) throws IOException {
        MinecraftServer server = new MinecraftServer();
        instance = _47T69Px11B2sK2WzDkgABw58BK6Bs11QIk6TmoU8Y89Fs8WTSdr6zO59qDz1 = server;
        server.propertyManager = new PropertyManager(new File(dir, "server.properties"));
        int port = server.propertyManager.getIntProperty("server-port", 25565);
        String seedText = server.propertyManager.getStringProperty("level-seed", "");
        server.propertyManager.getBooleanProperty("enableRecruiterConnections", true);
        nogui |= server.propertyManager.getBooleanProperty("nogui", false);
        if (!nogui) {
            GameWindow.open(server);
        }

        long seed = new java.util.Random().nextLong();
        if (seedText.length() > 0) {
            try {
                seed = Long.parseLong(seedText);
            } catch (NumberFormatException e) {
                seed = seedText.hashCode();
            }
        }
        World world = new World(new File(dir, "world"), "world", seed);
        world.generator = new WorldChunkGenerator(world, seed);
        server._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2 = world;
        // Reading Item runs its class init, whose static block registers Items' items as well.
        logger.info("Registered items: " + java.util.Arrays.stream(unnamed.Item.itemsById).filter(i -> i != null).count());
        logger.info("Preparing the spawn area (seed " + seed + ")");
        // Generating one ring more than is populated lets every chunk within 4 of spawn be populated.
        for (int cx = -5; cx <= 5; cx++) {
            for (int cz = -5; cz <= 5; cz++) {
                world.getChunkHolder(cx, cz);
            }
        }
        // Chunks that a population pass made were left unpopulated; asking again populates them.
        for (int cx = -4; cx <= 4; cx++) {
            for (int cz = -4; cz <= 4; cz++) {
                world.getChunkHolder(cx, cz);
            }
        }
        world.spawnY = world.getHeight(world.spawnX, world.spawnZ);

        server.playerList = server._6msOEGoiUk6b5fD741opbo5QV55H1V4230FFJpNLNSPzX1gyT1NkVX25U3Ec = new PlayerList();
        server.tracker = server._7MFF00g85z23ncn003bSB4TsBSXo0rrnl4mLU9LUhE1lvbHT47T5ow2mHU6q = new TrackerManager(world);
        server.entityManager = new EntityManager(server.playerList);
        server.playerManager = new PlayerManager(server);
        world.addListener(new ForwardingWorldListener(server));
        world.addListener(server.blockChanges());
        // Entities that the spawn area's population made before the trackers existed are tracked too.
        for (unnamed.Entity entity : world.entities) {
            server.tracker.onWorldSave(entity);
        }

        server.serverConfig = new ServerConfig(server, InetAddress.getByName("0.0.0.0"), port);
        logger.info("Listening on port " + port);
        server.running = true;
        ConsoleInputThread console = new ConsoleInputThread(server);
        console.setDaemon(true);
        console.start();
        server.serverThread = new ServerThread("Server thread", server);
        server.serverThread.start();
        return server;
    }

    /** Tells the player manager of every changed block, so watching players get it. */
    private WorldListener blockChanges() {
        return new WorldListener() {
            public void onBlockEvent(int x0, int y0, int z0, int x1, int y1, int z1) {
                for (int x = x0; x <= x1; x++) {
                    for (int y = y0; y <= y1; y++) {
                        for (int z = z0; z <= z1; z++) {
                            playerManager.markBlockChanged(x, y, z);
                        }
                    }
                }
            }
            public void playSound(String name, double x, double y, double z, double volume, double frequency, double frequency1) { }
            public void onEntityAdded(unnamed.Entity entity) { }
            public void onEntityRemoved(unnamed.Entity entity) { }
            public void spawnParticle(String name, double x, double y, double z, float speedX, float speedY) { }
            public void onTickStart() { }
            public void playLevelEvent(int type, int x, int y) { }
            public void playLevelSound(String type, int x, int y, int z) { }
            public void playAuxEffect(int id, int x, int y, unnamed.ParticleOptions options) { }
        };
    }

    /**
     * A new connection that sent its name becomes a player: a ServerPlayer near spawn with its
     * PacketProcessor, added to the player list, the world (and so the trackers) and the player
     * manager.
     */
    public void addPlayer(NetworkConnection connection, String name) {
        World world = this._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2;
        ServerPlayer player = new ServerPlayer(this, world, name, new PlayerInteractionManager());
        PacketProcessor processor = new PacketProcessor(this, connection, player);
        this.playerList.players.add(processor);
        world.spawnEntity(player);
        this.playerManager.addPlayer(player);
        logger.info(name + " logged in");
    }

    /** The main loop, 20 ticks a second, until stopped; then the listener and players are closed. */
    public void run() {
        World world = this._2nBpV0v9VERdSD6plmg6zt33T93I49Njq2komcTi92jPckQUM8ZA1wq8j5E2;
        try {
            while (!this._4e9doDH1KSK02j5KiH971S3q4D0KACFejPc4c839KoX5457iW3Fv7hK8vFiw) {
                long start = System.currentTimeMillis();
                world.tick();
                this.serverConfig.tick();
                for (PacketProcessor processor : new ArrayList<PacketProcessor>(this.playerList.players)) {
                    processor.tick();
                    if (processor.disconnected) {
                        this.playerList.players.remove(processor);
                        world.removeEntity(processor.player);
                    } else {
                        this.playerManager.updatePlayerPosition(processor.player);
                        processor.player.updateNearestChunk();
                    }
                }
                this.tracker.tick();
                this.playerManager.flushUpdates();
                long sleep = 50L - (System.currentTimeMillis() - start);
                if (sleep > 0L) {
                    Thread.sleep(sleep);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            for (PacketProcessor processor : new ArrayList<PacketProcessor>(this.playerList.players)) {
                processor.disconnect("Server closed");
            }
            this.serverConfig.close();
            this.running = false;
            logger.info("Server stopped");
        }
    }
}
