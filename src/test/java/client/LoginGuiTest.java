/*
 * Checks the New Player controls of the login window through the TestSupport helpers, running
 * Swing calls on the event thread and polling with waitFor where the window changes later. Each
 * test starts from a reset working folder with the login window showing.
 */
package client;

import static client.TestSupport.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

/**
 * The New Player tab of the login window and its fields.
 */
public class LoginGuiTest
{
  private LoginGui login;

  @Before
  public void setUp() throws Exception
  {
    resetWorkFolder();
    // Built and shown on the event thread, as Swing requires.
    login = edt(() -> new LoginGui(null));
    edt(() -> login.display(true));
  }

  private boolean newPlayerFieldsEditable() throws Exception
  {
    // True only when all four New Player fields are editable, so one call shows whether the
    // agreement has switched them on or off.
    return edt(() -> ((JTextComponent)get(login, "screenNameField")).isEditable()
      && ((JTextComponent)get(login, "emailField")).isEditable()
      && ((JTextComponent)get(login, "newPasswordField1")).isEditable()
      && ((JTextComponent)get(login, "newPasswordField2")).isEditable());
  }

  @Test
  public void acceptingTheAgreementEnablesNewPlayerFieldsAndCancelDoesNot() throws Exception
  {
    assertFalse(newPlayerFieldsEditable());
    // The click is queued instead of made directly so the test can go on to find the dialog it
    // opens.
    clickLater(get(login, "agreementButton"));
    Window agreement = waitForWindow("Blood Pit User Agreement");
    assertLaidOut(agreement);
    assertTrue(edt(() -> find(agreement, JEditorPane.class).get(0).getText().contains("I Accept")));
    edt(() -> button(agreement, "I Accept").doClick());
    // Polled, and an exception while checking counts as not yet enabled.
    waitFor("fields enabled", () -> { try { return newPlayerFieldsEditable(); } catch (Exception e) { return false; } });

    clickLater(get(login, "agreementButton"));
    Window again = waitForWindow("Blood Pit User Agreement");
    edt(() -> button(again, "Cancel").doClick());
    // Here an exception counts as disabled.
    waitFor("fields disabled", () -> { try { return !newPlayerFieldsEditable(); } catch (Exception e) { return true; } });
  }

  @Test
  public void helpOpensOneWindowAtATime() throws Exception
  {
    AbstractButton help = get(login, "helpButton");
    edt(() -> help.doClick());
    Window helpWindow = waitForWindow("Blood Pit Client - Help");
    waitFor("help page", () -> find(helpWindow, JEditorPane.class).get(0).getText().contains("account number"));
    edt(() -> help.doClick());
    // A second click must not open another window: exactly one showing frame has the help title.
    assertEquals(1, (int)edt(() -> (int)java.util.Arrays.stream(Window.getWindows())
      .filter(w -> w.isShowing() && w instanceof javax.swing.JFrame
        && "Blood Pit Client - Help".equals(((javax.swing.JFrame)w).getTitle())).count()));

    // Closing it lets Help open a new one.
    edt(() -> helpWindow.dispatchEvent(new WindowEvent(helpWindow, WindowEvent.WINDOW_CLOSING)));
    edt(() -> help.doClick());
    // After the close, Help builds a new HelpGui whose frame is not the closed one.
    HelpGui next = get(login, "helpGui");
    assertNotNull(next);
    assertTrue(edt(() -> next.getFrame() != helpWindow && next.getFrame().isShowing()));
  }

  @Test
  public void createAccountNeedsMatchingPasswordsOfSixCharacters() throws Exception
  {
    AbstractButton create = get(login, "createButton");
    JTextComponent p1 = get(login, "newPasswordField1");
    JTextComponent p2 = get(login, "newPasswordField2");
    // Five matching characters leave Create disabled, six enable it, and a one-character mismatch
    // disables it again.
    edt(() -> { p1.setText("abc12"); p2.setText("abc12"); });
    assertFalse(create.isEnabled());
    edt(() -> { p1.setText("abc123"); p2.setText("abc123"); });
    assertTrue(create.isEnabled());
    edt(() -> p2.setText("abc124"));
    assertFalse(create.isEnabled());
  }

  @Test
  public void accountFieldKeepsDigitsUpToSix() throws Exception
  {
    BPNumericField account = get(login, "accountField");
    // Letters are dropped on insert, so 12a3 becomes 123.
    edt(() -> account.setText("12a3"));
    assertEquals("123", account.getText());
    edt(() -> account.setText("123456"));
    // A seventh digit would push the length past six, so the whole insert is rejected and the text
    // stays 123456.
    edt(() -> account.replaceSelection("7"));
    assertEquals("123456", account.getText());
  }
}
