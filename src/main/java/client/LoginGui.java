/*
 * Builds and runs the client's login window, a frame with two tabs: the Login tab collects an
 * account number and password, and the New Player tab collects details for a new account. A login
 * stores the parsed account number and the password in fields and then notifies the Observer,
 * which can read them back through getAccountNumber and getPassword. Auto-login settings are
 * loaded once into a static shared object, prefill the Login tab, and are saved or reset when the
 * Login button is used. Account creation runs a CreateAccountOperation with this object as its
 * observer, and closedEvent clears the help-window reference so a new help window can be opened.
 */
package client;

import client.rmi.CreateAccountResult;
import client.rmi.CreateAccountStatusEnum;

import common.Constants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LoginGui implements CreateAccountOperation.Observer, HelpGui.Observer, Constants {
    /**
     * Resolved relative to this class's package on the classpath; getResource yields null if the
     * resource is absent.
     */
    public static final URL AGREEMENT_URL    = client.LoginGui.class.getResource("help/agreement.html");
    public static final URL ACCOUNT_HELP_URL = client.LoginGui.class.getResource("help/accountSetup.html");

    public interface Observer {
        public void loginEvent(LoginGui gui);
    }

    /**
     * Static, so every LoginGui instance shares one loaded copy; it stays null until the first
     * getAutoLoginProperties call.
     */
    protected static AutoLoginProperties autoLoginProperties = null;

    /**
     * Loads the properties only on first use and returns the cached object afterwards, so changes
     * made through its setters stay in memory until saveAutoLoginProperties is called.
     */
    public static AutoLoginProperties getAutoLoginProperties() {
        if (autoLoginProperties == null) {
            autoLoginProperties = ClientFileManager.loadAutoLoginProperties();
        }
        return autoLoginProperties;
    }

    private Observer observer;
    /**
     * Stay -1 and empty until a login action parses the account field; the observer reads them
     * after loginEvent.
     */
    private int accountNumber = -1;
    private String  password  = "";
    private String  newScreenName;
    private String  newPassword;
    private String  newEmail;
    /**
     * Holds the most recent account-creation operation; each Create Account click replaces it.
     */
    private CreateAccountOperation create;
    /**
     * Non-null while a help window is open; the help button checks it so that a second window is
     * not opened.
     */
    private HelpGui helpGui;

    private JTabbedPane    loginTabbedPane;
    private JFrame myFrame;
    private BPNumericField accountField;
    private BPPasswordField passwordField;
    private JCheckBox      autoLogin;
    private JButton        loginButton;

    private BPTextField  screenNameField;
    private BPEmailField emailField;
    private BPPasswordField newPasswordField1;
    private BPPasswordField newPasswordField2;

    private JButton       helpButton;
    private JButton       agreementButton;
    private JButton       createButton;

    public LoginGui(Observer myObserver) {
        observer = myObserver;
        // Loads the auto-login settings before any field is built, so the later setText calls can
        // prefill from them.
        getAutoLoginProperties();

        myFrame = new JFrame("Blood Pit Client - v1.2");
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JComponent loginTop = (JComponent) myFrame.getContentPane();
        loginTop.setLayout(new BorderLayout());
        // The window position comes from the shared DSModel instance.
        myFrame.setLocation(DSModel.instance().getLoginLocation());

        loginTabbedPane = new JTabbedPane();
        loginTop.add(loginTabbedPane);

        JPanel newPlayerPanel = new JPanel(new BorderLayout());
        JPanel loginPanel     = new JPanel(new BorderLayout());

        Border border1 = BorderFactory.createEtchedBorder();
        TitledBorder tBorder1 = BorderFactory.createTitledBorder(border1, "Account Info");
        Border border2 = BorderFactory.createEmptyBorder(10, 20, 2, 20);
        Border border3 = BorderFactory.createCompoundBorder(tBorder1, border2);
        loginPanel.setBorder(border3);
        loginTabbedPane.add(loginPanel, "Login");

        border1    = BorderFactory.createEtchedBorder();
        tBorder1   = BorderFactory.createTitledBorder(border1, "Account Setup");
        border2    = BorderFactory.createEmptyBorder(10, 20, 10, 20);
        border3    = BorderFactory.createCompoundBorder(tBorder1, border2);
        newPlayerPanel.setBorder(border3);
        loginTabbedPane.add(newPlayerPanel, "New Player");

        JPanel loginLabels    = new JPanel(new GridLayout(0, 1));
        border1 = BorderFactory.createEmptyBorder(0, 0, 0, 4);
        loginLabels.setBorder(border1);

        JPanel loginFields = new JPanel(new GridLayout(0, 1));
        loginPanel.add(loginLabels, BorderLayout.WEST);
        loginPanel.add(loginFields, BorderLayout.CENTER);

        JLabel accountLabel  = new JLabel("Account Number");
        JLabel passwordLabel = new JLabel("Password");
        // The blank labels pad the label column to four rows, so each label lines up with its
        // field in the parallel GridLayout column, whose third and fourth rows hold the checkbox
        // and an empty panel.
        JLabel dummyLabel1   = new JLabel("");
        JLabel dummyLabel2   = new JLabel("");

        loginLabels.add(accountLabel);
        loginLabels.add(passwordLabel);
        loginLabels.add(dummyLabel1);
        loginLabels.add(dummyLabel2);

        accountField  = new BPNumericField(20, 6);
        passwordField = new BPPasswordField(20, 12);
        autoLogin     = new JCheckBox("Always use this login");
        JPanel dummyField1 = new JPanel();

        border1         = BorderFactory.createEmptyBorder(0, 2, 0, 2);
        border2         = BorderFactory.createLoweredBevelBorder();
        Border pwdBorder = BorderFactory.createCompoundBorder(border2, border1);
        passwordField.setBorder(pwdBorder);

        loginFields.add(accountField);
        loginFields.add(passwordField);
        loginFields.add(autoLogin);
        loginFields.add(dummyField1);

        // Prefills the Login tab from the saved auto-login settings, so a user with stored
        // settings only has to press Login or Enter.
        accountField.setText(getAutoLoginProperties().getAccountNumber());
        passwordField.setText(getAutoLoginProperties().getPassword());
        autoLogin.setSelected(getAutoLoginProperties().isEnabled());

        Box loginButtonPanel = Box.createHorizontalBox();
        border1            = BorderFactory.createEmptyBorder(8, 0, 4, 0);
        loginButtonPanel.setBorder(border1);
        loginPanel.add(loginButtonPanel, BorderLayout.SOUTH);

        loginButton= new JButton("Login");

        loginButtonPanel.add(Box.createHorizontalGlue());
        loginButtonPanel.add(loginButton);
        loginButtonPanel.add(Box.createHorizontalGlue());

        accountField.setFont(ClientGui.f0b);
        passwordField.setFont(ClientGui.f0b);

        // Enter in the password field logs in like the Login button, but it does not read or save
        // the auto-login settings.
        passwordField.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String pwd         = new String(passwordField.getPassword());
                        String accnt = accountField.getText();
                        // Both fields must be non-empty or the action does nothing. A non-numeric
                        // account such as 12a makes parseInt throw, and the exception is rethrown
                        // unchecked before the password or the observer is touched.
                        if (pwd.length() > 0 && accnt.length() > 0) {
                        try { accountNumber = Integer.parseInt(accnt); }
                        catch(Exception x) { throw new RuntimeException(x); }

                            password = pwd;
                            // accountNumber and password are assigned first because the observer
                            // reads them through the getters during this call.
                            observer.loginEvent(LoginGui.this);
                            closeHelp();
                        }
                    }
                }
        );

        loginButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String pwd           = new String(passwordField.getPassword());
                        String accnt    = accountField.getText();
                        if (pwd.length() > 0 && accnt.length() > 0) {
                        try { accountNumber = Integer.parseInt(accnt); }
                        catch(Exception x) { throw new RuntimeException(x); }

                            password = pwd;
                            // With the box checked, the entered account and password are stored
                            // for the next start; unchecked, the saved settings are reset. In both
                            // cases they are written out before the observer is told.
                            if (autoLogin.isSelected()) {
                                getAutoLoginProperties().setAccountNumber(accnt);
                                getAutoLoginProperties().setPassword(pwd);
                            } else {
                                getAutoLoginProperties().reset();
                            }
                            ClientFileManager.saveAutoLoginProperties(getAutoLoginProperties());
                            observer.loginEvent(LoginGui.this);
                            closeHelp();
                        }
                    }
                }
        );

        JPanel newPlayerLabels    = new JPanel(new GridLayout(0, 1));
        border1 = BorderFactory.createEmptyBorder(0, 0, 0, 6);
        newPlayerLabels.setBorder(border1);

        JPanel newPlayerFields = new JPanel(new GridLayout(0, 1));
        newPlayerPanel.add(newPlayerLabels, BorderLayout.WEST);
        newPlayerPanel.add(newPlayerFields, BorderLayout.CENTER);

        JLabel screenNameLabel = new JLabel("Manager Name");
        JLabel emailLabel      = new JLabel("Email Address");
        JLabel newPasswordLabel1 = new JLabel("Password");
        JLabel newPasswordLabel2 = new JLabel("Verify Password");

        newPlayerLabels.add(screenNameLabel);
        newPlayerLabels.add(emailLabel);
        newPlayerLabels.add(newPasswordLabel1);
        newPlayerLabels.add(newPasswordLabel2);

        screenNameField   = new BPTextField(20, 25);
        emailField        = new BPEmailField(20, 40);
        newPasswordField1 = new BPPasswordField(20, 12);
        newPasswordField2 = new BPPasswordField(20, 12);

        border1         = BorderFactory.createEmptyBorder(0, 2, 0, 2);
        border2         = BorderFactory.createLoweredBevelBorder();
        pwdBorder = BorderFactory.createCompoundBorder(border2, border1);
        newPasswordField1.setBorder(pwdBorder);
        newPasswordField2.setBorder(BorderFactory.createCompoundBorder(border2, border1));

        // The new-account fields start disabled and grey; only accepting the user agreement
        // enables them.
        screenNameField.setEnabled(false);
        emailField.setEnabled(false);
        newPasswordField1.setEnabled(false);
        newPasswordField2.setEnabled(false);

        screenNameField.setBackground(Color.LIGHT_GRAY);
        emailField.setBackground(Color.LIGHT_GRAY);
        newPasswordField1.setBackground(Color.LIGHT_GRAY);
        newPasswordField2.setBackground(Color.LIGHT_GRAY);

        newPlayerFields.add(screenNameField);
        newPlayerFields.add(emailField);
        newPlayerFields.add(newPasswordField1);
        newPlayerFields.add(newPasswordField2);

        Box createButtonPanel = Box.createHorizontalBox();
        border1 = BorderFactory.createEmptyBorder(10, 0, 0, 0);
        createButtonPanel.setBorder(border1);
        newPlayerPanel.add(createButtonPanel, BorderLayout.SOUTH);

        helpButton      = new JButton("Help");
        agreementButton = new JButton("Read User Agreement");
        createButton    = new JButton("Create Account");

        createButtonPanel.add(Box.createHorizontalGlue());
        createButtonPanel.add(helpButton);
        createButtonPanel.add(Box.createHorizontalStrut(10));
        createButtonPanel.add(agreementButton);
        createButtonPanel.add(Box.createHorizontalStrut(10));
        createButtonPanel.add(createButton);
        createButtonPanel.add(Box.createHorizontalGlue());

        // From here on the create button is driven only by the password listeners below. It
        // becomes enabled when the first password reaches MIN_PASSWORD_LENGTH and both password
        // fields match.
        createButton.setEnabled(false);

        // Each password field gets its own listener instance, so typing in either one re-checks
        // both; the name and email fields are not checked.
        newPasswordField1.getDocument().addDocumentListener(new CreateAccountDocumentListener());
        newPasswordField2.getDocument().addDocumentListener(new CreateAccountDocumentListener());

        screenNameField.setFont(ClientGui.f0b);
        emailField.setFont(ClientGui.f0b);
        newPasswordField1.setFont(ClientGui.f0b);
        newPasswordField2.setFont(ClientGui.f0b);

        helpButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // A click while a help window is already open does nothing; closedEvent
                        // clears helpGui so that the next click opens a fresh window.
                        if (helpGui == null) {
                            helpGui = new HelpGui(ACCOUNT_HELP_URL, LoginGui.this);
                            helpGui.display(true);
                        }
                    }
                }
        );

        agreementButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The dialog result sets the enabled state of all four fields, so
                        // declining after an earlier acceptance disables them again; their grey
                        // background is not changed here.
                        boolean agreementAccepted = UserAgreementGui.show(AGREEMENT_URL, myFrame);
                        screenNameField.setEnabled(agreementAccepted);
                        emailField.setEnabled(agreementAccepted);
                        newPasswordField1.setEnabled(agreementAccepted);
                        newPasswordField2.setEnabled(agreementAccepted);
                    }
                }
        );

        createButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Captures the values at click time; only the first password is sent
                        // because the listener has already required the second to match it.
                        newScreenName = screenNameField.getText();
                        newEmail      = emailField.getText();
                        newPassword   = new String(newPasswordField1.getPassword());

                        // This object is passed as the operation's observer, the role in which it
                        // implements operationCompletedEvent.
                        create = new CreateAccountOperation(newScreenName, newPassword, newEmail, myFrame, LoginGui.this, false);
                        create.start();
                        create.display(true);
                    }
                }
        );

    }

    /**
     * Clearing the two new-password fields fires the document listener, which re-checks the
     * now-empty passwords for the create button. The auto-login checkbox is unchecked, but the
     * saved settings are not changed.
     */
    public void clearAll() {
        accountField.setText("");
        passwordField.setText("");
        screenNameField.setText("");
        emailField.setText("");
        newPasswordField1.setText("");
        newPasswordField2.setText("");
        autoLogin.setSelected(false);
    }

    /**
     * true packs and shows the frame; false disposes it rather than only hiding it.
     */
    public void display(boolean flag) {
        if (flag) {
            myFrame.pack();
            myFrame.setVisible(flag);
        } else {
            myFrame.dispose();
        }
    }

    public Frame getFrame() {
        return myFrame;
    }

    public int getAccountNumber() {
        return accountNumber;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Does nothing unless the operation's own status equals UploadStatusEnum.SUCCESS; only then is
     * its result read. A created account shows the detail message, clears the form and switches to
     * the Login tab at index 0. A validation failure only warns and keeps the entries for
     * correction, and any other result shows an error and clears the form.
     */
    public void operationCompletedEvent(CreateAccountOperation operation) {
        if (operation.getStatus() == UploadStatusEnum.SUCCESS) {
            CreateAccountResult result = operation.getResult();

            if (result.getStatus() == CreateAccountStatusEnum.SUCCESS) {
                JOptionPane.showMessageDialog(myFrame, result.getDetail(), "Account Creation Result", JOptionPane.PLAIN_MESSAGE, MainGui.ARENA_ICON);
                clearAll();
                loginTabbedPane.setSelectedIndex(0);
            } else if (result.getStatus() == CreateAccountStatusEnum.VALIDATION_FAILURE) {
                JOptionPane.showMessageDialog(myFrame, result.getDetail(), "Account Creation Result", JOptionPane.WARNING_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(myFrame, result.getDetail(), "Account Creation Result", JOptionPane.ERROR_MESSAGE);
                clearAll();
            }
        }
    }

    /**
     * Enables the create button only when the first password has at least MIN_PASSWORD_LENGTH
     * characters and equals the second. For example, abcdef and abcdeg leave the button disabled
     * whatever the minimum is.
     */
    public class CreateAccountDocumentListener implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            char[] new1 = newPasswordField1.getPassword();
            char[] new2 = newPasswordField2.getPassword();
            if (new1.length >= MIN_PASSWORD_LENGTH) {
                String newPwd1   = new String(new1);
                String newPwd2   = new String(new2);
                if (newPwd1.equals(newPwd2)) {
                    createButton.setEnabled(true);
                    return;
                }
            }
            createButton.setEnabled(false);
        }

        public void removeUpdate(DocumentEvent e) {
            char[] new1 = newPasswordField1.getPassword();
            char[] new2 = newPasswordField2.getPassword();
            if (new1.length >= MIN_PASSWORD_LENGTH) {
                String newPwd1   = new String(new1);
                String newPwd2   = new String(new2);
                if (newPwd1.equals(newPwd2)) {
                    createButton.setEnabled(true);
                    return;
                }
            }
            createButton.setEnabled(false);
        }

        /**
         * Attribute changes do not alter the text, so they need no re-check.
         */
        public void changedUpdate(DocumentEvent e) {
        }
    }

    /**
     * Dropping the reference lets the help button's null check open a new window on the next
     * click.
     */
    public void closedEvent(HelpGui gui) {
        this.helpGui = null;
    }

    /**
     * Called after a login so that any open help window is hidden; helpGui itself is not cleared
     * here.
     */
    public void closeHelp() {
        if (helpGui != null) helpGui.display(false);
    }
}
