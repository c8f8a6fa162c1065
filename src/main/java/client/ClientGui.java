/*
 * A splash window that also drives the client's start-up. The constructor shows the logo, derives
 * shared fonts, starts MainGui and creates LoginGui; when MainGui reports that its initialisation
 * is complete, the login window is shown. A login starts a LoadOperation on the local player file;
 * if that file is missing or cannot be deserialised, a DownloadOperation fetches the data from the
 * server instead. On success, startMainGui hands the data to MainGui, hides the login window and
 * disposes the splash.
 */
package client;

import client.data.ArenaCOM;

import common.Constants;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * The BloodPit Client GUI
 */

public class ClientGui extends JWindow
implements MainGui.Observer,
           LoginGui.Observer,
           DownloadOperation.Observer,
           LoadOperation.Observer,
           Constants
{
	public static final String FULL_APPLICATION_NAME = "Blood Pit Client";
  public static final int ONE_SECOND = 1000;

  /**
   * Loaded when the class is initialised, from the images directory beside MainGui's class file.
   */
  public static ImageIcon TASK_INCOMPLETE_ICON =
    new ImageIcon(MainGui.class.getResource("images/task_incomplete.gif"));
  public static ImageIcon TASK_COMPLETE_ICON =
    new ImageIcon(MainGui.class.getResource("images/task_complete.gif"));
  public static ImageIcon TASK_BLANK_ICON =
    new ImageIcon(MainGui.class.getResource("images/task_blank.gif"));
  public static ImageIcon SUCCESS_ICON =
    new ImageIcon(MainGui.class.getResource("images/indicator_success.gif"));
  public static ImageIcon FAILURE_ICON =
    new ImageIcon(MainGui.class.getResource("images/indicator_failure.gif"));

  public static Font fixedWidthFont;
  /**
   * Set only in the constructor, so they stay null until the first ClientGui is built.
   */
  public static Font f0b, f1b, f1p;

	private LoginGui loginGui = null;
  private MainGui mainGui = null;
  private LoadOperation loadOperation = null;
  private DownloadOperation download = null;

  private int accountNumber = -1;
  private String password = "";
  private ArenaCOM clientData = null;

  private Timer t1;

  public ClientGui()
  {
	  // Display an introductory logo screen.
    JComponent logoSplashTop = (JComponent)getContentPane();
    ImageIcon logoSplash =
      new ImageIcon(ClientGui.class.getResource("images/logo.gif"));
    JLabel logoLabel = new JLabel(logoSplash);
    logoSplashTop.add(logoLabel);
    this.setLocation(DSModel.instance().getLogoLocation());
    // The splash is packed and shown before the slower font and GUI setup below.
    display(true);

    // Load the menu bar font.
    Font defaultFont = UIManager.getFont("MenuBar.font");
    // With a 12-point menu bar font, f0b is 12-point bold, f1b is 11-point bold and f1p is
    // 11-point plain.
    float fontSize = defaultFont.getSize();
    f0b = defaultFont.deriveFont(Font.BOLD, fontSize - 0.0f);
    f1b = defaultFont.deriveFont(Font.BOLD, fontSize - 1.0f);
    f1p = defaultFont.deriveFont(Font.PLAIN, fontSize - 1.0f);

    try
    {
      fixedWidthFont =
        new Font("Lucida Console", Font.PLAIN,
          DSModel.instance().getDefaultFontSize()+1);
    }
    catch (Exception ex)
    {
    }

    // Falls back to the logical Monospaced font if creating Lucida Console failed.
    if (fixedWidthFont == null)
    {
      fixedWidthFont =
        new Font("Monospaced", Font.PLAIN,
          DSModel.instance().getDefaultFontSize()+1);
    }

    // Start the main GUI.
    mainGui = new MainGui(this);
    // MainGui is started before the login window is displayed; initCompletedEvent shows the login
    // window once MainGui reports it is ready.
    mainGui.start();

    // Create the login interface.
    loginGui = new LoginGui(this);
  }

  public void initCompletedEvent(MainGui gui)
  {
    // Enable the login interface.
    loginGui.display(true);
  }

  public void loginEvent(LoginGui gui)
  {
    // The login frame is disabled while loading so a second login cannot start; each failure path
    // enables it again.
    gui.getFrame().setEnabled(false);

    accountNumber = gui.getAccountNumber();
    password = gui.getPassword();

    startLoadData();
  }

  public void startLoadData()
  {
    loadOperation = new LoadOperation(1, accountNumber, password, this);
    loadOperation.start();
  }

  public void operationCompletedEvent(LoadOperation operation)
  {
    LoadStatusEnum status = operation.getStatus();

    if (status == LoadStatusEnum.SUCCESS)
    {
      clientData = operation.getClientData();
      startMainGui();
    }
    else if ((status == LoadStatusEnum.FILE_NOT_FOUND) ||
             (status == LoadStatusEnum.SERIALIZATION_ERROR))
    {
      download = new DownloadOperation(accountNumber,
                                       password,
                                       loginGui.getFrame(),
                                       this,
                                       false);
      download.start();
      download.display(true);
    }
    else
    {
      // Fields are cleared only on an authentication failure, so other errors keep the entries for
      // a retry.
      if (status == LoadStatusEnum.AUTH_FAILURE)
        loginGui.clearAll();

      JOptionPane.showMessageDialog(loginGui.getFrame(),
                                    status.name()+": "+status.toString(),
                                    "Load Player Data Error",
                                    JOptionPane.ERROR_MESSAGE);
      loginGui.getFrame().setEnabled(true);
    }
  }

  public void operationCompletedEvent(DownloadOperation operation)
  {
    DownloadStatusEnum status = operation.getStatus();

    if (status == DownloadStatusEnum.SUCCESS)
    {
      clientData = operation.getClientData();
      startMainGui();
    }
    else
    {
      // No dialog is shown here for a failed download; this method only clears the fields on an
      // authentication failure and re-enables the login.
      if (status == DownloadStatusEnum.AUTH_FAILURE)
        loginGui.clearAll();

      loginGui.getFrame().setEnabled(true);
    }
  }

  public void startMainGui()
  {
    // download is assigned only after a local load fails, so a non-null value marks data that came
    // from the server.
    if (download != null)
      mainGui.setClientDataFromRemote(clientData);
    else
      mainGui.setClientDataFromLocal(clientData);

    mainGui.display(true);
    loginGui.display(false);
    // Passing false disposes the splash window rather than just hiding it.
    display(false);
  }

	public void display(boolean flag)
	{
    if (flag)
    {
      this.pack();
      this.setVisible(flag);
    }
    else
    {
      this.dispose();
    }
	}
}
