/*
 * Shows one team's name, record, team number and last turn ran in a titled panel, with a checkbox
 * that marks the team to be run. The constructor builds the widgets and attaches the checkbox
 * listener. setTarget casts the Descriptor to TeamCOM and calls refresh only when it receives a
 * different object, and refresh copies the team's values into the fields. refresh dereferences t,
 * so it needs setTarget to have supplied a team first. The checkbox listener writes setActive on
 * the team and reports a player-data change to MainGui.
 */
package client;

import client.data.ArenaCOM;
import client.data.TeamCOM;

import com.brunchboy.util.swing.relativelayout.AttributeConstraint;
import com.brunchboy.util.swing.relativelayout.AttributeType;
import com.brunchboy.util.swing.relativelayout.RelativeLayout;

import common.Descriptor;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class TeamGui implements DependentGui
{
  // ---------------------------------------------------------------------------
  // Fields
  // ---------------------------------------------------------------------------

  private MainGui parentGui;
  
  // Main body of display on screen
  private JPanel teamPane; 

  /**
   * Stays null until setTarget; both refresh and the checkbox listener dereference it.
   */
  private TeamCOM t;
  
  // Fields holding information about the team.
  private BPDisplayField teamNameField;
  private BPDisplayField teamNumberField; 
  private BPDisplayField teamRecordField;
  private BPDisplayField teamTurnField;

  // Button to allow the team to be run
  private JCheckBox teamRunButton;
  /**
   * Kept in a field so refresh can remove and re-add this same listener instance.
   */
  private ItemListener teamRunListener;

  // ---------------------------------------------------------------------------
  // Public Methods
  // ---------------------------------------------------------------------------

  public JPanel getContentPane()
  {
    return teamPane;
  }

  // ---------------------------------------------------------------------------
  public TeamCOM getTarget()
  {
    return t;
  }

  // ---------------------------------------------------------------------------
  public String getScreenId()
  {
    return "TeamScreen";
  }

  // ---------------------------------------------------------------------------
  /* (non-Javadoc)
   * @see client.DependentGui#setTarget(common.Descriptor, java.io.File[])
   */
  public void setTarget(Descriptor d, File[] fileList)
  {
    // A Descriptor that is not a TeamCOM throws ClassCastException here.
    TeamCOM team = (TeamCOM)d;

    // Compares references, so passing the same team again skips refresh even if its data changed;
    // call refresh directly in that case.
    if (t != team)
    {
      t = team;

      refresh();
    }
  }

  // ---------------------------------------------------------------------------
  public void refresh()
  {
    // setSelected fires an item event whenever the state changes; detaching the listener first
    // stops a plain display of a team from being counted as a user edit.
    teamRunButton.removeItemListener( teamRunListener );
    
    String teamNumberStr;
    
    teamNameField.setText(t.getName());

    // Converts the team number to text, for example 42 to "42".
    teamNumberStr = new Integer(t.getTeamNumber()).toString();

    teamNumberField.setText(teamNumberStr);

    // When the hide-WLK preference is on, the record field is shown blank.
    if (parentGui.getClientPreferences().getHideWLK())
      teamRecordField.setText("");
    else
      teamRecordField.setText(t.getRecordText());
    
    // teamNumberStr is reused here to hold the last-turn text.
    teamNumberStr = t.getLastTurnRan().toString();
    
    teamTurnField.setText(teamNumberStr);
    teamRunButton.setSelected(t.isActive());
    // Re-attached only after the checkbox has been set, so only later clicks reach the listener.
    teamRunButton.addItemListener( teamRunListener );
  }

  public void setClientData(ArenaCOM clientData)
  {
    return;
  }

  // -------------------------------------------------------------------
  public TeamGui( MainGui parent)
  {
    parentGui = parent;
    
    teamPane = new JPanel();
    
    // Each component is added under a name string, and "teamPanel" must match the name used in the
    // constraints below.
    RelativeLayout teamPaneLayout = new RelativeLayout();
    teamPane.setLayout(teamPaneLayout);

    JPanel teamPanel = new JPanel();
    GridBagLayout teamLayout = new GridBagLayout();
    teamPanel.setLayout(teamLayout);
    Border teamPanelInnerEmptyBorder = BorderFactory.createEmptyBorder(0,15,6,15);
    Border teamPanelEtchedBorder = BorderFactory.createEtchedBorder();
    Border teamPanelEtchedEmptyBorder = BorderFactory.createCompoundBorder(teamPanelEtchedBorder,
        teamPanelInnerEmptyBorder);
    TitledBorder teamPanelTitledBorder = BorderFactory.createTitledBorder(teamPanelEtchedEmptyBorder,
    "Team");
    teamPanel.setBorder(teamPanelTitledBorder);
    teamPane.add(teamPanel,"teamPanel");

    JPanel teamP1 = new JPanel ( new BorderLayout() );
    JPanel teamP2 = new JPanel ( new BorderLayout() );

    // A single constraints object is reused for both panels; GridBagLayout.setConstraints stores a
    // copy, so changing it after teamP1 does not affect teamP1.
    GridBagConstraints gbConst1 = new GridBagConstraints();

    gbConst1.fill = GridBagConstraints.BOTH;
    gbConst1.gridheight = GridBagConstraints.REMAINDER;
    // The weights 3.0 here and 1.0 for teamP2 split extra horizontal space 3 to 1 between the two
    // groups.
    gbConst1.weightx = 3.0;
    gbConst1.weighty = 1.0;

    teamLayout.setConstraints( teamP1, gbConst1 );
    teamPanel.add( teamP1 );

    // REMAINDER width makes teamP2 the last cell in its row.
    gbConst1.gridwidth = GridBagConstraints.REMAINDER;
    gbConst1.weightx = 1.0;

    teamLayout.setConstraints( teamP2, gbConst1 );
    teamPanel.add( teamP2 );

    JPanel teamP1Labels = new JPanel ( new GridLayout( 0, 1 ) );
    JPanel teamP1Fields = new JPanel ( new GridLayout( 0, 1 ) );
    JPanel teamP2Labels = new JPanel ( new GridLayout( 0, 1 ) );
    JPanel teamP2Fields = new JPanel ( new GridLayout( 0, 1 ) );

    // The 35-pixel right inset separates the first group of fields from the second.
    Border teamP1FieldsEmptyBorder = BorderFactory.createEmptyBorder(0,4,0,35);
    Border teamP2FieldsEmptyBorder = BorderFactory.createEmptyBorder(0,4,0,0);
    teamP1Fields.setBorder ( teamP1FieldsEmptyBorder );
    teamP2Fields.setBorder ( teamP2FieldsEmptyBorder );

    teamP1.add( teamP1Labels, BorderLayout.WEST );
    teamP2.add( teamP2Labels, BorderLayout.WEST );

    teamP1.add( teamP1Fields, BorderLayout.CENTER );
    teamP2.add( teamP2Fields, BorderLayout.CENTER );

    JLabel teamNameLabel = new JLabel( "Name" );
    JLabel teamRecordLabel = new JLabel( "Record" );
    JLabel teamNumberLabel = new JLabel( "Team Number" );
    teamNameField = new BPDisplayField( 29 );
    teamRecordField = new BPDisplayField( 14 );
    teamNumberField = new BPDisplayField( 14 );

    teamP1Labels.add( teamNameLabel );
    teamP1Labels.add( teamRecordLabel );
    teamP1Labels.add( teamNumberLabel );

    teamP1Fields.add( teamNameField );
    teamP1Fields.add( teamRecordField );
    teamP1Fields.add( teamNumberField );
    
    JLabel teamTurnLabel = new JLabel( "Last Turn Ran" );
    JLabel teamRunLabel = new JLabel( "Run This Team" );
    // The empty label and the empty panel at 873 pad the second group to three rows, so its rows
    // match the height of the three rows in the first group.
    JLabel dummyLabel1 = new JLabel( "" );
    teamTurnField = new BPDisplayField( 10 );
    teamRunButton = new JCheckBox();
    JPanel dummyField1 = new JPanel();

    teamP2Labels.add( teamTurnLabel );
    teamP2Labels.add( teamRunLabel );
    teamP2Labels.add( dummyLabel1 );
    teamP2Fields.add( teamTurnField );
    teamP2Fields.add( teamRunButton );
    teamP2Fields.add( dummyField1 );
    
    teamNameField.setFont( ClientGui.f0b );
    teamRecordField.setFont( ClientGui.f0b );
    teamNumberField.setFont( ClientGui.f0b );
    teamTurnField.setFont( ClientGui.f0b );
    
    // Pin the team panel to the top left of the container at full width
    teamPaneLayout.addConstraint("teamPanel", AttributeType.TOP,
        new AttributeConstraint("_container", AttributeType.TOP, 0));
    teamPaneLayout.addConstraint("teamPanel", AttributeType.WIDTH,
        new AttributeConstraint("_container", AttributeType.WIDTH, 0));
    teamPaneLayout.addConstraint("teamPanel", AttributeType.LEFT,
        new AttributeConstraint("_container", AttributeType.LEFT, 0));

    // The listener is assigned inside the call so the same instance is kept for refresh to detach.
    teamRunButton.addItemListener(
        teamRunListener = new ItemListener ()
      {
        public void itemStateChanged ( ItemEvent e )
        {
          // Only a SELECTED event marks the team active; a deselect sets it inactive.
          t.setActive ( e.getStateChange() == ItemEvent.SELECTED );
          // Reports the change to the main GUI after the team has been updated.
          parentGui.playerDataChangedEvent(0);
        }
      }
    );
  }
}
