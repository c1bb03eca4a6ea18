package unnamed;

/**
 * Adds a scale to Entity; attaching to or detaching from a processor does nothing.
 */
public class FloatPacket extends Entity {

	public float scale;
	
	public FloatPacket(World world) {
		super(world);
	}

	@Override
	protected void onAttach(Processor processor) {
		
	}

	@Override
	protected void onDetach(Processor processor) {
		
	}

}
