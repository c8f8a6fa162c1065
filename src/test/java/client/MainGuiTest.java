/*
 * Drives the whole client, from start to exit, against a player.dat written into a fresh working
 * folder, along with two newsletters and two fight pages for the first warrior. start logs in as
 * account 3 and returns the main window, and select picks a tree node by name. Each test then
 * works the real controls on the event thread and checks what reaches the data model, the files
 * and the screens. The last test installs a security manager so it can catch the exit call.
 */
package client;

import static client.TestSupport.*;
import static org.junit.Assert.*;

import client.data.ArenaCOM;
import client.data.ManagerCOM;
import client.data.TeamCOM;
import client.data.WarriorCOM;

import common.ArmorEnum;
import common.FileNamingSchema;
import common.TurnNumber;

import java.awt.Window;
import java.io.File;
import java.security.Permission;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the main window, run as the program joins them: BPClient, ClientGui, LoginGui,
 * LoadOperation, MainGui and its screens, on a player.dat in the working folder.
 */
public class MainGuiTest
{
  private ArenaCOM saved;
  private WarriorCOM warrior;

  @Before
  public void setUp() throws Exception
  {
    resetWorkFolder();
    saved = playerData();
    // Saved before the client starts, so the login loads this data.
    ClientFileManager.savePlayerData(saved);
    // Two newsletters, so the manager screen can show the latest and step back to the earlier one.
    writeDoc("A001/N000001-0001-1.xml", "Turn 1 News", "First news");
    writeDoc("A001/N000001-0002-1.xml", "Turn 2 News", "Second news");
    warrior = (WarriorCOM)saved.getManager().getChild(0).getChild(0);
    // The fight pages go in the warrior's folder under names from FileNamingSchema, one for each
    // of two turns.
    String teamDir = FileNamingSchema.getFullPathname(warrior);
    writeDoc(teamDir + FileNamingSchema.getWarriorFileName(new TurnNumber(1, 1), warrior.getNumber()),
      "Fight One", "A fight");
    writeDoc(teamDir + FileNamingSchema.getWarriorFileName(new TurnNumber(2, 1), warrior.getNumber()),
      "Fight Two", "Another fight");
  }

  private MainGui start() throws Exception
  {
    return loginToMain(startClient(), 3, PASSWORD);
  }

  private void select(MainGui main, Object descriptor) throws Exception
  {
    JTree tree = get(main, "tree");
    edt(() ->
    {
      DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
      for (java.util.Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
      {
        DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
        // Matched by name, not identity, because the window holds a fresh load from disk, not the
        // saved objects.
        if (((DescriptorDisplayAdapter)n.getUserObject()).getDescriptor().getName()
            .equals(((common.Descriptor)descriptor).getName()))
          tree.setSelectionPath(new TreePath(n.getPath()));
      }
    });
  }

  private String text(Object gui, String field) throws Exception
  {
    return edt(() -> ((JTextComponent)get(gui, field)).getText());
  }

  @Test
  public void startShowsSplashThenLogin() throws Exception
  {
    ClientGui client = startClient();
    // Starting the client leaves a log file, installs the program's Metal theme and shows the
    // splash, which leads on to the login window.
    assertTrue(new File("log.txt").exists());
    assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof BPMetalTheme);
    assertTrue(edt(() -> client.isShowing()));
    waitForWindow("Blood Pit Client - v1.2");
  }

  @Test
  public void loginLoadsLocalDataIntoMainWindowAndRemembersLogin() throws Exception
  {
    ClientGui client = startClient();
    LoginGui login = get(client, "loginGui");
    edt(() -> ((JCheckBox)get(login, "autoLogin")).setSelected(true));
    MainGui main = loginToMain(client, 3, PASSWORD);
    assertEquals("Grim", main.clientData.getManager().getName());
    // The login window is disposed once the main window takes over.
    assertFalse(login.getFrame().isDisplayable());

    // The next start fills the login from login.properties.
    LoginGui.autoLoginProperties = null;
    LoginGui next = edt(() -> new LoginGui(null));
    assertEquals("3", edt(() -> ((BPNumericField)get(next, "accountField")).getText()));
    assertEquals(PASSWORD, edt(() -> new String(((BPPasswordField)get(next, "passwordField")).getPassword())));
  }

  @Test
  public void wrongPasswordShowsErrorAndClearsFields() throws Exception
  {
    ClientGui client = startClient();
    login(client, 3, "wrong12");
    Window error = waitForWindow("Load Player Data Error");
    LoginGui login = get(client, "loginGui");
    // A failed load empties the account field, and the login window is enabled again once the
    // error dialog is gone.
    assertEquals("", edt(() -> ((BPNumericField)get(login, "accountField")).getText()));
    edt(() -> error.dispose());
    waitFor("login enabled again", () -> login.getFrame().isEnabled());
  }

  @Test
  public void treeSelectionShowsTheScreenOfTheNode() throws Exception
  {
    MainGui main = start();
    JTree tree = get(main, "tree");
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
    // One team of five warriors; the manager screen shows first because the root is selected on
    // load.
    assertEquals(1, root.getChildCount());
    assertEquals(5, root.getChildAt(0).getChildCount());
    JPanel screen = get(main, "screenPanel");
    assertSame(((ManagerGui)get(main, "managerGui")).getContentPane(), screen.getComponent(0));

    select(main, saved.getManager().getChild(0));
    assertSame(((TeamGui)get(main, "teamGui")).getContentPane(), screen.getComponent(0));
    select(main, warrior);
    assertSame(((WarriorGui)get(main, "warriorGui")).getContentPane(), screen.getComponent(0));
  }

  @Test
  public void managerScreenShowsNewslettersAndEditsEmail() throws Exception
  {
    MainGui main = start();
    ManagerGui manager = get(main, "managerGui");
    // Polled, since the screen may fill after the selection event.
    waitFor("latest newsletter", () -> "Turn 2 News".equals(((JTextComponent)get(manager, "mCurrentNewsField")).getText()));
    edt(() -> ((AbstractButton)get(manager, "mPrevNewsB")).doClick());
    waitFor("previous newsletter", () -> "First news".equals(((JTextComponent)get(manager, "mNewsText")).getText()));

    edt(() -> ((JTextComponent)get(manager, "emailField")).setText("new@mail.com"));
    // The email is stored upper case, and the edit marks the manager for upload.
    assertEquals("NEW@MAIL.COM", main.clientData.getManager().getEmailAddress());
    assertTrue(main.clientData.getManager().getUploadNeeded());
  }

  /**
   * Builds a valid team on the New Team tab as a player does: 16 points, a name, Save, a team name.
   */
  private ManagerGui buildTeam(MainGui main) throws Exception
  {
    ManagerGui manager = get(main, "managerGui");
    edt(() ->
    {
      JTable table = get(manager, "mNewTeamTable");
      // For each of five warriors, seven strength and seven dexterity steps plus one constitution
      // step make 15 points and leave Save off; the second constitution step makes 16 and Save
      // goes through.
      for (int i = 0; i < 5; i++)
      {
        table.setRowSelectionInterval(i, i);
        ((JTextComponent)get(manager, "nNameField")).setText("Slayer" + i);
        for (int k = 0; k < 7; k++)
        {
          ((AbstractButton)get(manager, "nStrUButton")).doClick();
          ((AbstractButton)get(manager, "nDexUButton")).doClick();
        }
        ((AbstractButton)get(manager, "nConUButton")).doClick();
        assertFalse(((AbstractButton)get(manager, "nSaveButton")).isEnabled());
        ((AbstractButton)get(manager, "nConUButton")).doClick();
        ((AbstractButton)get(manager, "nSaveButton")).doClick();
      }
      // Create stays off while the team has no name, even with all five warriors saved.
      assertFalse(((AbstractButton)get(manager, "mTeamCreateButton")).isEnabled());
      ((JTextComponent)get(manager, "mTeamNameField")).setText("Slayers");
    });
    return manager;
  }

  @Test
  public void newTeamTabBuildsAndCreatesATeam() throws Exception
  {
    MainGui main = start();
    AbstractButton create = get(buildTeam(main), "mTeamCreateButton");
    assertTrue(edt(() -> create.isEnabled()));
    edt(() -> create.doClick());
    ManagerCOM m = main.clientData.getManager();
    // The new team is held as pending, upper-cased, with no team marked for replacement.
    assertEquals("SLAYERS", m.getNewTeamComplete().getName());
    assertNull(m.getReplaceableTeamNumber());
    assertTrue(m.getUploadNeeded());
  }

  @Test
  public void replacementPicksTheTeamInTheChooser() throws Exception
  {
    MainGui main = start();
    // Replace opens a modal chooser, so the click is queued.
    clickLater(get(buildTeam(main), "mTeamReplaceButton"));
    Window chooser = waitForWindow("Select Team to Replace");
    assertLaidOut(chooser);
    edt(() ->
    {
      find(chooser, javax.swing.JList.class).get(0).setSelectedIndex(0);
      button(chooser, "OK").doClick();
    });
    ManagerCOM m = main.clientData.getManager();
    TeamCOM team = (TeamCOM)m.getChild(0);
    waitFor("team replaced", () -> "SLAYERS".equals(team.getName()));
    // The first team now carries the new name, its number is recorded as the one to replace, and
    // the tree's first team node shows the new name.
    assertEquals(Integer.valueOf(team.getTeamNumber()), m.getReplaceableTeamNumber());
    assertTrue(m.getUploadNeeded());
    JTree tree = get(main, "tree");
    assertTrue(edt(() -> tree.getModel().getChild(tree.getModel().getRoot(), 0).toString().contains("SLAYERS")));
  }

  @Test
  public void teamScreenTogglesRunNextTurn() throws Exception
  {
    MainGui main = start();
    TeamCOM team = (TeamCOM)main.clientData.getManager().getChild(0);
    select(main, team);
    TeamGui teamGui = get(main, "teamGui");
    assertEquals(team.getName(), text(teamGui, "teamNameField"));
    // The team starts active; one click turns it off and marks an upload as needed.
    edt(() -> ((JCheckBox)get(teamGui, "teamRunButton")).doClick());
    assertFalse(team.isActive());
    assertTrue(main.clientData.getManager().getUploadNeeded());
  }

  @Test
  public void warriorScreenEditsReachTheWarriorAndFightsPage() throws Exception
  {
    MainGui main = start();
    WarriorCOM w = (WarriorCOM)main.clientData.getManager().getChild(0).getChild(0);
    select(main, w);
    WarriorGui warriorGui = get(main, "warriorGui");
    waitFor("latest fight", () -> "Fight Two".equals(((JTextComponent)get(warriorGui, "wCurrentFightField")).getText()));
    edt(() -> ((AbstractButton)get(warriorGui, "wPrevFightB")).doClick());
    waitFor("previous fight", () -> "Fight One".equals(((JTextComponent)get(warriorGui, "wCurrentFightField")).getText()));

    // Paging through fights leaves nothing to upload; the armor change does.
    assertFalse(main.clientData.getManager().getUploadNeeded());
    edt(() -> ((JComboBox)get(warriorGui, "wArmorField")).setSelectedItem(ArmorEnum.LEATHER));
    assertSame(ArmorEnum.LEATHER, w.getArmor());
    assertTrue(main.clientData.getManager().getUploadNeeded());
  }

  @Test
  public void warriorScreenPartsStayChoicesAndBlankWithoutData() throws Exception
  {
    // Checks the warrior screen's parts on their own, without a loaded warrior.
    assertFalse(new StrategiesTableModel().isCellEditable(0, 2));
    BPComboBox armor = edt(() -> new BPComboBox(ArmorEnum.values()));
    edt(() -> armor.setEnabled(false));
    assertFalse(armor.isEnabled());
    edt(() -> armor.setEnabled(true));
    assertTrue(armor.isEnabled());
    assertFalse(armor.isEditable());
  }

  @Test
  public void hideWLKIsSavedPerManagerAndReloaded() throws Exception
  {
    MainGui main = start();
    JCheckBoxMenuItem item = get(main, "hideWLKItem");
    ManagerGui manager = get(main, "managerGui");
    // The record reads 0-0-0 until Hide W-L-K is ticked, then goes blank, and the preferences file
    // appears in the manager's folder.
    assertEquals("0-0-0", text(manager, "managerRecordField"));
    edt(() -> item.doClick());
    assertEquals("", text(manager, "managerRecordField"));
    assertTrue(new File(FileNamingSchema.getFullPathname(saved.getManager()),
      ClientFileManager.PREFERENCES_SAVE_FILE).exists());

    // Reloading the same player's data reads the preferences back and ticks the item.
    edt(() -> main.setClientDataFromLocal(saved));
    assertTrue(item.isSelected());
    assertTrue(main.getClientPreferences().getHideWLK());
  }

  @Test
  public void saveWritesWhatTheNextLoginLoads() throws Exception
  {
    MainGui main = start();
    edt(() -> main.clientData.getManager().setEmailAddress("SAVED@MAIL.COM"));
    edt(() -> menuItem(main.getFrame().getJMenuBar(), "Save").doClick());
    waitFor("saved data", () ->
    {
      try
      {
        // Polled because Save runs in the background; a load that fails meanwhile counts as not
        // yet saved.
        return "SAVED@MAIL.COM".equals(ClientFileManager.loadPlayerData(1, 3, PASSWORD)
          .getManager().getEmailAddress());
      }
      catch (Exception e)
      {
        return false;
      }
    });
    File file = new File(FileNamingSchema.getFullPathname(saved.getManager()),
      ClientFileManager.PLAYER_SAVE_FILE);
    // Decoded as ISO-8859-1 so every byte maps to one character and the search covers the whole
    // file; the password must not appear in it, yet loading with it gives it back.
    assertFalse(new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1")
      .contains(PASSWORD));
    assertEquals(PASSWORD, ClientFileManager.loadPlayerData(1, 3, PASSWORD).getManager().getPassword());
  }

  @Test
  public void aboutOpensTheAboutBox() throws Exception
  {
    MainGui main = start();
    clickLater(menuItem(main.getFrame().getJMenuBar(), "About"));
    Window about = waitForWindow("About BP Client");
    edt(() -> about.dispose());
  }

  @Test
  public void exitWarnsOfChangesThenSavesAndEnds() throws Exception
  {
    MainGui main = start();
    // Any edit level marks an upload as needed, which makes Exit warn first.
    edt(() -> main.playerDataChangedEvent(2));
    AbstractButton exit = menuItem(main.getFrame().getJMenuBar(), "Exit");

    clickLater(exit);
    Window warning = waitForWindow("Upload Warning");
    // No keeps the program running.
    edt(() -> button(warning, "No").doClick());
    assertTrue(edt(() -> main.getFrame().isShowing()));

    int[] status = { -1 };
    SecurityManager old = System.getSecurityManager();
    // Allows everything but records the exit code and throws, so System.exit returns control to
    // the test instead of ending the JVM.
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(Permission p)
      {
      }

      public void checkExit(int code)
      {
        status[0] = code;
        throw new SecurityException("exit");
      }
    });
    try
    {
      clickLater(exit);
      Window again = waitForWindow("Upload Warning");
      // Yes goes on to the closing save, and the exit code 0 that follows is caught here.
      edt(() -> button(again, "Yes").doClick());
      waitFor("program end", () -> status[0] == 0);
      // The frame is no longer displayable by then.
      assertFalse(main.getFrame().isDisplayable());
    }
    finally
    {
      // Restored in finally so the recording manager does not outlive this test.
      System.setSecurityManager(old);
    }
  }
}
