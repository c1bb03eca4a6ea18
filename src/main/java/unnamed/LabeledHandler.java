/*
 * Pairs a text label with a NameHolder, both fixed once constructed.
 */
package unnamed;

public class LabeledHandler
{
	public final String label;
	public final NameHolder handler;
	
	public LabeledHandler(String label, NameHolder handler)
	{
		this.label = label;
		this.handler = handler;
	}
}
