package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.handleThree.
 */
public class ThreePacket extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.handleThree(this);
    }
}
