package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.handleScore.
 */
public class Score extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.handleScore(this);
    }
}
