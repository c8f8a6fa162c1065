package client;

import common.Descriptor;

import java.io.File;

/**
 * This interface supports the Gui which matches the DDA.
 */
public interface DependentGui {
	
	public String getScreenId();
	
	/**
	 * The target is a descriptor together with its files, passed as an array.
	 */
	public void setTarget(Descriptor descriptor, File[] targetFile);
	
	public void refresh();
	
}
