package common;

import client.rmi.RMIProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Static manager of the files this application uses for storing
 * properties to run on a machine.
 */
public class BPFileManager
{
  /**
   * Property file used to save/load the RMI properties of the system.
   */
  public static final String RMI_PROPERTIES_SAVE_FILE = "rmi.properties";

  /**
   * Singleton RMIProperties object managed by this BPFileManager.
   */
  private static RMIProperties rmiProperties = null;

  /**
   * Returns the property object saved in the rmi.properties file.
   * This object behaves like a singleton.  If it is not defined yet,
   * it is loaded from the file and saved back.
   */
  public static synchronized RMIProperties getRMIProperties() {
    // The file is read only once per JVM. Later calls return the cached object even if the file
    // changes on disk.
    if (null == rmiProperties) {
      rmiProperties = loadRMIProperties();
      // Writing the file straight after the first load means it exists and lists every property,
      // including defaults that were absent from it.
      saveRMIProperties(rmiProperties); // for good measure, try saving the defaults
    }
    return rmiProperties;
  }

  /**
   * Sets the property object set in the rmi.properties file.
   * This object behaves like a singleton. This method always saves over the current
   * property object in the rmi.properties file.
   * @param properties  The property object to save.
   */
  public static synchronized void setRMIProperties(RMIProperties properties) {
    // Replacing the cached object means later calls to getRMIProperties return this instance
    // without reading the file.
    rmiProperties = properties;
    saveRMIProperties(rmiProperties);
  }

  /**
   * Creates a new BPFileManager; all members are static.
   */
  protected BPFileManager() { }

  //==========================================================================
  // Methods to manage the RMI properties
  //==========================================================================

  /**
   * Saves to a file in this JVM's working directory with a file name of rmi.properties.
   * @param properties   The properties object to save.
   */
  public static synchronized void saveRMIProperties(Properties properties) {
    // The relative name resolves against the JVM's working directory, so starting from another
    // directory reads and writes a different file.
    File outFile = new File(RMI_PROPERTIES_SAVE_FILE);
    try (OutputStream os =
        new FileOutputStream(outFile)) {
      // Any failure here is only printed, so callers cannot tell whether the file was written.
      properties.store(os, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Loads an RMIProperties object from a file in this JVM's working directory
   * with a file name of rmi.properties.
   * If the file does not exist, or if a problem occurs reading the file, this method will return
   * a properties object with default values (which will be saved).
   * @return The loaded properties object from the file, or a default one if necessary.
   */
  public static synchronized RMIProperties loadRMIProperties() {
    File inFile = new File(RMI_PROPERTIES_SAVE_FILE);
    // The values read from the file are laid over whatever the new RMIProperties already holds.
    // Keys missing from the file keep that content.
    RMIProperties properties = new RMIProperties();
    try (InputStream is =
        new FileInputStream(inFile)) {
      properties.load(is);
    } catch (Exception e) {
      // When the file is missing or unreadable, the unchanged object is written out and returned.
      // On the first call to getRMIProperties, this means the file is written twice. The class
      // lock is reentrant, so this nested synchronized call cannot block.
      saveRMIProperties(properties);
    }
    return properties;
  }
}
