package unnamed;

public class Handler2 {
}
