/*
 * Shows a modal dialog that lists descriptors and returns the one the user picks. Each descriptor
 * is wrapped in a DescriptorDisplayAdapter, and the list renderer draws it with the adapter's icon
 * and detail summary. The static show method builds the dialog and calls display(true), which
 * packs and shows it. Because the dialog is modal, that call blocks until OK, Cancel or the
 * window's close button disposes it, and only then is the selection read. OK stores the chosen
 * adapter's descriptor, while Cancel or closing leaves the selection null.
 */
package client;

import com.brunchboy.util.swing.relativelayout.AttributeAxis;
import com.brunchboy.util.swing.relativelayout.AttributeConstraint;
import com.brunchboy.util.swing.relativelayout.AttributeType;
import com.brunchboy.util.swing.relativelayout.AxisConstraint;
import com.brunchboy.util.swing.relativelayout.RelativeLayout;

import common.Descriptor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

/**
 * This class gives a basic selection screen which allows a user to select
 * one descriptor from a group of descriptors.  This allows for a more
 * homogenous look and feel when dealing with saving and retrieving.  The
 * arguments provide a grouping of descriptors and return a singular 
 * descriptor for handling.
 */
public class DescriptorChooserGui {
	private JDialog			dialog;
	private JButton			okButton,
					cancelButton;
	private JList			selectionPanel;
	private Frame			owner;
	
	private Vector			ddaList;
	private String			selectionType;
	private Descriptor		selection = null;
	
	
	/**
	 * Returns null when the user cancels, closes the window, or presses OK with no row selected.
	 */
	public static Descriptor show (String selectionType, Vector descriptors, Frame frame) {
		DescriptorChooserGui dcg;
		
		dcg = new DescriptorChooserGui(selectionType, descriptors, frame);
		dcg.display(true);
		
		return dcg.getSelection();
	}	/* SHOW */
	
	//////////////////////
	// CONSTRUCTOR
	//////////////////////
	/**
	 * This constructor is used to instantiate this class.
	 * @param selectionType the kind of descriptor shown in the title
	 * @param descriptorList the descriptors to choose from
	 * @param f the owner frame of the dialog
	 */
	public DescriptorChooserGui(String selectionType, Vector descriptorList, Frame f) {
		this.selectionType = selectionType;
		owner = f;
		
		ddaList = new Vector();
		
		// Every element of descriptorList is cast to Descriptor, so any other type throws
		// ClassCastException here. An empty list yields an empty, still usable dialog.
		for (int i=0; i < descriptorList.size(); i++) {
			ddaList.add(new DescriptorDisplayAdapter((Descriptor)descriptorList.get(i)));
		}
		
		// The third argument makes the dialog modal, which is what lets show() wait for the user
		// before reading the selection.
		dialog = new JDialog(owner, "Select " + selectionType, true);
		
		
		JPanel 		cp = new JPanel(new BorderLayout());
		
		Border		b0 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		
		cp.setBorder(b0);
		dialog.setContentPane(cp);
		
		// Uses the shared operation-window position from DSModel, which depends on screen width.
		dialog.setLocation(DSModel.instance().getOperationLocation());
		
		
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		//////////////////
		// LIST PANEL
		//////////////////
		JPanel 		listPanel = new JPanel(new BorderLayout());
		Border		b1 = BorderFactory.createEtchedBorder(),
				b2 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		Border		b3 = BorderFactory.createCompoundBorder(b1, b2);
		
		listPanel.setBorder(b3);
		cp.add(listPanel, BorderLayout.CENTER);
		
		// The JList holds adapters rather than descriptors, so the OK handler and the renderer
		// both cast their values back to DescriptorDisplayAdapter.
		selectionPanel = new JList(ddaList);
		JScrollPane 	listPaneScroller = new JScrollPane(selectionPanel);
		selectionPanel.setCellRenderer(new DescriptorListCellRenderer(this));
		
        	// Single selection guarantees that OK yields at most one descriptor.
        	selectionPanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        	selectionPanel.setFixedCellHeight(20);
        	selectionPanel.setFixedCellWidth(280);
        
        	listPanel.add(listPaneScroller, BorderLayout.CENTER);
        	
        	//////////////////
		// CONTROL PANEL
		//////////////////
		RelativeLayout 	buttonLayout = new RelativeLayout();
		JPanel 			buttonPanel = new JPanel(buttonLayout);
		cp.add(buttonPanel, BorderLayout.SOUTH);
		
		//////////////////
		// CONTROL BUTTONS
		//////////////////
		okButton = new JButton("OK");
		Border 	b4 = BorderFactory.createEtchedBorder(),
				b5 = BorderFactory.createEmptyBorder(5, 8, 5, 8);
		Border 	b6 = BorderFactory.createCompoundBorder(b4, b5);
		
		cancelButton = new JButton("Cancel");
		
		buttonPanel.add(okButton, "OK");
		buttonPanel.add(cancelButton, "Cancel");
		
		// Constraint names must match the strings passed to add() above. Each button's top sits 10
		// pixels below the panel's top, and their centres fall at 35% and 65% of the panel width.
		buttonLayout.addConstraint("OK",
				AttributeType.TOP,
				new AttributeConstraint("_container",
						AttributeType.TOP,
						10));
		buttonLayout.addConstraint("OK",
				AttributeType.HORIZONTAL_CENTER,
				new AxisConstraint("_container",
						AttributeAxis.HORIZONTAL,
						0.35d));
		
		buttonLayout.addConstraint("Cancel",
				AttributeType.TOP,
				new AttributeConstraint("_container",
						AttributeType.TOP,
						10));
		buttonLayout.addConstraint("Cancel",
				AttributeType.HORIZONTAL_CENTER,
				new AxisConstraint("_container",
						AttributeAxis.HORIZONTAL,
						0.65d));
		
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DescriptorDisplayAdapter 	dda;
				
				// getSelectedValue returns null when no row is selected. In that case selection
				// keeps its initial null and the dialog simply closes.
				dda = (DescriptorDisplayAdapter) selectionPanel.getSelectedValue();
				if (dda != null) {
					selection = dda.getDescriptor();
				}
				display(false);
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				display(false);
			}
		});
	}	/* DescriptorChooser() */
	
	//////////////////////
	// PUBLIC METHODS
	//////////////////////
	public Descriptor getSelection() {
		return selection;
	}
	
	/**
	 * Passing false disposes the dialog instead of hiding it. This ends the modal wait in show().
	 */
	public void display(boolean b) {
		if (b) {
			dialog.pack();
			dialog.setVisible(b);
		}
		else {
			dialog.dispose();
		}
	}
	
	//////////////////
	// INNER CLASSES
	//////////////////
	protected static class DescriptorListCellRenderer extends DefaultListCellRenderer {
		private final DescriptorChooserGui 	chooser;

		protected DescriptorListCellRenderer(DescriptorChooserGui chooser) {
			this.chooser = chooser;
		}
		
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// The superclass call applies the selection colours and font first. The adapter's icon
			// and summary then replace the default text, and the disabled icon is set as well so a
			// disabled list still shows it.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			
			DescriptorDisplayAdapter 	adapter = (DescriptorDisplayAdapter)value;
			setIcon(adapter.getIcon());
			setDisabledIcon(adapter.getIcon());
			setText(adapter.getDetailSummary());
			
			return this;
		}
	}	/* INTERNAL CLASS */
}
