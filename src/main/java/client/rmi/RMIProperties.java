/*
 * Holds the host, port and object name used to look up the remote server. They are stored as
 * string properties preset to defaults and combined into an RMI lookup name.
 */
package client.rmi;

import common.Constants;

import java.util.Properties;

/**
 * The settings used to locate the remote server object.
 */

public class RMIProperties extends Properties
  implements Constants
{
  // RMI registry host IP, defaults to localhost

  public static final String BP_REGISTRY_HOST = "BPRegistryHost";

  // RMI registry port, typically 1099

  public static final String BP_REGISTRY_PORT = "BPRegistryPort";

  // BloodProject server object, BPDataServer

  public static final String BP_SERVER_OBJECT = "BPServerObject";

  // Defaults

  public static final String DEFAULT_BP_REGISTRY_HOST = "localhost";
  public static final String DEFAULT_BP_REGISTRY_PORT = "1099";
  public static final String DEFAULT_BP_SERVER_OBJECT = "BPDataServer";

  public RMIProperties()
  {
    super();

    // Because the keys are seeded here, the getters' defaults matter only if a key is later
    // removed.
    setProperty(BP_REGISTRY_HOST, DEFAULT_BP_REGISTRY_HOST);
    setProperty(BP_REGISTRY_PORT, DEFAULT_BP_REGISTRY_PORT);
    setProperty(BP_SERVER_OBJECT, DEFAULT_BP_SERVER_OBJECT);
  }

  /**
   * Builds //host:port/object from the current values; with the defaults this gives
   * //localhost:1099/BPDataServer.
   */
  public String getRemoteInterfaceName()
  {
    StringBuffer interfaceName = new StringBuffer();

    interfaceName.append("//");
    interfaceName.append(getBPRegistryHost());
    interfaceName.append(":");
    interfaceName.append(getBPRegistryPort());
    interfaceName.append("/");
    interfaceName.append(getBPServerObject());

    return interfaceName.toString();
  }

  // Getters

  public String getBPRegistryHost()
  {
    return getProperty(BP_REGISTRY_HOST,DEFAULT_BP_REGISTRY_HOST);
  }

  public int getBPRegistryPort()
  {
    // Throws NumberFormatException if the stored port text is not an integer; the default is used
    // only when the key is absent.
    return Integer.parseInt
      (getProperty(BP_REGISTRY_PORT,DEFAULT_BP_REGISTRY_PORT));
  }

  public String getBPServerObject()
  {
    return getProperty(BP_SERVER_OBJECT,DEFAULT_BP_SERVER_OBJECT);
  }

  // Setters 

  public void setBPRegistryHost(String value)
  {
    setProperty(BP_REGISTRY_HOST,value);
  }

  public void setBPRegistryPort(int port)
  {
    // The int is stored as its decimal text, so getBPRegistryPort can read it back with parseInt.
    setProperty(BP_REGISTRY_PORT,port+"");
  }

  public void setBPServerObject(String value)
  {
    setProperty(BP_SERVER_OBJECT,value);
  }
}
