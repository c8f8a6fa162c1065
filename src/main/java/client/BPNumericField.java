package client;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field with a bevelled border that caps its length and keeps digits only.
 */
public class BPNumericField extends JTextField
{
  private int maxLength;

  public BPNumericField(int columns, int maxLength)
  {
    super(columns);
    this.maxLength = maxLength;

    Border b1 = BorderFactory.createEmptyBorder(1,2,1,2);
    Border b2 = BorderFactory.createLoweredBevelBorder();
    setBorder(BorderFactory.createCompoundBorder(b2, b1));
  }

  protected Document createDefaultModel()
  {
    return new BPNumericDocument(this);
  }

  static class BPNumericDocument extends PlainDocument
  {
    private final BPNumericField numericField;

    BPNumericDocument(BPNumericField numericField)
    {
      this.numericField = numericField;
    }

    /**
     * Null input is ignored, other characters than digits are dropped, and input that would push
     * the length past maxLength is rejected as a whole.
     */
    public void insertString(int offs, String str, AttributeSet attributes)
    throws BadLocationException
    {
      if (str == null)
        return;

      StringBuffer dest = new StringBuffer();
      for (int i = 0; i < str.length(); i++)
        if (Character.isDigit(str.charAt(i)))
          dest.append(str.charAt(i));

      if ((dest.length() > 0) && (getLength() + dest.length() <= numericField.maxLength))
        super.insertString(offs, dest.toString(), attributes);
    }
  }

  public void setEnabled(boolean enabled)
  {
    super.setEditable(enabled);

    if (enabled)
      setBackground(Color.WHITE);
    else
      setBackground(Color.LIGHT_GRAY);
  }
}
