/*
 * Shows a modal About dialog listing the client's credits in a bold fixed-width text area, placed
 * at the about location from the display size model. The constructor builds, sizes and shows the
 * dialog, so creating an instance is all a caller does.
 */
package client;

import common.Constants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class AboutGui implements Constants
{
private JDialog dialog;
private Frame owner;

private Border border1;
private Border border2;
private Border border3;

private TitledBorder tBorder1;
private TitledBorder tBorder2;
private TitledBorder tBorder3;


public AboutGui(Frame myOwner)
	{
	this.owner = myOwner;
	
	// The dialog is modal with the given owner, so setVisible at the end blocks the constructor's
	// caller until the dialog is closed.
	dialog = new JDialog(owner, "About BP Client", true);
	// Closing disposes of the dialog and releases its window rather than keeping it hidden.
	dialog.setDefaultCloseOperation (JDialog.DISPOSE_ON_CLOSE);
	
	JComponent passwordTop = (JComponent) dialog.getContentPane();
	
	passwordTop.setLayout(new BorderLayout());
	
	dialog.setLocation(DSModel.instance().getAboutLocation());
	
	// JPanel to hold Content Area
	JPanel passwordPanel = new JPanel(new BorderLayout());
	
	// Set up the border for the content area
	border1 = BorderFactory.createEmptyBorder(15, 15, 15, 15);
	
	border2 = BorderFactory.createEtchedBorder();
	
	border3 = BorderFactory.createCompoundBorder(border2, border1);
	// The content panel gets 15 pixels of empty padding on every side.
	passwordPanel.setBorder(border1);
	
	
	passwordTop.add(passwordPanel);
	
	// Create a text area and set the text into it
	JTextArea aboutText = new JTextArea();
	passwordPanel.add(aboutText);
	// A fixed-width font keeps the space-padded lines lined up as centred columns; the font is
	// shared from ClientGui.
	aboutText.setFont(ClientGui.fixedWidthFont.deriveFont(Font.BOLD));
	aboutText.setBackground(Color.LIGHT_GRAY);
	// Leading spaces in each line do the centring, so any change to the text needs matching
	// padding to stay aligned.
	aboutText.setText("\n" + 
				  "       Blood Pit 2003 - Client Application       \n" +
				  "                  Version: 1.2a\n" +
				  "\n" + 
				  "           Based on the game concept by\n" +
				  "              Sam Porter & Lee Walsh\n" +
				  "\n" + 
				  "                  Play-tested by\n" +
				  "            Owen 'GRIMSTONE' Fletcher\n" +
				  "        Tara 'IRON LOTUS' Merrow-Vance\n" +
				  "              Eli 'TORCH' Brannock\n" +
				  "                Kai 'K-BOLT' Vance\n" +
				  "             Luke 'GRAY WOLFE' Penrose\n" +
				  "                Rosa 'VIPER' Quill\n" +
				  "        C.Lane 'SLICK-TRICK-MCGEE' Dunmore\n" +
				  "              Victor 'BARON' Ashby\n" +
				  "              Grant 'TALMOR' Penrose\n" +
				  "              Felix 'FQX' Holloway\n" +
				  "               Ines 'IR' Sequeira\n" +
				  "                Ross 'CHAMP' Corwin\n" +
				  "              Eli 'SENSEI' Albright\n" +
				  "          RT 'CRIMSON HERALD' Dunmore\n" +
				  "           Luke 'PALE DOOM' Sorensen\n" + 
				  "              Mark 'ARCHON' Corwin\n" +
				  "              Glen 'PROWLER' Tarrant\n" +
				  "               R 'HENCHMAN' Pavel\n" +
				  "           Wade 'FOUL FIEND' Harlow\n" +
				  "             Noel 'CHIEFTAIN' Corwin\n" +
				  "\n" + 
				  "                    Developed by\n" +
				  "             Simon 'GATEWARDEN' Ellery\n" +
				  "\n");
	
	
	// Packing sizes the dialog to the text area's preferred size before it is shown.
	dialog.pack();
	dialog.setVisible(true);		
	}


}
