package unnamed;

/** The upgrades an UpgradeWallet can unlock. */
public enum Upgrade {
    HealthBoost,
    Armor,
    Dash,
    QuickRevive
}
