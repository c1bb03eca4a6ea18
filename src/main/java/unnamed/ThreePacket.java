package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.sendThree.
 */
public class ThreePacket extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.sendThree(this);
    }
}
