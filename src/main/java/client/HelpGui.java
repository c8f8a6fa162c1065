/*
 * Opens a window showing an HTML help page loaded from a URL, and tells its observer when the user
 * closes that window.
 */
package client;

import common.Constants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class HelpGui implements Constants {
		
	private JFrame myFrame;
	private JEditorPane helpTextPane;
  Observer myObserver;
  
	public HelpGui(URL helpURL, Observer observer) {
		myObserver = observer;
		myFrame = new JFrame("Blood Pit Client - Help");
		// Closing disposes the frame; the listener added below also reports the close to the
		// observer.
		myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		JComponent loginTop = (JComponent)myFrame.getContentPane();
		loginTop.setLayout(new BorderLayout());
		myFrame.setLocation(DSModel.instance().getHelpLocation());
		
		try {
			// Read whole before it shows, as UserAgreementGui reads its page.
			helpTextPane = new JEditorPane();
			helpTextPane.setContentType("text/html");
			// Passing the URL as the description gives the HTML document its base, so relative
			// links and images resolve against the page.
			helpTextPane.read(helpURL.openStream(), helpURL);
		} catch (IOException e) {
			// A page that cannot be read aborts construction with an unchecked exception.
			throw new RuntimeException("Help starting URL not found");
		}
		helpTextPane.setPreferredSize(new Dimension(420,460));  // width, height
		JScrollPane helpPaneScroll = new JScrollPane(helpTextPane);
    helpTextPane.setEditable(false);
		loginTop.add(helpPaneScroll);
		
		myFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				myObserver.closedEvent(HelpGui.this);
			}
		});
	}

	/**
	 * Shows/Undisplays the window
	 * @param flag - true=display, false=undisplay
	 */
	public void display(boolean flag) {
		// true packs before showing so the 420 by 460 preferred size applies; false disposes the
		// frame rather than hiding it.
		if(flag) { 
			myFrame.pack();
			myFrame.setVisible(flag);
		}
		else {
			myFrame.dispose();
		}
	}
	
	public Frame getFrame() { return myFrame; }

	public interface Observer {
		public void closedEvent(HelpGui help);
	}
  
  }
