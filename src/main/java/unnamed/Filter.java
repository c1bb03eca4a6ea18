package unnamed;

/**
 * A packet with no fields: its id alone is the message, handed to StubHandler.handleFilter.
 */
public class Filter extends Event {

    @Override
    public void handle(StubHandler handler) {
        handler.handleFilter(this);
    }
}
