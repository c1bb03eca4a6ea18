package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.sendIota.
 */
public class IotaPacket extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.sendIota(this);
    }
}
