/*
 * Adds the player's name after SpawnPacket's fields. It keeps SpawnPacket's handle, so it goes to
 * handleSpawn like a mob spawn.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Announces a player: the mob spawn fields followed by the player's name.
 */
public class PlayerSpawnPacket extends SpawnPacket {
    public String name = "";

    public PlayerSpawnPacket() {
    }

    public PlayerSpawnPacket(Entity player) {
        super(player);
        // Any other entity leaves the name empty.
        if (player instanceof ServerPlayer) {
            this.name = ((ServerPlayer)player).username;
        }
    }

    @Override
    public void readData(DataInputStream in) throws IOException {
        super.readData(in);
        this.name = in.readUTF();
    }

    @Override
    public void writeData(DataOutputStream out) throws IOException {
        super.writeData(out);
        out.writeUTF(this.name);
    }

    @Override
    public int getSize() {
        // Adds 2 for writeUTF's length prefix and one byte per char, which is exact for ASCII
        // names.
        return super.getSize() + 2 + this.name.length();
    }
}
