/*
 * Builds and runs a three-tab Swing view (Account, Newsletters, New Team) for one ManagerCOM held
 * in m. setTarget swaps in a manager and its newsletter files and calls refresh. refresh takes the
 * email and run-type listeners off, rebuilds the NewTeamAdjustments working copy when the manager
 * has a new-team base, fills each tab, then puts the listeners back. Account edits are written
 * straight into m and reported to the parent MainGui. On the New Team tab, the selected table
 * row's warrior is cloned and edited, and it is copied back into newTeam only on Save. The Create
 * and Replacement buttons then hand newTeam to the manager. The constructor must build every
 * widget before setTarget or refresh runs, because both write into those widgets.
 */
package client;

import client.data.ArenaCOM;
import client.data.ManagerCOM;
import client.data.TeamCOM;

import com.brunchboy.util.swing.relativelayout.AttributeAxis;
import com.brunchboy.util.swing.relativelayout.AttributeConstraint;
import com.brunchboy.util.swing.relativelayout.AttributeType;
import com.brunchboy.util.swing.relativelayout.AxisConstraint;
import com.brunchboy.util.swing.relativelayout.RelativeLayout;

import common.Constants;
import common.Descriptor;
import common.DescriptorCollectionVisitor;
import common.GenderEnum;
import common.NewTeamAdjustments;
import common.NewWarriorAdjustments;
import common.RaceEnum;
import common.RunEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * This allows a user to view and manage all his Manager COM data.
 * 
 *  
 */
public class ManagerGui implements DependentGui, Constants {
	/**
	 * Owner window: it supplies client preferences and the dialog frame, and it is told through
	 * playerDataChangedEvent and refreshClientDataEvent when this view changes manager data.
	 */
	private MainGui parentGui;
	/**
	 * Tab indexes are fixed by the order of the add calls in the constructor: 0 Account, 1
	 * Newsletters, 2 New Team. setClientData and attachNewTeamPanel use these numbers directly.
	 */
	private JTabbedPane managerTabbedPane;
	/**
	 * Only setTarget assigns this; while it is null, refresh does nothing. Every listener below
	 * reads it, so a manager must be set before the user acts.
	 */
	private ManagerCOM m;
	/**
	 * Holds the most recently started loader; attachNewsPane replaces it each time the shown
	 * newsletter changes.
	 */
	private BPAsyncXMLDocLoader docLoader;
	/**
	 * Newsletter files passed to setTarget. attachNewsPanel starts at the last element, and
	 * Prev/Next walk the array by index.
	 */
	private File[] newsletters;
	/**
	 * Index into newsletters of the one shown; it becomes -1 when the array is empty, and
	 * attachNewsPane then blanks the pane.
	 */
	private int newsIndex = 0;
	/**
	 * Working team built from m.getNewTeamBase(); null when the manager has no base, and then the
	 * New Team tab is disabled.
	 */
	private NewTeamAdjustments newTeam = null;

	// This panel is the manager/player data panel, in the manager's screen.

	private BPDisplayField managerNameField;
	
	private BPDisplayField lastDownloadField;
	private BPDisplayField lastUploadField;
	private BPEmailField emailField;

	/**
	 * Left blank when the hideWLK client preference is set; otherwise shows m.getRecordText().
	 */
	private BPDisplayField managerRecordField;

	private BPDisplayField managerNumberField;
	private BPDisplayField lastTurnRanField;
	/**
	 * Kept in a field so that refresh can detach it while it writes the manager's email into the
	 * field, and attach it again afterwards.
	 */
	private DocumentListener emailListener;
	/**
	 * Kept in a field for the same reason, so that refresh's setSelectedItem does not write back
	 * into m or notify the parent.
	 */
	private ActionListener runTypeListener;

	/**
	 * Offers every RunEnum value; the chosen one is written to m.setRunNextTurn by
	 * runTypeListener.
	 */
	private BPComboBox runTypeField;

	/**
	 * Read-only text area that the asynchronous document loader fills with the current newsletter.
	 */
	private JTextArea mNewsText;

	/**
	 * Shows the current newsletter's title, filled by the same loader; it is blanked whenever no
	 * newsletter is loaded.
	 */
	private BPDisplayField mCurrentNewsField;

	private JButton mPrevNewsB;

	private JButton mNextNewsB;

	/**
	 * One row per warrior of newTeam through NewTeamTableModel. Its selection decides which
	 * warrior the New Warrior panel edits.
	 */
	private JTable mNewTeamTable;

	private NewTeamTableModel newTeamTableModel;

	private BPTextField mTeamNameField;

	private JButton mTeamCreateButton;

	private JButton mTeamReplaceButton;

	/**
	 * Shown only while a table row is selected; setEnabledNewWarriorPane toggles its visibility,
	 * not its enabled state.
	 */
	private JPanel mNewWarriorPanel;

	/**
	 * Private clone of the selected row's warrior. The +/- buttons, name, race and gender edit
	 * this copy, and nothing reaches newTeam until Save stores a fresh clone.
	 */
	private NewWarriorAdjustments newWarrior;

	/**
	 * The six stat fields show the value alone, or the value followed by the getB… value in
	 * parentheses when the matching getXxxAdd is non-zero.
	 */
	private BPDisplayField nStrField;

	private BPDisplayField nDexField;

	private BPDisplayField nConField;

	private BPDisplayField nIntField;

	private BPDisplayField nPreField;

	private BPDisplayField nSizField;

	/**
	 * Minus buttons; each calls the matching decrement and refreshes its field only when that call
	 * returns true.
	 */
	private JButton nStrDButton;

	private JButton nDexDButton;

	private JButton nConDButton;

	private JButton nIntDButton;

	private JButton nPreDButton;

	private JButton nSizDButton;

	/**
	 * Plus buttons; same rule as the minus buttons, using the increment methods.
	 */
	private JButton nStrUButton;

	private JButton nDexUButton;

	private JButton nConUButton;

	private JButton nIntUButton;

	private JButton nPreUButton;

	private JButton nSizUButton;

	private BPTextField nNameField;

	private BPComboBox nRaceBox;

	private BPComboBox nGenderBox;

	/**
	 * Shows newWarrior.getPointsLeftToDistribute(), updated by newWarriorUpdatedEvent after each
	 * change.
	 */
	private BPDisplayField nDistributeField;

	private JButton nResetButton;

	/**
	 * Disabled at construction; newWarriorUpdatedEvent enables it only while
	 * newWarrior.isCompleteAndValidTree() holds.
	 */
	private JButton nSaveButton;

	/**
	 * The tabbed pane is the whole view; callers embed it as this screen's content.
	 */
	public JTabbedPane getContentPane() {
		return managerTabbedPane;
	}

	public ManagerCOM getTarget() {
		return m;
	}

	public String getScreenId() {
		return "ManagerScreen";
	}

	/**
	 * The cast throws ClassCastException if the descriptor is not a ManagerCOM. The check compares
	 * references: passing the same manager object again skips refresh and keeps the old newsletter
	 * list, ignoring fileList.
	 */
	public void setTarget(Descriptor d, File[] fileList) {
		ManagerCOM manager = (ManagerCOM) d;
		if (m != manager) {
			m = manager;
			newsletters = fileList;
			refresh();
		}
	}

	/**
	 * Safe to call repeatedly. Each call with a new-team base rebuilds newTeam from scratch, so
	 * unsaved team edits are dropped.
	 */
	public void refresh() {
		if (m != null) {
			// remove listeners to prevent update loops.
			emailField.getDocument().removeDocumentListener(emailListener);
			runTypeField.removeActionListener(runTypeListener);
			
			// newTeam must be settled before attachNewTeamPanel runs, since that method decides
			// from it whether tab 2 is enabled.
			if (m.getNewTeamBase() != null) {
				newTeamInitializeEvent();
			}
			else {
				newTeam = null;
			}
			
			// Setting text and selections inside these attach methods fires document and action
			// events; that is why the two listeners were detached above.
			attachManagerPanel();
			attachNewsPanel();
			attachNewTeamPanel();
			
			// restore listeners
			emailField.getDocument().addDocumentListener(emailListener);
			// Reattached only after every field holds the manager's values, so the restore itself
			// writes nothing back into m.
			runTypeField.addActionListener(runTypeListener);
		}
	}

	/**
	 * The ArenaCOM argument is not used; the call only moves the view back to the Account tab.
	 */
	public void setClientData(ArenaCOM clientData) {
		// go to the manager tab
		managerTabbedPane.setSelectedIndex(0);
	}

	/**
	 * Pulls all necessary data out of the current manager and places it in the
	 * appropriate slots.
	 * 
	 *  
	 */
	protected void attachManagerPanel() {
		// Both timestamps below are turned into text with toString, so m must return non-null
		// values for them.
		managerNameField.setText(m.getName());
		lastDownloadField.setText(m.getLastDownload().toString());
		lastUploadField.setText(m.getLastUpload().toString());
		emailField.setText(m.getEmailAddress());

		// The record text is blanked rather than hidden, so the Record label stays in place.
		if (parentGui.getClientPreferences().getHideWLK()) {
			managerRecordField.setText("");
		} else {
			managerRecordField.setText(m.getRecordText());
		}

		// Concatenation with an empty string turns the numbers into display text.
		managerNumberField.setText((m.getManagerNumber()) + "");
		lastTurnRanField.setText((m.getLastTurnRan()) + "");
		runTypeField.setSelectedItem(m.getRunNextTurn());
	}

	/**
	 * Initializes newsIndex and calls attachNewsPane() to populate the data.
	 *  
	 */
	protected void attachNewsPanel() {
		// With three files the index becomes 2, the last one; with an empty array it becomes -1
		// and attachNewsPane clears both news widgets.
		newsIndex = newsletters.length - 1;
		attachNewsPane();
	}

	protected void attachNewsPane() {
		// The bounds test covers both -1 from an empty list and any index left over from a longer
		// list.
		if ((newsIndex >= 0) && (newsIndex < newsletters.length)) {
			try {
				// The loader gets the title field, the text area and the chosen file, and fills
				// the widgets itself once started; this method returns without waiting.
				docLoader = new BPAsyncXMLDocLoader(mCurrentNewsField, mNewsText, newsletters[newsIndex]);
				docLoader.start();
			} catch (Exception e) {
				e.printStackTrace();

				mNewsText.setText("");
				mCurrentNewsField.setText("");
			}
		} else {
			mNewsText.setText("");
			mCurrentNewsField.setText("");
		}
	}

	protected void attachNewTeamPanel() {
		// Clearing the selection fires the table's selection listener, which hides the warrior
		// panel and drops newWarrior before the team data is reattached.
		mNewTeamTable.getSelectionModel().clearSelection();

		// The tab is locked when there is no working team or when m already reports a completed
		// new team.
		if ((newTeam == null) || (m.getNewTeamComplete() != null)) {
			// The view is moved to Account first, so the user is not left looking at a tab that is
			// about to be disabled.
			if (managerTabbedPane.getSelectedIndex() == 2) {
				managerTabbedPane.setSelectedIndex(0);
			}

			managerTabbedPane.setEnabledAt(2, false);
		}
		else {
			managerTabbedPane.setEnabledAt(2, true);
			newTeamTableModel.setNewTeam(newTeam);
			// setText fires mTeamNameField's document listener, which writes the same name back
			// into newTeam and recomputes the button states; newTeam is non-null on this branch.
			mTeamNameField.setText(newTeam.getName());
		}

		// Button states and the warrior panel are recomputed in both branches, so stale Create,
		// Replacement or Save states from the previous manager do not survive.
		newTeamUpdatedEvent();
		newWarriorSelectedEvent();
	}

	/**
	 * Occurs when the manager screen is first opened and the new team screen is
	 * required, or when the last newTeam was used to create something, and it
	 * is necessary to reset it.
	 *  
	 */
	public void newTeamInitializeEvent() {
		// A fresh adjustment object is built from m's base, and resetTree is applied before any
		// warrior is read from it.
		newTeam = new NewTeamAdjustments(m.getNewTeamBase());

		newTeam.resetTree();
	}

	/**
	 * Implements all business logic when a new team is updated, or when a team
	 * is initialized.
	 *  
	 */
	protected void newTeamUpdatedEvent() {
		// Create needs three things: a working team, fewer child teams than MAX_TEAMS_PER_MANAGER,
		// and a complete, valid tree. When the child count equals the limit, the button stays
		// disabled even for a valid team.
		mTeamCreateButton.setEnabled((newTeam != null) && (m.getChildCount() < MAX_TEAMS_PER_MANAGER)
				&& newTeam.isCompleteAndValidTree());
		// Replacement needs at least one existing child team to replace; the count limit does not
		// apply.
		mTeamReplaceButton.setEnabled((newTeam != null) && (m.getChildCount() > 0)
				&& newTeam.isCompleteAndValidTree());
	}

	/**
	 * This is the event that occurs when the newTeam Row is selected.  The 
	 * newWarriorPanel is then changed to represent the warrior.
	 * 
	 */
	protected void newWarriorSelectedEvent() {
		// -1 means no selection (the usual ListSelectionModel result); any other value is used as
		// the warrior index in newTeam.
		if (getNewTeamSelectedRow() != -1) {
			// Cloning means edits in the panel do not touch newTeam; only nSaveButton copies the
			// warrior back.
			newWarrior = (NewWarriorAdjustments) newTeam.getNewWarrior(getNewTeamSelectedRow()).clone();

			setEnabledNewWarriorPane(true);
		} else {
			newWarrior = null;

			setEnabledNewWarriorPane(false);
		}

		attachNewWarriorPanel();
	}

	/**
	 * Places all data that has been altered in the corresponding field.
	 * 
	 */
	protected void attachNewWarriorPanel() {
		// With no warrior the fields keep their old text, which is acceptable only because the
		// panel is hidden in that case.
		if (newWarrior != null) {
			String tempStr = "";
			NewWarriorAdjustments w = newWarrior; // makes next lines shorter

			// For example, if getStr is 12, getBStr is 10 and getStrAdd is non-zero, the field
			// reads "12 (10)"; with getStrAdd at 0 it reads "12".
			tempStr = (w.getStrAdd() == 0) ? (w.getStr() + "") : (w.getStr()
					+ " (" + w.getBStr() + ")");

			nStrField.setText(tempStr);

			tempStr = (w.getDexAdd() == 0) ? (w.getDex() + "") : (w.getDex()
					+ " (" + w.getBDex() + ")");

			nDexField.setText(tempStr);

			tempStr = (w.getConAdd() == 0) ? (w.getCon() + "") : (w.getCon()
					+ " (" + w.getBCon() + ")");

			nConField.setText(tempStr);

			tempStr = (w.getIntAdd() == 0) ? (w.getInt() + "") : w.getInt()
					+ " (" + w.getBInt() + ")";

			nIntField.setText(tempStr);

			tempStr = (w.getPreAdd() == 0) ? (w.getPre() + "") : (w.getPre()
					+ " (" + w.getBPre() + ")");

			nPreField.setText(tempStr);

			tempStr = (w.getSizAdd() == 0) ? (w.getSiz() + "") : (w.getSiz()
					+ " (" + w.getBSiz() + ")");

			nSizField.setText(tempStr);

			// This setText fires nNameField's document listener, which stores the same name in
			// newWarrior and runs newWarriorUpdatedEvent.
			nNameField.setText(newWarrior.getName());

			// setSelectedItem fires nRaceBox's action listener, which sets the same race again on
			// newWarrior; the gender box below behaves the same way.
			nRaceBox.setSelectedItem(newWarrior.getRace());

			nGenderBox.setSelectedItem(newWarrior.getGender());
		}

		// Runs even when newWarrior is null; the method then does nothing, so the points field and
		// Save button keep their last state while hidden.
		newWarriorUpdatedEvent();
	}

	protected void newWarriorUpdatedEvent() {
		// The points count and the Save state are derived only from newWarrior, and both are
		// refreshed on every stat, name or reset change.
		if (newWarrior != null) {
			nDistributeField.setText(newWarrior.getPointsLeftToDistribute()
					+ "");

			nSaveButton.setEnabled(newWarrior.isCompleteAndValidTree());
		}
	}

	/**
	 * Resets the warrior stored in newTeam itself, not only the clone, so changes saved earlier
	 * for this row are lost too. A row must be selected, which holds while the Reset button is
	 * visible.
	 */
	protected void newWarriorResetEvent() {
		newTeam.getNewWarrior(getNewTeamSelectedRow()).reset();
		// A new clone is taken after the reset, so the panel edits a fresh copy rather than the
		// stored object.
		newWarrior = (NewWarriorAdjustments) newTeam.getNewWarrior(getNewTeamSelectedRow()).clone();
		
		// The table row and the team-level buttons are refreshed because the stored warrior
		// changed and team validity may have changed with it.
		newTeamTableModel.newTeamUpdatedEvent(getNewTeamSelectedRow());
		newTeamUpdatedEvent();
		attachNewWarriorPanel();
	}

	protected int getNewTeamSelectedRow() {
		// Returns the lowest selected index, or -1 when nothing is selected.
		return mNewTeamTable.getSelectionModel().getMinSelectionIndex();
	}

	protected void setEnabledNewWarriorPane(boolean flag) {
		// Visibility, not enabled state, is toggled, so the whole warrior editor disappears when
		// no row is chosen.
		mNewWarriorPanel.setVisible(flag);
	}

	/**
	 * Builds all three tabs, their layouts and every listener. No manager data is loaded here; the
	 * fields stay empty until setTarget supplies one.
	 */
	public ManagerGui(MainGui parent) {
		parentGui = parent;

		managerTabbedPane = new JTabbedPane();

		managerTabbedPane.setFont(ClientGui.f1b);

		JPanel managerPane = new JPanel();
		JPanel mNewsPane = new JPanel();
		JPanel mNewTeamPane = new JPanel();

		// The tab order set here fixes the indexes 0, 1 and 2 used elsewhere in this class.
		managerTabbedPane.add("Account", managerPane);
		managerTabbedPane.add("Newsletters", mNewsPane);
		managerTabbedPane.add("New Team", mNewTeamPane);

		// Components are added to RelativeLayout panels under string names, and the addConstraint
		// calls refer to those names, so a name must match in both places.
		RelativeLayout managerPaneLayout = new RelativeLayout();

		managerPane.setLayout(managerPaneLayout);

		RelativeLayout mNewsPaneLayout = new RelativeLayout();

		mNewsPane.setLayout(mNewsPaneLayout);

		RelativeLayout mNewTeamPaneLayout = new RelativeLayout();

		mNewTeamPane.setLayout(mNewTeamPaneLayout);

		/* ManPan */
		{
			JPanel managerPanel = new JPanel();
			GridBagLayout ManagerLayout = new GridBagLayout();

			managerPanel.setLayout(ManagerLayout);

			Border managerPanelInnerEmptyBorder = BorderFactory
					.createEmptyBorder(0, 15, 6, 15);
			Border managerPanelEtchedBorder = BorderFactory.createEtchedBorder();
			Border managerPanelEtchedEmptyBorder = BorderFactory
					.createCompoundBorder(managerPanelEtchedBorder,
							managerPanelInnerEmptyBorder);
			TitledBorder managerPanelTitledBorder = BorderFactory
					.createTitledBorder(managerPanelEtchedEmptyBorder,
							"Manager");

			managerPanel.setBorder(managerPanelTitledBorder);

			// "managerPanel" is the key that the managerPaneLayout constraints below refer to.
			managerPane.add(managerPanel, "managerPanel");

			JPanel ManagerP1 = new JPanel(new BorderLayout());
			JPanel ManagerP2 = new JPanel(new BorderLayout());
			GridBagConstraints gbConst1 = new GridBagConstraints();

			// ManagerP1 takes every remaining row and a horizontal weight of 3, against 1 for
			// ManagerP2, so extra width is shared 3:1 between the two columns.
			gbConst1.fill = GridBagConstraints.BOTH;
			gbConst1.gridheight = GridBagConstraints.REMAINDER;
			gbConst1.weightx = 3.0;
			gbConst1.weighty = 1.0;
			ManagerLayout.setConstraints(ManagerP1, gbConst1);
			managerPanel.add(ManagerP1);

			// The same constraints object is reused; REMAINDER width makes ManagerP2 the last cell
			// of the row.
			gbConst1.gridwidth = GridBagConstraints.REMAINDER;
			gbConst1.weightx = 1.0;
			ManagerLayout.setConstraints(ManagerP2, gbConst1);
			managerPanel.add(ManagerP2);
			{
				// Single-column grids with any number of rows; labels and fields are added in the
				// same order, so each label lines up with its field.
				JPanel ManagerP1Labels = new JPanel(new GridLayout(0, 1));
				JPanel ManagerP1Fields = new JPanel(new GridLayout(0, 1));
				JPanel ManagerP2Labels = new JPanel(new GridLayout(0, 1));
				JPanel ManagerP2Fields = new JPanel(new GridLayout(0, 1));
				Border ManagerP1FieldsEmptyBorder = BorderFactory
						.createEmptyBorder(0, 4, 0, 35);
				Border ManagerP2FieldsEmptyBorder = BorderFactory
						.createEmptyBorder(0, 4, 0, 0);

				ManagerP1Fields.setBorder(ManagerP1FieldsEmptyBorder);
				ManagerP2Fields.setBorder(ManagerP2FieldsEmptyBorder);

				ManagerP1.add(ManagerP1Labels, BorderLayout.WEST);
				ManagerP2.add(ManagerP2Labels, BorderLayout.WEST);

				ManagerP1.add(ManagerP1Fields, BorderLayout.CENTER);
				ManagerP2.add(ManagerP2Fields, BorderLayout.CENTER);
				// ManDat1 Space
				{
					/* labels first */
					JLabel ManagerNameLabel = new JLabel("Name");
					JLabel lastUploadLabel = new JLabel("Last Upload");
					JLabel lastDownloadLabel = new JLabel("Last Download");
					JLabel emailLabel = new JLabel("Email Address");
					/* fields second */
					managerNameField = new BPDisplayField(22);
					lastUploadField = new BPDisplayField(22);
					lastDownloadField = new BPDisplayField(22);

					emailField = new BPEmailField(22, 36);

					ManagerP1Labels.add(ManagerNameLabel);
					ManagerP1Fields.add(managerNameField);

					ManagerP1Labels.add(lastUploadLabel);
					ManagerP1Fields.add(lastUploadField);

					ManagerP1Labels.add(lastDownloadLabel);
					ManagerP1Fields.add(lastDownloadField);

					ManagerP1Labels.add(emailLabel);
					ManagerP1Fields.add(emailField);
				}
				// ManDat2 Space
				{
					JLabel ManagerRecordLabel = new JLabel("Record");
					JLabel ManagerNumberLabel = new JLabel("Account Number");
					JLabel lastTurnRanLabel = new JLabel("Last Turn Ran");
					JLabel runNextTurnLabel = new JLabel("Run Next Turn");

					managerRecordField = new BPDisplayField(22);
					managerNumberField = new BPDisplayField(22);
					lastTurnRanField = new BPDisplayField(22);

					// The combo lists every RunEnum value, so refresh's setSelectedItem can match
					// whatever m.getRunNextTurn returns.
					runTypeField = new BPComboBox(RunEnum.values());

					ManagerP2Labels.add(ManagerRecordLabel);
					ManagerP2Fields.add(managerRecordField);

					ManagerP2Labels.add(ManagerNumberLabel);
					ManagerP2Fields.add(managerNumberField);

					ManagerP2Labels.add(lastTurnRanLabel);
					ManagerP2Fields.add(lastTurnRanField);

					ManagerP2Labels.add(runNextTurnLabel);
					ManagerP2Fields.add(runTypeField);
				}

				/* Set up Fonts */
				managerNameField.setFont(ClientGui.f0b);
				lastUploadField.setFont(ClientGui.f0b);
				lastDownloadField.setFont(ClientGui.f0b);
				emailField.setFont(ClientGui.f0b);
				managerRecordField.setFont(ClientGui.f0b);
				managerNumberField.setFont(ClientGui.f0b);
				lastTurnRanField.setFont(ClientGui.f0b);
			}
		}

		/*
		 * Constraints layed out.  These must be done for each panel, in order
		 * to apply the RelativeLayout constraints.  
		 */
		managerPaneLayout.addConstraint("managerPanel", AttributeType.TOP,
				new AttributeConstraint("_container", AttributeType.TOP, 0));
		// TOP, LEFT and WIDTH are bound to the container with no height constraint, so the Account
		// panel spans the full width at the top at its preferred height.
		managerPaneLayout.addConstraint("managerPanel", AttributeType.WIDTH,
				new AttributeConstraint("_container", AttributeType.WIDTH, 0));
		managerPaneLayout.addConstraint("managerPanel", AttributeType.LEFT,
				new AttributeConstraint("_container", AttributeType.LEFT, 0));

		// Some listeners.
		emailField.getDocument().addDocumentListener(
				emailListener = new DocumentListener() {
					// The whole field text is copied into m on every insert and removal, so m
					// always matches the field. The parent is notified with the argument 2.
					public void insertUpdate(DocumentEvent e) {
						m.setEmailAddress(emailField.getText());
						parentGui.playerDataChangedEvent(2);
					}

					public void removeUpdate(DocumentEvent e) {
						m.setEmailAddress(emailField.getText());
						parentGui.playerDataChangedEvent(2);
					}

					// Plain text documents do not send attribute changes, so nothing is done here.
					public void changedUpdate(DocumentEvent e) {
					}
				});

		// Each selection change writes the chosen RunEnum into m and notifies the parent with the
		// argument 0.
		runTypeField.addActionListener(runTypeListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m.setRunNextTurn((RunEnum) runTypeField.getSelectedItem());
				parentGui.playerDataChangedEvent(0);
			}
		});

		/* Begin mNewsPane */
		{
			// Read-only with a fixed-width font; the content comes only from the asynchronous
			// loader.
			mNewsText = new JTextArea();
			mNewsText.setEditable(false);
			mNewsText.setBackground(java.awt.Color.BLACK);
			mNewsText.setForeground(java.awt.Color.WHITE);
			mNewsText.setFont(ClientGui.fixedWidthFont);

			JScrollPane mNewsScroll = new JScrollPane(mNewsText);

			// Horizontal scrolling is turned off, so long lines get no horizontal scroll bar.
			mNewsScroll
					.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			Border mNewsScrollBorder = BorderFactory.createMatteBorder(3, 5, 3,
					3, java.awt.Color.BLACK);

			mNewsScroll.setBorder(mNewsScrollBorder);
			mNewsPane.add(mNewsScroll, "mNewsScroll");

			Box mNewsControls = Box.createHorizontalBox();
			Border mNewsControlsBorder = BorderFactory
					.createEmptyBorder(3, 3, 3, 3);

			mNewsControls.setBorder(mNewsControlsBorder);
			mNewsPane.add(mNewsControls, "mNewsControls");
			{
				mPrevNewsB = new JButton("Prev Newsletter");
				mCurrentNewsField = new BPDisplayField(15);
				mNextNewsB = new JButton("Next Newsletter");

				mCurrentNewsField.setHorizontalAlignment(SwingConstants.CENTER);
				mNewsControls.add(mPrevNewsB);
				mNewsControls.add(Box.createHorizontalStrut(30));
				mNewsControls.add(mCurrentNewsField);
				mNewsControls.add(Box.createHorizontalStrut(30));
				mNewsControls.add(mNextNewsB);
			}
			// The controls are pinned 5 pixels below the top of the tab. The scroll area fills
			// from the bottom of the controls to the bottom of the container.
			mNewsPaneLayout.addConstraint("mNewsControls", AttributeType.TOP,
					new AttributeConstraint("_container", AttributeType.TOP, 5));
			mNewsPaneLayout.addConstraint("mNewsControls", AttributeType.LEFT,
					new AttributeConstraint("_container", AttributeType.LEFT, 0));
			mNewsPaneLayout.addConstraint("mNewsControls", AttributeType.WIDTH,
					new AttributeConstraint("_container", AttributeType.WIDTH,
							0));

			mNewsPaneLayout.addConstraint("mNewsScroll", AttributeType.TOP,
					new AttributeConstraint("mNewsControls",
							AttributeType.BOTTOM, 0));
			mNewsPaneLayout.addConstraint("mNewsScroll", AttributeType.LEFT,
					new AttributeConstraint("_container", AttributeType.LEFT, 0));
			mNewsPaneLayout.addConstraint("mNewsScroll", AttributeType.WIDTH,
					new AttributeConstraint("_container", AttributeType.WIDTH,
							0));
			mNewsPaneLayout.addConstraint("mNewsScroll", AttributeType.BOTTOM,
					new AttributeConstraint("_container", AttributeType.BOTTOM,
							0));

			mPrevNewsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Stops at index 0; pressing Prev on the first newsletter does nothing.
					if (newsIndex > 0) {
						newsIndex--;
						attachNewsPane();
					}
				}
			});

			mNextNewsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Stops at the last index. With an empty list, -1 < -1 is false, so Next does
					// nothing either.
					if (newsIndex < (newsletters.length - 1)) {
						newsIndex++;
						attachNewsPane();
					}
				}
			});
		}

		/*
		 * Begin mNewTeamPane.  This pane is used to create a team.
		 */
		{
			JPanel mNewTeamPanel = new JPanel(new BorderLayout());

			Border mNewTeamInnerEmptyBorder = BorderFactory.createEmptyBorder(6,
					6, 6, 6);
			Border mNewTeamEtchedBorder = BorderFactory.createEtchedBorder();
			Border mNewTeamEtchedEmptyBorder = BorderFactory
					.createCompoundBorder(mNewTeamEtchedBorder,
							mNewTeamInnerEmptyBorder);
			TitledBorder mNewTeamTitledBorder = BorderFactory
					.createTitledBorder(mNewTeamEtchedEmptyBorder, "New Team");

			mNewTeamPanel.setBorder(mNewTeamTitledBorder);
			mNewTeamPane.add(mNewTeamPanel, "mNewTeamPanel");
			{
				/*
				 * *****NEW TEAM TABLE*******
				 */
				mNewTeamTable = new JTable(5, 9);
				newTeamTableModel = new NewTeamTableModel();
				mNewTeamTable.setModel(newTeamTableModel);
				mNewTeamPanel.add(mNewTeamTable, BorderLayout.CENTER);

				mNewTeamTable.setColumnSelectionAllowed(false);
				mNewTeamTable.setRowHeight(24);
				mNewTeamTable.setFont(ClientGui.f1b);

				TableColumn column;

				column = mNewTeamTable.getColumnModel().getColumn(0);
				column.setPreferredWidth(200);
				column.setHeaderValue("Warrior Name");
				column = mNewTeamTable.getColumnModel().getColumn(1);
				column.setPreferredWidth(70);
				column.setHeaderValue("Race");
				column = mNewTeamTable.getColumnModel().getColumn(2);
				column.setPreferredWidth(70);
				column.setHeaderValue("Gender");
				column = mNewTeamTable.getColumnModel().getColumn(3);
				column.setPreferredWidth(20);
				column.setHeaderValue("Str");
				column = mNewTeamTable.getColumnModel().getColumn(4);
				column.setPreferredWidth(20);
				column.setHeaderValue("Dex");
				column = mNewTeamTable.getColumnModel().getColumn(5);
				column.setPreferredWidth(20);
				column.setHeaderValue("Con");
				column = mNewTeamTable.getColumnModel().getColumn(6);
				column.setPreferredWidth(20);
				column.setHeaderValue("Int");
				column = mNewTeamTable.getColumnModel().getColumn(7);
				column.setPreferredWidth(20);
				column.setHeaderValue("Pre");
				column = mNewTeamTable.getColumnModel().getColumn(8);
				column.setPreferredWidth(20);
				column.setHeaderValue("Size");

				// The table is not inside a JScrollPane, which would normally show its header, so
				// the header is added to the panel's north side by hand.
				mNewTeamPanel.add(mNewTeamTable.getTableHeader(),
						BorderLayout.NORTH);
			}
			/*
			 * *****END NEW TEAM TABLE*******
			 */

			JPanel mTeamDataPanel = new JPanel(new GridLayout(0, 2));

			Border mTeamDataEmptyBorder = BorderFactory.createEmptyBorder(15, 1,
					6, 1);

			mTeamDataPanel.setBorder(mTeamDataEmptyBorder);
			mNewTeamPanel.add(mTeamDataPanel, BorderLayout.SOUTH);
			{
				JPanel mTeamNamePanel = new JPanel(new BorderLayout());

				// mTeamCreatePanel is used so the Label can appear next to the
				// New button.
				RelativeLayout mTeamCreateLayout = new RelativeLayout();
				// A RelativeLayout is used so the label, New and Replacement can be placed by the
				// named constraints below.
				JPanel mTeamCreatePanel = new JPanel(mTeamCreateLayout);

				mTeamDataPanel.add(mTeamNamePanel);
				mTeamDataPanel.add(mTeamCreatePanel);
				{
					JLabel mTeamNameLabel = new JLabel("Team Name");
					Border mTeamNameLabelBorder = BorderFactory
							.createEmptyBorder(0, 0, 0, 4);

					mTeamNameLabel.setBorder(mTeamNameLabelBorder);
					mTeamDataPanel.setBorder(mTeamDataEmptyBorder);
					mTeamNameField = new BPTextField(30, 20);

					mTeamNamePanel.add(mTeamNameLabel, BorderLayout.WEST);
					mTeamNamePanel.add(mTeamNameField);
				}
				{
					JLabel mTeamCreateLabel = new JLabel("Create Team as");

					mTeamCreateButton = new JButton("New");
					mTeamReplaceButton = new JButton("Replacement");

					mTeamCreatePanel.add(mTeamCreateLabel, "Label");
					mTeamCreatePanel.add(mTeamCreateButton, "New");
					mTeamCreatePanel.add(mTeamReplaceButton, "Replacement");
					// The label is centred vertically by a 0.5 axis constraint, while both buttons
					// stretch from the top to the bottom of the container.
					mTeamCreateLayout.addConstraint("Label",
							AttributeType.VERTICAL_CENTER,
							new AxisConstraint("_container",
									AttributeAxis.VERTICAL, 0.5));
					mTeamCreateLayout.addConstraint("New", AttributeType.TOP,
							new AttributeConstraint("_container",
									AttributeType.TOP, 0));
					mTeamCreateLayout
							.addConstraint("New", AttributeType.BOTTOM,
									new AttributeConstraint("_container",
											AttributeType.BOTTOM, 0));
					mTeamCreateLayout.addConstraint("Replacement",
							AttributeType.TOP, new AttributeConstraint(
									"_container", AttributeType.TOP, 0));
					mTeamCreateLayout.addConstraint("Replacement",
							AttributeType.BOTTOM, new AttributeConstraint(
									"_container", AttributeType.BOTTOM, 0));

					// Horizontally the label sits 28 pixels from the left, New 12 pixels right of
					// the label, and Replacement 5 pixels right of New, running to the right edge.
					mTeamCreateLayout.addConstraint("Label",
							AttributeType.LEFT, new AttributeConstraint(
									"_container", AttributeType.LEFT, 28));

					mTeamCreateLayout.addConstraint("New", AttributeType.LEFT,
							new AttributeConstraint("Label",
									AttributeType.RIGHT, 12));
					mTeamCreateLayout.addConstraint("Replacement",
							AttributeType.LEFT, new AttributeConstraint("New",
									AttributeType.RIGHT, 5));
					mTeamCreateLayout.addConstraint("Replacement",
							AttributeType.RIGHT, new AttributeConstraint(
									"_container", AttributeType.RIGHT, 0));
				}
			}
			/* Listeners */
			mNewTeamTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							if (e.getValueIsAdjusting()) {
								// The mouse button has not yet been released
								return;
							}

							ListSelectionModel lsm = (ListSelectionModel) e
									.getSource();

							// Both outcomes call the same method, which itself reads the selection
							// and either clones the chosen warrior or hides the panel.
							if (lsm.isSelectionEmpty()) {
								newWarriorSelectedEvent();
							} else {
								newWarriorSelectedEvent();
							}
						}
					});

			mTeamNameField.getDocument().addDocumentListener(
					new DocumentListener() {
						public void insertUpdate(DocumentEvent e) {
							// The team name is stored on every edit, and the buttons are
							// re-evaluated because the name may decide whether the tree counts as
							// complete and valid.
							newTeam.setName(mTeamNameField.getText());

							newTeamUpdatedEvent();
						}

						public void removeUpdate(DocumentEvent e) {
							newTeam.setName(mTeamNameField.getText());

							newTeamUpdatedEvent();
						}

						public void changedUpdate(DocumentEvent e) {
						}
					});

			mTeamCreateButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// After the manager builds the team, refresh rebuilds newTeam from the
					// manager's base, which clears the form. The parent is then notified with the
					// argument 2.
					m.createTeamAsNew(newTeam);

					refresh();
					parentGui.playerDataChangedEvent(2);
				}
			});

			mTeamReplaceButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The visitor collects descriptors while walking m's tree, and getTeams
					// supplies the list the user picks from.
					DescriptorCollectionVisitor dcv = new DescriptorCollectionVisitor();

					m.acceptTree(dcv);

					TeamCOM replaceableTeam = (TeamCOM) DescriptorChooserGui.show(
									"Team to Replace", dcv.getTeams(),
									parentGui.getFrame());

					// A null result means no team was picked, and nothing changes.
					if (replaceableTeam != null) {
						m.createTeamAsReplacement(replaceableTeam, newTeam);
						refresh();
						// After a replacement, the parent reloads all client data instead of only
						// flagging player data as changed.
						parentGui.refreshClientDataEvent();
					}
				}
			});
		}
		/*
		 * End New Team Panel Construction
		 */

		/*
		 * Begin New Warrior Construction
		 */
		{
			// Added to the New Team tab under the name "mNewWarriorPanel", which the constraints
			// at the end of the constructor place below the team table.
			mNewWarriorPanel = new JPanel();

			GridBagLayout mNewWarriorLayout = new GridBagLayout();

			mNewWarriorPanel.setLayout(mNewWarriorLayout);

			Border mNewWarriorInnerEmptyBorder = BorderFactory
					.createEmptyBorder(0, 10, 6, 10);
			Border mNewWarriorEtchedBorder = BorderFactory.createEtchedBorder();
			Border mNewWarriorEtchedEmptyBorder = BorderFactory
					.createCompoundBorder(mNewWarriorEtchedBorder,
							mNewWarriorInnerEmptyBorder);
			TitledBorder mNewWarriorTitledBorder = BorderFactory
					.createTitledBorder(mNewWarriorEtchedEmptyBorder,
							"New Warrior");

			mNewWarriorPanel.setBorder(mNewWarriorTitledBorder);
			mNewTeamPane.add(mNewWarriorPanel, "mNewWarriorPanel");
			{
				JPanel mNewWarriorP1 = new JPanel(new BorderLayout());
				JPanel mNewWarriorP2 = new JPanel(new BorderLayout());
				JPanel mNewWarriorP3 = new JPanel();
				GridBagLayout mNewWarriorP3Layout = new GridBagLayout();
				GridBagConstraints gbConst1 = new GridBagConstraints();

				mNewWarriorP3.setLayout(mNewWarriorP3Layout);

				// mNewWarriorP1 spans two rows in the first column. mNewWarriorP2 and
				// mNewWarriorP3 each end a row, so they stack in the second column beside it.
				gbConst1.fill = GridBagConstraints.BOTH;
				gbConst1.weightx = 1;
				gbConst1.weighty = 1;
				gbConst1.gridwidth = 1;
				gbConst1.gridheight = 2;
				mNewWarriorLayout.setConstraints(mNewWarriorP1, gbConst1);
				mNewWarriorPanel.add(mNewWarriorP1);

				gbConst1.gridwidth = GridBagConstraints.REMAINDER;
				gbConst1.gridheight = 1;
				mNewWarriorLayout.setConstraints(mNewWarriorP2, gbConst1);
				mNewWarriorPanel.add(mNewWarriorP2);
				mNewWarriorLayout.setConstraints(mNewWarriorP3, gbConst1);
				mNewWarriorPanel.add(mNewWarriorP3);
				{
					JPanel mNewWarriorP1Labels = new JPanel(new GridLayout(0, 1));
					JPanel mNewWarriorP1Fields = new JPanel(new GridLayout(0, 1));
					// Two columns hold a minus/plus pair per row, added in the same stat order as
					// the labels and fields.
					JPanel mNewWarriorP1Buttons = new JPanel(new GridLayout(0, 2));
					Border mNewWarriorP1FieldsBorder = BorderFactory
							.createEmptyBorder(0, 4, 0, 10);
					Border mNewWarriorP1ButtonsBorder = BorderFactory
							.createEmptyBorder(0, 0, 0, 30);

					mNewWarriorP1Fields.setBorder(mNewWarriorP1FieldsBorder);
					mNewWarriorP1Buttons.setBorder(mNewWarriorP1ButtonsBorder);

					mNewWarriorP1.add(mNewWarriorP1Labels, BorderLayout.WEST);
					mNewWarriorP1.add(mNewWarriorP1Fields, BorderLayout.CENTER);
					mNewWarriorP1.add(mNewWarriorP1Buttons, BorderLayout.EAST);
					{
						JLabel nStrLabel = new JLabel("Strength");
						JLabel nDexLabel = new JLabel("Dexterity");
						JLabel nConLabel = new JLabel("Constitution");
						JLabel nIntLabel = new JLabel("Intelligence");
						JLabel nPreLabel = new JLabel("Presence");
						JLabel nSizLabel = new JLabel("Size");

						nStrField = new BPDisplayField(7);
						nDexField = new BPDisplayField(7);
						nConField = new BPDisplayField(7);
						nIntField = new BPDisplayField(7);
						nPreField = new BPDisplayField(7);
						nSizField = new BPDisplayField(7);
						nStrDButton = new JButton("-");
						nDexDButton = new JButton("-");
						nConDButton = new JButton("-");
						nIntDButton = new JButton("-");
						nPreDButton = new JButton("-");
						nSizDButton = new JButton("-");
						nStrUButton = new JButton("+");
						nDexUButton = new JButton("+");
						nConUButton = new JButton("+");
						nIntUButton = new JButton("+");
						nPreUButton = new JButton("+");
						nSizUButton = new JButton("+");

						/*
						 * Shared border for the +/- buttons.
						 */
						Border mNewWarriorInnerBB = BorderFactory
								.createEmptyBorder(0, 3, 0, 3);
						Border mNewWarriorBevelBB = BorderFactory
								.createEtchedBorder();
						Border mNewWarriorOuterBB = BorderFactory
								.createEmptyBorder(2, 3, 2, 3);
						Border mNewWarriorButtonBorder = BorderFactory
								.createCompoundBorder(mNewWarriorBevelBB,
										mNewWarriorInnerBB);

						mNewWarriorButtonBorder = BorderFactory
								.createCompoundBorder(mNewWarriorOuterBB,
										mNewWarriorButtonBorder);

						nStrDButton.setBorder(mNewWarriorButtonBorder);
						nDexDButton.setBorder(mNewWarriorButtonBorder);
						nConDButton.setBorder(mNewWarriorButtonBorder);
						nIntDButton.setBorder(mNewWarriorButtonBorder);
						nPreDButton.setBorder(mNewWarriorButtonBorder);
						nSizDButton.setBorder(mNewWarriorButtonBorder);

						nStrUButton.setBorder(mNewWarriorButtonBorder);
						nDexUButton.setBorder(mNewWarriorButtonBorder);
						nConUButton.setBorder(mNewWarriorButtonBorder);
						nIntUButton.setBorder(mNewWarriorButtonBorder);
						nPreUButton.setBorder(mNewWarriorButtonBorder);
						nSizUButton.setBorder(mNewWarriorButtonBorder);

						mNewWarriorP1Labels.add(nStrLabel);
						mNewWarriorP1Labels.add(nDexLabel);
						mNewWarriorP1Labels.add(nConLabel);
						mNewWarriorP1Labels.add(nIntLabel);
						mNewWarriorP1Labels.add(nPreLabel);
						mNewWarriorP1Labels.add(nSizLabel);

						mNewWarriorP1Fields.add(nStrField);
						mNewWarriorP1Fields.add(nDexField);
						mNewWarriorP1Fields.add(nConField);
						mNewWarriorP1Fields.add(nIntField);
						mNewWarriorP1Fields.add(nPreField);
						mNewWarriorP1Fields.add(nSizField);

						mNewWarriorP1Buttons.add(nStrDButton);
						mNewWarriorP1Buttons.add(nStrUButton);

						mNewWarriorP1Buttons.add(nDexDButton);
						mNewWarriorP1Buttons.add(nDexUButton);

						mNewWarriorP1Buttons.add(nConDButton);
						mNewWarriorP1Buttons.add(nConUButton);

						mNewWarriorP1Buttons.add(nIntDButton);
						mNewWarriorP1Buttons.add(nIntUButton);

						mNewWarriorP1Buttons.add(nPreDButton);
						mNewWarriorP1Buttons.add(nPreUButton);

						mNewWarriorP1Buttons.add(nSizDButton);
						mNewWarriorP1Buttons.add(nSizUButton);

					}
					JPanel mNewWarriorP2Labels = new JPanel(new GridLayout(0, 1));
					JPanel mNewWarriorP2Fields = new JPanel(new GridLayout(0, 1));
					Border mNewWarriorP2BlankTop = BorderFactory.createEmptyBorder(
							0, 0, 0, 0);
					Border mNewWarriorP2FieldsBorder = BorderFactory
							.createEmptyBorder(0, 4, 0, 0);

					mNewWarriorP2Fields.setBorder(mNewWarriorP2FieldsBorder);
					mNewWarriorP2.add(mNewWarriorP2Labels, BorderLayout.WEST);
					mNewWarriorP2.add(mNewWarriorP2Fields, BorderLayout.CENTER);
					{
						JLabel nNameLabel = new JLabel("Name");
						JLabel nRaceLabel = new JLabel("Race");
						JLabel nGenderLabel = new JLabel("Gender");

						nNameField = new BPTextField(25, 20);
						// The race box lists only RaceEnum.publicValues(), not every race
						// constant.
						nRaceBox = new BPComboBox(RaceEnum.publicValues());
						nGenderBox = new BPComboBox(GenderEnum.values());

						mNewWarriorP2Labels.add(nNameLabel);
						mNewWarriorP2Labels.add(nRaceLabel);
						mNewWarriorP2Labels.add(nGenderLabel);

						mNewWarriorP2Fields.add(nNameField);
						mNewWarriorP2Fields.add(nRaceBox);
						mNewWarriorP2Fields.add(nGenderBox);
					}
					Border mNewWarriorP3Border1 = BorderFactory.createEmptyBorder(
							6, 4, 4, 4);
					Border mNewWarriorP3Border2 = BorderFactory
							.createLineBorder(Color.black);
					Border mNewWarriorP3Border3 = BorderFactory.createEmptyBorder(
							8, 48, 0, 0);

					// The nesting gives, from outside in: an 8-pixel top and 48-pixel left gap, a
					// black line, then padding inside the line.
					Border mNewWarriorP3Border = BorderFactory.createCompoundBorder(
							mNewWarriorP3Border2, mNewWarriorP3Border1);

					mNewWarriorP3Border = BorderFactory.createCompoundBorder(
							mNewWarriorP3Border3, mNewWarriorP3Border);

					mNewWarriorP3.setBorder(mNewWarriorP3Border);
					{
						JLabel nDistributeLabel = new JLabel(
								"Points Left to Distribute");

						nDistributeField = new BPDisplayField(5);
						nResetButton = new JButton("Reset");
						nSaveButton = new JButton("Save");

						nDistributeField.setHorizontalAlignment(SwingConstants.CENTER);
						Border p3c1Border = BorderFactory.createEmptyBorder(4, 6, 4,
								6);
						Border p3c1Bevel = BorderFactory.createRaisedBevelBorder();
						Border p3c1Outer = BorderFactory.createEmptyBorder(3, 3, 3,
								3);

						Border p3c2Border = BorderFactory.createEmptyBorder(4, 8, 4,
								8);
						Border p3c2Bevel = BorderFactory.createRaisedBevelBorder();
						Border p3c2Outer = BorderFactory.createEmptyBorder(3, 3, 3,
								3);

						// fill NONE keeps each control at its natural size. The label and the
						// points field each take a full row, and Reset (RELATIVE) and Save
						// (REMAINDER) share the last row.
						gbConst1.fill = GridBagConstraints.NONE;
						gbConst1.weightx = 1.0;
						gbConst1.weighty = 1.0;
						gbConst1.gridwidth = GridBagConstraints.REMAINDER;
						gbConst1.gridheight = 1;
						mNewWarriorP3Layout.setConstraints(nDistributeLabel,
								gbConst1);
						mNewWarriorP3.add(nDistributeLabel);
						mNewWarriorP3Layout.setConstraints(nDistributeField,
								gbConst1);
						mNewWarriorP3.add(nDistributeField);
						gbConst1.gridwidth = GridBagConstraints.RELATIVE;
						mNewWarriorP3Layout.setConstraints(nResetButton, gbConst1);
						mNewWarriorP3.add(nResetButton);
						gbConst1.gridwidth = GridBagConstraints.REMAINDER;
						mNewWarriorP3Layout.setConstraints(nSaveButton, gbConst1);
						mNewWarriorP3.add(nSaveButton);
						// Save stays disabled until newWarriorUpdatedEvent finds a complete, valid
						// warrior.
						nSaveButton.setEnabled(false);
					}
				}
			}
			/* Set Font */
			{
				nStrField.setFont(ClientGui.f0b);
				nDexField.setFont(ClientGui.f0b);
				nConField.setFont(ClientGui.f0b);
				nIntField.setFont(ClientGui.f0b);
				nPreField.setFont(ClientGui.f0b);
				nSizField.setFont(ClientGui.f0b);
				nNameField.setFont(ClientGui.f0b);
				nDistributeField.setFont(ClientGui.f0b);
			}
		}
		/*
		 * End New Warrior Panel construction
		 */

		/*
		 * Begin Constraints for newTeamPane.
		 */
		{
			// The team panel is pinned to the top at full width, and the warrior panel starts 5
			// pixels below its bottom edge, also at full width.
			mNewTeamPaneLayout.addConstraint("mNewTeamPanel", AttributeType.TOP,
					new AttributeConstraint("_container", AttributeType.TOP, 0));
			mNewTeamPaneLayout.addConstraint("mNewTeamPanel", AttributeType.LEFT,
					new AttributeConstraint("_container", AttributeType.LEFT, 0));
			mNewTeamPaneLayout.addConstraint("mNewTeamPanel", AttributeType.WIDTH,
					new AttributeConstraint("_container", AttributeType.WIDTH, 0));
			mNewTeamPaneLayout.addConstraint("mNewWarriorPanel", AttributeType.TOP,
					new AttributeConstraint("mNewTeamPanel",
							AttributeType.BOTTOM, 5));
			mNewTeamPaneLayout.addConstraint("mNewWarriorPanel", AttributeType.LEFT,
					new AttributeConstraint("_container", AttributeType.LEFT, 0));
			mNewTeamPaneLayout.addConstraint("mNewWarriorPanel", AttributeType.WIDTH,
					new AttributeConstraint("_container", AttributeType.WIDTH, 0));
		}

		/* Begin Attaching Listeners */
		nStrDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// decrementStr reports whether the change was applied. Only on true is the field
				// redrawn with the same value-and-base rule as attachNewWarriorPanel, and the
				// remaining points and Save state recomputed.
				if (newWarrior.decrementStr()) {
					NewWarriorAdjustments w = newWarrior;
					nStrField.setText((w.getStrAdd() == 0) ? (w.getStr() + "")
							: (w.getStr() + " (" + w.getBStr() + ")"));
					newWarriorUpdatedEvent();
				}

			}
		});

		nStrUButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A false return from incrementStr leaves the display and the points count
				// untouched.
				if (newWarrior.incrementStr()) {
					NewWarriorAdjustments w = newWarrior;
					nStrField.setText((w.getStrAdd() == 0) ? (w.getStr() + "")
							: (w.getStr() + " (" + w.getBStr() + ")"));
					newWarriorUpdatedEvent();
				}

			}
		});

		nDexDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same pattern as the strength buttons: the field is redrawn and the points
				// recomputed only when the adjustment returns true.
				if (newWarrior.decrementDex()) {
					NewWarriorAdjustments w = newWarrior;
					nDexField.setText((w.getDexAdd() == 0) ? (w.getDex() + "")
							: (w.getDex() + " (" + w.getBDex() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nDexUButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A false return from incrementDex leaves the display and the points count
				// untouched.
				if (newWarrior.incrementDex()) {
					NewWarriorAdjustments w = newWarrior;
					nDexField.setText((w.getDexAdd() == 0) ? (w.getDex() + "")
							: (w.getDex() + " (" + w.getBDex() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nConDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Con field is redrawn and the points recomputed only when decrementCon
				// succeeds.
				if (newWarrior.decrementCon()) {
					NewWarriorAdjustments w = newWarrior;
					nConField.setText((w.getConAdd() == 0) ? (w.getCon() + "")
							: (w.getCon() + " (" + w.getBCon() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nConUButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Con field is redrawn and the points recomputed only when incrementCon
				// succeeds.
				if (newWarrior.incrementCon()) {
					NewWarriorAdjustments w = newWarrior;
					nConField.setText((w.getConAdd() == 0) ? (w.getCon() + "")
							: (w.getCon() + " (" + w.getBCon() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nIntDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Int field is redrawn and the points recomputed only when decrementInt
				// succeeds.
				if (newWarrior.decrementInt()) {
					NewWarriorAdjustments w = newWarrior;
					nIntField.setText((w.getIntAdd() == 0) ? (w.getInt() + "")
							: w.getInt() + " (" + w.getBInt() + ")");
					newWarriorUpdatedEvent();
				}
			}
		});

		nIntUButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Int field is redrawn and the points recomputed only when incrementInt
				// succeeds.
				if (newWarrior.incrementInt()) {
					NewWarriorAdjustments w = newWarrior;
					nIntField.setText((w.getIntAdd() == 0) ? (w.getInt() + "")
							: w.getInt() + " (" + w.getBInt() + ")");
					newWarriorUpdatedEvent();
				}
			}
		});

		nPreDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Pre field is redrawn and the points recomputed only when decrementPre
				// succeeds.
				if (newWarrior.decrementPre()) {
					NewWarriorAdjustments w = newWarrior;
					nPreField.setText((w.getPreAdd() == 0) ? (w.getPre() + "")
							: (w.getPre() + " (" + w.getBPre() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nPreUButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Pre field is redrawn and the points recomputed only when incrementPre
				// succeeds.
				if (newWarrior.incrementPre()) {
					NewWarriorAdjustments w = newWarrior;
					nPreField.setText((w.getPreAdd() == 0) ? (w.getPre() + "")
							: (w.getPre() + " (" + w.getBPre() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nSizDButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Size field is redrawn and the points recomputed only when decrementSiz
				// succeeds.
				if (newWarrior.decrementSiz()) {
					NewWarriorAdjustments w = newWarrior;
					nSizField.setText((w.getSizAdd() == 0) ? (w.getSiz() + "")
							: (w.getSiz() + " (" + w.getBSiz() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nSizUButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Size field is redrawn and the points recomputed only when incrementSiz
				// succeeds.
				if (newWarrior.incrementSiz()) {
					NewWarriorAdjustments w = newWarrior;
					nSizField.setText((w.getSizAdd() == 0) ? (w.getSiz() + "")
							: (w.getSiz() + " (" + w.getBSiz() + ")"));
					newWarriorUpdatedEvent();
				}
			}
		});

		nNameField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				// Every edit copies the full field text into the clone, then re-checks points and
				// Save, since the name can change whether the warrior counts as complete.
				newWarrior.setName(nNameField.getText());
				newWarriorUpdatedEvent();
			}

			public void removeUpdate(DocumentEvent e) {
				newWarrior.setName(nNameField.getText());
				newWarriorUpdatedEvent();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});

		nRaceBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the clone is changed, and newWarriorUpdatedEvent is not called here, so the
				// Save state is not recomputed by a race change alone.
				newWarrior.setRace((RaceEnum) nRaceBox.getSelectedItem());
			}
		});

		nGenderBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Like the race box, this updates only the clone and does not recompute the Save
				// state.
				newWarrior.setGender((GenderEnum) nGenderBox.getSelectedItem());
			}
		});

		nResetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Discards both the panel edits and the stored warrior for the selected row; see
				// newWarriorResetEvent.
				newWarriorResetEvent();
			}
		});

		nSaveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The stored warrior is a fresh clone, so later panel edits cannot change what was
				// saved. The row index is read before the selection is cleared, because afterwards
				// it would be -1.
				newTeam.setNewWarrior(getNewTeamSelectedRow(),
						(NewWarriorAdjustments) newWarrior.clone());
				newTeamTableModel.newTeamUpdatedEvent(getNewTeamSelectedRow());
				newTeamUpdatedEvent();
				// Clearing the selection fires the selection listener, which drops newWarrior and
				// hides the warrior panel until another row is chosen.
				mNewTeamTable.getSelectionModel().clearSelection();
			}
		});
	}
}
