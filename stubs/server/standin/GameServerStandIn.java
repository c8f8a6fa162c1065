/*
 * Stand-in of the game's server, written for this project. It is not the real server: it keeps
 * its accounts in memory, answers every ClientRmiInterface call from them through an RMI registry
 * on this machine, serves the HTTP naming file that points the client at that registry, and hands
 * out the result files of the folder it was started in.
 */
package server.standin;

import client.data.ArenaCOM;
import client.data.ManagerCOM;
import client.data.TeamCOM;
import client.data.WarriorCOM;
import client.rmi.AuthenticationException;
import client.rmi.ClientRmiInterface;
import client.rmi.CreateAccountResult;
import client.rmi.CreateAccountStatusEnum;
import client.rmi.DataSyncException;
import client.rmi.RMIProperties;
import client.rmi.RemoteTextFile;
import client.rmi.ValidationException;
import client.rmi.VersionException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import common.BPFileManager;
import common.BloodChallenges;
import common.BloodCrys;
import common.Challenges;
import common.Constants;
import common.FightOptionsEnum;
import common.FileNamingSchema;
import common.GenderEnum;
import common.ManagerDescriptor;
import common.NewTeamAdjustments;
import common.NewTeamBase;
import common.NewWarriorBase;
import common.RaceEnum;
import common.Refusals;
import common.RunEnum;
import common.Strategies;
import common.TeamDescriptor;
import common.TurnNumber;
import common.WarriorDescriptor;
import common.WarriorStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class GameServerStandIn extends UnicastRemoteObject implements ClientRmiInterface, Constants
{
  public static final int ARENA_NUMBER = 1;

  private final File root;
  private final Map<Integer, ManagerCOM> managers = new TreeMap<Integer, ManagerCOM>();
  private final TurnNumber turn = new TurnNumber(1);
  private int nextManagerNumber = 2;
  private int nextTeamNumber = 1;
  private int nextWarriorNumber = 1;

  private Registry registry;
  private HttpServer http;

  /**
   * Starts the stand-in with the registry that rmi.properties in the working folder names (the
   * defaults: port 1099, object BPDataServer) and the HTTP naming file on the port given as the
   * first argument (80 by default).
   */
  public static void main(String[] args) throws Exception
  {
    int httpPort = (args.length > 0) ? Integer.parseInt(args[0]) : 80;
    start(new File("."), BPFileManager.getRMIProperties(), httpPort);
    System.out.println("Game server stand-in running; registry port "
      + BPFileManager.getRMIProperties().getBPRegistryPort() + ", naming file on HTTP port " + httpPort);
  }

  /**
   * Binds a new stand-in in a registry at the port of rmiProperties and serves the naming file
   * on httpPort of this machine. root is a relative folder holding the result files.
   */
  public static GameServerStandIn start(File root, RMIProperties rmiProperties, int httpPort)
    throws Exception
  {
    // The client is to reach the exported object at this machine's registry host, not at another
    // address of the machine.
    System.setProperty("java.rmi.server.hostname", rmiProperties.getBPRegistryHost());
    GameServerStandIn server = new GameServerStandIn(root);
    server.registry = LocateRegistry.createRegistry(rmiProperties.getBPRegistryPort());
    server.registry.rebind(rmiProperties.getBPServerObject(), server);

    ByteArrayOutputStream namingFile = new ByteArrayOutputStream();
    rmiProperties.store(namingFile, "Naming file of the game server stand-in");
    final byte[] body = namingFile.toByteArray();
    server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
    server.http.createContext("/", new HttpHandler()
    {
      public void handle(HttpExchange exchange) throws IOException
      {
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
      }
    });
    server.http.start();
    return server;
  }

  public GameServerStandIn(File root) throws RemoteException
  {
    this.root = root;
  }

  public void stop() throws Exception
  {
    http.stop(0);
    UnicastRemoteObject.unexportObject(registry, true);
    UnicastRemoteObject.unexportObject(this, true);
  }

  public void statusCheck()
  {
  }

  public void compatibilityCheck(String clientVersion) throws RemoteException
  {
    if (!Arrays.asList(COMPATIBLE_VERSIONS).contains(clientVersion))
      throw new VersionException();
  }

  public synchronized CreateAccountResult createAccount(String screenName, String password,
    String emailAddress)
  {
    String reason = null;
    if (screenName == null || screenName.trim().length() == 0)
      reason = "A manager name is required.";
    else if (password == null || password.length() < MIN_PASSWORD_LENGTH)
      reason = "The password must have at least " + MIN_PASSWORD_LENGTH + " characters.";
    else if (emailAddress == null || !emailAddress.matches("[^@]+@[^@]+\\.[^@]+"))
      reason = "The email address is not valid.";
    for (ManagerCOM m : managers.values())
      if (reason == null && m.getName().equalsIgnoreCase(screenName.trim()))
        reason = "The manager name " + screenName.trim() + " is already taken.";
    if (reason != null)
      return new CreateAccountResult(CreateAccountStatusEnum.VALIDATION_FAILURE, reason);

    Vector bases = new Vector();
    for (int i = 0; i < 5; i++)
      bases.add(new NewWarriorBase(10, 10, 9, 9, 9, 8));
    Date now = new Date();
    int number = nextManagerNumber++;
    managers.put(number, new ManagerCOM(number, ARENA_NUMBER, screenName.trim(), 0, 0, 0,
      RunEnum.YES, new TurnNumber(0), password, now, now, now, emailAddress, new NewTeamBase(bases)));
    return new CreateAccountResult(CreateAccountStatusEnum.SUCCESS,
      "Your account number is " + number + ".");
  }

  public synchronized void authenticatePlayer(int managerNumber, String password)
    throws RemoteException
  {
    ManagerCOM m = managers.get(managerNumber);
    if (m == null || !m.getPassword().equals(password))
      throw new AuthenticationException();
  }

  public synchronized ManagerCOM getPlayerData(int managerNumber, String password)
    throws RemoteException
  {
    authenticatePlayer(managerNumber, password);
    ManagerCOM m = managers.get(managerNumber);
    m.setLastDownload(new Date());
    return m;
  }

  /**
   * Every account's public tree, as plain descriptors.
   */
  public synchronized ArenaCOM getArenaData(int arenaNumber)
  {
    ArenaCOM arena = new ArenaCOM(arenaNumber, "Blood Pit", turn, false, 0, false);
    for (ManagerCOM m : managers.values())
    {
      ManagerDescriptor md = new ManagerDescriptor(m.getManagerNumber(), arenaNumber, m.getName(),
        m.getWins(), m.getLosses(), m.getKills(), m.getRunNextTurn(), m.getLastTurnRan());
      arena.addChild(md);
      for (int i = 0; i < m.getChildCount(); i++)
      {
        TeamCOM t = (TeamCOM)m.getChild(i);
        TeamDescriptor td = new TeamDescriptor(t.getTeamNumber(), md.getManagerNumber(), t.getName(),
          t.getWins(), t.getLosses(), t.getKills(), t.isActive(), t.getLastTurnRan());
        md.addChild(td);
        for (int j = 0; j < t.getChildCount(); j++)
        {
          WarriorCOM w = (WarriorCOM)t.getChild(j);
          td.addChild(new WarriorDescriptor(w.getWarriorNumber(), td.getTeamNumber(), w.getName(),
            w.getRace(), w.getGender(), w.getWins(), w.getLosses(), w.getKills(), w.getHeight(),
            w.getWeight(), w.getStatus(), w.getFightOptions()));
        }
      }
    }
    return arena;
  }

  /**
   * Stores the uploaded manager. A pending new team becomes a real team of five warriors, as the
   * real server would make it at its next turn.
   */
  public synchronized void setPlayerData(int managerNumber, String password, ManagerCOM manager)
    throws RemoteException
  {
    authenticatePlayer(managerNumber, password);
    if (manager.getManagerNumber() != managerNumber)
      throw new DataSyncException("Uploaded data is for manager " + manager.getManagerNumber());
    manager.localizeTree();
    NewTeamAdjustments newTeam = manager.getNewTeamComplete();
    if (newTeam != null)
    {
      newTeam.setBase(manager.getNewTeamBase());
      if (!newTeam.isCompleteAndValidTree())
        throw new ValidationException("The new team is not complete and valid");
      if (manager.getReplaceableTeamNumber() == null)
      {
        if (manager.getChildCount() >= 5)
          throw new ValidationException("A manager runs at most five teams");
        manager.addChild(createTeam(managerNumber, newTeam));
      }
      manager.setNewTeamComplete(null);
      manager.setReplaceableTeamNumber(null);
    }
    manager.setUploadNeeded(false);
    manager.setLastUpload(new Date());
    managers.put(managerNumber, manager);
  }

  private TeamCOM createTeam(int managerNumber, NewTeamAdjustments newTeam)
  {
    TeamCOM team = new TeamCOM(nextTeamNumber++, managerNumber, newTeam.getName(), 0, 0, 0, true,
      new TurnNumber(0), new BloodChallenges());
    for (int i = 0; i < newTeam.getWarriorCount(); i++)
    {
      WarriorCOM w = new WarriorCOM(nextWarriorNumber++, team.getTeamNumber(), "", RaceEnum.HUMAN,
        GenderEnum.MALE, 0, 0, 0, 0, 0, WarriorStatusEnum.ACTIVE, FightOptionsEnum.SINGLES_FIGHT,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, null,
        new Strategies(), new Challenges(), new Refusals(), new BloodCrys(),
        newTeam.getNewWarrior(i).getBase());
      w.setFromReplacement(newTeam.getNewWarrior(i));
      team.addChild(w);
    }
    return team;
  }

  public synchronized void setPasswordData(int managerNumber, String oldPassword, String newPassword)
    throws RemoteException
  {
    authenticatePlayer(managerNumber, oldPassword);
    if (newPassword == null || newPassword.length() < MIN_PASSWORD_LENGTH)
      throw new ValidationException("The password must have at least " + MIN_PASSWORD_LENGTH
        + " characters.");
    managers.get(managerNumber).setPassword(newPassword);
  }

  /**
   * The newsletters of the arena and the manager's own result files, relative to the folder
   * the stand-in serves.
   */
  public synchronized Vector getFileList(int managerNumber, String password) throws RemoteException
  {
    authenticatePlayer(managerNumber, password);
    Vector files = new Vector();
    String arenaDir = FileNamingSchema.getArenaDirectoryName(ARENA_NUMBER);
    collect(new File(arenaDir), FileNamingSchema.NEWSLETTER_FILTER, false, files);
    collect(new File(arenaDir + FileNamingSchema.getManagerDirectoryName(managerNumber)),
      FileNamingSchema.RESULTS_FILE_FILTER, true, files);
    return files;
  }

  private void collect(File dir, String filter, boolean deep, Vector files)
  {
    String[] names = new File(root, dir.getPath()).list();
    if (names == null)
      return;
    Arrays.sort(names);
    for (String name : names)
    {
      File f = new File(dir, name);
      if (new File(root, f.getPath()).isDirectory())
      {
        if (deep)
          collect(f, filter, deep, files);
      }
      else if (name.matches(filter))
        files.add(f);
    }
  }

  public synchronized RemoteTextFile getFile(int managerNumber, String password, int fileNumber)
    throws RemoteException
  {
    File f = (File)getFileList(managerNumber, password).get(fileNumber);
    return new RemoteTextFile(f, new File(root, f.getPath()));
  }
}
