/*
 * Declares a name that implementers can both set and read.
 */
package unnamed;

public interface NameHolder {
	public void setName(String name);
	public String getName();
}
