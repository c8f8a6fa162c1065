package client;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JComboBox;

public class BPComboBox extends JComboBox
	{
	public BPComboBox(Vector v)
		{
		super(v);
		setBackground(Color.white);
		}

	/**
	 * Only editability and background change here; super.setEnabled is not called.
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
