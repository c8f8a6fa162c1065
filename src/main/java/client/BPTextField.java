/*
 * A text field with a lowered bevel border whose document caps the total text at maxLength, drops
 * a fixed set of punctuation characters including '%' and '_', and converts every kept character
 * to upper case. The field creates its own BPTextDocument, which reads the field's maxLength on
 * each insert. setEnabled toggles editability and background colour instead of the enabled state.
 */
package client;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class BPTextField extends JTextField
{
  private int maxLength;

  public BPTextField(int columns, int maxLength)
  {
    super(columns);
    this.maxLength = maxLength;

    Border b1 = BorderFactory.createEmptyBorder(1,2,1,2);
    Border b2 = BorderFactory.createLoweredBevelBorder();
    setBorder(BorderFactory.createCompoundBorder(b2, b1));
  }

  /**
   * Called from the JTextField constructor before maxLength is set, which is why the document
   * holds the field and reads maxLength later instead of copying it.
   */
  protected Document createDefaultModel()
  {
    return new BPTextDocument(this);
  }

  static class BPTextDocument extends PlainDocument
  {
    private final BPTextField textField;

    // Filter out troublesome characters.
    BPTextDocument(BPTextField textField)
    {
      this.textField = textField;
    }

    public void insertString(int offs, String str, AttributeSet attributes)
    throws BadLocationException
    {
      if (str == null)
        return;

      // If already full or the text won't fit, reject the text.
      if ((getLength() >= textField.maxLength) ||
        (getLength() + str.length() > textField.maxLength))
        return;

      char[] source = str.toCharArray();
      char[] dest = new char[source.length];
      int j = 0;

      for (int i = 0; i < source.length; i++)
      {
        switch (source[i])
        {
          case '%':
          case ',':
          case '/':
          case '<':
          case '>':
          case '@':
          case '\\':
          case '_':
          case '{':
          case '|':
          case '}':
            break;

          default:
            // Characters are upper-cased as they are copied, so typing "abc" stores "ABC".
            dest[j++] = Character.toUpperCase(source[i]);
        }
      }

      // If every character was dropped, j is 0 and dest[0] keeps its default zero char, so the
      // insert is skipped.
      if ((dest.length > 0) && (dest[0] != 0))
        super.insertString(offs, new String(dest, 0, j), attributes);
    }
  }

  /**
   * The field itself stays enabled and only its editability changes; grey marks read-only.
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
