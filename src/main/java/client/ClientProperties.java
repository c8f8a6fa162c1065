package client;

import common.Constants;

import java.util.Properties;

/**
* This holds the client properties. It extends the base properties class.
*/

public class ClientProperties extends Properties implements Constants {
	// Each property has three parts:
	//  KEY Field contains the name
	//  DEFAULT Field contains the default value
	//  public get/set method that uses Properties class to retrieve the current
	//         value of an attribute
	
	public static final String HTTP_NAMING_HOST = "HttpNamingHost";
	public static final String HTTP_NAMING_PATH = "HttpNamingPath";
	public static final String USE_HTTP_NAMING = "UseHttpNaming";

	public static final String DEFAULT_HTTP_NAMING_HOST = "www.naming-host.example";
	public static final String DEFAULT_HTTP_NAMING_PATH = "/naming/production/rmi.properties";
	public static final String DEFAULT_USE_HTTP_NAMING = "true";

	/* ---------Constructors Section--------------------- */
	/**
	 * Instantiate a ClientProperties object with default values.
	 * @precondition None
	 * @postcondition properties of ClientProperties have default values
	 */
	public ClientProperties () {
		// The defaults are written into the table itself, so they are present when the properties
		// are listed or stored. The getters also pass the same defaults, so a key removed later
		// still reads as its default.
		setProperty(HTTP_NAMING_HOST, DEFAULT_HTTP_NAMING_HOST);
		setProperty(HTTP_NAMING_PATH, DEFAULT_HTTP_NAMING_PATH);
		setProperty(USE_HTTP_NAMING, DEFAULT_USE_HTTP_NAMING);
	}
	
	/* ---------HTTP Naming Section--------------------- */
	
	/**
	 * This method gets the host name of the HTTP naming server.
	 * @precondition None
	 * @postcondition HTTP naming host name is set, or default name is used
	 */
	public String getHTTPNamingHost() {
		return getProperty(HTTP_NAMING_HOST, DEFAULT_HTTP_NAMING_HOST);
	}

	/**
	 * This method gets the HTTP naming file path
	 * @precondition None
	 * @postcondition HTTP naming file path is set or default is used
	 */
	public String getHTTPNamingPath() {
		return getProperty(HTTP_NAMING_PATH, DEFAULT_HTTP_NAMING_PATH);
	}

	/**
	 * This method checks to see if a user has elected to use HTTP naming or not
	 * @precondition None
	 * @postcondition user preference for HTTP naming is retrieved
	 */
	public boolean getUseHttpNaming() {
		// Boolean.valueOf returns true only for "true", ignoring case. Any other stored text, such
		// as "yes" or "1", reads as false.
		return Boolean.valueOf(getProperty(USE_HTTP_NAMING, DEFAULT_USE_HTTP_NAMING)).booleanValue();
	}
	
	/**
	 * This method sets the HTTP naming host
	 * @precondition none
	 */
	public void setHTTPNamingHost(String hostName) {
		// Properties rejects a null value with a NullPointerException, so passing null here
		// throws.
		setProperty(HTTP_NAMING_HOST, hostName);
	}
	
	/**
	 * This method sets the HTTP naming path
	 * @precondition none
	 */
	public void setHTTPNamingPath(String pathName) {
		setProperty(HTTP_NAMING_PATH, pathName);
	}
	
	/**
	 * This method sets whether HTTP naming is used
	 * @precondition none
	 */
	public void setUseHttpNaming(boolean useHTTPNaming) {
		// Stores "true" or "false", which getUseHttpNaming reads back unchanged.
		setProperty(USE_HTTP_NAMING, ""+useHTTPNaming);
	}
}
