/*
 * Builds a modal dialog that collects an old password and a new one typed twice, then hands the
 * change to a ChangePasswordOperation. The constructor lays out three labelled password fields and
 * a Change button that starts disabled. A document listener on each field enables the button only
 * while the old field is non-empty, the first new field reaches Constants.MIN_PASSWORD_LENGTH and
 * both new fields match. Pressing Change disposes the dialog, copies the field contents into
 * oldPassword and newPassword, and starts and shows the operation. The operation's completion
 * comes back through operationCompletedEvent, which forwards it to this dialog's own Observer.
 */
package client;

import common.Constants;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Registers itself as the operation's observer, so completion reaches this object first and is
 * then passed on to the caller's Observer.
 */
public class PasswordGui implements ChangePasswordOperation.Observer
{
  // ---------------------------------------------------------------------------
  //                                  Fields
  // ---------------------------------------------------------------------------
  private Observer observer;
  /**
   * Stays -1 only until the constructor assigns it; it is passed unchanged to the operation.
   */
  private int accountNumber = -1;
  /**
   * Filled from the first new-password field only when Change is pressed; until then
   * getNewPassword returns an empty string.
   */
  private String newPassword = ""; // should be char[] for security
  /**
   * Filled from the old-password field only when Change is pressed; until then getOldPassword
   * returns an empty string.
   */
  private String oldPassword = ""; // should be char[] for security
  /**
   * Stays null until Change is pressed; operationCompletedEvent hands this same instance to the
   * observer.
   */
  private ChangePasswordOperation change;

  private JDialog dialog;
  private Frame owner;

  private BPPasswordField oldPasswordField;
  private BPPasswordField newPasswordField1;
  private BPPasswordField newPasswordField2;

  /**
   * Its enabled state is driven only by PasswordDocumentListener, which is how Change is blocked
   * until the three fields are consistent.
   */
  private JButton changeButton;

  private Border border1, border2, border3;
  private TitledBorder tBorder1, tBorder2, tBorder3;

  // ---------------------------------------------------------------------------
  //                               Public Methods
  // ---------------------------------------------------------------------------
  public PasswordGui( int accnt, Frame myOwner, Observer myObserver )
  {
    this.owner = myOwner;
    this.accountNumber = accnt;
    this.observer = myObserver;

    // The third argument makes the dialog modal, so display(true) blocks its caller until the
    // dialog is disposed by Change or by closing it.
    dialog = new JDialog(
        owner,
        "Change Password",
        true
        );
    // Closing the window disposes the dialog without creating an operation, so in that case the
    // observer is never called.
    dialog.setDefaultCloseOperation(
        WindowConstants.DISPOSE_ON_CLOSE
        );

    JComponent passwordTop = (JComponent) dialog.getContentPane();

    passwordTop.setLayout( new BorderLayout() );
    dialog.setLocation(
        DSModel.instance().getPasswordLocation()
        );

    JPanel passwordPanel = new JPanel( new BorderLayout() );

    // Gives the whole content 15 pixels of padding on every side.
    border1 = BorderFactory.createEmptyBorder( 15, 15, 15, 15 );
    border2 = BorderFactory.createEtchedBorder();
    border3 = BorderFactory.createCompoundBorder(
        border2, border1 );

    passwordPanel.setBorder ( border1 );

    passwordTop.add( passwordPanel );

    // Zero rows and one column lets any number of rows stack vertically, so these labels line up
    // row by row with the fields panel built the same way.
    JPanel passwordLabels = new JPanel( new GridLayout( 0, 1 ) );

    // border1 is reused here; this one leaves a 4-pixel gap between the labels and the fields.
    border1 = BorderFactory.createEmptyBorder( 0, 0, 0, 4 );

    passwordLabels.setBorder ( border1 );

    JPanel passwordFields = new JPanel( new GridLayout( 0, 1 ) );

    // The labels take their preferred width on the west, and the fields take the remaining width
    // in the center.
    passwordPanel.add( passwordLabels, BorderLayout.WEST );
    passwordPanel.add( passwordFields, BorderLayout.CENTER );

    JLabel oldPasswordLabel = new JLabel( "Old Password" );
    JLabel newPasswordLabel1 = new JLabel( "New Password" );
    JLabel newPasswordLabel2 = new JLabel( "Repeat New Password" );

    // These labels are added in the same order as the fields below, which keeps each label beside
    // its field.
    passwordLabels.add( oldPasswordLabel );
    passwordLabels.add( newPasswordLabel1 );
    passwordLabels.add( newPasswordLabel2 );

    oldPasswordField = new BPPasswordField( 20, 12 );
    newPasswordField1 = new BPPasswordField( 20, 12 );
    newPasswordField2 = new BPPasswordField( 20, 12 );

    // Each field gets its own compound border: a lowered bevel outside and 2 pixels of side
    // padding inside.
    border1 = BorderFactory.createEmptyBorder( 0, 2, 0, 2 );
    border2 = BorderFactory.createLoweredBevelBorder();

    oldPasswordField.setBorder( BorderFactory.createCompoundBorder(
        border2, border1 ) );
    newPasswordField1.setBorder( BorderFactory.createCompoundBorder(
        border2, border1 ) );
    newPasswordField2.setBorder( BorderFactory.createCompoundBorder(
        border2, border1 ) );

    passwordFields.add( oldPasswordField );
    passwordFields.add( newPasswordField1 );
    passwordFields.add( newPasswordField2 );

    // Glue on both sides of the button keeps it horizontally centred in the box.
    Box changeButtonPanel = Box.createHorizontalBox();

    border1 = BorderFactory.createEmptyBorder( 8, 0, 4, 0 );
    changeButtonPanel.setBorder ( border1 );

    passwordPanel.add(
        changeButtonPanel,
        BorderLayout.SOUTH
        );

    changeButton = new JButton( "Change" );

    changeButtonPanel.add( Box.createHorizontalGlue() );
    changeButtonPanel.add( changeButton );
    changeButtonPanel.add( Box.createHorizontalGlue() );

    // Starts disabled because all three fields are empty, and only the listeners below can enable
    // it.
    changeButton.setEnabled( false );
    // Each field has its own listener, so an edit in any one field re-checks all three.
    oldPasswordField.getDocument().addDocumentListener(
        new PasswordDocumentListener() );
    newPasswordField1.getDocument().addDocumentListener(
        new PasswordDocumentListener() );
    newPasswordField2.getDocument().addDocumentListener(
        new PasswordDocumentListener() );
    oldPasswordField.setFont( ClientGui.f0b );
    newPasswordField1.setFont( ClientGui.f0b );
    newPasswordField2.setFont( ClientGui.f0b );

    changeButton.addActionListener
      ( new ActionListener()
        {
          public void actionPerformed( ActionEvent e )
          {
            // Disposes the dialog before the operation's own display is shown; this also ends the
            // modal block in the caller of display(true).
            display( false );

            // getPassword returns a char array, which is turned into a String because the
            // operation takes String arguments.
            oldPassword = new String(
                oldPasswordField.getPassword()
                ); // should be char[] for security
            newPassword = new String(
                newPasswordField1.getPassword()
                ); // should be char[] for security

            // Passing PasswordGui.this makes the operation report back to operationCompletedEvent.
            change = new ChangePasswordOperation(
                accountNumber,
                oldPassword,
                newPassword,
                owner,
                PasswordGui.this
                );

            // The operation is started before its display(true) is called, so the work is already
            // under way when its display appears.
            change.start();
            change.display(true);
          }
        }
      );
  }

  // ---------------------------------------------------------------------------
  public void display( boolean flag )
  {
    if( flag )
    {
      // Packs before showing so the dialog is sized to its fields and button.
      dialog.pack();
      dialog.setVisible( flag );
    }
    else
    {
      dialog.dispose();
    }
  }

  // ---------------------------------------------------------------------------
  public int getAccountNumber()
  {
    return accountNumber;
  }

  // ---------------------------------------------------------------------------
  public String getNewPassword()
  {
    return newPassword;
  }

  // ---------------------------------------------------------------------------
  public String getOldPassword()
  {
    return oldPassword;
  }

  // ---------------------------------------------------------------------------
  public void operationCompletedEvent(
      ChangePasswordOperation operation
      )
  {
    // Passes the operation stored when Change was pressed, together with this dialog, so the
    // observer can read the account number and passwords through the getters.
    observer.changePasswordCompletedEvent(
        this,
        change
        );
  }

  // ---------------------------------------------------------------------------
  //                          Inner Class Definition
  // ---------------------------------------------------------------------------
  public class PasswordDocumentListener implements DocumentListener
  {
    /**
     * Re-checks all three fields after typing. For example, with old "x", new1 "abcdef" and new2
     * "abcde", the strings differ and the button stays off; typing "f" into new2 makes them equal
     * and enables it, provided six characters meet the minimum.
     */
    public void insertUpdate( DocumentEvent e )
    {
      char[] old = oldPasswordField.getPassword();
      char[] new1 = newPasswordField1.getPassword();
      char[] new2 = newPasswordField2.getPassword();

      // new2's length is not checked separately because matching new1 already implies the same
      // length.
      if ( old.length > 0 &&
          new1.length >= Constants.MIN_PASSWORD_LENGTH )
      {
        String newPwd1 = new String( new1 );
        String newPwd2 = new String( new2 );
        if ( newPwd1.equals( newPwd2 ) )
        {
          changeButton.setEnabled( true );
          return;
        }
      }

      // Any failed condition ends up here, so a change in any field can turn the button off again.
      changeButton.setEnabled( false );
    }

    // ---------------------------------------------------------------------------
    public void removeUpdate( DocumentEvent e )
    {
      // Applies the same rule as insertUpdate so that deleting characters can disable the button;
      // the two methods must be kept in step.
      char[] old = oldPasswordField.getPassword();
      char[] new1 = newPasswordField1.getPassword();
      char[] new2 = newPasswordField2.getPassword();

      if ( old.length > 0 &&
          new1.length >= Constants.MIN_PASSWORD_LENGTH )
      {
        String newPwd1 = new String( new1 );
        String newPwd2 = new String( new2 );
        if ( newPwd1.equals( newPwd2 ) )
        {
          changeButton.setEnabled( true );
          return;
        }
      }
      changeButton.setEnabled( false );
    }

    /**
     * Attribute changes do not alter the text, so there is nothing to re-check.
     */
    public void changedUpdate( DocumentEvent e ) {}
  }

  // ---------------------------------------------------------------------------
  //                            Inner Class Interface
  // ---------------------------------------------------------------------------
  public interface Observer
  {
    /**
     * Implemented by whoever opens the dialog; it is called once the operation started by Change
     * has completed.
     */
    public void changePasswordCompletedEvent( PasswordGui gui, ChangePasswordOperation change );
  }
}
// ---------------------------------------------------------------------------
