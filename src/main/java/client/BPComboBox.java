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
	 * The box stays a choice from its list; only the enabled state and background change here.
	 */
	public void setEnabled(boolean enabled)
		{
		super.setEnabled(enabled);
		if (enabled)
			setBackground(Color.WHITE);
		else
        		setBackground(Color.LIGHT_GRAY);
       		}	
	}
