package unnamed;

/** The block entity of a snow layer block. */
public class SnowLayerState extends ParticleOptions {
}
