/*
 * Shows a modal dialog holding an HTML user agreement read from a URL, with Accept and Cancel
 * buttons, and reports whether the user accepted. The static show method builds the dialog and
 * blocks in display(true) until the dialog is disposed. It then reads the accepted flag, which
 * only the Accept button sets. Cancel and closing the window both dispose the dialog and leave the
 * flag false.
 */
package client;

import com.brunchboy.util.swing.relativelayout.AttributeAxis;
import com.brunchboy.util.swing.relativelayout.AttributeConstraint;
import com.brunchboy.util.swing.relativelayout.AttributeType;
import com.brunchboy.util.swing.relativelayout.AxisConstraint;
import com.brunchboy.util.swing.relativelayout.RelativeLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

public class UserAgreementGui
{ 
   /**
    * Written only by the Accept handler, and read after the modal dialog closes.
    */
   private boolean accepted = false;
   
   /**
    * Because the dialog is modal, display(true) does not return until the dialog is disposed, so
    * getAccepted sees the user's final choice.
    */
   public static boolean show(URL agreementURL, Frame owner)
   {
      UserAgreementGui chooser = new UserAgreementGui(agreementURL, owner);
      chooser.display(true);
      return chooser.getAccepted();
   }

   private Frame owner;
   private JEditorPane agreementTextPane;
   private JDialog dialog;
   private JButton acceptButton;
   private JButton cancelButton;
   
   public UserAgreementGui(URL agreementURL, Frame owner)
   {
      this.owner = owner;
      // The true argument makes the dialog modal, which is what lets show block.
      dialog = new JDialog(owner, "Blood Pit User Agreement", true);
      JPanel contentPane = new JPanel(new BorderLayout());
      Border panelBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
      contentPane.setBorder(panelBorder);
      dialog.setContentPane(contentPane);
      dialog.setLocation(DSModel.instance().getAgreementLocation());
      // Closing the window ends the modal wait the same way Cancel does, with accepted still
      // false.
      dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      
      JPanel listPanel = new JPanel(new BorderLayout());
      Border etchedBorder = BorderFactory.createEtchedBorder();
      Border paddingBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
      Border listBorder = BorderFactory.createCompoundBorder(etchedBorder, paddingBorder);
      listPanel.setBorder(listBorder);
      contentPane.add(listPanel, BorderLayout.CENTER);         
      
     try
      {   
         // Loads the agreement page from the URL. A load failure becomes an unchecked exception,
         // so show throws rather than returning false. The page is read whole before the pane
         // shows it: a page loaded in the background races the dialog's layout and painting.
         agreementTextPane = new JEditorPane();
         agreementTextPane.setContentType("text/html");
         agreementTextPane.read(agreementURL.openStream(), agreementURL);
      }
      catch (IOException e)
      {
         throw new RuntimeException("User agreements not found");
      }
      // Fixes the text pane's preferred size at 420 by 460 pixels; pack uses it through the scroll
      // pane to size the dialog.
      agreementTextPane.setPreferredSize(new Dimension(420, 460));
      JScrollPane agreementPaneScroll = new JScrollPane(agreementTextPane);
      agreementTextPane.setEditable(false);
            
      listPanel.add(agreementPaneScroll, BorderLayout.CENTER);
      
      RelativeLayout buttonLayout = new RelativeLayout();
      JPanel buttonPanel = new JPanel(buttonLayout);
      contentPane.add(buttonPanel, BorderLayout.SOUTH);
      
      acceptButton = new JButton("I Accept");
      Border outer = BorderFactory.createEtchedBorder();
      Border inner = BorderFactory.createEmptyBorder(5, 8, 5, 8);
      BorderFactory.createCompoundBorder(outer, inner);
      
      cancelButton = new JButton("Cancel");
      buttonPanel.add(acceptButton, "Accept");
      buttonPanel.add(cancelButton, "Cancel");
      
      // Both buttons sit 10 pixels below the container's top, centered at 35 and 65 percent of its
      // width, so they stay symmetric when the dialog resizes.
      buttonLayout.addConstraint("Accept", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 10));
      buttonLayout.addConstraint("Accept", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, .35d));
      
      buttonLayout.addConstraint("Cancel", AttributeType.TOP, 
         new AttributeConstraint("_container", AttributeType.TOP, 10));
      buttonLayout.addConstraint("Cancel", AttributeType.HORIZONTAL_CENTER, 
         new AxisConstraint("_container", AttributeAxis.HORIZONTAL, .65d));

      acceptButton.addActionListener(new ActionListener()
      {
         
         // Sets accepted in the same event handler that disposes the dialog, so the flag is true
         // by the time show reads it.
         public void actionPerformed(ActionEvent e)
         {
            display(false);
            accepted = true;
         }
      });
      
      cancelButton.addActionListener(new ActionListener()
      {
         
         public void actionPerformed(ActionEvent e)
         {
            display(false);
         }
      });
   }

   
   public boolean getAccepted()
   {
      return accepted; 
   }
   
   /**
    * True packs the dialog to its components' preferred sizes before showing it. False disposes
    * the dialog rather than merely hiding it, releasing its window resources.
    */
   public void display(boolean flag)
   {
      if (flag)
      {
         dialog.pack();
         dialog.setVisible(flag);
      }
      else dialog.dispose();
   }
}
