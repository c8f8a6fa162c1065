/*
 * Builds a five-tab Swing editor for one warrior: stats, equipment, trains and strategies; fight
 * option and two blood cries; a fight-record viewer; challenge and refusal slots picked from a
 * ranking list, a blood-challenge list or an arena tree; and a point-distribution form for a
 * replacement warrior. The constructor creates every widget and listener once. setClientData loads
 * the arena-wide lists, and setTarget picks the warrior and its fight files and calls refresh.
 * refresh detaches the write-back listeners, copies the warrior into the widgets through
 * attachAll, then reattaches them, so only user edits reach w and MainGui's change events.
 */
package client;

import client.data.ArenaCOM;
import client.data.TeamCOM;
import client.data.WarriorCOM;

import com.brunchboy.util.swing.relativelayout.AttributeAxis;
import com.brunchboy.util.swing.relativelayout.AttributeConstraint;
import com.brunchboy.util.swing.relativelayout.AttributeType;
import com.brunchboy.util.swing.relativelayout.AxisConstraint;
import com.brunchboy.util.swing.relativelayout.RelativeLayout;

import common.ActivityLevelEnum;
import common.AimingPointEnum;
import common.ArenaDescriptor;
import common.ArmorEnum;
import common.BCTriggerEnum;
import common.BloodChallenge;
import common.BloodChallenges;
import common.Challenges;
import common.Constants;
import common.Descriptor;
import common.DescriptorIdentifier;
import common.FightOptionsEnum;
import common.GenderEnum;
import common.HelmEnum;
import common.HitLocationEnum;
import common.ManagerDescriptor;
import common.NewWarriorAdjustments;
import common.NullDescriptor;
import common.PermLevelEnum;
import common.Perms;
import common.RaceEnum;
import common.Refusals;
import common.SkillEnum;
import common.SkillLevelEnum;
import common.Skills;
import common.StyleEnum;
import common.TeamDescriptor;
import common.TextHelper;
import common.TrainEnum;
import common.TriggerEnum;
import common.WarriorDescriptor;
import common.WeaponEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * State is spread over four fields that every attach method reads: the warrior in w, its parent in
 * t, the arena data in clientData and the fight file array. Because attachFightOptions and
 * attachChallenge dereference clientData, setClientData must run before the first setTarget or
 * refresh. Every edit listener writes into w directly, so none of them can usefully fire before a
 * warrior is attached.
 */
public class WarriorGui implements DependentGui, Constants {

  // How many rows are used in the displays showing details about a specific 
  // warrior on the Challenges/Refusals panel.
  public static int CHALLENGE_DETAIL_ROWS = 8;
  
  // Names of the tabs used to display information about potential Challenges
  // or Refusals.
  public static String RANKING_TAB_NAME = "Ranking";
  /**
   * The select buttons decide which source view to read by comparing the visible tab's title with
   * these strings. The same constants are passed to wRankingRosterPane.add, so the titles and the
   * comparisons always agree; a title typed in by hand elsewhere would make the buttons fall
   * through every branch and do nothing.
   */
  public static String BLOOD_CHALLENGE_TAB_NAME = "Blood Challenge";
  public static String ARENA_TAB_NAME = "Arena";
  
  // The blood red color used to highlight things that involve blood challenges
  // or refusals.
  public static Color BLOOD_RED = new Color(192, 16, 16);
  
  /**
   * Receives playerDataChangedEvent after each user edit, refreshClientDataEvent after a
   * replacement is saved, and supplies the client preferences that attachStats reads.
   */
  private MainGui parentGui;                        // the controlling GUI.

  /**
   * Tabs in insertion order: 0 Stats/Strats, 1 Fight Options, 2 Fights, 3 Challenges, 4
   * Replacement. The constructor and attachReplacement address the Replacement tab by the literal
   * index 4, so a tab inserted before it would shift that meaning.
   */
  private JTabbedPane warriorPane;

  /**
   * Changed only by setTarget. Listeners write into it, and the list and tree renderers compare
   * descriptors with it by reference to mark this warrior's own row.
   */
  private WarriorCOM w;                             // Working object
  /**
   * The parent of w, cast to TeamCOM in setTarget; attachBloodChallenges reads its blood
   * challenges.
   */
  private TeamCOM t;
  /**
   * Null until the first setClientData call, which is how that method knows to install the tree
   * renderer exactly once.
   */
  private ArenaCOM clientData;
  /**
   * The loader most recently started for the Fights tab; replaced on every navigation.
   */
  private BPAsyncXMLDocLoader docLoader;
  /**
   * Set by setTarget; Prev and Next keep fightIndex inside 0 to fights.length - 1.
   */
  private File[] fights;
  /**
   * -1 means no fight is shown. attachFights sets it to the last index, which is -1 again for an
   * empty array, and attachFightPane blanks the pane for any index outside the array.
   */
  private int fightIndex = -1;
  /**
   * Null until replacementInitializeEvent builds it for a dead or retired warrior. The Replacement
   * tab stays disabled until then, which keeps its buttons, whose listeners all dereference this
   * field, out of reach.
   */
  private NewWarriorAdjustments replacement;
  /**
   * Descriptors resolved from the team's blood challenges, rebuilt on each attachBloodChallenges.
   * Null before the first build, which both readers check. Membership is tested by reference,
   * never with equals.
   */
  private Vector bloodChallengeDescriptors;
  
  // Stats Tab
  private BPDisplayField wNameField;
  /**
   * Display-only fields for the header and stats; attachStats overwrites all of them on every
   * refresh.
   */
  private BPDisplayField wRecordField;
  private BPDisplayField wRaceField;
  private BPDisplayField wGenderField;
  private BPDisplayField wHeightField;
  private BPDisplayField wWeightField;
  private BPDisplayField wStrField;
  private BPDisplayField wDexField;
  private BPDisplayField wConField;
  private BPDisplayField wIntField;
  private BPDisplayField wPreField;
  private BPDisplayField wSizField;
  /**
   * The equipment and train boxes each have a matching listener field below; refresh detaches
   * those before attachStats selects the warrior's items.
   */
  private BPComboBox wArmorField;
  private BPComboBox wHelmField;
  private BPComboBox wPWeaponField;
  private BPComboBox wSWeaponField;
  private BPComboBox wBWeaponField;
  private BPComboBox wTrain1Field;
  private BPComboBox wTrain2Field;
  private BPComboBox wTrain3Field;
  private JTextArea wSkillsTextArea;
  private JTextArea wPermsTextArea;
  private JTable wStrategiesTable;
  private StrategiesTableModel wStrategiesTableModel;
  private BPComboBox wTriggerField;
  private BPComboBox wStyleField;
  private BPComboBox wActivityField;
  private BPComboBox wAimPointField;
  private BPComboBox wDefPointField;

  // Fight Options Tab
  private JRadioButton wSinglesFightButton;
  /**
   * The five fight-option buttons share one ButtonGroup, so selecting one deselects the rest.
   */
  private JRadioButton wTeamFightButton;
  private JRadioButton wMonsterButton;
  private JRadioButton wRetireButton;
  private JRadioButton wEventButton;
  private BPComboBox wBloodcry1Trigger;
  private BPTextField wBloodcry1Field;
  private BPComboBox wBloodcry2Trigger;
  private BPTextField wBloodcry2Field;
  
  /**
   * Held in fields because removeActionListener and removeDocumentListener need the exact instance
   * that was added. refresh removes each one before writing widget values and adds the same
   * instance back after.
   */
  private ActionListener wArmorListener;
  private ActionListener wHelmListener;
  private ActionListener wPWeaponListener;
  private ActionListener wSWeaponListener;
  private ActionListener wBWeaponListener;
  private ActionListener wTrain1Listener;
  private ActionListener wTrain2Listener;
  private ActionListener wTrain3Listener;
  private TableModelListener strategiesTableListener;
  private ActionListener wSinglesFightListener;
  private ActionListener wTeamFightListener;
  private ActionListener wMonsterListener;
  private ActionListener wRetireListener;
  private ActionListener wEventFightListener;
  private ActionListener wBloodcry1TriggerListener;
  private ActionListener wBloodcry2TriggerListener;
  private DocumentListener wBloodcry1FieldListener;
  private DocumentListener wBloodcry2FieldListener;

  // Fights Tab
  private JEditorPane wFightsText;
  /**
   * Prev and Next step fightIndex; wCurrentFightField is filled by the loader together with
   * wFightsText.
   */
  private JButton wPrevFightB;
  private BPDisplayField wCurrentFightField;
  private JButton wNextFightB;

  // Challenges Tab
  private JPanel wChallengePanel;
  /**
   * Source tabs by index: 0 Ranking, 1 Blood Challenge, 2 Arena. attachChallenge repaints by
   * index, while the select buttons dispatch by title.
   */
  private JTabbedPane wRankingRosterPane;
  private JList wRankingList;
  private JList bloodChallengeList;
  private JTree wRosterTree;
  /**
   * Show the current three challenges and three refusals; text, icon and color are set only
   * through setChallengeFieldContents.
   */
  private BPIconLabel wSelectChallenge1Field;
  private BPIconLabel wSelectChallenge2Field;
  private BPIconLabel wSelectChallenge3Field;
  private BPIconLabel wSelectRefusal1Field;
  private BPIconLabel wSelectRefusal2Field;
  private BPIconLabel wSelectRefusal3Field;
  private JButton wSelectChallenge1B;
  private JButton wSelectChallenge2B;
  private JButton wSelectChallenge3B;
  private JButton wClearChallenge1B;
  private JButton wClearChallenge2B;
  private JButton wClearChallenge3B;
  private JButton wSelectRefusal1B;
  private JButton wSelectRefusal2B;
  private JButton wSelectRefusal3B;
  private JButton wClearRefusal1B;
  private JButton wClearRefusal2B;
  private JButton wClearRefusal3B;
  /**
   * One name/value detail table shared by the three source views, so it always shows whichever
   * selection changed last.
   */
  private JTable wSelectDetailText;
  
  // Replacement Tab
  private BPDisplayField rStrField;
  /**
   * Replacement tab fields, redrawn from replacement by attachReplacementPane and one at a time by
   * the +/- buttons.
   */
  private BPDisplayField rDexField;
  private BPDisplayField rConField;
  private BPDisplayField rIntField;
  private BPDisplayField rPreField;
  private BPDisplayField rSizField;
  private JTextField rNameField;
  private BPComboBox rRaceBox;
  private BPComboBox rGenderBox;
  private BPDisplayField rDistributeField;
  private JButton rResetButton;
  private JButton rSaveButton;


  // Interface Methods

  /* Return the top level container for this gui, which is the
   *warrior tabbed pane */
  public JTabbedPane getContentPane() {
    return warriorPane;
  }

  /* Return the warrior COM working object */
  public WarriorCOM getTarget() {
    return w;
  }

  /* Return a string indicating what gui this is, this is used to label 
   * the preferences. */
  public String getScreenId() {
    return "WarriorScreen";
  }

  /* Attach to a new warrior.  See refresh for updating a currently
   *valid warrior. */
  public void setTarget(Descriptor d, File[] fileList) {
    // Any Descriptor that is not a WarriorCOM makes this cast throw ClassCastException.
    WarriorCOM warrior = (WarriorCOM) d;
    // Reference comparison: passing the warrior already shown returns at once, without storing
    // fileList and without refreshing, so a new file list for the same warrior is ignored here.
    if (w != warrior) {
      w = warrior;
      // t and fights are stored before refresh because attachBloodChallenges reads t and
      // attachFights reads fights.length.
      t = (TeamCOM) w.getParent();
      fights = fileList;
      refresh();
    }
  }

  /* Update the gui.  See setTarget if a new warrior is wanted. */
  public void refresh() {
    // Detaching comes first because attachAll sets selections and text from code. With the
    // listeners attached, each setSelectedItem or setText would write the same value back into w
    // and fire playerDataChangedEvent, as if the user had edited the warrior just by viewing it.
    wArmorField.removeActionListener(wArmorListener);
    wHelmField.removeActionListener(wHelmListener);
    wPWeaponField.removeActionListener(wPWeaponListener);
    wSWeaponField.removeActionListener(wSWeaponListener);
    wBWeaponField.removeActionListener(wBWeaponListener);
    wTrain1Field.removeActionListener(wTrain1Listener);
    wTrain2Field.removeActionListener(wTrain2Listener);
    wTrain3Field.removeActionListener(wTrain3Listener);
    wStrategiesTableModel.removeTableModelListener(strategiesTableListener);
    wSinglesFightButton.removeActionListener(wSinglesFightListener);
    wTeamFightButton.removeActionListener(wTeamFightListener);
    wMonsterButton.removeActionListener(wMonsterListener);
    wRetireButton.removeActionListener(wRetireListener);
    wEventButton.removeActionListener(wEventFightListener);
    wBloodcry1Trigger.removeActionListener(wBloodcry1TriggerListener);
    wBloodcry2Trigger.removeActionListener(wBloodcry2TriggerListener);
    wBloodcry1Field.getDocument().removeDocumentListener(wBloodcry1FieldListener);
    wBloodcry2Field.getDocument().removeDocumentListener(wBloodcry2FieldListener);
    
    // Needs w, t, fights and clientData all set, since the five attach steps touch every one of
    // them. The replacement, train-copy and challenge-button listeners are not detached, because
    // attachAll triggers none of them except the replacement name, race and gender listeners.
    attachAll();
    
    // Exactly the listeners removed above are added back. A listener added here without a matching
    // removal would be registered twice after the next refresh and fire twice per edit.
    wArmorField.addActionListener(wArmorListener);
    wHelmField.addActionListener(wHelmListener);
    wPWeaponField.addActionListener(wPWeaponListener);
    wSWeaponField.addActionListener(wSWeaponListener);
    wBWeaponField.addActionListener(wBWeaponListener);
    wTrain1Field.addActionListener(wTrain1Listener);
    wTrain2Field.addActionListener(wTrain2Listener);
    wTrain3Field.addActionListener(wTrain3Listener);
    wStrategiesTableModel.addTableModelListener(strategiesTableListener);
    wSinglesFightButton.addActionListener(wSinglesFightListener);
    wTeamFightButton.addActionListener(wTeamFightListener);
    wMonsterButton.addActionListener(wMonsterListener);
    wRetireButton.addActionListener(wRetireListener);
    wEventButton.addActionListener(wEventFightListener);
    wBloodcry1Trigger.addActionListener(wBloodcry1TriggerListener);
    wBloodcry2Trigger.addActionListener(wBloodcry2TriggerListener);
    wBloodcry1Field.getDocument().addDocumentListener(wBloodcry1FieldListener);
    wBloodcry2Field.getDocument().addDocumentListener(wBloodcry2FieldListener);
  }

  // Other Methods

  /* Set new clientData object, called when the player selection
   *changes.  This will update the challenge trees. */
  public void setClientData(ArenaCOM clientData) {
    // Update the arena tree
    ((DefaultTreeModel) wRosterTree.getModel()).setRoot(createDDATree(clientData));

    // Set the cell renderer for the tree the first time only.
    if (this.clientData == null) {
      // A single renderer instance serves every later arena tree. It reads w and the blood
      // challenge list from this object at paint time, so it needs no replacing when clientData
      // changes.
      wRosterTree.setCellRenderer(new DescriptorTreeCellRenderer(this));
    }
    
    // Update the ranking list
    wRankingList.setListData(createDDAList(clientData.getWarriorsByRanking()));
    
    // Assigned only after the null test above, which is what confines the renderer install to the
    // first call.
    this.clientData = clientData;
    // Any change of arena data brings the user back to the Stats tab.
    warriorPane.setSelectedIndex(0);
  }

  /* Set the ranking data */
  protected void setRankingData() {
    // Update the ranking list
    wRankingList.setListData(createDDAList(clientData.getWarriorsByRanking()));
  }
  

//
// Constructor
//

  public WarriorGui(MainGui parent) {
    // Builds every tab and listener once. No warrior is attached yet, so w, clientData and fights
    // stay null until setClientData and setTarget run; the listeners created here dereference
    // those fields when they fire.
    parentGui = parent;

    warriorPane = new JTabbedPane();
    warriorPane.setFont(ClientGui.f1b);
    JPanel wStatsPane = new JPanel();
    JPanel wFightOptionsPane = new JPanel();
    JPanel wFightsPane = new JPanel();
    JPanel wChallengesPane = new JPanel();
    JPanel wReplacementPane = new JPanel();

    // Insertion order fixes the tab indices used elsewhere, putting Replacement at index 4.
    warriorPane.add("Stats/Strats", wStatsPane);
    warriorPane.add("Fight Options", wFightOptionsPane);
    warriorPane.add("Fights", wFightsPane);
    warriorPane.add("Challenges", wChallengesPane);
    warriorPane.add("Replacement", wReplacementPane);
    warriorPane.setSelectedIndex(0);
    // The Replacement tab starts disabled; attachReplacement enables it only for a dead or retired
    // warrior, which is also when replacement is built.
    warriorPane.setEnabledAt(4, false);

    // RelativeLayout positions children by the string names given to add, such as "wHeader" below.
    // Every name used in an addConstraint call must match one of those strings, and "_container"
    // stands for the panel itself.
    RelativeLayout wStatsPaneLayout = new RelativeLayout();
    wStatsPane.setLayout(wStatsPaneLayout);
    wChallengesPane.setLayout(new BorderLayout());
    RelativeLayout wFightOptionsLayout = new RelativeLayout();
    wFightOptionsPane.setLayout(wFightOptionsLayout);
    BorderLayout wFightsPaneLayout = new BorderLayout();
    wFightsPane.setLayout(wFightsPaneLayout);
    RelativeLayout wReplacementPaneLayout = new RelativeLayout();
    wReplacementPane.setLayout(wReplacementPaneLayout);
    
    {

//
// Stats Tab
//

//
// Warrior Header Panel (wHeader)
//

      JPanel wHeader = new JPanel();
      GridBagLayout wHeaderLayout = new GridBagLayout();
      wHeader.setLayout(wHeaderLayout);
      Border wHeaderInnerEmptyBorder = BorderFactory.createEmptyBorder(0, 0, 5, 0);
      Border wHeaderEtchedBorder = BorderFactory.createEtchedBorder();
      // Etched outline outside, 5 pixels of bottom padding inside it, and the "Warrior" title
      // drawn on the combined border.
      Border wHeaderEtchedEmptyBorder = BorderFactory.createCompoundBorder(wHeaderEtchedBorder, wHeaderInnerEmptyBorder);
      TitledBorder wHeaderTitledBorder = BorderFactory.createTitledBorder(wHeaderEtchedEmptyBorder, "Warrior");
      wHeader.setBorder(wHeaderTitledBorder);
      wStatsPane.add(wHeader,"wHeader");

      JPanel wHeaderP1 = new JPanel(new BorderLayout());
      JPanel wHeaderP2 = new JPanel(new BorderLayout());
      JPanel wHeaderP3 = new JPanel(new BorderLayout());

      GridBagConstraints wHeaderConst = new GridBagConstraints();
      wHeaderConst.fill = GridBagConstraints.BOTH;
      // A gridheight of 0 equals GridBagConstraints.REMAINDER, so each of the three header panels
      // spans every row of the header grid.
      wHeaderConst.gridheight = 0;
      // Horizontal weights of 3, 1 and 1 split spare width 3/5, 1/5 and 1/5: with 100 extra pixels
      // the name and record column grows by 60 and the other two by 20 each.
      wHeaderConst.weightx = 3.0;
      wHeaderConst.weighty = 1.0;
      wHeaderLayout.setConstraints(wHeaderP1,wHeaderConst);
      wHeader.add(wHeaderP1);

      // RELATIVE makes P2 next to last in the row and REMAINDER makes P3 last. One constraints
      // object is reused for all three panels; this works because setConstraints stores a copy, so
      // later changes don't reach panels already set.
      wHeaderConst.gridwidth = GridBagConstraints.RELATIVE;
      wHeaderConst.weightx = 1.0;
      wHeaderLayout.setConstraints(wHeaderP2,wHeaderConst);
      wHeader.add(wHeaderP2);

      wHeaderConst.gridwidth = GridBagConstraints.REMAINDER;
      wHeaderConst.weightx = 1.0;
      wHeaderLayout.setConstraints(wHeaderP3,wHeaderConst);
      wHeader.add(wHeaderP3);

//
// Warrior Header Panel Left (wHeader/P1)
//

      JPanel wHeaderP1Labels = new JPanel(new GridLayout(0, 1));
      // GridLayout(0, 1) makes one column with as many equal-height rows as it holds components,
      // so a labels column lines up with its fields column only when both receive the same number
      // of entries in the same order.
      JPanel wHeaderP1Fields = new JPanel(new GridLayout(0, 1));

      JPanel wHeaderP2Labels = new JPanel(new GridLayout(0, 1));
      JPanel wHeaderP2Fields = new JPanel(new GridLayout(0, 1));

      JPanel wHeaderP3Labels = new JPanel(new GridLayout(0, 1));
      JPanel wHeaderP3Fields = new JPanel(new GridLayout(0, 1));

      // The 25-pixel right inset separates a field column from the next label column; the last
      // column, with nothing to its right, uses the border with no right inset.
      Border wHeaderP1FieldsEmptyBorder = BorderFactory.createEmptyBorder(0, 4, 0, 25); 
      Border wHeaderP3FieldsEmptyBorder = BorderFactory.createEmptyBorder(0, 4, 0, 0); 

      wHeaderP1Fields.setBorder(wHeaderP1FieldsEmptyBorder);
      wHeaderP2Fields.setBorder(wHeaderP1FieldsEmptyBorder);
      wHeaderP3Fields.setBorder(wHeaderP3FieldsEmptyBorder);

      wHeaderP1.add(wHeaderP1Labels, BorderLayout.WEST);
      wHeaderP2.add(wHeaderP2Labels, BorderLayout.WEST);
      wHeaderP3.add(wHeaderP3Labels, BorderLayout.WEST);
      wHeaderP1.add(wHeaderP1Fields, BorderLayout.CENTER);
      wHeaderP2.add(wHeaderP2Fields, BorderLayout.CENTER);
      wHeaderP3.add(wHeaderP3Fields, BorderLayout.CENTER);

      JLabel wNameLabel = new JLabel("Name");
      JLabel wRecordLabel = new JLabel("Record");
      wNameField = new BPDisplayField(25); 
      wRecordField = new BPDisplayField(25); 
      wHeaderP1Labels.add(wNameLabel);
      wHeaderP1Labels.add(wRecordLabel);
      wHeaderP1Fields.add(wNameField);
      wHeaderP1Fields.add(wRecordField);

      JLabel wRaceLabel = new JLabel("Race");
      JLabel wGenderLabel = new JLabel("Gender");
      wRaceField = new BPDisplayField(10); 
      wGenderField = new BPDisplayField(10); 
      wHeaderP2Labels.add(wRaceLabel);
      wHeaderP2Labels.add(wGenderLabel);
      wHeaderP2Fields.add(wRaceField);
      wHeaderP2Fields.add(wGenderField);

      JLabel wHeightLabel = new JLabel("Height");
      JLabel wWeightLabel = new JLabel("Weight");
      wHeightField = new BPDisplayField(10); 
      wWeightField = new BPDisplayField(10); 
      wHeaderP3Labels.add(wHeightLabel);
      wHeaderP3Labels.add(wWeightLabel);
      wHeaderP3Fields.add(wHeightField);
      wHeaderP3Fields.add(wWeightField);

      wNameField.setFont(ClientGui.f0b);
      wRecordField.setFont(ClientGui.f0b);
      wRaceField.setFont(ClientGui.f0b);
      wGenderField.setFont(ClientGui.f0b);
      wHeightField.setFont(ClientGui.f0b);
      wWeightField.setFont(ClientGui.f0b);

//
// Warrior Armor Panel (wArmor)
//

      Box wArmor = Box.createHorizontalBox();
      // A horizontal Box holds three columns side by side: stats on the left, equipment in the
      // middle, trains on the right.
      Border wArmorInnerEmptyBorder = BorderFactory.createEmptyBorder(5, 6, 5, 4);
      wArmor.setBorder(wArmorInnerEmptyBorder);
      wStatsPane.add(wArmor, "wArmor");

      JPanel wArmorP1 = new JPanel(new BorderLayout());
      JPanel wArmorP2 = new JPanel(new BorderLayout());
      JPanel wArmorP3 = new JPanel(new BorderLayout());
      Border wTrainEtchedBorder = BorderFactory.createEtchedBorder();
      TitledBorder wTrainTitledBorder = BorderFactory.createTitledBorder(wTrainEtchedBorder, "Trains");
      Border wTrainInnerBorder = BorderFactory.createEmptyBorder(6, 2, 10, 2);
      Border wTrainBorder = BorderFactory.createCompoundBorder(wTrainTitledBorder, wTrainInnerBorder);
      // Only the trains column carries a titled "Trains" border, with 6, 2, 10, 2 padding inside
      // it.
      wArmorP3.setBorder(wTrainBorder);

      wArmor.add(wArmorP1);
      wArmor.add(wArmorP2);
      wArmor.add(wArmorP3);

//
// Warrior Armor Panel Left (wArmor/P1)
//

      JPanel wArmorP1Labels = new JPanel(new GridLayout(0, 1));
      JPanel wArmorP1Fields = new JPanel(new GridLayout(0, 1));

      JPanel wArmorP2Labels = new JPanel(new GridLayout(0, 1));
      JPanel wArmorP2Fields = new JPanel(new GridLayout(0, 1));

      JPanel wArmorP3Labels = new JPanel(new GridLayout(0, 1));
      JPanel wArmorP3Fields = new JPanel(new GridLayout(0, 1));

      Border wArmorP1FieldsEmptyBorder = BorderFactory.createEmptyBorder(0, 4, 0, 25); 
      Border wArmorP3FieldsEmptyBorder = BorderFactory.createEmptyBorder(0, 4, 0, 0); 

      wArmorP1Fields.setBorder(wArmorP1FieldsEmptyBorder);
      wArmorP2Fields.setBorder(wArmorP1FieldsEmptyBorder);
      wArmorP3Fields.setBorder(wArmorP3FieldsEmptyBorder);

      wArmorP1.add(wArmorP1Labels, BorderLayout.WEST);
      wArmorP2.add(wArmorP2Labels, BorderLayout.WEST);
      wArmorP3.add(wArmorP3Labels, BorderLayout.WEST);
      wArmorP1.add(wArmorP1Fields, BorderLayout.CENTER);
      wArmorP2.add(wArmorP2Fields, BorderLayout.CENTER);
      wArmorP3.add(wArmorP3Fields, BorderLayout.CENTER);

      // Labels and fields are added in one order, Str, Dex, Con, Int, Pre, Siz, which keeps each
      // label on the row of its field.
      JLabel wStrLabel = new JLabel("Strength");
      JLabel wDexLabel = new JLabel("Dexterity");
      JLabel wConLabel = new JLabel("Constitution");
      JLabel wIntLabel = new JLabel("Intelligence");
      JLabel wPreLabel = new JLabel("Presence");
      JLabel wSizLabel = new JLabel("Size");
      wStrField = new BPDisplayField(7); 
      wDexField = new BPDisplayField(7); 
      wConField = new BPDisplayField(7); 
      wIntField = new BPDisplayField(7); 
      wPreField = new BPDisplayField(7); 
      wSizField = new BPDisplayField(7); 
      wArmorP1Labels.add(wStrLabel);
      wArmorP1Labels.add(wDexLabel);
      wArmorP1Labels.add(wConLabel);
      wArmorP1Labels.add(wIntLabel);
      wArmorP1Labels.add(wPreLabel);
      wArmorP1Labels.add(wSizLabel);
      wArmorP1Fields.add(wStrField);
      wArmorP1Fields.add(wDexField);
      wArmorP1Fields.add(wConField);
      wArmorP1Fields.add(wIntField);
      wArmorP1Fields.add(wPreField);
      wArmorP1Fields.add(wSizField);

      wStrField.setFont(ClientGui.f0b);
      wDexField.setFont(ClientGui.f0b);
      wConField.setFont(ClientGui.f0b);
      wIntField.setFont(ClientGui.f0b);
      wPreField.setFont(ClientGui.f0b);
      wSizField.setFont(ClientGui.f0b);

//
// Warrior Armor Panel Right (wArmor/P2)
//

      JLabel wArmorLabel = new JLabel("Armor");
      // Equipment labels and boxes, added in the same order so each label lines up with its box.
      JLabel wHelmLabel = new JLabel("Helm");
      JLabel wPWeaponLabel = new JLabel("Primary");
      JLabel wSWeaponLabel = new JLabel("Secondary");
      JLabel wBWeaponLabel = new JLabel("Backup");
      // Each box lists every value of its enum; attachStats later selects the warrior's current
      // item.
      wArmorField = new BPComboBox(ArmorEnum.values());
      wHelmField = new BPComboBox(HelmEnum.values());
      wPWeaponField = new BPComboBox(WeaponEnum.values());
      // The three weapon slots share the WeaponEnum values but each box has its own listener
      // writing its own slot.
      wSWeaponField = new BPComboBox(WeaponEnum.values());
      wBWeaponField = new BPComboBox(WeaponEnum.values());
      wArmorP2Labels.add(wArmorLabel);
      wArmorP2Labels.add(wHelmLabel);
      wArmorP2Labels.add(wPWeaponLabel);
      wArmorP2Labels.add(wSWeaponLabel);
      wArmorP2Labels.add(wBWeaponLabel);
      wArmorP2Fields.add(wArmorField);
      wArmorP2Fields.add(wHelmField);
      wArmorP2Fields.add(wPWeaponField);
      wArmorP2Fields.add(wSWeaponField);
      wArmorP2Fields.add(wBWeaponField);

//
// Warrior Armor Panel Right (wArmor/P3)
//

      Border wTrainsSelectButtonBorder = BorderFactory.createCompoundBorder(
         BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(0, 1, 0, 1));
      // The train buttons stand in the label column, so each train's label is also the button that
      // copies that train to the other two.
      JButton wTrain1Button = new JButton("1st");
      JButton wTrain2Button = new JButton("2nd");
      JButton wTrain3Button = new JButton("3rd");
      wTrain1Button.setBorder(wTrainsSelectButtonBorder);
      wTrain2Button.setBorder(wTrainsSelectButtonBorder);
      wTrain3Button.setBorder(wTrainsSelectButtonBorder);
      wTrain1Field = new BPComboBox(TrainEnum.values());
      wTrain2Field = new BPComboBox(TrainEnum.values());
      wTrain3Field = new BPComboBox(TrainEnum.values());
      wArmorP3Labels.add(wTrain1Button);
      wArmorP3Labels.add(wTrain2Button);
      wArmorP3Labels.add(wTrain3Button);
      wArmorP3Fields.add(wTrain1Field);
      wArmorP3Fields.add(wTrain2Field);
      wArmorP3Fields.add(wTrain3Field);
      
      /* 1st Train Button:  copies the 1st train into the other two. */

      wTrain1Button.addActionListener(new ActionListener() {
	// setSelectedItem on boxes 2 and 3 runs their own action listeners, which stay attached
	// outside refresh, so trains at indices 1 and 2 are written into w and each fires
	// playerDataChangedEvent; one click yields two change events.
	public void actionPerformed(ActionEvent e) {
	  wTrain2Field.setSelectedItem(wTrain1Field.getSelectedItem());
	  wTrain3Field.setSelectedItem(wTrain1Field.getSelectedItem());
	}
      });

      /* 2nd Train Button:  copies the 2nd train into the other two. */

      wTrain2Button.addActionListener(new ActionListener() {
	// Same copy pattern: train 2 goes into boxes 1 and 3, through their listeners into train slots
	// 0 and 2.
	public void actionPerformed(ActionEvent e) {
	  wTrain1Field.setSelectedItem(wTrain2Field.getSelectedItem());
	  wTrain3Field.setSelectedItem(wTrain2Field.getSelectedItem());
	}
      });

      /* 3rd Train Button:  copies the 3rd train into the other two. */

      wTrain3Button.addActionListener(new ActionListener() {
	// Same copy pattern: train 3 goes into boxes 1 and 2, through their listeners into train slots
	// 0 and 1.
	public void actionPerformed(ActionEvent e) {
	  wTrain1Field.setSelectedItem(wTrain3Field.getSelectedItem());
	  wTrain2Field.setSelectedItem(wTrain3Field.getSelectedItem());
	}
      });

      // Each equipment listener stores the box's selection in w and reports the edit with code 2,
      // as every stats, strategy, blood cry and challenge edit here does; the fight-option buttons
      // pass 0 instead.
      wArmorField.addActionListener(wArmorListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setArmor((ArmorEnum) wArmorField.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      wHelmField.addActionListener(wHelmListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setHelm((HelmEnum) wHelmField.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      wPWeaponField.addActionListener(wPWeaponListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setPWeapon((WeaponEnum) wPWeaponField.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      wSWeaponField.addActionListener(wSWeaponListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setSWeapon((WeaponEnum) wSWeaponField.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      wBWeaponField.addActionListener(wBWeaponListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setBWeapon((WeaponEnum) wBWeaponField.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      // Train boxes map to train slots 0, 1 and 2 in top-to-bottom order.
      wTrain1Field.addActionListener(wTrain1Listener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getTrains().setTrain(0, (TrainEnum) wTrain1Field.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      wTrain2Field.addActionListener(wTrain2Listener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getTrains().setTrain(1, (TrainEnum) wTrain2Field.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      wTrain3Field.addActionListener(wTrain3Listener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getTrains().setTrain(2, (TrainEnum) wTrain3Field.getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });



//
// Warrior Strategy Panel (wStrategy)
//

      JPanel wStrategy = new JPanel();
      // The strategies table fills the centre of a BorderLayout panel, with its header added at
      // the top.
      BorderLayout wStrategyLayout = new BorderLayout();
      wStrategy.setLayout(wStrategyLayout);
      Border wStrategyEtchedBorder = BorderFactory.createEtchedBorder();
      TitledBorder wStrategyTitledBorder = BorderFactory.createTitledBorder(wStrategyEtchedBorder, "Strategies");
      Border wStrategyInnerEmptyBorder = BorderFactory.createEmptyBorder(5, 4, 5, 4);
      Border wStrategyEtchedEmptyBorder = BorderFactory.createCompoundBorder(wStrategyTitledBorder, wStrategyInnerEmptyBorder);
      wStrategy.setBorder(wStrategyEtchedEmptyBorder);
      wStatsPane.add(wStrategy, "wStrategy");

      // The 6 by 6 default model is replaced at once by StrategiesTableModel. setModel rebuilds
      // the column model from the new model, so every width, header and editor set below must come
      // after this call or it would be lost.
      wStrategiesTable = new JTable(6,6);
      wStrategiesTableModel = new StrategiesTableModel();
      wStrategiesTable.setModel(wStrategiesTableModel);
      // Row and column selection are both off, so clicking a cell only starts editing it.
      wStrategiesTable.setColumnSelectionAllowed(false);
      wStrategiesTable.setRowSelectionAllowed(false);
      wStrategiesTable.setSelectionForeground(Color.WHITE);
      wStrategiesTable.setFont(ClientGui.f1b);
      // Row height is 20 pixels for display sizes whose value() is below LARGE, and 23 at LARGE or
      // above.
      if (DSModel.instance().getDisplaySize().value() < DisplaySizeEnum.LARGE.value()) {
         wStrategiesTable.setRowHeight(20);
      } else {
         wStrategiesTable.setRowHeight(23);
      }
      // The table sits straight in the panel, not in a JScrollPane, so its header is not shown
      // automatically; it is added at NORTH further down.
      wStrategy.add(wStrategiesTable,BorderLayout.CENTER);

      // Column 0 is pinned at 17 pixels by equal minimum and maximum widths; columns 3 to 5 are
      // pinned the same way, leaving columns 1 and 2, with preferred widths 270 and 150, to absorb
      // the remaining width.
      TableColumn column = wStrategiesTable.getColumnModel().getColumn(0);
      column.setMaxWidth(17);
      column.setMinWidth(17);
      column.setHeaderValue("#");

      column = wStrategiesTable.getColumnModel().getColumn(1);
      column.setPreferredWidth(270);
      column.setHeaderValue("Trigger");

      column = wStrategiesTable.getColumnModel().getColumn(2);
      column.setPreferredWidth(150);
      column.setHeaderValue("Style");

      column = wStrategiesTable.getColumnModel().getColumn(3);
      column.setMaxWidth(50);
      column.setMinWidth(50);
      column.setHeaderValue("Activity");

      column = wStrategiesTable.getColumnModel().getColumn(4);
      column.setMaxWidth(99);
      column.setMinWidth(99);
      column.setHeaderValue("Aiming Point");

      column = wStrategiesTable.getColumnModel().getColumn(5);
      column.setMaxWidth(99);
      column.setMinWidth(99);
      column.setHeaderValue("Defense Point");

      wStrategy.add(wStrategiesTable.getTableHeader(),BorderLayout.NORTH);

      // Each combo box becomes the editor of one column, and that single instance edits every row
      // in its column.
      wTriggerField = new BPComboBox(TriggerEnum.values());
      wStyleField = new BPComboBox(StyleEnum.values());
      wActivityField = new BPComboBox(ActivityLevelEnum.values());
      wAimPointField = new BPComboBox(AimingPointEnum.values());
      wDefPointField = new BPComboBox(AimingPointEnum.values());
      wTriggerField.setFont(ClientGui.f1b);
      wStyleField.setFont(ClientGui.f1b);
      wActivityField.setFont(ClientGui.f1b);
      wAimPointField.setFont(ClientGui.f1b);
      wDefPointField.setFont(ClientGui.f1b);
      wStrategiesTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(wTriggerField));
      wStrategiesTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(wStyleField));
      wStrategiesTable.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(wActivityField));
      wStrategiesTable.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(wAimPointField));
      wStrategiesTable.getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor(wDefPointField));

      // Fires for every model change, including setStrategies during attachStats; refresh detaches
      // it first, so only edits made through the cell editors reach playerDataChangedEvent.
      wStrategiesTableModel.addTableModelListener(strategiesTableListener =
        new TableModelListener() {
          public void tableChanged(TableModelEvent e) {
            parentGui.playerDataChangedEvent(2);
          }
        });

//
// Warrior Skills/Perms Panel (wSkills)
//


      JPanel wSkills = new JPanel(new GridLayout(0, 2));
      // Two equal columns: skills text on the left, permanent injuries on the right.
      Border wSkillsInnerEmptyBorder = BorderFactory.createEmptyBorder(6, 4, 2, 4);
      wSkills.setBorder(wSkillsInnerEmptyBorder);
      wStatsPane.add(wSkills, "wSkills");

      JPanel wSkillsP1 = new JPanel(new BorderLayout());
      JPanel wSkillsP2 = new JPanel(new BorderLayout());

      Border wSkillsP1EmptyBorder = BorderFactory.createEmptyBorder(0, 0, 0, 2);
      Border wSkillsP2EmptyBorder = BorderFactory.createEmptyBorder(0, 2, 0, 0);
      wSkillsP1.setBorder(wSkillsP1EmptyBorder);
      wSkillsP2.setBorder(wSkillsP2EmptyBorder);

      wSkills.add(wSkillsP1);
      wSkills.add(wSkillsP2);

      JLabel wSkillsLabel = new JLabel("Skills");
      JLabel wPermsLabel = new JLabel("Permanent Injuries");
      wSkillsLabel.setHorizontalAlignment(JLabel.CENTER);
      wPermsLabel.setHorizontalAlignment(JLabel.CENTER);
      wSkillsP1.add(wSkillsLabel,BorderLayout.NORTH);
      wSkillsP2.add(wPermsLabel,BorderLayout.NORTH);

      wSkillsTextArea = new JTextArea();
      wPermsTextArea = new JTextArea();
      // Eleven rows set each read-only list's preferred height; longer lists scroll vertically,
      // and horizontal scrolling is turned off below.
      wSkillsTextArea.setRows(11);
      wPermsTextArea.setRows(11);
      JScrollPane wSkillsScrollPane = new JScrollPane();
      JScrollPane wPermsScrollPane = new JScrollPane();
      wSkillsScrollPane.getViewport().add(wSkillsTextArea);
      wPermsScrollPane.getViewport().add(wPermsTextArea);
      wSkillsP1.add(wSkillsScrollPane,BorderLayout.CENTER);
      wSkillsP2.add(wPermsScrollPane,BorderLayout.CENTER);
      wSkillsScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      wPermsScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      wSkillsTextArea.setEditable(false);
      wPermsTextArea.setEditable(false);
      wSkillsTextArea.setMargin(new Insets(2, 4, 2, 0));
      wPermsTextArea.setMargin(new Insets(2, 4, 2, 0));
      wSkillsTextArea.setFont(ClientGui.f0b);
      wPermsTextArea.setFont(ClientGui.f0b);

//
// Set Constraints on the Warrior Pane
//

      wStatsPaneLayout.addConstraint("wHeader",AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP,0));
      // The four sections stack at full width: header at the top, armor under it, strategies 5
      // pixels below armor, and skills pinned to the container bottom, which makes skills the only
      // section that stretches with the tab.
      wStatsPaneLayout.addConstraint("wHeader",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wStatsPaneLayout.addConstraint("wHeader",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));

      wStatsPaneLayout.addConstraint("wArmor",AttributeType.TOP, new AttributeConstraint("wHeader", AttributeType.BOTTOM,0));
      wStatsPaneLayout.addConstraint("wArmor",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wStatsPaneLayout.addConstraint("wArmor",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));

      wStatsPaneLayout.addConstraint("wStrategy",AttributeType.TOP, new AttributeConstraint("wArmor", AttributeType.BOTTOM,5));
      wStatsPaneLayout.addConstraint("wStrategy",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wStatsPaneLayout.addConstraint("wStrategy",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));

      wStatsPaneLayout.addConstraint("wSkills",AttributeType.TOP, new AttributeConstraint("wStrategy", AttributeType.BOTTOM,0));
      wStatsPaneLayout.addConstraint("wSkills",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wStatsPaneLayout.addConstraint("wSkills",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));
      wStatsPaneLayout.addConstraint("wSkills",AttributeType.BOTTOM, new AttributeConstraint("_container", AttributeType.BOTTOM,0));

    } // End Warrior Stats Tab
    
    {//
// Fight Options Panel
//

      JPanel wFightOpt = new JPanel();
      BoxLayout wFightOptLayout = new BoxLayout(wFightOpt, BoxLayout.X_AXIS);
      Border wFightOptInnerEmptyBorder = BorderFactory.createEmptyBorder(0, 10, 6, 0);
      Border wFightOptEtchedBorder = BorderFactory.createEtchedBorder();
      Border wFightOptEtchedEmptyBorder = BorderFactory.createCompoundBorder(wFightOptEtchedBorder, wFightOptInnerEmptyBorder);
      TitledBorder wFightOptTitledBorder = BorderFactory.createTitledBorder(wFightOptEtchedEmptyBorder, "Fight Options");
      wFightOpt.setBorder(wFightOptTitledBorder);
      // Named "wFightOpt" for the constraints added at the end of this block.
      wFightOptionsPane.add(wFightOpt, "wFightOpt");

      wSinglesFightButton = new JRadioButton("Singles Fight");
      wTeamFightButton = new JRadioButton("Team Fight");
      wMonsterButton = new JRadioButton("Monster Warrior");
      wRetireButton = new JRadioButton("Retire Warrior");
      wEventButton = new JRadioButton("Arena Event");

      // 12 pixels of right padding space out the first four radio buttons; the last one has
      // nothing to its right.
      Border wTeamFightEmptyBorder = BorderFactory.createEmptyBorder(0, 0, 0, 12);
      wSinglesFightButton.setBorder(wTeamFightEmptyBorder);
      wTeamFightButton.setBorder(wTeamFightEmptyBorder);
      wMonsterButton.setBorder(wTeamFightEmptyBorder);
      wRetireButton.setBorder(wTeamFightEmptyBorder);

      wFightOpt.add(wSinglesFightButton);
      wFightOpt.add(wTeamFightButton);
      wFightOpt.add(wMonsterButton);
      wFightOpt.add(wRetireButton);
      wFightOpt.add(wEventButton);

      // Initial selection before any warrior exists; attachFightOptions reselects from w on each
      // refresh.
      wSinglesFightButton.setSelected(true);

      // The group keeps exactly one option selected at a time.
      ButtonGroup wFightOptGroup = new ButtonGroup();
      wFightOptGroup.add(wSinglesFightButton);
      wFightOptGroup.add(wTeamFightButton);
      wFightOptGroup.add(wMonsterButton);
      wFightOptGroup.add(wRetireButton);
      wFightOptGroup.add(wEventButton);

      wSinglesFightButton.addActionListener(wSinglesFightListener = new ActionListener() {
        // Stores the chosen option in w, reports it with code 0, then repaints the roster tree and
        // ranking list; the other four option listeners follow the same steps with their own
        // FightOptionsEnum value.
        public void actionPerformed(ActionEvent e) {
          w.setFightOptions(FightOptionsEnum.SINGLES_FIGHT);
          setChallengeSelectionAllowed(true);
          parentGui.playerDataChangedEvent(0);
          wRosterTree.repaint();
          wRankingList.repaint();
        }
      });

      wTeamFightButton.addActionListener(wTeamFightListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setFightOptions(FightOptionsEnum.TEAM_FIGHT);
          setChallengeSelectionAllowed(false);
          parentGui.playerDataChangedEvent(0);
          wRosterTree.repaint();
          wRankingList.repaint();
        }
      });

      wMonsterButton.addActionListener(wMonsterListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setFightOptions(FightOptionsEnum.MONSTER);
          setChallengeSelectionAllowed(false);
          parentGui.playerDataChangedEvent(0);
          wRosterTree.repaint();
          wRankingList.repaint();
        }
      });

      wRetireButton.addActionListener(wRetireListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setFightOptions(FightOptionsEnum.RETIRE);
          setChallengeSelectionAllowed(false);
          parentGui.playerDataChangedEvent(0);
          wRosterTree.repaint();
          wRankingList.repaint();
        }
      });

      wEventButton.addActionListener(wEventFightListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.setFightOptions(FightOptionsEnum.EVENT);
          parentGui.playerDataChangedEvent(0);
          setChallengeSelectionAllowed(false);
          wRosterTree.repaint();
          wRankingList.repaint();
        }
      });

//
// Blood Cry 1 Panel
//

      JPanel wBloodcry1 = new JPanel();
      // Each blood cry panel stacks a trigger box above a text field, laid out by the names
      // "Trigger" and "Text".
      RelativeLayout wBloodcry1Layout = new RelativeLayout();
      wBloodcry1.setLayout(wBloodcry1Layout);
      Border wBloodcry1InnerEmptyBorder = BorderFactory.createEmptyBorder(0, 20, 6, 20);
      Border wBloodcry1EtchedBorder = BorderFactory.createEtchedBorder();
      Border wBloodcry1EtchedEmptyBorder = BorderFactory.createCompoundBorder(wBloodcry1EtchedBorder, wBloodcry1InnerEmptyBorder);
      TitledBorder wBloodcry1TitledBorder = BorderFactory.createTitledBorder(wBloodcry1EtchedEmptyBorder, "Blood Cry 1");
      wBloodcry1.setBorder(wBloodcry1TitledBorder);
      wFightOptionsPane.add(wBloodcry1, "wBloodcry1");
      
      // Blood cry 1 maps to getBloodCry(0) and blood cry 2 to getBloodCry(1), for both trigger and
      // text.
      wBloodcry1Trigger = new BPComboBox(BCTriggerEnum.values());
      wBloodcry1Field = new BPTextField(50, 76);
      wBloodcry1.add(wBloodcry1Trigger, "Trigger");
      wBloodcry1.add(wBloodcry1Field, "Text");
      wBloodcry1Layout.addConstraint("Trigger",AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP, 0));
      wBloodcry1Layout.addConstraint("Trigger",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT, 0));
      // The text field sits 10 pixels below the trigger and spans the full panel width; the
      // trigger keeps its preferred width.
      wBloodcry1Layout.addConstraint("Text",AttributeType.TOP, new AttributeConstraint("Trigger", AttributeType.BOTTOM, 10));
      wBloodcry1Layout.addConstraint("Text",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wBloodcry1Layout.addConstraint("Text",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH, 0));

//
// Blood Cry 2 Panel
//

      JPanel wBloodcry2 = new JPanel();
      RelativeLayout wBloodcry2Layout = new RelativeLayout();
      wBloodcry2.setLayout(wBloodcry2Layout);
      Border wBloodcry2InnerEmptyBorder = BorderFactory.createEmptyBorder(0, 20, 6, 20);
      Border wBloodcry2EtchedBorder = BorderFactory.createEtchedBorder();
      Border wBloodcry2EtchedEmptyBorder = BorderFactory.createCompoundBorder(wBloodcry2EtchedBorder, wBloodcry2InnerEmptyBorder);
      TitledBorder wBloodcry2TitledBorder = BorderFactory.createTitledBorder(wBloodcry2EtchedEmptyBorder, "Blood Cry 2");
      wBloodcry2.setBorder(wBloodcry2TitledBorder);
      wFightOptionsPane.add(wBloodcry2, "wBloodcry2");
      
      wBloodcry2Trigger = new BPComboBox(BCTriggerEnum.values());
      wBloodcry2Field = new BPTextField(50, 76);
      wBloodcry2.add(wBloodcry2Trigger, "Trigger");
      wBloodcry2.add(wBloodcry2Field, "Text");
      wBloodcry2Layout.addConstraint("Trigger",AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP, 0));
      wBloodcry2Layout.addConstraint("Trigger",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wBloodcry2Layout.addConstraint("Text",AttributeType.TOP, new AttributeConstraint("Trigger", AttributeType.BOTTOM, 10));
      wBloodcry2Layout.addConstraint("Text",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wBloodcry2Layout.addConstraint("Text",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH, 0));

      wBloodcry1Field.setFont(ClientGui.f1b);
      wBloodcry2Field.setFont(ClientGui.f1b);
      
//
// Set Constraints on the Options Pane
//

      wFightOptionsLayout.addConstraint("wFightOpt",AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP,0));
      // Fight options on top, then blood cry 1, then blood cry 2, all at full width; nothing is
      // pinned to the bottom, so the panels keep their preferred heights.
      wFightOptionsLayout.addConstraint("wFightOpt",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wFightOptionsLayout.addConstraint("wFightOpt",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));

      wFightOptionsLayout.addConstraint("wBloodcry1",AttributeType.TOP, new AttributeConstraint("wFightOpt", AttributeType.BOTTOM,0));
      wFightOptionsLayout.addConstraint("wBloodcry1",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wFightOptionsLayout.addConstraint("wBloodcry1",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));

      wFightOptionsLayout.addConstraint("wBloodcry2",AttributeType.TOP, new AttributeConstraint("wBloodcry1", AttributeType.BOTTOM,0));
      wFightOptionsLayout.addConstraint("wBloodcry2",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wFightOptionsLayout.addConstraint("wBloodcry2",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));

      /* Blood Cry 1 Trigger */
      
      wBloodcry1Trigger.addActionListener(wBloodcry1TriggerListener = new ActionListener() {
        // Stores the selected trigger for blood cry 0 and reports it with code 2.
        public void actionPerformed(ActionEvent e) {
          w.getBloodCrys().getBloodCry(0).setTrigger((BCTriggerEnum) wBloodcry1Trigger.
                                                     getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });
      
      /* Blood Cry 2 Trigger */
      
      wBloodcry2Trigger.addActionListener(wBloodcry2TriggerListener = new ActionListener() {
        // Same as the first trigger, for blood cry 1.
        public void actionPerformed(ActionEvent e) {
          w.getBloodCrys().getBloodCry(1).setTrigger((BCTriggerEnum) wBloodcry2Trigger.
                                                     getSelectedItem());
          parentGui.playerDataChangedEvent(2);
        } 
      });

      /* Blood Cry 1 Text */
      
      wBloodcry1Field.getDocument().addDocumentListener(wBloodcry1FieldListener = 
        new DocumentListener() {
          // Insert and remove both copy the whole field text into blood cry 0, so every keystroke
          // stores the complete string and fires a change event. changedUpdate reports attribute
          // changes, which a plain text field doesn't produce, so it is empty.
          public void insertUpdate(DocumentEvent e) {
          w.getBloodCrys().getBloodCry(0).setText(wBloodcry1Field.getText());
          parentGui.playerDataChangedEvent(2);
        }
        public void removeUpdate(DocumentEvent e) {
          w.getBloodCrys().getBloodCry(0).setText(wBloodcry1Field.getText());
          parentGui.playerDataChangedEvent(2);
        }
        public void changedUpdate(DocumentEvent e) {}
      });
      
     /* Blood Cry 2 Text */
      
      wBloodcry2Field.getDocument().addDocumentListener(wBloodcry2FieldListener = 
        new DocumentListener() {
          // Same handling as blood cry 1, writing into getBloodCry(1).
          public void insertUpdate(DocumentEvent e) {
          w.getBloodCrys().getBloodCry(1).setText(wBloodcry2Field.getText());
          parentGui.playerDataChangedEvent(2);
        }
        public void removeUpdate(DocumentEvent e) {
          w.getBloodCrys().getBloodCry(1).setText(wBloodcry2Field.getText());
          parentGui.playerDataChangedEvent(2);
        }
        public void changedUpdate(DocumentEvent e) {}
      });
      
    }      // End Fight Options Tab

    {
//
// Fights Panel
//

      wFightsText = new JEditorPane();
      // Read-only, white text on black in a fixed-width font, inside a scroll pane with horizontal
      // scrolling off.
      wFightsText.setEditable(false);
      wFightsText.setBackground(Color.BLACK);
      wFightsText.setForeground(Color.WHITE);
      wFightsText.setFont(ClientGui.fixedWidthFont);
      JScrollPane wFightsScroll = new JScrollPane(wFightsText);
      wFightsScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      Border wFightScrollBorder = BorderFactory.createMatteBorder(3, 5, 3, 3, Color.WHITE);
      wFightsScroll.setBorder(wFightScrollBorder);
      wFightsPane.add(wFightsScroll, BorderLayout.CENTER);

//
// Fights Panel Buttons
//

      Box wFightsControls = Box.createHorizontalBox();
      Border wFightsControlsBorder = BorderFactory.createEmptyBorder(3, 3, 3, 3);
      wFightsControls.setBorder(wFightsControlsBorder);
      wFightsPane.add(wFightsControls, BorderLayout.NORTH);
      wPrevFightB = new JButton("Prev Fight");
      wCurrentFightField = new BPDisplayField(15);
      wNextFightB = new JButton("Next Fight");
      wCurrentFightField.setHorizontalAlignment(JTextField.CENTER);
      wFightsControls.add(wPrevFightB);
      wFightsControls.add(Box.createHorizontalStrut(15));
      wFightsControls.add(wCurrentFightField);
      wFightsControls.add(Box.createHorizontalStrut(15));
      wFightsControls.add(wNextFightB);

      wPrevFightB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent arg0) {
          // Prev stops at index 0 and Next at fights.length - 1: with 5 files and fightIndex at 4,
          // Next does nothing and Prev loads the file at index 3.
          if (fightIndex > 0) {
            fightIndex--;
            attachFightPane();
          }
        }
      });

      wNextFightB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent arg0) {
          // fights.length is read when the button is clicked, so this relies on setTarget having
          // stored a file array first.
          if (fightIndex < fights.length - 1) {
            fightIndex++;
            attachFightPane();
          }
        }
      });
    }      // End Fights Tab

    {
//
// Replacement Panel
//

      JPanel replacementWarriorPanel = new JPanel();
      // The New Warrior panel is a GridBag of three parts: stats with +/- buttons, identity
      // fields, and the points and Reset/Save block.
      GridBagLayout replacementWarriorLayout = new GridBagLayout();
      replacementWarriorPanel.setLayout(replacementWarriorLayout);
      Border replacementWarriorInnerEmptyBorder = BorderFactory.createEmptyBorder(0, 10, 6, 10);
      Border replacementWarriorEtchedBorder = BorderFactory.createEtchedBorder();
      Border replacementWarriorEtchedEmptyBorder = BorderFactory.createCompoundBorder(replacementWarriorEtchedBorder, replacementWarriorInnerEmptyBorder);
      TitledBorder replacementWarriorTitledBorder = BorderFactory.createTitledBorder(replacementWarriorEtchedEmptyBorder, "New Warrior");
      replacementWarriorPanel.setBorder(replacementWarriorTitledBorder);
      wReplacementPane.add(replacementWarriorPanel, "replacement");

      JPanel replacementWarriorP1 = new JPanel(new BorderLayout());
      JPanel replacementWarriorP2 = new JPanel(new BorderLayout());
      JPanel replacementWarriorP3 = new JPanel();
      GridBagLayout replacementWarriorP3Layout = new GridBagLayout();
      replacementWarriorP3.setLayout(replacementWarriorP3Layout);

      // P1 spans two grid rows at the left. P2 and P3 both use REMAINDER, so P2 ends the first row
      // to the right of P1 and P3 takes the row below it.
      GridBagConstraints replacementWarriorConst = new GridBagConstraints();
      replacementWarriorConst.fill = GridBagConstraints.BOTH;
      replacementWarriorConst.weightx = 1.0;
      replacementWarriorConst.weighty = 1.0;
      replacementWarriorConst.gridwidth = 1;
      replacementWarriorConst.gridheight = 2;
      replacementWarriorLayout.setConstraints(replacementWarriorP1, replacementWarriorConst);
      replacementWarriorPanel.add(replacementWarriorP1);

      replacementWarriorConst.gridwidth = GridBagConstraints.REMAINDER;
      replacementWarriorConst.gridheight = 1;
      replacementWarriorLayout.setConstraints(replacementWarriorP2, replacementWarriorConst);
      replacementWarriorPanel.add(replacementWarriorP2);
      replacementWarriorLayout.setConstraints(replacementWarriorP3, replacementWarriorConst);
      replacementWarriorPanel.add(replacementWarriorP3);

//
// New Warrior Panel Left (replacement/P1)
//

      JPanel replacementWarriorP1Labels = new JPanel(new GridLayout(0, 1));
      JPanel replacementWarriorP1Fields = new JPanel(new GridLayout(0, 1));
      // Two columns, so the buttons pair up per row as minus then plus for each stat, in the same
      // stat order as the labels.
      JPanel replacementWarriorP1Buttons = new JPanel(new GridLayout(0, 2));

      Border replacementWarriorP1FieldsBorder = BorderFactory.createEmptyBorder(0, 4, 0, 10); 
      Border replacementWarriorP1ButtonsBorder = BorderFactory.createEmptyBorder(0, 0, 0, 30); 

      replacementWarriorP1Fields.setBorder(replacementWarriorP1FieldsBorder);
      replacementWarriorP1Buttons.setBorder(replacementWarriorP1ButtonsBorder);

      replacementWarriorP1.add(replacementWarriorP1Labels, BorderLayout.WEST);
      replacementWarriorP1.add(replacementWarriorP1Fields, BorderLayout.CENTER);
      replacementWarriorP1.add(replacementWarriorP1Buttons, BorderLayout.EAST);

      JLabel rStrLabel = new JLabel("Strength");
      JLabel rDexLabel = new JLabel("Dexterity");
      JLabel rConLabel = new JLabel("Constitution");
      JLabel rIntLabel = new JLabel("Intelligence");
      JLabel rPreLabel = new JLabel("Presence");
      JLabel rSizLabel = new JLabel("Size");
      rStrField = new BPDisplayField(7); 
      rDexField = new BPDisplayField(7); 
      rConField = new BPDisplayField(7); 
      rIntField = new BPDisplayField(7); 
      rPreField = new BPDisplayField(7); 
      rSizField = new BPDisplayField(7); 
      JButton rStrDButton = new JButton("-"); 
      JButton rDexDButton = new JButton("-"); 
      JButton rConDButton = new JButton("-"); 
      JButton rIntDButton = new JButton("-"); 
      JButton rPreDButton = new JButton("-"); 
      JButton rSizDButton = new JButton("-"); 
      JButton rStrUButton = new JButton("+"); 
      JButton rDexUButton = new JButton("+"); 
      JButton rConUButton = new JButton("+"); 
      JButton rIntUButton = new JButton("+"); 
      JButton rPreUButton = new JButton("+"); 
      JButton rSizUButton = new JButton("+"); 

      Border replacementWarriorInnerBB = BorderFactory.createEmptyBorder(0, 3, 0, 3);
      Border replacementWarriorBevelBB = BorderFactory.createEtchedBorder();
      Border replacementWarriorOuterBB = BorderFactory.createEmptyBorder(2, 3, 2, 3);
      Border replacementWarriorButtonBorder = BorderFactory.createCompoundBorder(replacementWarriorBevelBB,replacementWarriorInnerBB);
      // The button border nests outward: 3 pixels of side padding, then an etched line, then 2 and
      // 3 pixels of outer spacing.
      replacementWarriorButtonBorder = BorderFactory.createCompoundBorder(replacementWarriorOuterBB,replacementWarriorButtonBorder);
      rStrDButton.setBorder(replacementWarriorButtonBorder);
      rDexDButton.setBorder(replacementWarriorButtonBorder);
      rConDButton.setBorder(replacementWarriorButtonBorder);
      rIntDButton.setBorder(replacementWarriorButtonBorder);
      rPreDButton.setBorder(replacementWarriorButtonBorder);
      rSizDButton.setBorder(replacementWarriorButtonBorder);
      rStrUButton.setBorder(replacementWarriorButtonBorder);
      rDexUButton.setBorder(replacementWarriorButtonBorder);
      rConUButton.setBorder(replacementWarriorButtonBorder);
      rIntUButton.setBorder(replacementWarriorButtonBorder);
      rPreUButton.setBorder(replacementWarriorButtonBorder);
      rSizUButton.setBorder(replacementWarriorButtonBorder);


      replacementWarriorP1Labels.add(rStrLabel);
      replacementWarriorP1Labels.add(rDexLabel);
      replacementWarriorP1Labels.add(rConLabel);
      replacementWarriorP1Labels.add(rIntLabel);
      replacementWarriorP1Labels.add(rPreLabel);
      replacementWarriorP1Labels.add(rSizLabel);

      replacementWarriorP1Fields.add(rStrField);
      replacementWarriorP1Fields.add(rDexField);
      replacementWarriorP1Fields.add(rConField);
      replacementWarriorP1Fields.add(rIntField);
      replacementWarriorP1Fields.add(rPreField);
      replacementWarriorP1Fields.add(rSizField);

      replacementWarriorP1Buttons.add(rStrDButton);
      replacementWarriorP1Buttons.add(rStrUButton);
      replacementWarriorP1Buttons.add(rDexDButton);
      replacementWarriorP1Buttons.add(rDexUButton);
      replacementWarriorP1Buttons.add(rConDButton);
      replacementWarriorP1Buttons.add(rConUButton);
      replacementWarriorP1Buttons.add(rIntDButton);
      replacementWarriorP1Buttons.add(rIntUButton);
      replacementWarriorP1Buttons.add(rPreDButton);
      replacementWarriorP1Buttons.add(rPreUButton);
      replacementWarriorP1Buttons.add(rSizDButton);
      replacementWarriorP1Buttons.add(rSizUButton);

//
// New Warrior Panel Right (replacement/P2)
//

      JPanel replacementWarriorP2Labels = new JPanel(new GridLayout(0, 1));
      JPanel replacementWarriorP2Fields = new JPanel(new GridLayout(0, 1));

      Border replacementWarriorP2ButtonsBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0); 
      Border replacementWarriorP2FieldsBorder = BorderFactory.createEmptyBorder(0, 4, 0, 0); 

      replacementWarriorP2Fields.setBorder(replacementWarriorP2FieldsBorder);

      replacementWarriorP2.add(replacementWarriorP2Labels, BorderLayout.WEST);
      replacementWarriorP2.add(replacementWarriorP2Fields, BorderLayout.CENTER);

      JLabel rNameLabel = new JLabel("Name");
      JLabel rRaceLabel = new JLabel("Race");
      JLabel rGenderLabel = new JLabel("Gender");
      rNameField = new BPTextField(25,20);
      // Only the values from RaceEnum.publicValues() are offered for a new warrior's race.
      rRaceBox = new BPComboBox(RaceEnum.publicValues());
      rGenderBox = new BPComboBox(GenderEnum.values());
      replacementWarriorP2Labels.add(rNameLabel);
      replacementWarriorP2Labels.add(rRaceLabel);
      replacementWarriorP2Labels.add(rGenderLabel);
      replacementWarriorP2Fields.add(rNameField);
      replacementWarriorP2Fields.add(rRaceBox);
      replacementWarriorP2Fields.add(rGenderBox);

//
// New Warrior Panel Buttons (replacement/P3)
//

      Border replacementWarriorP3Border1 = BorderFactory.createEmptyBorder(6, 4, 4, 4);
      Border replacementWarriorP3Border2 = BorderFactory.createLineBorder(Color.black);
      Border replacementWarriorP3Border3 = BorderFactory.createEmptyBorder(8, 48, 0, 0);
      Border replacementWarriorP3Border = BorderFactory.createCompoundBorder(replacementWarriorP3Border2, replacementWarriorP3Border1);
      replacementWarriorP3Border = BorderFactory.createCompoundBorder(replacementWarriorP3Border3, replacementWarriorP3Border);
      replacementWarriorP3.setBorder(replacementWarriorP3Border);

      JLabel rDistributeLabel = new JLabel("Points Left to Distribute");
      rDistributeField = new BPDisplayField(5);
      rResetButton = new JButton("Reset");
      rSaveButton = new JButton("Save");
      rDistributeField.setHorizontalAlignment(JTextField.CENTER);
      Border replacementWarriorP3Border6 = BorderFactory.createEmptyBorder(4, 6, 4, 6);
      Border replacementWarriorP3Border5 = BorderFactory.createRaisedBevelBorder();
      Border replacementWarriorP3Border4 = BorderFactory.createEmptyBorder(3, 3, 3, 3);
      Border replacementWarriorP3Border10 = BorderFactory.createEmptyBorder(4, 9, 4, 9);
      Border replacementWarriorP3Border9 = BorderFactory.createRaisedBevelBorder();
      Border replacementWarriorP3Border8 = BorderFactory.createEmptyBorder(3, 3, 3, 3);

      // fill NONE keeps the label, field and buttons at their preferred sizes. The label and field
      // each end their own row with REMAINDER; Reset with RELATIVE and Save with REMAINDER share
      // the third row.
      replacementWarriorConst.fill = GridBagConstraints.NONE;
      replacementWarriorConst.weightx = 1.0;
      replacementWarriorConst.weighty = 1.0;

      replacementWarriorConst.gridwidth = GridBagConstraints.REMAINDER;
      replacementWarriorConst.gridheight = 1;
      replacementWarriorP3Layout.setConstraints(rDistributeLabel, replacementWarriorConst);
      replacementWarriorP3.add(rDistributeLabel);
      replacementWarriorP3Layout.setConstraints(rDistributeField, replacementWarriorConst);
      replacementWarriorP3.add(rDistributeField);

      replacementWarriorConst.gridwidth = GridBagConstraints.RELATIVE;
      replacementWarriorP3Layout.setConstraints(rResetButton, replacementWarriorConst);
      replacementWarriorP3.add(rResetButton);
      replacementWarriorConst.gridwidth = GridBagConstraints.REMAINDER;
      replacementWarriorP3Layout.setConstraints(rSaveButton, replacementWarriorConst);
      replacementWarriorP3.add(rSaveButton);

      // Save starts disabled; replacementUpdatedEvent turns it on only while
      // replacement.isCompleteAndValidTree() returns true.
      rSaveButton.setEnabled(false);

      rStrField.setFont(ClientGui.f0b);
      rDexField.setFont(ClientGui.f0b);
      rConField.setFont(ClientGui.f0b);
      rIntField.setFont(ClientGui.f0b);
      rPreField.setFont(ClientGui.f0b);
      rSizField.setFont(ClientGui.f0b);
      rNameField.setFont(ClientGui.f0b);
      rDistributeField.setFont(ClientGui.f0b);

      // Only top, left and width are pinned, so the New Warrior panel keeps its preferred height
      // at the top of the tab.
      wReplacementPaneLayout.addConstraint("replacement",AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP,0));
      wReplacementPaneLayout.addConstraint("replacement",AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      wReplacementPaneLayout.addConstraint("replacement",AttributeType.WIDTH, new AttributeConstraint("_container", AttributeType.WIDTH,0));

      rStrDButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Each +/- button asks replacement to change one stat. A false return leaves the field
          // and the points total as they are. On success the field shows the stat alone while
          // getStrAdd() is 0, otherwise the stat followed by getBStr() in parentheses: getStr 14
          // with getBStr 12 shows "14 (12)".
          if (replacement.decrementStr()) {
            NewWarriorAdjustments r = replacement;
            rStrField.setText((r.getStrAdd() == 0) ? (r.getStr() + "") : (r.getStr() + " (" + r.getBStr() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rStrUButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same pattern as the minus button, through incrementStr.
          if (replacement.incrementStr()) {
            NewWarriorAdjustments r = replacement;
            rStrField.setText((r.getStrAdd() == 0) ? (r.getStr() + "") : (r.getStr() + " (" + r.getBStr() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rDexDButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same decrement pattern for dexterity, using getDexAdd, getDex and getBDex.
          if (replacement.decrementDex()) {
            NewWarriorAdjustments r = replacement;
            rDexField.setText((r.getDexAdd() == 0) ? (r.getDex() + "") : (r.getDex() + " (" + r.getBDex() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rDexUButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same increment pattern for dexterity.
          if (replacement.incrementDex()) {
            NewWarriorAdjustments r = replacement;
            rDexField.setText((r.getDexAdd() == 0) ? (r.getDex() + "") : (r.getDex() + " (" + r.getBDex() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rConDButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same decrement pattern for constitution.
          if (replacement.decrementCon()) {
            NewWarriorAdjustments r = replacement;
            rConField.setText((r.getConAdd() == 0) ? (r.getCon() + "") : (r.getCon() + " (" + r.getBCon() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rConUButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same increment pattern for constitution.
          if (replacement.incrementCon()) {
            NewWarriorAdjustments r = replacement;
            rConField.setText((r.getConAdd() == 0) ? (r.getCon() + "") : (r.getCon() + " (" + r.getBCon() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rIntDButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same decrement pattern for intelligence.
          if (replacement.decrementInt()) {
            NewWarriorAdjustments r = replacement;
            rIntField.setText((r.getIntAdd() == 0) ? (r.getInt() + "") : (r.getInt() + " (" + r.getBInt() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rIntUButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same increment pattern for intelligence.
          if (replacement.incrementInt()) {
            NewWarriorAdjustments r = replacement;
            rIntField.setText((r.getIntAdd() == 0) ? (r.getInt() + "") : (r.getInt() + " (" + r.getBInt() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rPreDButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same decrement pattern for presence.
          if (replacement.decrementPre()) {
            NewWarriorAdjustments r = replacement;
            rPreField.setText((r.getPreAdd() == 0) ? (r.getPre() + "") : (r.getPre() + " (" + r.getBPre() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rPreUButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same increment pattern for presence.
          if (replacement.incrementPre()) {
            NewWarriorAdjustments r = replacement;
            rPreField.setText((r.getPreAdd() == 0) ? (r.getPre() + "") : (r.getPre() + " (" + r.getBPre() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rSizDButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same decrement pattern for size.
          if (replacement.decrementSiz()) {
            NewWarriorAdjustments r = replacement;
            rSizField.setText((r.getSizAdd() == 0) ? (r.getSiz() + "") : (r.getSiz() + " (" + r.getBSiz() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      rSizUButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same increment pattern for size.
          if (replacement.incrementSiz()) {
            NewWarriorAdjustments r = replacement;
            rSizField.setText((r.getSizAdd() == 0) ? (r.getSiz() + "") : (r.getSiz() + " (" + r.getBSiz() + ")"));
            replacementUpdatedEvent();
          }
        }
      });

      // Race and gender go straight into replacement. These listeners are never detached, so the
      // setSelectedItem calls in attachReplacementPane pass through them and store the values just
      // read from replacement.
      rRaceBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          replacement.setRace((RaceEnum) rRaceBox.getSelectedItem());
        } 
      });

      rGenderBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          replacement.setGender((GenderEnum) rGenderBox.getSelectedItem());
        } 
      });


      // Name edits update replacement and then recompute points and Save state. setText in
      // attachReplacementPane fires a removal before the insertion, so setName briefly receives an
      // empty string before the full name.
      rNameField.getDocument().addDocumentListener(new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
          replacement.setName(rNameField.getText());
          replacementUpdatedEvent();
        }
        public void removeUpdate(DocumentEvent e) {
          replacement.setName(rNameField.getText());
          replacementUpdatedEvent();
        }
        public void changedUpdate(DocumentEvent e) {}
      });

      rResetButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Reset restores replacement and redraws the whole pane from it.
          replacementResetEvent();
        }
      });

      rSaveButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Copies the replacement into w, then refresh redraws every tab from the updated
          // warrior, including attachReplacement, which rebuilds the tab or disables it according
          // to isDeadOrRetired. The parent is asked to reload client data last.
          w.setFromWarriorReplacement(replacement);
          refresh();
          parentGui.refreshClientDataEvent(); 
        }
      });

    }      // End New Warrior Replacement Tab

    {
//
// Challenges tab
//

      /* Challenge/Refusal Ranking Panel */
      
      RelativeLayout wChallengePanelLayout = new RelativeLayout();
      // The Challenges/Refusals panel splits into the source tabs on the left and the six slots
      // with the detail table on the right.
      wChallengePanel = new JPanel(wChallengePanelLayout);
      TitledBorder wChallengeTitledBorder = BorderFactory.createTitledBorder(
                                               BorderFactory.createEtchedBorder(), 
                                               "Challenges/Refusals");
      wChallengePanel.setBorder( wChallengeTitledBorder );
      wChallengesPane.add(wChallengePanel, BorderLayout.CENTER);

      /* Ranking and Roster Tabs */
      
      wRankingRosterPane = new JTabbedPane();
      Border wRankingRosterEmptyBorder = BorderFactory.createEmptyBorder(5, 6, 3, 3);
      wRankingRosterPane.setBorder(wRankingRosterEmptyBorder);
      wRankingRosterPane.setFont(ClientGui.f1b);
      wChallengePanel.add(wRankingRosterPane, "RankingRoster");

      /* Ranking Tab */
      
      JPanel wRankingPanel = new JPanel(new BorderLayout());
      // Tab titles come from the constants that the select buttons compare against.
      wRankingRosterPane.add(RANKING_TAB_NAME, wRankingPanel);
      wRankingList = new JList();
      wRankingList.setCellRenderer(new DescriptorListCellRenderer(this));
      wRankingList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // A fixed cell height of 20 lets the JList skip measuring every cell through the renderer.
      wRankingList.setFixedCellHeight(20);
      JScrollPane wRankingScroll = new JScrollPane(wRankingList);
      wRankingPanel.add(wRankingScroll, BorderLayout.CENTER);
      wRankingList.setFont(ClientGui.f1p);

      /* Blood Challenges */
      
      JPanel bloodChallengePanel = new JPanel(new BorderLayout());
      wRankingRosterPane.add(BLOOD_CHALLENGE_TAB_NAME, bloodChallengePanel);
      bloodChallengeList = new JList();
      bloodChallengeList.setCellRenderer(new BCDescriptorListCellRenderer(this));
      bloodChallengeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      bloodChallengeList.setFixedCellHeight(20);
      JScrollPane bloodChallengeScroll = new JScrollPane(bloodChallengeList);
      bloodChallengePanel.add(bloodChallengeScroll, BorderLayout.CENTER);
      bloodChallengeList.setFont(ClientGui.f1p);

      /* Warrior Roster Tab */
      
      JPanel wRosterPanel = new JPanel(new BorderLayout());
      wRankingRosterPane.add(ARENA_TAB_NAME, wRosterPanel);
      wRosterTree = new JTree();
      JScrollPane wRosterScroll = new JScrollPane(wRosterTree);
      wRosterPanel.add(wRosterScroll, BorderLayout.CENTER);
      // The Ranking tab starts selected, the one attachChallenge repaints at index 0.
      wRankingRosterPane.setSelectedIndex(0);
      wRosterTree.setFont(ClientGui.f1p);

      /* Select Challenge/Refusal Panel */

      BorderLayout wChallengeSelectLayout = new BorderLayout();
      JPanel wChallengeSelect = new JPanel(wChallengeSelectLayout);
      Border wChallengeSelectEmptyBorder = BorderFactory.createEmptyBorder(15, 10, 8, 5);
      wChallengeSelect.setBorder(wChallengeSelectEmptyBorder);
      wChallengePanel.add(wChallengeSelect, "ChallengeSelect");

      /* Constraints on Challenge Panel */
      
      wChallengePanelLayout.addConstraint("RankingRoster", AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP,0));
      wChallengePanelLayout.addConstraint("RankingRoster", AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT,0));
      // RankingRoster spans the full height and its right edge is placed at 0.45 of the
      // container's horizontal axis; ChallengeSelect starts at that edge and runs to the right
      // border. In a panel 800 pixels wide the split falls near 360.
      wChallengePanelLayout.addConstraint("RankingRoster", AttributeType.RIGHT, new AxisConstraint("_container",AttributeAxis.HORIZONTAL,0.45));
      wChallengePanelLayout.addConstraint("RankingRoster", AttributeType.BOTTOM, new AttributeConstraint("_container", AttributeType.BOTTOM,0));

      wChallengePanelLayout.addConstraint("ChallengeSelect", AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP,0));
      wChallengePanelLayout.addConstraint("ChallengeSelect", AttributeType.RIGHT, new AttributeConstraint("_container", AttributeType.RIGHT,0));
      wChallengePanelLayout.addConstraint("ChallengeSelect", AttributeType.BOTTOM, new AttributeConstraint("_container", AttributeType.BOTTOM,0));
      wChallengePanelLayout.addConstraint("ChallengeSelect", AttributeType.LEFT, new AttributeConstraint("RankingRoster", AttributeType.RIGHT,0));

      /* Challenge/Refusal Layouts */
      
      RelativeLayout wSelectChallenge1Layout = new RelativeLayout();
      // Each slot gets its own RelativeLayout, so the names "Label", "Field", "Select" and "Clear"
      // can repeat from panel to panel.
      RelativeLayout wSelectChallenge2Layout = new RelativeLayout();
      RelativeLayout wSelectChallenge3Layout = new RelativeLayout();
      RelativeLayout wSelectDetailLayout = new RelativeLayout();
      RelativeLayout wSelectRefusal1Layout = new RelativeLayout();
      RelativeLayout wSelectRefusal2Layout = new RelativeLayout();
      RelativeLayout wSelectRefusal3Layout = new RelativeLayout();
      JPanel wSelectChallengeP1 = new JPanel(wSelectChallenge1Layout);
      JPanel wSelectChallengeP2 = new JPanel(wSelectChallenge2Layout);
      JPanel wSelectChallengeP3 = new JPanel(wSelectChallenge3Layout);
      JPanel wSelectDetail = new JPanel(wSelectDetailLayout);
      JPanel wSelectRefusalP1 = new JPanel(wSelectRefusal1Layout);
      JPanel wSelectRefusalP2 = new JPanel(wSelectRefusal2Layout);
      JPanel wSelectRefusalP3 = new JPanel(wSelectRefusal3Layout);
      // GridLayout(3, 0) gives three rows, so the challenge slots stack above the detail table and
      // the refusal slots below it.
      JPanel wSelectChallengeTop = new JPanel(new GridLayout(3, 0));
      JPanel wSelectChallengeBottom = new JPanel(new GridLayout(3, 0));
      wSelectChallengeTop.add(wSelectChallengeP1);
      wSelectChallengeTop.add(wSelectChallengeP2);
      wSelectChallengeTop.add(wSelectChallengeP3);
      wSelectChallengeBottom.add(wSelectRefusalP1);
      wSelectChallengeBottom.add(wSelectRefusalP2);
      wSelectChallengeBottom.add(wSelectRefusalP3);
      wChallengeSelect.add(wSelectChallengeTop, BorderLayout.NORTH);
      wChallengeSelect.add(wSelectDetail, BorderLayout.CENTER);
      wChallengeSelect.add(wSelectChallengeBottom, BorderLayout.SOUTH);
      JLabel wSelectChallenge1Label = new JLabel("Challenge 1");
      JLabel wSelectChallenge2Label = new JLabel("Challenge 2");
      JLabel wSelectChallenge3Label = new JLabel("Challenge 3");
      JLabel wSelectRefusal1Label = new JLabel("Refusal 1");
      JLabel wSelectRefusal2Label = new JLabel("Refusal 2");
      JLabel wSelectRefusal3Label = new JLabel("Refusal 3");
      wSelectChallenge1Label.setHorizontalAlignment(JLabel.CENTER);
      wSelectChallenge2Label.setHorizontalAlignment(JLabel.CENTER);
      wSelectChallenge3Label.setHorizontalAlignment(JLabel.CENTER);
      wSelectRefusal1Label.setHorizontalAlignment(JLabel.CENTER);
      wSelectRefusal2Label.setHorizontalAlignment(JLabel.CENTER);
      wSelectRefusal3Label.setHorizontalAlignment(JLabel.CENTER);
      wSelectChallenge1Field = new BPIconLabel();
      wSelectChallenge2Field = new BPIconLabel();
      wSelectChallenge3Field = new BPIconLabel();
      wSelectChallenge1Field.setFont(ClientGui.f1p);
      wSelectChallenge2Field.setFont(ClientGui.f1p);
      wSelectChallenge3Field.setFont(ClientGui.f1p);
      wSelectRefusal1Field = new BPIconLabel();
      wSelectRefusal2Field = new BPIconLabel();
      wSelectRefusal3Field = new BPIconLabel();
      wSelectRefusal1Field.setFont(ClientGui.f1p);
      wSelectRefusal2Field.setFont(ClientGui.f1p);
      wSelectRefusal3Field.setFont(ClientGui.f1p);
      Border wChallengeSelectButtonBorder = BorderFactory.createCompoundBorder(
                                       BorderFactory.createEtchedBorder(),
                                       BorderFactory.createEmptyBorder(2, 3, 2, 3));
      // The arrow buttons copy the current source selection into their slot; the clear buttons
      // created below empty it.
      wSelectChallenge1B = new JButton(MainGui.RIGHT_ARROW_ICON);
      wSelectChallenge2B = new JButton(MainGui.RIGHT_ARROW_ICON);
      wSelectChallenge3B = new JButton(MainGui.RIGHT_ARROW_ICON);
      wSelectChallenge1B.setBorder(wChallengeSelectButtonBorder);
      wSelectChallenge2B.setBorder(wChallengeSelectButtonBorder);
      wSelectChallenge3B.setBorder(wChallengeSelectButtonBorder);
      wSelectChallenge1B.setHorizontalAlignment(JLabel.CENTER);
      wSelectChallenge2B.setHorizontalAlignment(JLabel.CENTER);
      wSelectChallenge3B.setHorizontalAlignment(JLabel.CENTER);
      // Ten rows by three columns, of which only rows 0 to CHALLENGE_DETAIL_ROWS - 1, that is 0 to
      // 7, and columns 1 and 2 are ever written. Column 0 is squeezed to 1 pixel, and the table is
      // disabled so it cannot be edited or selected.
      wSelectDetailText = new JTable(10, 3);
      wSelectDetailText.setBorder(BorderFactory.createLoweredBevelBorder());
      wSelectDetailText.getColumnModel().getColumn(0).setMaxWidth(1);
      wSelectDetailText.getColumnModel().getColumn(1).setMaxWidth(155);
      wSelectDetailText.setRowMargin(2);
      wSelectDetailText.setShowGrid(false);
      wSelectDetailText.setCellSelectionEnabled(false);
      wSelectDetailText.setEnabled(false);
      wSelectDetailText.setFont(ClientGui.f1p);
      wSelectRefusal1B = new JButton(MainGui.RIGHT_ARROW_ICON);
      wSelectRefusal2B = new JButton(MainGui.RIGHT_ARROW_ICON);
      wSelectRefusal3B = new JButton(MainGui.RIGHT_ARROW_ICON);
      wSelectRefusal1B.setBorder(wChallengeSelectButtonBorder);
      wSelectRefusal2B.setBorder(wChallengeSelectButtonBorder);
      wSelectRefusal3B.setBorder(wChallengeSelectButtonBorder);
      wSelectRefusal1B.setHorizontalAlignment(JLabel.CENTER);
      wSelectRefusal2B.setHorizontalAlignment(JLabel.CENTER);
      wSelectRefusal3B.setHorizontalAlignment(JLabel.CENTER);

      wClearChallenge1B = new JButton(MainGui.CLEAR_SELECTION_ICON);
      wClearChallenge2B = new JButton(MainGui.CLEAR_SELECTION_ICON);
      wClearChallenge3B = new JButton(MainGui.CLEAR_SELECTION_ICON);
      wClearRefusal1B = new JButton(MainGui.CLEAR_SELECTION_ICON);
      wClearRefusal2B = new JButton(MainGui.CLEAR_SELECTION_ICON);
      wClearRefusal3B = new JButton(MainGui.CLEAR_SELECTION_ICON);

      wSelectChallengeP1.add(wSelectChallenge1Label, "Label");
      wSelectChallengeP1.add(wSelectChallenge1Field, "Field");
      wSelectChallengeP1.add(wSelectChallenge1B, "Select");
      wSelectChallengeP1.add(wClearChallenge1B, "Clear");
      // For each slot: the label sits 12 pixels from the top, centered over the field. The Select
      // arrow sits at the left below the label. The field runs from 3 pixels right of Select to
      // 0.91 of the panel width, and Clear from 5 pixels right of the field to the right edge.
      // Field and Clear take their bottom from Select, so the row height follows the button.
      wSelectChallenge1Layout.addConstraint("Label", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 12));
      wSelectChallenge1Layout.addConstraint("Label", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectChallenge1Layout.addConstraint("Label", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("Field", AttributeAxis.HORIZONTAL, 0.5));
      wSelectChallenge1Layout.addConstraint("Select", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge1Layout.addConstraint("Select", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectChallenge1Layout.addConstraint("Field", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge1Layout.addConstraint("Field", AttributeType.LEFT, 
         new AttributeConstraint("Select", AttributeType.RIGHT, 3));
      wSelectChallenge1Layout.addConstraint("Field", AttributeType.RIGHT, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, 0.91));
      wSelectChallenge1Layout.addConstraint("Field", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));
      wSelectChallenge1Layout.addConstraint("Clear", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge1Layout.addConstraint("Clear", AttributeType.LEFT, 
         new AttributeConstraint("Field", AttributeType.RIGHT, 5));
      wSelectChallenge1Layout.addConstraint("Clear", AttributeType.RIGHT, 
         new AttributeConstraint("_container", AttributeType.RIGHT, 0));
      wSelectChallenge1Layout.addConstraint("Clear", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));

      wSelectChallengeP2.add(wSelectChallenge2Label, "Label");
      wSelectChallengeP2.add(wSelectChallenge2Field, "Field");
      wSelectChallengeP2.add(wSelectChallenge2B, "Select");
      wSelectChallengeP2.add(wClearChallenge2B, "Clear");
      // Same arrangement as slot 1, except the label starts 15 pixels down instead of 12.
      wSelectChallenge2Layout.addConstraint("Label", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 15));
      wSelectChallenge2Layout.addConstraint("Label", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectChallenge2Layout.addConstraint("Label", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("Field", AttributeAxis.HORIZONTAL, 0.5));
      wSelectChallenge2Layout.addConstraint("Select", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge2Layout.addConstraint("Select", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectChallenge2Layout.addConstraint("Field", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge2Layout.addConstraint("Field", AttributeType.LEFT, 
         new AttributeConstraint("Select", AttributeType.RIGHT, 3));
      wSelectChallenge2Layout.addConstraint("Field", AttributeType.RIGHT, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, 0.91));
      wSelectChallenge2Layout.addConstraint("Field", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));
      wSelectChallenge2Layout.addConstraint("Clear", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge2Layout.addConstraint("Clear", AttributeType.LEFT, 
         new AttributeConstraint("Field", AttributeType.RIGHT, 5));
      wSelectChallenge2Layout.addConstraint("Clear", AttributeType.RIGHT, 
         new AttributeConstraint("_container", AttributeType.RIGHT, 0));
      wSelectChallenge2Layout.addConstraint("Clear", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));

      wSelectChallengeP3.add(wSelectChallenge3Label, "Label");
      wSelectChallengeP3.add(wSelectChallenge3Field, "Field");
      wSelectChallengeP3.add(wSelectChallenge3B, "Select");
      wSelectChallengeP3.add(wClearChallenge3B, "Clear");
      // Same arrangement again for challenge slot 3.
      wSelectChallenge3Layout.addConstraint("Label", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 15));
      wSelectChallenge3Layout.addConstraint("Label", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectChallenge3Layout.addConstraint("Label", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("Field", AttributeAxis.HORIZONTAL, 0.5));
      wSelectChallenge3Layout.addConstraint("Select", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge3Layout.addConstraint("Select", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectChallenge3Layout.addConstraint("Field", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge3Layout.addConstraint("Field", AttributeType.LEFT, 
         new AttributeConstraint("Select", AttributeType.RIGHT, 3));
      wSelectChallenge3Layout.addConstraint("Field", AttributeType.RIGHT, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, 0.91));
      wSelectChallenge3Layout.addConstraint("Field", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));
      wSelectChallenge3Layout.addConstraint("Clear", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectChallenge3Layout.addConstraint("Clear", AttributeType.LEFT, 
         new AttributeConstraint("Field", AttributeType.RIGHT, 5));
      wSelectChallenge3Layout.addConstraint("Clear", AttributeType.RIGHT, 
         new AttributeConstraint("_container", AttributeType.RIGHT, 0));
      wSelectChallenge3Layout.addConstraint("Clear", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));

      wSelectDetail.add(wSelectDetailText, "Text");
      // The detail table is inset 25 pixels from the top, 10 from the left, 15 from the right and
      // 2 from the bottom; the negative offsets pull the right and bottom edges inward.
      wSelectDetailLayout.addConstraint("Text", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 25));
      wSelectDetailLayout.addConstraint("Text", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 10));
      wSelectDetailLayout.addConstraint("Text", AttributeType.RIGHT, 
         new AttributeConstraint("_container", AttributeType.RIGHT, -15));
      wSelectDetailLayout.addConstraint("Text", AttributeType.BOTTOM, 
         new AttributeConstraint("_container", AttributeType.BOTTOM, -2));

      wSelectRefusalP1.add(wSelectRefusal1Label, "Label");
      wSelectRefusalP1.add(wSelectRefusal1Field, "Field");
      wSelectRefusalP1.add(wSelectRefusal1B, "Select");
      wSelectRefusalP1.add(wClearRefusal1B, "Clear");
      // The refusal slots repeat the challenge slot layout, each with its label 15 pixels from the
      // top.
      wSelectRefusal1Layout.addConstraint("Label", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 15));
      wSelectRefusal1Layout.addConstraint("Label", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectRefusal1Layout.addConstraint("Label", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("Field", AttributeAxis.HORIZONTAL, 0.5));
      wSelectRefusal1Layout.addConstraint("Select", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal1Layout.addConstraint("Select", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectRefusal1Layout.addConstraint("Field", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal1Layout.addConstraint("Field", AttributeType.LEFT, 
         new AttributeConstraint("Select", AttributeType.RIGHT, 3));
      wSelectRefusal1Layout.addConstraint("Field", AttributeType.RIGHT, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, 0.91));
      wSelectRefusal1Layout.addConstraint("Field", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));
      wSelectRefusal1Layout.addConstraint("Clear", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal1Layout.addConstraint("Clear", AttributeType.LEFT, 
         new AttributeConstraint("Field", AttributeType.RIGHT, 5));
      wSelectRefusal1Layout.addConstraint("Clear", AttributeType.RIGHT, 
         new AttributeConstraint("_container", AttributeType.RIGHT, 0));
      wSelectRefusal1Layout.addConstraint("Clear", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));

      wSelectRefusalP2.add(wSelectRefusal2Label, "Label");
      wSelectRefusalP2.add(wSelectRefusal2Field, "Field");
      wSelectRefusalP2.add(wSelectRefusal2B, "Select");
      wSelectRefusalP2.add(wClearRefusal2B, "Clear");
      wSelectRefusal2Layout.addConstraint("Label", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 15));
      wSelectRefusal2Layout.addConstraint("Label", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectRefusal2Layout.addConstraint("Label", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("Field", AttributeAxis.HORIZONTAL, 0.5));
      wSelectRefusal2Layout.addConstraint("Select", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal2Layout.addConstraint("Select", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectRefusal2Layout.addConstraint("Field", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal2Layout.addConstraint("Field", AttributeType.LEFT, 
         new AttributeConstraint("Select", AttributeType.RIGHT, 3));
      wSelectRefusal2Layout.addConstraint("Field", AttributeType.RIGHT, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, 0.91));
      wSelectRefusal2Layout.addConstraint("Field", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));
      wSelectRefusal2Layout.addConstraint("Clear", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal2Layout.addConstraint("Clear", AttributeType.LEFT, 
         new AttributeConstraint("Field", AttributeType.RIGHT, 5));
      wSelectRefusal2Layout.addConstraint("Clear", AttributeType.RIGHT, 
         new AttributeConstraint("_container", AttributeType.RIGHT, 0));
      wSelectRefusal2Layout.addConstraint("Clear", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));

      wSelectRefusalP3.add(wSelectRefusal3Label, "Label");
      wSelectRefusalP3.add(wSelectRefusal3Field, "Field");
      wSelectRefusalP3.add(wSelectRefusal3B, "Select");
      wSelectRefusalP3.add(wClearRefusal3B, "Clear");
      wSelectRefusal3Layout.addConstraint("Label", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 15));
      wSelectRefusal3Layout.addConstraint("Label", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectRefusal3Layout.addConstraint("Label", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("Field", AttributeAxis.HORIZONTAL, 0.5));
      wSelectRefusal3Layout.addConstraint("Select", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal3Layout.addConstraint("Select", AttributeType.LEFT, 
         new AttributeConstraint("_container", AttributeType.LEFT, 0));
      wSelectRefusal3Layout.addConstraint("Field", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal3Layout.addConstraint("Field", AttributeType.LEFT, 
         new AttributeConstraint("Select", AttributeType.RIGHT, 3));
      wSelectRefusal3Layout.addConstraint("Field", AttributeType.RIGHT, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, 0.91));
      wSelectRefusal3Layout.addConstraint("Field", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));
      wSelectRefusal3Layout.addConstraint("Clear", AttributeType.TOP, 
         new AttributeConstraint("Label", AttributeType.BOTTOM, 3));
      wSelectRefusal3Layout.addConstraint("Clear", AttributeType.LEFT, 
         new AttributeConstraint("Field", AttributeType.RIGHT, 5));
      wSelectRefusal3Layout.addConstraint("Clear", AttributeType.RIGHT, 
         new AttributeConstraint("_container", AttributeType.RIGHT, 0));
      wSelectRefusal3Layout.addConstraint("Clear", AttributeType.BOTTOM, 
         new AttributeConstraint("Select", AttributeType.BOTTOM, 0));

      /* List Selection Listener for Ranking List */
      
      wRankingList.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          // Events with getValueIsAdjusting set are skipped, so the detail table fills once per
          // settled selection instead of once per intermediate step.
          if (e.getValueIsAdjusting()) return;
          JList theList = (JList) e.getSource();
          if (wRankingList.isSelectionEmpty()) {
             // An empty selection blanks the name and value columns of all eight detail rows.
             for (int i = 0; i < CHALLENGE_DETAIL_ROWS; i++) {
                wSelectDetailText.setValueAt("", i, 1);
                wSelectDetailText.setValueAt("", i, 2);
             }
          } else {
            DescriptorDisplayAdapter dda = (DescriptorDisplayAdapter) wRankingList.getSelectedValue();
            if (dda != null) {
              // Rows past the detail size are blanked so a shorter entry leaves no text from the
              // previous one: a 3-pair detail fills rows 0 to 2 and clears rows 3 to 7. Pairs past
              // the eighth are not shown.
              Vector detail = dda.getDetail();
              for (int i = 0; i < CHALLENGE_DETAIL_ROWS; i++) {
                if (i < detail.size()) {
                  wSelectDetailText.setValueAt(((DescriptorDisplayAdapter.NVPair)detail.get(i)).name, i, 1);
                  wSelectDetailText.setValueAt(((DescriptorDisplayAdapter.NVPair)detail.get(i)).value, i, 2);
                } else {
                  wSelectDetailText.setValueAt("", i, 1);
                  wSelectDetailText.setValueAt("", i, 2);
                }
              }
            }
          }
        }
      });

      /* Tree Selection Listener for the Arena Roster Tree */
      
      wRosterTree.addTreeSelectionListener(new TreeSelectionListener() {
        public void valueChanged(TreeSelectionEvent e) {
          // Null when no node is selected; the table is then blanked and the method returns.
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)wRosterTree.getLastSelectedPathComponent();
          if (node == null) {
             for (int i = 0; i < CHALLENGE_DETAIL_ROWS; i++) {
                wSelectDetailText.setValueAt("", i, 1);
                wSelectDetailText.setValueAt("", i, 2);
             }
             return;
          }
          // Every node that createDDATree builds holds a DescriptorDisplayAdapter as its user
          // object, so this cast holds at every level from the arena root down to the warriors.
          DescriptorDisplayAdapter dda = (DescriptorDisplayAdapter) node.getUserObject();
          if (dda != null) {
            Vector detail = dda.getDetail();
            for (int i = 0; i < CHALLENGE_DETAIL_ROWS; i++) {
              if (i < detail.size()) {
                wSelectDetailText.setValueAt(((DescriptorDisplayAdapter.NVPair)detail.get(i)).name, i, 1);
                wSelectDetailText.setValueAt(((DescriptorDisplayAdapter.NVPair)detail.get(i)).value, i, 2);
              } else {
                wSelectDetailText.setValueAt("", i, 1);
                wSelectDetailText.setValueAt("", i, 2);
              }
            }
          }
        }
      });

      /* List Selection Listener for Blood Challenge List */
      
      bloodChallengeList.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          // Same handling as the ranking list, applied to the blood challenge list.
          if (e.getValueIsAdjusting()) return;
          JList theList = (JList) e.getSource();
          if (bloodChallengeList.isSelectionEmpty()) {
             for (int i = 0; i < CHALLENGE_DETAIL_ROWS; i++) {
                wSelectDetailText.setValueAt("", i, 1);
                wSelectDetailText.setValueAt("", i, 2);
             }
          } else {
            DescriptorDisplayAdapter dda = (DescriptorDisplayAdapter) bloodChallengeList.getSelectedValue();
            if (dda != null) {
              Vector detail = dda.getDetail();
              for (int i = 0; i < CHALLENGE_DETAIL_ROWS; i++) {
                if (i < detail.size()) {
                  wSelectDetailText.setValueAt(((DescriptorDisplayAdapter.NVPair)detail.get(i)).name, i, 1);
                  wSelectDetailText.setValueAt(((DescriptorDisplayAdapter.NVPair)detail.get(i)).value, i, 2);
                } else {
                  wSelectDetailText.setValueAt("", i, 1);
                  wSelectDetailText.setValueAt("", i, 2);
                }
              }
            }
          }
        }
      });

      /* Action Listeners for Challenge/Refusal Buttons */
      
      wSelectChallenge1B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DescriptorDisplayAdapter dda = null;
          // Reads from the source that matches the visible tab's title. With nothing selected
          // there, dda stays null and the click does nothing.
          String tabName = wRankingRosterPane.getTitleAt(wRankingRosterPane.getSelectedIndex());
          if (tabName.equals(RANKING_TAB_NAME)) {
            if (!wRankingList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) wRankingList.getSelectedValue();
            }
          } else if (tabName.equals(BLOOD_CHALLENGE_TAB_NAME)) {
            if (!bloodChallengeList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) bloodChallengeList.getSelectedValue();
            }
          } else if (tabName.equals(ARENA_TAB_NAME)) {
            if (!wRosterTree.isSelectionEmpty()) {
              DefaultMutableTreeNode n = (DefaultMutableTreeNode)wRosterTree.getLastSelectedPathComponent(); 
              dda = (DescriptorDisplayAdapter) n.getUserObject();
            }
          }
          if (dda != null) {
            Descriptor d = dda.getDescriptor();
            // Only challengeable targets are stored. This matters most on the Arena tab, whose
            // tree skips the createDDAList filter, and for this warrior's own row, which the lists
            // keep whether or not it is challengeable.
            if (dda.isChallengable()) {
              // Slot 0 receives the identifier made from the descriptor; the parent is notified,
              // and the slot is redrawn from the adapter, turning blood red when the descriptor is
              // one of the team's blood challenges.
              w.getChallenges().setChallenge(0, d.createDescriptorIdentifier());
              parentGui.playerDataChangedEvent(2);
              setChallengeFieldContents(wSelectChallenge1Field, dda);
            }
          }
        }
      });
      wSelectChallenge2B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DescriptorDisplayAdapter dda = null;
          // Same lookup and check as Challenge 1, writing into challenge slot 1.
          String tabName = wRankingRosterPane.getTitleAt(wRankingRosterPane.getSelectedIndex());
          if (tabName.equals(RANKING_TAB_NAME)) {
            if (!wRankingList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) wRankingList.getSelectedValue();
            }
          } else if (tabName.equals(BLOOD_CHALLENGE_TAB_NAME)) {
            if (!bloodChallengeList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) bloodChallengeList.getSelectedValue();
            }
          } else if (tabName.equals(ARENA_TAB_NAME)) {
            if (!wRosterTree.isSelectionEmpty()) {
              DefaultMutableTreeNode n = (DefaultMutableTreeNode)wRosterTree.getLastSelectedPathComponent(); 
              dda = (DescriptorDisplayAdapter) n.getUserObject();
            }
          }
          if (dda != null) {
            Descriptor d = dda.getDescriptor();
            if (dda.isChallengable()) {
              w.getChallenges().setChallenge(1, d.createDescriptorIdentifier());
              parentGui.playerDataChangedEvent(2);
              setChallengeFieldContents(wSelectChallenge2Field, dda);
            }
          }
        }
      });
      wSelectChallenge3B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DescriptorDisplayAdapter dda = null;
          // Same lookup and check as Challenge 1, writing into challenge slot 2.
          String tabName = wRankingRosterPane.getTitleAt(wRankingRosterPane.getSelectedIndex());
          if (tabName.equals(RANKING_TAB_NAME)) {
            if (!wRankingList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) wRankingList.getSelectedValue();
            }
          } else if (tabName.equals(BLOOD_CHALLENGE_TAB_NAME)) {
            if (!bloodChallengeList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) bloodChallengeList.getSelectedValue();
            }
          } else if (tabName.equals(ARENA_TAB_NAME)) {
            if (!wRosterTree.isSelectionEmpty()) {
              DefaultMutableTreeNode n = (DefaultMutableTreeNode)wRosterTree.getLastSelectedPathComponent(); 
              dda = (DescriptorDisplayAdapter) n.getUserObject();
            }
          }
          if (dda != null) {
            Descriptor d = dda.getDescriptor();
            if (dda.isChallengable()) {
              w.getChallenges().setChallenge(2, d.createDescriptorIdentifier());
              parentGui.playerDataChangedEvent(2);
              setChallengeFieldContents(wSelectChallenge3Field, dda);
            }
          }
        }
      });
      wSelectRefusal1B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DescriptorDisplayAdapter dda = null;
          // Refusals use the same source lookup and challengeable check as challenges but write
          // into the refusal slots of w, here slot 0.
          String tabName = wRankingRosterPane.getTitleAt(wRankingRosterPane.getSelectedIndex());
          if (tabName.equals(RANKING_TAB_NAME)) {
            if (!wRankingList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) wRankingList.getSelectedValue();
            }
          } else if (tabName.equals(BLOOD_CHALLENGE_TAB_NAME)) {
            if (!bloodChallengeList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) bloodChallengeList.getSelectedValue();
            }
          } else if (tabName.equals(ARENA_TAB_NAME)) {
            if (!wRosterTree.isSelectionEmpty()) {
              DefaultMutableTreeNode n = (DefaultMutableTreeNode)wRosterTree.getLastSelectedPathComponent(); 
              dda = (DescriptorDisplayAdapter) n.getUserObject();
            }
          }
          if (dda != null) {
            Descriptor d = dda.getDescriptor();
            if (dda.isChallengable()) {
              w.getRefusals().setRefusal(0, d.createDescriptorIdentifier());
              parentGui.playerDataChangedEvent(2);
              setChallengeFieldContents(wSelectRefusal1Field, dda);
            }
          }
        }
      });
      wSelectRefusal2B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DescriptorDisplayAdapter dda = null;
          // Same as Refusal 1, writing into refusal slot 1.
          String tabName = wRankingRosterPane.getTitleAt(wRankingRosterPane.getSelectedIndex());
          if (tabName.equals(RANKING_TAB_NAME)) {
            if (!wRankingList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) wRankingList.getSelectedValue();
            }
          } else if (tabName.equals(BLOOD_CHALLENGE_TAB_NAME)) {
            if (!bloodChallengeList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) bloodChallengeList.getSelectedValue();
            }
          } else if (tabName.equals(ARENA_TAB_NAME)) {
            if (!wRosterTree.isSelectionEmpty()) {
              DefaultMutableTreeNode n = (DefaultMutableTreeNode)wRosterTree.getLastSelectedPathComponent(); 
              dda = (DescriptorDisplayAdapter) n.getUserObject();
            }
          }
          if (dda != null) {
            Descriptor d = dda.getDescriptor();
            if (dda.isChallengable()) {
              w.getRefusals().setRefusal(1, d.createDescriptorIdentifier());
              parentGui.playerDataChangedEvent(2);
              setChallengeFieldContents(wSelectRefusal2Field, dda);
            }
          }
        }
      });
      wSelectRefusal3B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DescriptorDisplayAdapter dda = null;
          // Same as Refusal 1, writing into refusal slot 2.
          String tabName = wRankingRosterPane.getTitleAt(wRankingRosterPane.getSelectedIndex());
          if (tabName.equals(RANKING_TAB_NAME)) {
            if (!wRankingList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) wRankingList.getSelectedValue();
            }
          } else if (tabName.equals(BLOOD_CHALLENGE_TAB_NAME)) {
            if (!bloodChallengeList.isSelectionEmpty()) {
              dda = (DescriptorDisplayAdapter) bloodChallengeList.getSelectedValue();
            }
          } else if (tabName.equals(ARENA_TAB_NAME)) {
            if (!wRosterTree.isSelectionEmpty()) {
              DefaultMutableTreeNode n = (DefaultMutableTreeNode)wRosterTree.getLastSelectedPathComponent(); 
              dda = (DescriptorDisplayAdapter) n.getUserObject();
            }
          }
          if (dda != null) {
            Descriptor d = dda.getDescriptor();
            if (dda.isChallengable()) {
              w.getRefusals().setRefusal(2, d.createDescriptorIdentifier());
              parentGui.playerDataChangedEvent(2);
              setChallengeFieldContents(wSelectRefusal3Field, dda);
            }
          }
        }
      });

      /* Action Listeners for Clear Challenge/Refusal Buttons */
      
      wClearChallenge1B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Clearing stores DescriptorIdentifier.NONE in challenge slot 0, reports the edit, and
          // shows DescriptorDisplayAdapter.NONE in the slot; the other clear buttons do the same
          // for their own slot.
          w.getChallenges().setChallenge(0, DescriptorIdentifier.NONE);
          parentGui.playerDataChangedEvent(2);
          setChallengeFieldContents(wSelectChallenge1Field, DescriptorDisplayAdapter.NONE);
        }
      });
      wClearChallenge2B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getChallenges().setChallenge(1, DescriptorIdentifier.NONE);
          parentGui.playerDataChangedEvent(2);
          setChallengeFieldContents(wSelectChallenge2Field, DescriptorDisplayAdapter.NONE);
        }
      });
      wClearChallenge3B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getChallenges().setChallenge(2, DescriptorIdentifier.NONE);
          parentGui.playerDataChangedEvent(2);
          setChallengeFieldContents(wSelectChallenge3Field, DescriptorDisplayAdapter.NONE);
        }
      });
      wClearRefusal1B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getRefusals().setRefusal(0, DescriptorIdentifier.NONE);
          parentGui.playerDataChangedEvent(2);
          setChallengeFieldContents(wSelectRefusal1Field, DescriptorDisplayAdapter.NONE);
        }
      });
      wClearRefusal2B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getRefusals().setRefusal(1, DescriptorIdentifier.NONE);
          parentGui.playerDataChangedEvent(2);
          setChallengeFieldContents(wSelectRefusal2Field, DescriptorDisplayAdapter.NONE);
        }
      });
      wClearRefusal3B.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          w.getRefusals().setRefusal(2, DescriptorIdentifier.NONE);
          parentGui.playerDataChangedEvent(2);
          setChallengeFieldContents(wSelectRefusal3Field, DescriptorDisplayAdapter.NONE);
        }
      });
    }
  }

// 
// Auxiliary GUI Methods
//

  /* Update all tabs for the current warrior */
  protected void attachAll() {
    // Runs in the order stats, fight options, challenges, fights, replacement. Fight options and
    // challenges both need clientData, and fights needs the file array.
    attachStats();
    attachFightOptions();
    attachChallenge();
    attachFights();
    attachReplacement();
  }

  /* Write all of the info about this warrior into the appropriate
   * fields in the Stats tab. */
  protected void attachStats() {
    // Writes into widgets whose listeners refresh has detached, so nothing here is reported as an
    // edit.
    String tempStr = "";
    
    /* Name and Record */

    wNameField.setText(w.getName()); 
    // With the HideWLK preference set the record field is blanked instead of showing
    // w.getRecordText().
    if (parentGui.getClientPreferences().getHideWLK()) { 
      wRecordField.setText("");
    } else {
      wRecordField.setText(w.getRecordText());
    }
    
    wRaceField.setText(w.getRace().toString());
    wGenderField.setText(w.getGender().toString());
    // Height and weight go through TextHelper for display; race and gender use their toString.
    wHeightField.setText(TextHelper.getHeightText(w.getHeight()));
    wWeightField.setText(TextHelper.getWeightText(w.getWeight()));

    /* Attributes */

    tempStr = (w.getStr() == w.getSStr()) ? (w.getStr() + "") : 
      (w.getStr() + " (" + w.getSStr() + ")");
    // A stat shows alone when it equals its getSStr() counterpart and otherwise as the stat with
    // that value in parentheses: getStr 13 with getSStr 15 shows "13 (15)". Each of the other five
    // stats follows the same rule.
    wStrField.setText(tempStr); 
    tempStr = (w.getDex() == w.getSDex()) ? (w.getDex() + "") : (w.getDex() + " (" + w.getSDex() + ")");
    wDexField.setText(tempStr); 
    tempStr = (w.getCon() == w.getSCon()) ? (w.getCon() + "") : (w.getCon() + " (" + w.getSCon() + ")");
    wConField.setText(tempStr); 
    tempStr = (w.getInt() == w.getSInt()) ? (w.getInt() + "") : (w.getInt() + " (" + w.getSInt() + ")");
    wIntField.setText(tempStr); 
    tempStr = (w.getPre() == w.getSPre()) ? (w.getPre() + "") : (w.getPre() + " (" + w.getSPre() + ")");
    wPreField.setText(tempStr); 
    tempStr = (w.getSiz() == w.getSSiz()) ? (w.getSiz() + "") : (w.getSiz() + " (" + w.getSSiz() + ")");
    wSizField.setText(tempStr); 

    // These calls would fire the equipment and train listeners, which refresh has detached, so
    // they only update the display.
    wArmorField.setSelectedItem(w.getArmor());
    wHelmField.setSelectedItem(w.getHelm());
    wPWeaponField.setSelectedItem(w.getPWeapon());
    wSWeaponField.setSelectedItem(w.getSWeapon());
    wBWeaponField.setSelectedItem(w.getBWeapon());
    wTrain1Field.setSelectedItem(w.getTrains().getTrain(0));
    wTrain2Field.setSelectedItem(w.getTrains().getTrain(1));
    wTrain3Field.setSelectedItem(w.getTrains().getTrain(2));


    /* Skills and Perms Listing */

    tempStr = "";
    // Walks every skill in SkillEnum iteration order and lists only those whose level isn't NONE,
    // one line each as the level, its value() in parentheses, then "in" and the skill name; a
    // skill at level value 3 gives "<level> (3) in <skill>". A warrior with no skills gets an
    // empty area.
    Skills skills = w.getSkillLevels();
    Iterator skillNameIterator = SkillEnum.iterator();
    while (skillNameIterator.hasNext()) {
      SkillEnum name = (SkillEnum) skillNameIterator.next();
      SkillLevelEnum level = skills.getSkillLevel(name); 
      if (level != SkillLevelEnum.NONE) {
        tempStr = tempStr + level + " (" + level.value() + ") in " + name + "\n";
      }
   }
    wSkillsTextArea.setText(tempStr);

    tempStr = "";
    // Same scheme for permanent injuries by hit location, skipping PermLevelEnum.NONE and naming
    // the location after "injury to the".
    Perms perms = w.getPermLevels();
    Iterator hitLocationIterator = HitLocationEnum.iterator();
    while (hitLocationIterator.hasNext()) {
      HitLocationEnum location = (HitLocationEnum) hitLocationIterator.next();
      PermLevelEnum permLevel = perms.getPermLevel(location); 
      if (permLevel != PermLevelEnum.NONE) {
        tempStr = tempStr + permLevel + " (" + permLevel.value() + ") injury to the " + location + "\n";
      }
   }
    wPermsTextArea.setText(tempStr);

    /* Strategies Listing */

    wStrategiesTable.removeEditor();
    // The removeEditor call just above discards any cell edit left open, so a pending value from
    // the previous warrior is not committed into the strategies loaded here.
    wStrategiesTableModel.setStrategies(w.getStrategies());

  }

  /* Write all of the info about potential Challenges or Refusals into the 
   * appropriate fields in the Challenges tab. */
  protected void attachChallenge() {

    /* Update the list of descriptors for potential Challenges and Refusals */

    setRankingData();
    
    /* Display Info for the 3 Challenges and 3 Refusals */

    Challenges challenges = w.getChallenges();
    // The three challenge and three refusal slots are read from w here and drawn after the blood
    // challenge list is rebuilt.
    Refusals refusals = w.getRefusals();
    
    /* Attach the list of Blood Challenges for this warrior's Team */
    
    attachBloodChallenges();
    
    /* Attach the current Challenges and Refusals to the gui */
    
    setChallengeFieldContents(wSelectChallenge1Field, challenges.getChallenge(0));
    // attachBloodChallenges has already rebuilt bloodChallengeDescriptors for the current team,
    // and setChallengeFieldContents reads it to color blood challenges; reversing these steps
    // would color slots by the previous warrior's team.
    setChallengeFieldContents(wSelectChallenge2Field, challenges.getChallenge(1));
    setChallengeFieldContents(wSelectChallenge3Field, challenges.getChallenge(2));
    setChallengeFieldContents(wSelectRefusal1Field, refusals.getRefusal(0));
    setChallengeFieldContents(wSelectRefusal2Field, refusals.getRefusal(1));
    setChallengeFieldContents(wSelectRefusal3Field, refusals.getRefusal(2));
    
    /* Repaint the ranking list or the roster tree depending on the
     * selected tab */

    if (wRankingRosterPane.getSelectedIndex() == 0) {
        // Index 0 is the Ranking tab and index 2 the Arena tab; the blood challenge list at index
        // 1 was just reloaded by setListData.
        wRankingList.repaint();
    }
    
    if (wRankingRosterPane.getSelectedIndex() == 2) {
        wRosterTree.repaint();
    }
  }
  
  /* Set the label and icon for the DescriptorIdentifier passed in.  The
   * only field we need to worry about is the label and icon.  */
  protected void setChallengeFieldContents(BPIconLabel field, DescriptorIdentifier target) {
     // Resolves the stored identifier against clientData and wraps the result in an adapter, so
     // every slot is drawn through the adapter overload below.
     DescriptorDisplayAdapter dda = new DescriptorDisplayAdapter(
       clientData.findDescriptor(target));
     setChallengeFieldContents(field, dda);
  }

  /* Set the label and icon for the DescriptorDisplayAdapter passed in.  The
   * only field we need to worry about is the label and icon.  */
  protected void setChallengeFieldContents(BPIconLabel field, DescriptorDisplayAdapter adapter) {
     field.setText(adapter.getDisplayString());
     field.setIcon(adapter.getIcon());
     // Black is set first because the same label is reused: without it, a slot that once showed a
     // blood challenge would stay red after an ordinary target replaced it.
     field.setForeground(Color.BLACK);
     // Set the foreground color if this is a blood challenge or refusal.
     if (bloodChallengeDescriptors != null) {
        // Reference comparison with each of the team's blood challenge descriptors; any match
        // turns the text BLOOD_RED.
        for (int i = 0; i < bloodChallengeDescriptors.size(); i++) {
           if (bloodChallengeDescriptors.get(i) == adapter.getDescriptor()) {
              field.setForeground(BLOOD_RED);
           }
        }
     }
  }
  
  /* Attach the Blood Challenges list for this warrior's Team */
  protected void attachBloodChallenges() {

     // Rebuilt from scratch on each call so descriptors from a previously shown team don't linger.
     bloodChallengeDescriptors = new Vector();
     BloodChallenges bloodChallenges = t.getBloodChallenges();
     Iterator bloodChallengesIterator = bloodChallenges.iterator();
     while (bloodChallengesIterator.hasNext()) {
        BloodChallenge bloodChallenge = (BloodChallenge) bloodChallengesIterator.next();
        // Blood challenges that clientData cannot resolve come back as NullDescriptor.NONE and are
        // left out.
        Descriptor bloodChallengeDescriptor = clientData.findDescriptor(bloodChallenge);
        if (bloodChallengeDescriptor != NullDescriptor.NONE) {
           bloodChallengeDescriptors.add(bloodChallengeDescriptor);
        }
     }
     // createDDAList then keeps only challengeable entries, plus w itself if it appears.
     bloodChallengeList.setListData(createDDAList(bloodChallengeDescriptors));
  }

  /* Write all of the info about this warrior's FightOptions into the 
   * appropriate fields in the Options tab. */
  protected void attachFightOptions() {
   
    // First, enable the appropriate buttons
    
    if (clientData.getEventLock() == false) {
       // With the event lock off, singles, team and monster are always offered; retire depends on
       // w's fight total reaching RETIRE_FIGHT_TOTAL, and event on the checks below.
       wSinglesFightButton.setEnabled(true);
       wTeamFightButton.setEnabled(true);
       wMonsterButton.setEnabled(true);
       // Can't retire if fewer than 100 fights
       wRetireButton.setEnabled(w.getTotalFights() >= RETIRE_FIGHT_TOTAL); 
       // Disable the event fight option if there
       // aren't going to be any event fights.
       if (clientData.getEventEnabled()) {
    	   // Disable the event fight button if the manager has entered
    	   // the maximum number of warriors
    	   if (clientData.getManager().getEventEntryCount() < clientData.getMaxEventEntries()) {		   
               // Event entry stays open only while the manager's entry count is below the arena
               // maximum: with a maximum of 2, counts 0 and 1 enable the button and 2 disables it.
               wEventButton.setEnabled(true);
           } else {
               wEventButton.setEnabled(false);
           }
       } else {
    	   wEventButton.setEnabled(false);
       }
    } else {
       // Disable all buttons if the arena is locked
       wSinglesFightButton.setEnabled(false);
       // A locked arena disables all five buttons, but the switch below still selects the current
       // option, so the choice stays visible without being editable.
       wTeamFightButton.setEnabled(false);
       wMonsterButton.setEnabled(false);
       wRetireButton.setEnabled(false);
       wEventButton.setEnabled(false);
    }
    
    // Select the appropriate button
    
    switch (w.getFightOptions().value()) {
      // The case labels pair option values with buttons: 0 singles, 1 team, 2 monster, 3 retire, 4
      // event. setSelected on a radio button fires no ActionEvent, so none of the option listeners
      // run here.
      case 0: /* Singles Fight */
        wSinglesFightButton.setSelected(true);
        setChallengeSelectionAllowed(true);
        break;
      case 1: /* Team Fight */
        wTeamFightButton.setSelected(true);
        setChallengeSelectionAllowed(false);
        break;
      case 2: /* Monster */
        wMonsterButton.setSelected(true);
        setChallengeSelectionAllowed(false);
        break;
      case 3: /* Retire */
        wRetireButton.setSelected(true);
        setChallengeSelectionAllowed(false);
        break;
      case 4: /* Event */
        wEventButton.setSelected(true);
        setChallengeSelectionAllowed(false);
        break;
      default: 
        // Any other value is rewritten in w as SINGLES_FIGHT. No playerDataChangedEvent is called
        // for this change, and the listeners are detached during refresh, so the parent is not
        // told.
        w.setFightOptions(FightOptionsEnum.SINGLES_FIGHT);
        setChallengeSelectionAllowed(true);
        wSinglesFightButton.setSelected(true);
    }

    /* Blood Cry Display */

    wBloodcry1Trigger.setSelectedItem(w.getBloodCrys().getBloodCry(0).getTrigger());
    // Blood cry triggers and texts are set while their listeners are detached; otherwise each
    // setText would write the text back into w and fire change events.
    wBloodcry1Field.setText(w.getBloodCrys().getBloodCry(0).getText());
    wBloodcry2Trigger.setSelectedItem(w.getBloodCrys().getBloodCry(1).getTrigger());
    wBloodcry2Field.setText(w.getBloodCrys().getBloodCry(1).getText());

  }

  /* Enable the Replacement tab for a dead or retired warrior, otherwise
   * disable it. */
  protected void attachReplacement() {
    // Every refresh of a dead or retired warrior starts a new NewWarriorAdjustments from
    // w.getReplacementBase(), so unsaved point changes are discarded whenever the warrior is
    // redrawn.
    if (w.isDeadOrRetired()) {
      warriorPane.setEnabledAt(4, true);
      replacementInitializeEvent();
    } else {
      warriorPane.setEnabledAt(4,false);
      // JTabbedPane lets a disabled tab stay selected, so the view moves to Stats if the
      // Replacement tab was showing.
      if (warriorPane.getSelectedIndex() == 4) {
        warriorPane.setSelectedIndex(0);
      }
    }
  }

  /* Update the Fights tab. */
  protected void attachFights() {
    // Starts at the last file in the array; an empty array gives -1, which attachFightPane treats
    // as nothing to show.
    fightIndex = fights.length - 1;
    attachFightPane();
  }

  /* Update the Fights and Fights buttons tab for fightIndex. */
  protected void attachFightPane() {
    // Valid only for 0 up to fights.length - 1; outside that range both the text pane and the
    // fight label are blanked.
    if (fightIndex >= 0 && fightIndex < fights.length) {
      try {
        // A new loader is created and started for each display and fills wCurrentFightField and
        // wFightsText from the chosen file.
        docLoader = new BPAsyncXMLDocLoader(wCurrentFightField, wFightsText, fights[fightIndex]);
        docLoader.start();
      } catch (Exception e) {
        // Any exception from creating or starting the loader is printed and both fields are
        // blanked, while fightIndex stays where it was.
        e.printStackTrace();
        wFightsText.setText("");
        wCurrentFightField.setText("");
      }
   } else {
        wFightsText.setText("");
        wCurrentFightField.setText("");
   }
  }

  /* Placeholder for restricting the selection of challenges and refusals;
   * currently does nothing. */
  protected void setChallengeSelectionAllowed(boolean flag) {
  }

  protected void replacementInitializeEvent() {
    // The stat fields, name, race and gender are then drawn from the new adjustments.
    replacement = new NewWarriorAdjustments(w.getReplacementBase());
    attachReplacementPane();
  }

  protected void attachReplacementPane() {
    // r aliases replacement to keep the display lines short.
    NewWarriorAdjustments r = replacement;

    // Same rule as the +/- buttons: a stat alone while its Add value is 0, otherwise the stat
    // followed by its B value in parentheses.
    rStrField.setText((r.getStrAdd() == 0) ? (r.getStr() + "") : (r.getStr() + " (" + r.getBStr() + ")"));
    rDexField.setText((r.getDexAdd() == 0) ? (r.getDex() + "") : (r.getDex() + " (" + r.getBDex() + ")"));
    rConField.setText((r.getConAdd() == 0) ? (r.getCon() + "") : (r.getCon() + " (" + r.getBCon() + ")"));
    rIntField.setText((r.getIntAdd() == 0) ? (r.getInt() + "") : (r.getInt() + " (" + r.getBInt() + ")"));
    rPreField.setText((r.getPreAdd() == 0) ? (r.getPre() + "") : (r.getPre() + " (" + r.getBPre() + ")"));
    rSizField.setText((r.getSizAdd() == 0) ? (r.getSiz() + "") : (r.getSiz() + " (" + r.getBSiz() + ")"));
    rNameField.setText(r.getName() + "");
    // These setters run with the race and gender listeners attached, so they push the same values
    // straight back into replacement.
    rRaceBox.setSelectedItem(r.getRace());
    rGenderBox.setSelectedItem(r.getGender());

    // Points left and the Save state are recomputed once every field is filled.
    replacementUpdatedEvent();
  }

  protected void replacementUpdatedEvent() {
    // Runs after every replacement edit; Save tracks isCompleteAndValidTree each time, so it
    // switches off again as soon as the replacement stops being complete and valid.
    rDistributeField.setText(replacement.getPointsLeftToDistribute() + "");
    rSaveButton.setEnabled(replacement.isCompleteAndValidTree());
  }

  protected void replacementResetEvent() {
    // Calls reset on replacement and redraws the whole pane from the result.
    replacement.reset();
    attachReplacementPane();
  }

  /* Create a DefaultMutableTreeNode for the GUI tree starting
   * from the root which is the passed ArenaDescriptor. */
  public DefaultMutableTreeNode createDDATree(ArenaDescriptor ad) {
    DefaultMutableTreeNode rootNode;
    DefaultMutableTreeNode managerNode;
    DefaultMutableTreeNode teamNode;
    DefaultMutableTreeNode warriorNode;
    DescriptorDisplayAdapter ddaContainer;

    // Builds a four-level tree: arena root, managers, teams, warriors, each node holding a
    // DescriptorDisplayAdapter. Children are cast to ManagerDescriptor, TeamDescriptor and
    // WarriorDescriptor by level, so a child of another type throws ClassCastException. An arena
    // with 2 managers, each with 1 team of 3 warriors, yields 1 + 2 + 2 + 6 = 11 nodes.
    ddaContainer = new DescriptorDisplayAdapter(ad);
    rootNode = new DefaultMutableTreeNode(ddaContainer);
    for (int i = 0; i < ad.getChildCount(); i++) {
      ManagerDescriptor tempManager = (ManagerDescriptor) ad.getChild(i);
      ddaContainer = new DescriptorDisplayAdapter(tempManager);
      managerNode = new DefaultMutableTreeNode(ddaContainer);
      rootNode.add(managerNode);
      for (int j = 0; j < tempManager.getChildCount(); j++) {
        TeamDescriptor tempTeam = (TeamDescriptor) tempManager.getChild(j);
        ddaContainer = new DescriptorDisplayAdapter(tempTeam);
        teamNode = new DefaultMutableTreeNode(ddaContainer);
        managerNode.add(teamNode);
        for (int k = 0; k < tempTeam.getChildCount(); k++) {
          WarriorDescriptor tempWarrior = (WarriorDescriptor) tempTeam.getChild(k);
          ddaContainer = new DescriptorDisplayAdapter(tempWarrior);
          warriorNode = new DefaultMutableTreeNode(ddaContainer);
          teamNode.add(warriorNode);
        }
      }
    }
    return rootNode;
  }

  /* Create a Vector of DescriptorDisplayAdapters for the GUI list of 
   * challenge and refusal choices.  Only those choices that this warrior can
   * choose, plus this warrior itself, are put into this list. */
  public Vector createDDAList(Vector dlist) {
    // Wraps each descriptor in a new adapter and keeps it when it is challengeable or its
    // descriptor is w by reference, in input order. From five ranked warriors, two of them
    // challengeable and one being a non-challengeable w, three entries result.
    Vector dda = new Vector();
    for (int i = 0; i < dlist.size(); i++) {
      DescriptorDisplayAdapter tempDDA = new DescriptorDisplayAdapter((Descriptor) dlist.get(i));
      if (tempDDA.isChallengable() || tempDDA.getDescriptor() == w) {
        dda.add(tempDDA);
      }
    }
    return dda;
  }

//
// Inner Classes
//

  /**
   * Renders JList entries of DescriptorDisplayAdapter objects.
   */
  protected static class DescriptorListCellRenderer
    extends DefaultListCellRenderer {
    
    /**
     * Back reference so w can be read at paint time rather than fixed at construction.
     */
    private final WarriorGui warriorGui;
    
    protected DescriptorListCellRenderer(WarriorGui warriorGui) {
      this.warriorGui = warriorGui;
    }
    
    public Component getListCellRendererComponent(
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {
      // One component paints every row, and this super call resets its colors and selection look
      // each time, so the light brown set below for this warrior's row doesn't carry over to the
      // next row.
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      DescriptorDisplayAdapter adapter = (DescriptorDisplayAdapter) value;
      setIcon(adapter.getIcon());
      // Giving the disabled icon the same image keeps a disabled list from drawing a grayed
      // version of it.
      setDisabledIcon(adapter.getIcon());
      setText(adapter.getDisplayString());
      // Highlight this warrior
      if (adapter.getDescriptor() == warriorGui.w) {
          // Applied even when the row is selected, replacing the selection background for this
          // warrior's row.
          setBackground(MainGui.LIGHT_BROWN);
      }
      return this;
    }
    
  }
  

  /**
   * Renders JList entries of DescriptorDisplayAdapter objects, marking
   * blood challenges in blood red.
   */
  protected static class BCDescriptorListCellRenderer
    extends DefaultListCellRenderer {
    
    /**
     * Reads bloodChallengeDescriptors from this back reference at paint time, so a rebuilt list is
     * picked up on the next repaint.
     */
    private final WarriorGui warriorGui;
    
    protected BCDescriptorListCellRenderer(WarriorGui warriorGui) {
      this.warriorGui = warriorGui;
    }
    
    public Component getListCellRendererComponent(
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {
      // The super call resets the foreground for each row, so red from one row doesn't leak into
      // the next.
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      DescriptorDisplayAdapter adapter = (DescriptorDisplayAdapter) value;
      setIcon(adapter.getIcon());
      setDisabledIcon(adapter.getIcon());
      setText(adapter.getDisplayString());
      // Null before the first attachBloodChallenges, in which case no row is reddened.
      if (warriorGui.bloodChallengeDescriptors != null) {
         for (int i = 0; i < warriorGui.bloodChallengeDescriptors.size(); i++) {
            if (warriorGui.bloodChallengeDescriptors.get(i) == adapter.getDescriptor()) {
               setForeground(BLOOD_RED);
            }
         }
      }
      return this;
    }
    
  }
  
  /**
   * This class gets custom rendered JTrees of Descriptor objects.
   */
  protected static class DescriptorTreeCellRenderer
  	extends DefaultTreeCellRenderer {
  	
    /**
     * Back reference used to compare each node's descriptor with w.
     */
    private final WarriorGui warriorGui;
	
	protected DescriptorTreeCellRenderer(WarriorGui warriorGui) {
		this.warriorGui = warriorGui;
	}

	public Component getTreeCellRendererComponent(
	    JTree tree,
		Object value,
		boolean sel,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus) {
		// The super call resets the foreground on each call, so the gray set below for one node
		// doesn't carry over to the next node painted with this shared component.
		super.getTreeCellRendererComponent(
			tree, value, sel, expanded, leaf, row, hasFocus);
		DefaultMutableTreeNode n = (DefaultMutableTreeNode) value;
		DescriptorDisplayAdapter adapter = (DescriptorDisplayAdapter) n.getUserObject();
		setIcon(adapter.getIcon());
		setDisabledIcon(adapter.getIcon());
		setText(adapter.getDisplayString());
		// Mark non-challengeable warriors as unavailable
		if (!adapter.isChallengable()) {
			// Any node whose adapter is not challengeable is drawn medium gray, at whatever level
			// of the tree it sits.
			setForeground(MainGui.MEDIUM_GRAY);
		}
		// Gray out this warrior
		if (adapter.getDescriptor() == warriorGui.w) {
			// This warrior's own node is grayed too, even if its adapter reports it as
			// challengeable.
			setForeground(MainGui.MEDIUM_GRAY);
		}
		return this;
	}
  	
  }

   
} // End Warrior GUI
