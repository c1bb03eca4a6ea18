package unnamed;

public interface Inventory {
}
