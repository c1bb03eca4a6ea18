package unnamed;

public class WalletBase {
}
