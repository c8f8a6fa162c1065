/*
 * A bordered text field whose document caps the length of its text, drops spaces, commas, slashes,
 * brackets, braces and bars, and upper-cases the rest as text is typed or pasted.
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

public class BPEmailField extends JTextField
	{
	private int 	maxLength;

	public BPEmailField(int columns, int maxLen)
		{ 
		super(columns);
		maxLength    = maxLen;
		
		// Create the border
		
		Border b1 = BorderFactory.createEmptyBorder(1, 2, 1, 2);
		Border b2 = BorderFactory.createLoweredBevelBorder();
		setBorder(BorderFactory.createCompoundBorder(b2,b1));
		
		}

	protected Document createDefaultModel()
		{
		return new BPTextDocument(this);
    	}

	static class BPTextDocument extends PlainDocument
		{
		private final BPEmailField emailField;

    	BPTextDocument(BPEmailField emailField)
			{
	    	this.emailField = emailField;
      		}

        public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException
        	{
			// The length test uses the text before filtering, so an insert is dropped whole when
			// its raw length would pass the limit. With a limit of 10 and 8 characters present,
			// pasting "a b" is refused even though only two characters would remain.
			if (text == null)
				return;

			// Check length
    		if ((getLength() >= emailField.maxLength) ||
    		    ((getLength() + text.length()) > emailField.maxLength))
    	    	return;

    	    // Check illegal characters (space, ,, /, \, <, {, >, |, }
    	    
    	    char[] source = text.toCharArray();
    	    char[] dest	  = new char[source.length];
    	    int j = 0;
    	    
            for (int i = 0; i < source.length; i++)
    	    	{
    	    	switch (source[i])
    	    		{
    	    		case ' ':
    	    		case ',':
    	    		case '/':
    	    		case '\\':
    	    		case '<':
    	    		case '{':
    	    		case '>':
    	    		case '|':
    	    		case '}':
    	    			break;
    	    			
    	    		default:
    	    			// Legal characters are packed to the front in upper case, so "a b,c"
    	    			// becomes "ABC".
    	    			dest[j++] = Character.toUpperCase(source[i]);
    	    		}
    		    }
    		    
            // Only insert if at least one legal character remains
    		if (dest.length > 0 && dest[0] != 0)
    			super.insertString(offs, new String(dest, 0, j), attributes);
        	}
		}

	/**
	 * Only editability changes; the field stays enabled and shows a grey background while locked.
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
