package unnamed;

public class Upgrade {
}
