/*
 * Handles the main window's close request. When the manager has local changes that have not been
 * uploaded, it asks for confirmation, and a No keeps the window open. Otherwise it starts a final
 * SaveOperation, stored on the MainGui, and then hides and disposes the frame.
 */
package client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class MainGuiWindowListener extends WindowAdapter {

    private final client.MainGui mainGui;

    MainGuiWindowListener(final client.MainGui mainGui) {
        this.mainGui = mainGui;
    }


    public void windowClosing(WindowEvent e) {
        if (mainGui.clientData.getManager().getUploadNeeded()) {
            int option = JOptionPane.showConfirmDialog(mainGui.myFrame,
                    "You have made local changes that have not yet\nbeen uploaded to the server.  Do you still\nwant to exit?",
                    "Upload Warning",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE);
            // Only an explicit No cancels; Yes, or closing the dialog, continues to save and exit.
            if (option == JOptionPane.NO_OPTION) {
                return;
            }
        }

        mainGui.finalSave = new SaveOperation(mainGui.clientData, mainGui);
        mainGui.finalSave.start();
        mainGui.myFrame.setVisible(false);
        mainGui.myFrame.dispose();
    }

}
