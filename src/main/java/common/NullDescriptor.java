/*
 * Provides one shared placeholder descriptor, NONE, numbered 0 and named "None", with no wins,
 * losses or kills, that is never active or built in.
 */
package common;

public class NullDescriptor extends Descriptor {
	// static class variable ///////////////////////////////////////////////////
	public static final NullDescriptor NONE = new NullDescriptor();

	// constructors ////////////////////////////////////////////////////////////
	protected NullDescriptor() {
		super(0, 0, "None", 0, 0, 0);
	}

	// utility /////////////////////////////////////////////////////////////////
	public boolean isActive() { return false; }
	public boolean isBuiltIn() { return false; }

}
