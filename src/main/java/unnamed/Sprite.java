package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.sendMu.
 */
public class Sprite extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.sendMu(this);
    }
}
