/*
 * A password field with a lowered bevel border and a small inner margin, whose document caps the
 * total text at maxLength characters and silently drops a fixed set of space and punctuation
 * characters from anything typed or pasted. The field builds its own BPTextDocument, which reads
 * the field's maxLength on every insert. setEnabled switches editability and background colour
 * rather than the enabled state.
 */
package client;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class BPPasswordField extends JPasswordField
{
  private int maxLength;

  public BPPasswordField(int columns, int maxLength)
  {
    super(columns);
    this.maxLength = maxLength;

    Border b1 = BorderFactory.createEmptyBorder(1,2,1,2);
    Border b2 = BorderFactory.createLoweredBevelBorder();
    setBorder(BorderFactory.createCompoundBorder(b2, b1));
  }

  /**
   * The JPasswordField constructor calls this before maxLength is assigned, so the document keeps
   * a reference to the field and reads maxLength at each insert rather than copying it here.
   */
  protected Document createDefaultModel()
  {
    return new BPTextDocument(this);
  }

  static class BPTextDocument extends PlainDocument
  {
    private final BPPasswordField passwordField;

    // Filter out troublesome characters.
    BPTextDocument(BPPasswordField passwordField)
    {
      this.passwordField = passwordField;
    }

    public void insertString(int offs, String str, AttributeSet attributes)
    throws BadLocationException
    {
      if (str == null)
        return;

      // If already full or the text won't fit, reject the text.
      if ((getLength() >= passwordField.maxLength) ||
        (getLength() + str.length() > passwordField.maxLength))
        return;

      // dest is sized for the worst case in which nothing is dropped; j counts the characters
      // kept.
      char[] source = str.toCharArray();
      char[] dest = new char[source.length];
      int j = 0;

      for (int i = 0; i < source.length; i++)
      {
        switch (source[i])
        {
          case ' ':
          case ',':
          case '/':
          case '<':
          case '>':
          case '@':
          case '\\':
          case '{':
          case '|':
          case '}':
            break;

          default:
            dest[j++] = source[i];
        }
      }

      // dest starts as all zero chars, so dest[0] is still 0 when every character was filtered
      // out, and nothing is inserted.
      if ((dest.length > 0) && (dest[0] != 0))
        super.insertString(offs, new String(dest, 0, j), attributes);
    }
  }

  /**
   * Only editability changes, so the field stays enabled and focusable; the background colour
   * shows which state it is in.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEditable(enabled);

    if (enabled)
      setBackground(Color.WHITE);
    else
      setBackground(Color.LIGHT_GRAY);
  }
}
