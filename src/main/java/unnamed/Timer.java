package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.handleTimer.
 */
public class Timer extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.handleTimer(this);
    }
}
