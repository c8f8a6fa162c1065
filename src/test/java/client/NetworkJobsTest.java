package client;

import static client.TestSupport.*;
import static org.junit.Assert.*;

import client.data.ManagerCOM;
import client.rmi.RMIProperties;

import common.FileNamingSchema;

import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import server.standin.GameServerStandIn;

/**
 * The client's network jobs, through its own operations, against the game server's stand-in on
 * this machine, found through the HTTP naming file as client.properties says.
 */
public class NetworkJobsTest
{
  private static GameServerStandIn server;

  @BeforeClass
  public static void startServer() throws Exception
  {
    server = GameServerStandIn.start(new File("server"), new RMIProperties(), 80);
  }

  @AfterClass
  public static void stopServer() throws Exception
  {
    server.stop();
  }

  @Before
  public void setUp() throws Exception
  {
    resetWorkFolder();
    writeDoc("server/A001/N000001-0001-1.xml", "Turn 1 News", "Welcome");
  }

  private static int newAccount(String name) throws Exception
  {
    String detail = server.createAccount(name, PASSWORD, "x@mail.com").getDetail();
    return Integer.parseInt(detail.replaceAll("[^0-9]", ""));
  }

  private static String message(Window w) throws Exception
  {
    return edt(() -> find(w, JOptionPane.class).get(0).getMessage().toString());
  }

  /**
   * Waits for the operation's dialog to finish and presses its OK button.
   */
  private static void confirm(String title) throws Exception
  {
    Window dialog = waitForWindow(title);
    waitFor(title + " done", () -> find(dialog, AbstractButton.class).stream()
      .anyMatch(b -> "OK".equals(b.getText())));
    edt(() -> button(dialog, "OK").doClick());
  }

  @Test
  public void createAccountIsAcceptedThenRefusedForATakenName() throws Exception
  {
    LoginGui login = edt(() -> new LoginGui(null));
    edt(() -> login.display(true));
    JTextComponent email = get(login, "emailField");
    edt(() -> email.setText("joe smith,<x>@mail.com"));
    assertEquals("JOESMITHX@MAIL.COM", email.getText());
    edt(() ->
    {
      ((JTextComponent)get(login, "screenNameField")).setText("Newbie");
      ((JTextComponent)get(login, "newPasswordField1")).setText(PASSWORD);
      ((JTextComponent)get(login, "newPasswordField2")).setText(PASSWORD);
    });
    clickLater(get(login, "createButton"));
    Window result = waitForWindow("Account Creation Result");
    assertTrue(message(result).startsWith("Your account number is"));
    assertFalse(client.rmi.CreateAccountStatusEnum.values().contains(null));
    edt(() -> result.dispose());

    edt(() ->
    {
      ((JTextComponent)get(login, "screenNameField")).setText("Newbie");
      email.setText("joe@mail.com");
      ((JTextComponent)get(login, "newPasswordField1")).setText(PASSWORD);
      ((JTextComponent)get(login, "newPasswordField2")).setText(PASSWORD);
    });
    clickLater(get(login, "createButton"));
    Window refused = waitForWindow("Account Creation Result");
    assertTrue(message(refused).contains("already taken"));
    assertEquals("NEWBIE", edt(() -> ((JTextComponent)get(login, "screenNameField")).getText()));
  }

  @Test
  public void firstLoginDownloadsDataAndFiles() throws Exception
  {
    int account = newAccount("First");
    MainGui main = loginToMain(startClient(), account, PASSWORD);
    assertEquals("First", main.clientData.getManager().getName());
    assertTrue(new File("A001/N000001-0001-1.xml").length() > 0);
    waitFor("player.dat", () -> new File(FileNamingSchema.getFullPathname(main.clientData.getManager()),
      ClientFileManager.PLAYER_SAVE_FILE).exists());
  }

  @Test
  public void firstLoginWithABadPasswordReportsTheFailure() throws Exception
  {
    int account = newAccount("Unlucky");
    ClientGui client = startClient();
    login(client, account, "wrong12");
    Window dialog = waitForWindow("Blood Pit Client Download");
    waitFor("failure shown", () -> find(dialog, javax.swing.JLabel.class).stream()
      .anyMatch(l -> DownloadStatusEnum.AUTH_FAILURE.name().equals(l.getText())));
    edt(() -> button(dialog, "OK").doClick());
    LoginGui login = get(client, "loginGui");
    assertEquals("", edt(() -> ((BPNumericField)get(login, "accountField")).getText()));
  }

  @Test
  public void uploadOfANewTeamReturnsItAsATeam() throws Exception
  {
    int account = newAccount("Builder");
    MainGui main = loginToMain(startClient(), account, PASSWORD);
    edt(() ->
    {
      ManagerCOM m = main.clientData.getManager();
      m.createTeamAsNew(validTeam(m, "Crushers"));
      main.playerDataChangedEvent(2);
    });
    clickLater(menuItem(main.getFrame().getJMenuBar(), "Upload"));
    confirm("Blood Pit Client Upload");
    waitFor("team from the server", () -> main.clientData.getManager().getChildCount() == 1);
    ManagerCOM m = main.clientData.getManager();
    assertEquals("Crushers", m.getChild(0).getName());
    assertEquals(5, m.getChild(0).getChildCount());
    assertNull(m.getNewTeamComplete());
    assertFalse(m.getUploadNeeded());
    javax.swing.JTree tree = get(main, "tree");
    assertEquals(1, (int)edt(() -> tree.getModel().getChildCount(tree.getModel().getRoot())));
  }

  @Test
  public void downloadReplacesTheLocalData() throws Exception
  {
    int account = newAccount("Fetcher");
    MainGui main = loginToMain(startClient(), account, PASSWORD);
    edt(() -> main.clientData.getManager().setEmailAddress("LOCAL@MAIL.COM"));
    clickLater(menuItem(main.getFrame().getJMenuBar(), "Download"));
    confirm("Blood Pit Client Download");
    waitFor("server's data", () -> "x@mail.com".equals(main.clientData.getManager().getEmailAddress()));
  }

  @Test
  public void changedPasswordIsUsedByServerAndLocalData() throws Exception
  {
    int account = newAccount("Secretive");
    MainGui main = loginToMain(startClient(), account, PASSWORD);
    clickLater(menuItem(main.getFrame().getJMenuBar(), "Change Password"));
    Window dialog = waitForWindow("Change Password");
    edt(() ->
    {
      ((JTextComponent)find(dialog, BPPasswordField.class).get(0)).setText(PASSWORD);
      ((JTextComponent)find(dialog, BPPasswordField.class).get(1)).setText("newpass1");
      ((JTextComponent)find(dialog, BPPasswordField.class).get(2)).setText("newpass1");
    });
    clickLater(button(dialog, "Change"));
    confirm("Blood Pit Client Change Password");
    waitFor("new password", () -> "newpass1".equals(main.clientData.getManager().getPassword()));
    server.authenticatePlayer(account, "newpass1");
    waitFor("saved with the new password", () ->
    {
      try { return ClientFileManager.loadPlayerData(1, account, "newpass1") != null; }
      catch (Exception e) { return false; }
    });
  }

  @Test
  public void namingLookupTakesTheRegistryFromTheFetchedFile() throws Exception
  {
    RMIProperties wrong = new RMIProperties();
    wrong.setBPRegistryPort(1);
    ClientFileManager.setRMIProperties(wrong);
    CreateAccountOperation op = new CreateAccountOperation("Named", PASSWORD, "n@mail.com", null,
      o -> { }, false);
    op.start();
    waitFor("account created", () -> op.hasFinished());
    assertSame(UploadStatusEnum.SUCCESS, op.getStatus());
    assertEquals(1099, ClientFileManager.getRMIProperties().getBPRegistryPort());
  }
}
