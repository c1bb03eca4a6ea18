package unnamed;

/**
 * A packet carrying a key and a value; VerifyPacket signs them.
 */
public abstract class KeyedPacket extends Packet {
    public String key = "";
    public String value = "";
}
