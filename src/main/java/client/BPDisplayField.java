/*
 * A read-only text field with a white background; only the column-count constructor also adds 2
 * pixels of left and right margin.
 */
package client;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JTextField;

public class BPDisplayField extends JTextField
	{
	public BPDisplayField(int size)
		{
		super(size);
		super.setEditable(false);
		setBackground(Color.WHITE);
		setMargin(new Insets(0,2,0,2));
		}
	
	public BPDisplayField (String text)
		{
		super(text);
		super.setEditable(false);
		setBackground(Color.WHITE);
		}
	
	public BPDisplayField ()
		{
		super();
		super.setEditable(false);
		setBackground(Color.WHITE);
		}	
	}
