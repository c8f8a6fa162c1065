/*
 * Starts the client: routes standard and error output to a log file (or to the console if the file
 * cannot be opened), installs the Metal theme, then opens the main window only when the display
 * size model reports at least the small size.
 */
import client.BPMetalTheme;
import client.ClientGui;
import client.DSModel;
import client.DisplaySizeEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class BPClient
{
	
	protected static final String CLIENT_LOG_FILE_NAME = "log.txt";

public static void main (String args[]) throws Exception
	{
	
	PrintStream logFile = createLogfile(CLIENT_LOG_FILE_NAME);
	
	// Both streams share that log, so the resolution message below is written there too.
	System.setOut(logFile);
	System.setErr(logFile);
	
	// Set the overall theme for the Client
	MetalLookAndFeel.setCurrentTheme(new BPMetalTheme());
	
	if (DSModel.instance().getDisplaySize().value() >= DisplaySizeEnum.SMALL.value())
		new ClientGui();
	else
		System.err.println("Minimum screen resolution requirement for BPClient is currently 800x600");
	}
	
// Create a logfile for any debugging output to go to

public static PrintStream createLogfile(String filename)
	{
	PrintStream ps = System.out;
	
	try
		{
		File outFile = new File(filename);
		ps = new PrintStream(new FileOutputStream(outFile));
		}
	catch (IOException e)
		{ }
		
	return ps;
	}
}
