/*
 * Entity categories parsed by exact, case-sensitive name; unknown names throw
 * IllegalArgumentException.
 */
package unnamed;

public enum EntityFilter {
    everything,
    mobs,
    players;

    public static EntityFilter parse(String name) {
        return Enum.valueOf(EntityFilter.class, name);
    }
}
