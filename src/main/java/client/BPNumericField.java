package client;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A BPTextField that keeps digits only, for numbers that are parsed from its text.
 */
public class BPNumericField extends BPTextField
{
  private int maxLength;

  public BPNumericField(int columns, int maxLength)
  {
    super(columns, maxLength);
    this.maxLength = maxLength;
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
}
