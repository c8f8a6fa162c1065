/*
 * Hosts the player's main window: a single-selection tree of the manager, its teams and their
 * warriors, with the screen of the selected node beside it. construct builds the frame on the
 * event thread and finished then hands the window to the observer. setClientDataFromLocal and
 * setClientDataFromRemote use the tree and menu item built there, so they need the frame to exist
 * first. Loading data rebuilds the tree, and its selection listener picks one of three screens
 * through showScreen. Edit events mark the manager for upload, and the save, upload, download and
 * password operations report back through the observer callbacks, where a successful upload or
 * download replaces clientData and saves it.
 */
package client;

import client.data.ArenaCOM;
import client.data.ManagerCOM;
import client.data.TeamCOM;
import client.data.WarriorCOM;

import common.Constants;
import common.Descriptor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The main window: a tree of the player's manager, teams and warriors on the left and the screen of
 * the selected node on the right, with a menu bar for the operations on the player's data. The
 * window is built in the background by start(); the observer hears of it in finished().
 */
public class MainGui extends SwingWorkerII
implements SaveOperation.Observer,
           UploadOperation.Observer,
           DownloadOperation.Observer,
           PasswordGui.Observer,
           Constants
{
  /**
   * Told once, from finished on the event thread, after the frame has been built.
   */
  public interface Observer
  {
    public void initCompletedEvent(MainGui gui);
  }

  /**
   * Loaded when the class initialises; getResource resolves each name relative to the client
   * package, under its images folder.
   */
  public static ImageIcon UNKNOWN_ICON = loadIcon("unknown.gif");
  public static ImageIcon NONE_ICON = loadIcon("none.gif");
  public static ImageIcon ARENA_ICON = loadIcon("arena.gif");
  public static ImageIcon ACTIVE_MANAGER_ICON = loadIcon("manager_active.gif");
  public static ImageIcon INACTIVE_MANAGER_ICON = loadIcon("manager_inactive.gif");
  public static ImageIcon ACTIVE_TEAM_ICON = loadIcon("team_active.gif");
  public static ImageIcon INACTIVE_TEAM_ICON = loadIcon("team_inactive.gif");
  public static ImageIcon DEAD_VETERAN_ICON = loadIcon("warrior_dead_veteran.gif");
  public static ImageIcon DEAD_WARRIOR_ICON = loadIcon("warrior_dead.gif");
  public static ImageIcon RETIRED_WARRIOR_ICON = loadIcon("warrior_retired.gif");
  public static ImageIcon WARRIOR_ICON = loadIcon("warrior.gif");
  public static ImageIcon TEAM_FIGHT_ICON = loadIcon("warrior_team_fight.gif");
  public static ImageIcon MONSTER_WARRIOR_ICON = loadIcon("warrior_monster.gif");
  public static ImageIcon RETIRE_WARRIOR_ICON = loadIcon("warrior_retire.gif");
  public static ImageIcon EVENT_WARRIOR_ICON = loadIcon("warrior_event.gif");
  public static ImageIcon RIGHT_ARROW_ICON = loadIcon("right_arrow.gif");
  public static ImageIcon CLEAR_SELECTION_ICON = loadIcon("clear_selection.gif");

  public static final Color LIGHT_BROWN = new Color(222, 200, 160);
  public static final Color MEDIUM_GRAY = new Color(128, 128, 128);

  private static ImageIcon loadIcon(String name)
  {
    return new ImageIcon(MainGui.class.getResource("images/" + name));
  }

  private Observer observer;

  // Read and set by MainGuiWindowListener.
  ArenaCOM clientData = null;
  /**
   * Null until construct has run buildFrame.
   */
  JFrame myFrame;
  /**
   * Set elsewhere to the save made on closing; operationCompletedEvent ends the program when that
   * very save reports back.
   */
  SaveOperation finalSave = null;

  /**
   * Defaults until setClientDataFromLocal loads the ones saved for the player.
   */
  private ClientPreferences clientPreferences = new ClientPreferences();

  private ManagerGui managerGui;
  private TeamGui teamGui;
  private WarriorGui warriorGui;
  /**
   * The screen last shown and its descriptor: refreshClientDataEvent rebuilds the tree around
   * currentTarget so the same node is reselected, and the W-L-K option refreshes currentGui.
   */
  private DependentGui currentGui = null;
  private Descriptor currentTarget = null;

  private JTree tree;
  private JPanel screenPanel;
  private JCheckBoxMenuItem hideWLKItem;

  public MainGui(Observer observer)
  {
    this.observer = observer;
  }

  /**
   * Builds the window on the event thread, while the caller goes on with the login window.
   */
  public Object construct()
  {
    try
    {
      // invokeAndWait blocks this worker thread until buildFrame returns, so the frame exists
      // before finished is queued; a failure is only printed and finished still runs.
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          buildFrame();
        }
      });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public void finished()
  {
    observer.initCompletedEvent(this);
  }

  private void buildFrame()
  {
    myFrame = new JFrame(ClientGui.FULL_APPLICATION_NAME);
    // Closing goes through MainGuiWindowListener, which warns and saves before the program ends.
    myFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    myFrame.addWindowListener(new MainGuiWindowListener(this));
    // The saved window position, panel size and divider fraction all come from DSModel.
    myFrame.setLocation(DSModel.instance().getMainLocation());

    managerGui = new ManagerGui(this);
    teamGui = new TeamGui(this);
    warriorGui = new WarriorGui(this);

    // Starts with an empty placeholder root; showClientData replaces it once data is set.
    tree = new JTree(new DefaultMutableTreeNode());
    tree.setCellRenderer(new DDATreeCellRenderer());
    tree.getSelectionModel().setSelectionMode(
      javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
    // Every selection change, including the one showClientData makes, swaps the right-hand screen;
    // a null node means the selection was cleared and is ignored.
    tree.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent e)
      {
        DefaultMutableTreeNode node =
          (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
        if (node != null)
          showScreen(((DescriptorDisplayAdapter)node.getUserObject()).getDescriptor());
      }
    });

    screenPanel = new JPanel(new BorderLayout());

    Dimension size = DSModel.instance().getMainPanelDimension();
    JSplitPane splitPane =
      new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), screenPanel);
    // The divider sits at a fraction of the saved width: if the width is 800 and the fraction 0.3,
    // it is placed at 240 pixels.
    splitPane.setDividerLocation((int)(size.width * DSModel.instance().getMTreePanelWidth()));
    splitPane.setPreferredSize(size);
    ((JComponent)myFrame.getContentPane()).add(splitPane, BorderLayout.CENTER);

    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    JMenu optionsMenu = new JMenu("Options");
    JMenu helpMenu = new JMenu("Help");
    menuBar.add(fileMenu);
    menuBar.add(optionsMenu);
    menuBar.add(helpMenu);
    myFrame.setJMenuBar(menuBar);

    // Save runs in the background with no dialog, and its result comes back to
    // operationCompletedEvent(SaveOperation).
    addItem(fileMenu, "Save", new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        new SaveOperation(clientData, MainGui.this).start();
      }
    });
    addItem(fileMenu, "Upload", new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Upload and Download show a modal progress dialog through run, and their result arrives
        // in the matching operationCompletedEvent.
        run(new UploadOperation(clientData.getManager(), myFrame, MainGui.this));
      }
    });
    addItem(fileMenu, "Download", new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        run(new DownloadOperation(clientData.getManager(), myFrame, MainGui.this));
      }
    });
    addItem(fileMenu, "Change Password", new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        new PasswordGui(clientData.getManager().getManagerNumber(), myFrame, MainGui.this)
          .display(true);
      }
    });
    fileMenu.addSeparator();
    addItem(fileMenu, "Exit", new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Posts a closing event instead of ending directly, so Exit takes the same path as the
        // window's close box.
        myFrame.dispatchEvent(new WindowEvent(myFrame, WindowEvent.WINDOW_CLOSING));
      }
    });

    hideWLKItem = new JCheckBoxMenuItem("Hide W-L-K");
    optionsMenu.add(hideWLKItem);
    hideWLKItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The option is stored with the player's data, then the tree and the current screen are
        // redrawn so records hide or show at once.
        clientPreferences.setHideWLK(hideWLKItem.isSelected());
        ClientFileManager.saveClientPreferences(clientData, clientPreferences);
        tree.repaint();
        if (currentGui != null)
          currentGui.refresh();
      }
    });

    addItem(helpMenu, "About", new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        new AboutGui(myFrame);
      }
    });
  }

  /**
   * Starts the operation and shows its progress dialog, which is modal.
   */
  private static void run(AsyncOperationGui operation)
  {
    // Started before display, because the modal dialog blocks this call until it closes.
    operation.start();
    operation.display(true);
  }

  private static void addItem(JMenu menu, String text, ActionListener listener)
  {
    JMenuItem item = new JMenuItem(text);
    item.addActionListener(listener);
    menu.add(item);
  }

  /**
   * Data just downloaded from the server: saved at once, with nothing left to upload.
   */
  public void setClientDataFromRemote(ArenaCOM data)
  {
    // Cleared before the data is installed, so the save written below keeps that state.
    data.getManager().setUploadNeeded(false);
    setClientDataFromLocal(data);
    // Saves clientData, which setClientDataFromLocal has just set to data.
    new SaveOperation(clientData, this).start();
  }

  public void setClientDataFromLocal(ArenaCOM data)
  {
    clientData = data;
    // Reloaded for each new data set, before the tree is rebuilt, because each node adapter is
    // created with these preferences.
    clientPreferences = ClientFileManager.loadClientPreferences(clientData);
    hideWLKItem.setSelected(clientPreferences.getHideWLK());
    // Selecting the manager node makes the manager screen show first.
    showClientData(clientData.getManager());
  }

  /**
   * Hands clientData to each screen, rebuilds the tree from the manager down and selects the node
   * of the given descriptor.
   */
  private void showClientData(Descriptor selected)
  {
    managerGui.setClientData(clientData);
    teamGui.setClientData(clientData);
    warriorGui.setClientData(clientData);

    ManagerCOM manager = clientData.getManager();
    DefaultMutableTreeNode root = createNode(manager);
    // Only three levels are built: each manager child is cast to TeamCOM and each team child to
    // WarriorCOM.
    for (int i = 0; i < manager.getChildCount(); i++)
    {
      TeamCOM team = (TeamCOM)manager.getChild(i);
      DefaultMutableTreeNode teamNode = createNode(team);
      root.add(teamNode);
      for (int j = 0; j < team.getChildCount(); j++)
        teamNode.add(createNode((WarriorCOM)team.getChild(j)));
    }
    ((DefaultTreeModel)tree.getModel()).setRoot(root);
    // getRowCount is read on every pass because expanding a team adds its warrior rows below it.
    for (int i = 0; i < tree.getRowCount(); i++)
      tree.expandRow(i);

    // Falls back to the root when no node holds selected. Matching is by identity, so selected
    // must be the object inside clientData; if several nodes match, the last one visited in
    // depth-first order wins.
    TreePath path = new TreePath(root.getPath());
    for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
      if (((DescriptorDisplayAdapter)node.getUserObject()).getDescriptor() == selected)
        path = new TreePath(node.getPath());
    }
    // Setting the selection fires the listener, which shows that node's screen.
    tree.setSelectionPath(path);
  }

  private DefaultMutableTreeNode createNode(Descriptor d)
  {
    return new DefaultMutableTreeNode(new DescriptorDisplayAdapter(d, clientPreferences));
  }

  private void showScreen(Descriptor d)
  {
    // Other descriptor types still become currentTarget but leave the screen as it is.
    currentTarget = d;
    if (d instanceof ManagerCOM)
    {
      // Each screen gets its target and a list to page through: newsletters for the manager,
      // fights for a warrior, none for a team.
      managerGui.setTarget(d, ClientFileManager.getNewsletterList(clientData));
      currentGui = managerGui;
      setScreen(managerGui.getContentPane());
    }
    else if (d instanceof TeamCOM)
    {
      teamGui.setTarget(d, null);
      currentGui = teamGui;
      setScreen(teamGui.getContentPane());
    }
    else if (d instanceof WarriorCOM)
    {
      warriorGui.setTarget(d, ClientFileManager.getFightList((WarriorCOM)d));
      currentGui = warriorGui;
      setScreen(warriorGui.getContentPane());
    }
  }

  private void setScreen(Component screen)
  {
    // The panel holds one screen at a time, so the old one is removed first; revalidate and
    // repaint make the swap show without a resize.
    screenPanel.removeAll();
    screenPanel.add(screen, BorderLayout.CENTER);
    screenPanel.revalidate();
    screenPanel.repaint();
  }

  public void display(boolean flag)
  {
    if (flag)
    {
      // pack sizes the frame from the split pane's preferred size.
      myFrame.pack();
      myFrame.setVisible(true);
    }
    else
    {
      myFrame.setVisible(false);
    }
  }

  /**
   * Called after every edit of the player's data: the manager now has changes to upload. Level 0
   * edits change what the tree shows.
   */
  public void playerDataChangedEvent(int level)
  {
    // Any level marks an upload as needed, and other levels skip the repaint.
    clientData.getManager().setUploadNeeded(true);
    if (level == 0)
      tree.repaint();
  }

  /**
   * Called after a team or warrior replacement: the tree and screens are rebuilt from clientData.
   */
  public void refreshClientDataEvent()
  {
    clientData.getManager().setUploadNeeded(true);
    // Rebuilds around the previous target, which falls back to the manager node if it is gone,
    // then redraws the screen that was current.
    showClientData(currentTarget);
    currentGui.refresh();
  }

  public ClientPreferences getClientPreferences()
  {
    return clientPreferences;
  }

  public JFrame getFrame()
  {
    return myFrame;
  }

  /**
   * The final save ends the program; other saves report only a failure.
   */
  public void operationCompletedEvent(SaveOperation op)
  {
    // Compared by identity: only the save held in finalSave ends the program, with status 0,
    // whatever that save's outcome.
    if (op == finalSave)
      System.exit(0);
    else if (op.getStatus() != SaveStatusEnum.SUCCESS)
      JOptionPane.showMessageDialog(myFrame, op.getStatus().name() + ": " + op.getStatus(),
                                    "Save Player Data Error", JOptionPane.ERROR_MESSAGE);
  }

  public void operationCompletedEvent(UploadOperation op)
  {
    // Only success replaces the data; other statuses change nothing here.
    if (op.getStatus() == UploadStatusEnum.SUCCESS)
      setClientDataFromRemote(op.getClientData());
  }

  public void operationCompletedEvent(DownloadOperation op)
  {
    if (op.getStatus() == DownloadStatusEnum.SUCCESS)
      setClientDataFromRemote(op.getClientData());
  }

  /**
   * player.dat is keyed by the password, so the new one is saved at once.
   */
  public void changePasswordCompletedEvent(PasswordGui gui, ChangePasswordOperation change)
  {
    if (change.getStatus() == UploadStatusEnum.SUCCESS)
    {
      // The new password is stored only after the change succeeded.
      clientData.getManager().setPassword(gui.getNewPassword());
      new SaveOperation(clientData, this).start();
    }
  }

  /**
   * Shows each node with its icon and display string.
   */
  class DDATreeCellRenderer extends DefaultTreeCellRenderer
  {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
      boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
      // The default renderer sets colours and the selection look first, and the adapter then
      // overrides icon and text. The placeholder root's null user object keeps the defaults.
      super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
      Object o = ((DefaultMutableTreeNode)value).getUserObject();
      if (o instanceof DescriptorDisplayAdapter)
      {
        DescriptorDisplayAdapter adapter = (DescriptorDisplayAdapter)o;
        setIcon(adapter.getIcon());
        setText(adapter.getDisplayString());
      }
      return this;
    }
  }
}
