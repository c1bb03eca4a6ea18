package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.sendFour.
 */
public class Score extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.sendFour(this);
    }
}
