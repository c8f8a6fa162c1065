/*
 * Static helpers that read and write the client's local files: gzip-compressed auto-login
 * properties, plain client properties, per-manager preferences, the per-manager player data file,
 * and listings of local player, newsletter and fight files. Every public method is synchronized on
 * the class, so these file operations run one at a time. Player data is stored with a salted
 * PBKDF2 hash in place of the password; savePlayerData and loadPlayerData must agree on the layout
 * and on the hash parameters. Client properties are cached after the first load.
 */
package client;

import client.data.ArenaCOM;
import client.data.ManagerCOM;

import common.ArenaDescriptor;
import common.BPFileManager;
import common.FileNamingSchema;
import common.TeamDescriptor;
import common.WarriorDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class ClientFileManager extends BPFileManager
{
  public static final String PLAYER_SAVE_FILE = "player.dat";
  public static final String LOGIN_PROPERTIES_SAVE_FILE = "login.properties";
  public static final String CLIENT_PROPERTIES_SAVE_FILE = "client.properties";
  public static final String RMI_PROPERTIES_SAVE_FILE = "rmi.properties";
  public static final String PREFERENCES_SAVE_FILE = "preferences.dat";
  /**
   * Matches "M" followed by exactly four digits, such as "M0042"; getLocalPlayerList relies on
   * this fixed form when it strips the letter.
   */
  public static final String PLAYER_COUNT_FILTER = "M[0-9]{4}";

  /**
   * Filled lazily by getClientProperties; once loaded it is not reread, even if the file changes.
   */
  private static ClientProperties clientProperties = null;

  public static synchronized ClientProperties getClientProperties()
  {
    if (clientProperties == null)
      clientProperties = loadClientProperties();

    return clientProperties;
  }

  private ClientFileManager()
  {
  }

  public static synchronized Vector getLocalPlayerList(int arenaNumber)
  {
    Vector playerList = new Vector();

    // Starts as an empty array, so the sort and loop below do nothing when the arena directory is
    // missing or unreadable.
    File[] playerDirs = new File[0];
    File arenaDir =
      new File(FileNamingSchema.getArenaDirectoryName(arenaNumber));

    if (arenaDir.isDirectory() && arenaDir.canRead())
    {
      playerDirs = arenaDir.listFiles(new FilenameFilter()
      {
        public boolean accept(File dir, String name)
        {
          return(name.matches(PLAYER_COUNT_FILTER));
        }
      });
    }

    Arrays.sort(playerDirs);

    for (int i = 0; i < playerDirs.length; i++)
    {
      if (playerDirs[i].isDirectory())
        playerList.add(Integer.valueOf(playerDirs[i].getName().substring(1)));
    }

    return playerList;
  }

  public static synchronized void saveAutoLoginProperties(Properties properties)
  {
    // A relative path, so the file lives in the process's working directory.
    File outFile = new File(LOGIN_PROPERTIES_SAVE_FILE);

    // Resources close in reverse order, so the gzip stream writes its trailer before the file
    // stream is closed.
    try (OutputStream fos = new FileOutputStream(outFile);
         OutputStream os = new GZIPOutputStream(fos))
    {
      properties.store(os, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static synchronized AutoLoginProperties loadAutoLoginProperties()
  {
    File inFile = new File(LOGIN_PROPERTIES_SAVE_FILE);
    // Returned even when loading fails; if an exception occurs partway through, any entries read
    // before it remain.
    AutoLoginProperties properties = new AutoLoginProperties();

    try (InputStream fis = new FileInputStream(inFile);
         InputStream is = new GZIPInputStream(fis))
    {
      properties.load(is);
    }
    catch (Exception e)
    {
      // Not an error - this file won't be here for the first login.
    }

    return properties;
  }

  public static synchronized void saveClientProperties(Properties properties)
  {
    File outFile = new File(CLIENT_PROPERTIES_SAVE_FILE);

    try (OutputStream os = new FileOutputStream(outFile))
    {
      properties.store(os, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static synchronized ClientProperties loadClientProperties()
  {
    File inFile = new File(CLIENT_PROPERTIES_SAVE_FILE);
    ClientProperties properties = new ClientProperties();

    try (InputStream is = new FileInputStream(inFile))
    {
      properties.load(is);
    }
    catch (Exception e)
    {
      // On any load failure the defaults are written out, which creates the file for the next
      // start; unlike the login file, it is not compressed.
      saveClientProperties(properties);
    }

    return properties;
  }

  public static synchronized void saveClientPreferences(ArenaCOM clientData,
                                                      Properties preferences)
  {
    ManagerCOM manager = clientData.getManager();
    // Preferences sit in the manager's own directory, which is created on first save.
    File playerDir = new File(FileNamingSchema.getFullPathname(manager));

    if (!playerDir.isDirectory())
      playerDir.mkdirs();

    File outFile = new File(playerDir, PREFERENCES_SAVE_FILE);

    try (OutputStream os = new FileOutputStream(outFile))
    {
      preferences.store(os, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static synchronized ClientPreferences loadClientPreferences(ArenaCOM clientData)
  {
    ManagerCOM manager = clientData.getManager();
    File playerDir = new File(FileNamingSchema.getFullPathname(manager));
    File inFile = new File(playerDir, PREFERENCES_SAVE_FILE);
    ClientPreferences preferences = new ClientPreferences();

    try (InputStream is = new FileInputStream(inFile))
    {
      preferences.load(is);
    }
    catch (Exception e)
    {
      // Not an error - this file won't be here for new players.
    }

    return preferences;
  }

  /**
   * A salted hash of the password is written before the data, and the data is written with a null
   * password, so the file holds no password. loadPlayerData relies on this order to check it
   * without deserialising the rest.
   */
  public static synchronized void savePlayerData(ArenaCOM clientData)
    throws Exception
  {
    ManagerCOM manager = clientData.getManager();
    final String password = manager.getPassword();
    File playerDir = new File(FileNamingSchema.getFullPathname(manager));

    if (!playerDir.isDirectory())
      playerDir.mkdirs();

    File outFile = new File(playerDir, PLAYER_SAVE_FILE);
    // A fresh 16-byte salt on every save, so the stored hash changes each time even when the
    // password does not.
    byte[] salt = new byte[16];
    new SecureRandom().nextBytes(salt);
    ObjectOutputStream oos =
      new ObjectOutputStream(new FileOutputStream(outFile))
      {
        { enableReplaceObject(true); }

        protected Object replaceObject(Object obj)
        {
          // An identity comparison, so only the exact String instance taken from the manager is
          // written as null.
          return obj == password ? null : obj;
        }
      };
    try
    {
      // A two-element array in which [0] is the salt and [1] is the hash; loadPlayerData reads
      // them back by these indices.
      oos.writeObject(new byte[][] { salt, hashPassword(password, salt) });
      oos.writeObject(clientData);
    }
    finally
    {
      oos.close();
    }
  }

  private static byte[] hashPassword(String password, byte[] salt)
    throws Exception
  {
    // PBKDF2-HMAC-SHA256 with 65536 iterations and a 256-bit key gives a 32-byte hash; changing
    // any parameter makes existing files fail the check in loadPlayerData.
    return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
      .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 65536, 256)).getEncoded();
  }

  public static synchronized ArenaCOM loadPlayerData(int arenaNumber,
                                                     int managerNumber,
                                                     String password)
    throws Exception
  {
    // The path is built from the numbers because no ManagerCOM exists until the file has been
    // read.
    String playerDir =
      FileNamingSchema.getArenaDirectoryName(arenaNumber) +
      FileNamingSchema.getManagerDirectoryName(managerNumber);
    File inFile = new File(playerDir, PLAYER_SAVE_FILE);
    InputStream is = new FileInputStream(inFile);
    try
    {
      ObjectInputStream ois = new ObjectInputStream(is);
      // A file saved before the password was hashed holds the password itself.
      Object pwd = ois.readObject();
      byte[][] hash = pwd instanceof byte[][] ? (byte[][])pwd : null;

      // A mismatch returns null rather than throwing, so callers must treat null as a failed
      // password; MessageDigest.isEqual compares the hashes in time that does not depend on where
      // they differ.
      if (hash == null ? pwd.equals(password)
                       : MessageDigest.isEqual(hash[1], hashPassword(password, hash[0])))
      {
        ArenaCOM clientData = (ArenaCOM)ois.readObject();
        // Saving replaced the password with null in the stream, so the password just entered is
        // put back into the loaded manager.
        clientData.getManager().setPassword(password);
        return clientData;
      }
      else
      {
        return null;
      }
    }
    finally
    {
      // Closing the underlying stream also ends use of the ObjectInputStream wrapped around it.
      is.close();
    }
  }

  public static synchronized File[] getNewsletterList(final ArenaDescriptor arena)
  {
    File[] newsfiles = new File[0];
    File arenaDir = new File(FileNamingSchema.getFullPathname(arena));

    if (arenaDir.isDirectory() && arenaDir.canRead())
    {
      newsfiles = arenaDir.listFiles(new FilenameFilter()
      {
        public boolean accept(File dir, String name)
        {
          return(name.matches(FileNamingSchema.getNewsletterFilter(arena)));
        }
      });
    }

    Arrays.sort(newsfiles);
    return newsfiles;
  }

  public static synchronized File[] getFightList(final WarriorDescriptor warrior)
  {
    File[] singlesFights = new File[0];
    File[] teamFights = new File[0];
    // Keyed by the turn-and-series key, so each key maps to one file and values come out in
    // ascending key order.
    TreeMap map = new TreeMap();
    File teamDir = new File(FileNamingSchema.getFullPathname(warrior));

    if (teamDir.isDirectory() && teamDir.canRead())
    {
      singlesFights = teamDir.listFiles(new FilenameFilter()
      {
        public boolean accept(File dir, String name)
        {
          if (name.matches(FileNamingSchema.getFilenameFilter(warrior)))
            return true;

          return false;
        }
      });

      for (int i = 0; i < singlesFights.length; i++)
      {
        String key =
          FileNamingSchema.getTurnAndSeriesKey(singlesFights[i].getName());
        map.put(key, singlesFights[i]);
      }

      // The warrior's parent is cast to TeamDescriptor; a different parent type would throw
      // ClassCastException.
      final TeamDescriptor team = (TeamDescriptor)warrior.getParent();

      teamFights = teamDir.listFiles(new FilenameFilter()
      {
        public boolean accept(File dir, String name)
        {
          return(name.matches(FileNamingSchema.getFilenameFilter(team)));
        }
      });

      for (int i = 0; i < teamFights.length; i++)
      {
        String key =
          FileNamingSchema.getTurnAndSeriesKey(teamFights[i].getName());

        // Singles files were added first, so when a singles file and a team file share a key, the
        // singles file is kept.
        if (!map.containsKey(key))
        {
          map.put(key, teamFights[i]);
        }
      }
    }

    return (File[])map.values().toArray(new File[0]);
  }
}
