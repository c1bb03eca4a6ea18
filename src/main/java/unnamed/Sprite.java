package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.handleSprite.
 */
public class Sprite extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.handleSprite(this);
    }
}
