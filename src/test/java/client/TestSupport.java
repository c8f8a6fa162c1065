package client;

import static org.junit.Assert.fail;

import client.data.ArenaCOM;
import client.data.ManagerCOM;

import common.NewTeamAdjustments;
import common.NewWarriorAdjustments;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import server.standin.GameServerStandIn;

/**
 * Helpers of the client's tests: the working folder, the event thread, windows, components and
 * private fields of the screens.
 */
public class TestSupport
{
  public static final String PASSWORD = "secret1";

  /**
   * Empties the working folder but for the settings that point the client at this machine.
   */
  public static void resetWorkFolder() throws Exception
  {
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    delete(new File("A001"));
    delete(new File("server"));
    new File(ClientFileManager.LOGIN_PROPERTIES_SAVE_FILE).delete();
    write(ClientFileManager.CLIENT_PROPERTIES_SAVE_FILE,
      "UseHttpNaming=true\nHttpNamingHost=localhost\n");
    LoginGui.autoLoginProperties = null;
  }

  public static void delete(File f)
  {
    File[] children = f.listFiles();
    if (children != null)
      for (File c : children)
        delete(c);
    f.delete();
  }

  public static void write(String path, String text) throws IOException
  {
    File f = new File(path);
    if (f.getParentFile() != null)
      f.getParentFile().mkdirs();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
  }

  public static void writeDoc(String path, String title, String body) throws IOException
  {
    write(path, "<?xml version=\"1.0\"?>\n<document><title>" + title + "</title><body><![CDATA["
      + body + "]]></body></document>\n");
  }

  /**
   * A player's data as the game's server hands it out: account 2 with one team of five warriors
   * and other players' public trees in the arena.
   */
  public static ArenaCOM playerData() throws Exception
  {
    GameServerStandIn server = new GameServerStandIn(new File("."));
    try
    {
      server.createAccount("Other", PASSWORD, "other@mail.com");
      server.createAccount("Grim", PASSWORD, "grim@mail.com");
      ManagerCOM other = server.getPlayerData(2, PASSWORD);
      other.createTeamAsNew(validTeam(other, "Rivals"));
      server.setPlayerData(2, PASSWORD, other);
      ManagerCOM m = server.getPlayerData(3, PASSWORD);
      m.createTeamAsNew(validTeam(m, "Reapers"));
      server.setPlayerData(3, PASSWORD, m);
      ArenaCOM arena = server.getArenaData(1);
      arena.setManager(server.getPlayerData(3, PASSWORD));
      arena.localizeTree();
      return arena;
    }
    finally
    {
      java.rmi.server.UnicastRemoteObject.unexportObject(server, true);
    }
  }

  /**
   * A complete, valid new team for the manager's base: 16 points added to each warrior.
   */
  public static NewTeamAdjustments validTeam(ManagerCOM m, String name)
  {
    NewTeamAdjustments team = new NewTeamAdjustments(m.getNewTeamBase());
    team.resetTree();
    team.setName(name);
    for (int i = 0; i < team.getWarriorCount(); i++)
    {
      NewWarriorAdjustments w = team.getNewWarrior(i);
      w.setName(name.toUpperCase() + i);
      w.setStrengthAdd(7);
      w.setDexterityAdd(7);
      w.setConstitutionAdd(2);
    }
    return team;
  }

  /**
   * Starts the client as BPClient.main does, its output kept in log.txt as there.
   */
  public static ClientGui startClient() throws Exception
  {
    PrintStream out = System.out, err = System.err;
    try
    {
      // BPClient lies in the unnamed package, which no named package can import.
      Class.forName("BPClient").getMethod("main", String[].class).invoke(null, (Object)new String[0]);
    }
    finally
    {
      System.setOut(out);
      System.setErr(err);
    }
    Window splash = waitForWindow(null);
    return (ClientGui)splash;
  }

  public static void login(ClientGui client, int account, String password) throws Exception
  {
    LoginGui login = get(client, "loginGui");
    waitFor("login window", () -> login.getFrame().isShowing());
    edt(() ->
    {
      ((BPNumericField)get(login, "accountField")).setText("" + account);
      ((BPPasswordField)get(login, "passwordField")).setText(password);
      ((AbstractButton)get(login, "loginButton")).doClick();
    });
  }

  public static MainGui loginToMain(ClientGui client, int account, String password) throws Exception
  {
    login(client, account, password);
    MainGui main = get(client, "mainGui");
    waitFor("main window", () -> main.getFrame().isShowing());
    return main;
  }

  public static void edt(Runnable r) throws Exception
  {
    if (SwingUtilities.isEventDispatchThread())
      r.run();
    else
      SwingUtilities.invokeAndWait(r);
  }

  public static <T> T edt(Callable<T> c) throws Exception
  {
    Object[] result = new Object[1];
    Exception[] failure = new Exception[1];
    edt(() ->
    {
      try { result[0] = c.call(); }
      catch (Exception e) { failure[0] = e; }
    });
    if (failure[0] != null)
      throw failure[0];
    return (T)result[0];
  }

  public static void waitFor(String what, BooleanSupplier condition) throws Exception
  {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end)
    {
      if (edt(() -> condition.getAsBoolean()))
        return;
      Thread.sleep(50);
    }
    fail("Timed out waiting for " + what);
  }

  /**
   * The showing window with that title (null: any window without one, as the splash window).
   */
  public static Window waitForWindow(String title) throws Exception
  {
    Window[] found = new Window[1];
    waitFor("window " + title, () ->
    {
      for (Window w : Window.getWindows())
      {
        String t = (w instanceof Frame) ? ((Frame)w).getTitle()
          : (w instanceof Dialog) ? ((Dialog)w).getTitle() : null;
        if (w.isShowing() && (title == null ? t == null : title.equals(t)))
          found[0] = w;
      }
      return found[0] != null;
    });
    return found[0];
  }

  public static <T extends Component> List<T> find(Container root, Class<T> type)
  {
    List<T> list = new ArrayList<T>();
    for (Component c : root.getComponents())
    {
      if (type.isInstance(c))
        list.add(type.cast(c));
      if (c instanceof Container)
        list.addAll(find((Container)c, type));
    }
    return list;
  }

  public static AbstractButton button(Container root, String text)
  {
    for (AbstractButton b : find(root, AbstractButton.class))
      if (text.equals(b.getText()))
        return b;
    throw new AssertionError("No button " + text);
  }

  /**
   * Every component of the window's relative-layout panels shows whole inside its panel, and
   * none overlaps another.
   */
  public static void assertLaidOut(Window w) throws Exception
  {
    edt(() ->
    {
      for (javax.swing.JPanel p : find(w, javax.swing.JPanel.class))
      {
        if (!(p.getLayout() instanceof com.brunchboy.util.swing.relativelayout.RelativeLayout))
          continue;
        java.awt.Rectangle inside = new java.awt.Rectangle(p.getSize());
        Component[] cs = p.getComponents();
        for (int i = 0; i < cs.length; i++)
        {
          java.awt.Rectangle r = cs[i].getBounds();
          if (r.isEmpty() && (cs[i].getPreferredSize().width == 0 || cs[i].getPreferredSize().height == 0))
            continue;
          org.junit.Assert.assertTrue(cs[i] + " is not whole", !r.isEmpty() && inside.contains(r)
            && r.width >= cs[i].getPreferredSize().width);
          for (int j = 0; j < i; j++)
            org.junit.Assert.assertFalse(cs[i] + " overlaps " + cs[j], r.intersects(cs[j].getBounds()));
        }
      }
    });
  }

  public static AbstractButton menuItem(javax.swing.JMenuBar bar, String text)
  {
    for (int i = 0; i < bar.getMenuCount(); i++)
      for (Component c : bar.getMenu(i).getMenuComponents())
        if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))
          return (AbstractButton)c;
    throw new AssertionError("No menu item " + text);
  }

  /**
   * Clicks a button later on the event thread, for buttons that open a modal dialog.
   */
  public static void clickLater(AbstractButton b)
  {
    SwingUtilities.invokeLater(() -> b.doClick());
  }

  public static <T> T get(Object o, String name)
  {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T)f.get(o);
      }
      catch (NoSuchFieldException e)
      {
      }
      catch (IllegalAccessException e)
      {
        throw new RuntimeException(e);
      }
    }
    throw new AssertionError("No field " + name);
  }
}
