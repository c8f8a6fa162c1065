/*
 * Shows a modal dialog that lists the steps of a background operation run through SwingWorkerII,
 * with a blinking label on the step in progress and a check icon on each finished one. A subclass
 * calls init with the step names, shows the dialog with display(true), calls startTasks once,
 * finishedTask after each step, and then operationSuccess or operationFailure; each of these
 * queues its update on the Swing event thread. Closing the window or pressing the button disposes
 * of the dialog, interrupts the worker if it is still running, and calls operationCompletedEvent.
 */
package client;

import com.brunchboy.util.swing.relativelayout.AttributeAxis;
import com.brunchboy.util.swing.relativelayout.AttributeConstraint;
import com.brunchboy.util.swing.relativelayout.AttributeType;
import com.brunchboy.util.swing.relativelayout.AxisConstraint;
import com.brunchboy.util.swing.relativelayout.RelativeLayout;

import common.Constants;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

// Generic GUI for Asynchronous Operations
//
// Tracks tasks being performed asychronously

public abstract class AsyncOperationGui extends SwingWorkerII implements Constants
{

private Vector taskList;
private String title;
private Frame owner;
private Timer t1;

private JDialog dialog;

private JLabel[] checks;
private JLabel[] labels;

private JButton cancelButton;

private Border okBorder;

private JLabel emptyIcon;
private JLabel statusIcon;
private JLabel status1;
private JLabel status2;

/**
 * Index of the step now blinking; it rises by one with each finishedTask and equals the task count
 * once all steps are done.
 */
private int currentTask = 0;
private boolean blink = false;

boolean operationCompleted = false;

private boolean operationSuccess = false;
private boolean operationFailed = false;
boolean operationCancelled = false;
/**
 * When false, success closes the dialog and fires operationCompletedEvent at once instead of
 * waiting for the user to press OK.
 */
private boolean pervasive = true;


public AsyncOperationGui(String title, Frame owner)
	{
	this.title = title;
	this.owner = owner;
	}

/**
 * Gives a dialog that closes itself and fires operationCompletedEvent as soon as operationSuccess
 * runs.
 */
public AsyncOperationGui(String title, Frame owner, boolean pervasive)
	{
	this.title = title;
	this.owner = owner;
	this.pervasive = false;
	}

/**
 * Builds the dialog from the task names, which must be Strings; at least one is needed, because
 * the status rows are anchored below the last check icon.
 */
protected void init(Vector tasks)
	{
	taskList = tasks;

	dialog = new JDialog(owner, "Blood Pit Client " + title, true);
	JPanel cp = new JPanel(new BorderLayout());
	Border panelBorder = BorderFactory.createEmptyBorder(5, 5, 10, 5);
	cp.setBorder(panelBorder);
	dialog.setContentPane(cp);
	dialog.setLocation(DSModel.instance().getOperationLocation());
	// The window listener below does the closing work, so the default close action is turned off.
	dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	
	dialog.addWindowListener(new WindowAdapter ()
		{
		public void windowClosing (WindowEvent e)
			{
			// Closing before completion interrupts the worker and marks the operation cancelled
			// before the subclass is notified, so operationCompletedEvent can read
			// getOperationCancelled.
			if (operationCompleted)
				operationCompletedEvent();			
			else
				{
				interrupt();
				operationCancelled = true;
				operationCompletedEvent();
				}
			display(false);			
			}
		});
	
	RelativeLayout taskLayout = new RelativeLayout();
	JPanel taskPanel = new JPanel(taskLayout); 	
	Border etchedBorder = BorderFactory.createEtchedBorder();
	TitledBorder titledBorder = BorderFactory.createTitledBorder(etchedBorder,
										   title + " Tasks");
	Border paddingBorder = BorderFactory.createEmptyBorder(5, 5, 15, 16);
	Border taskBorder = BorderFactory.createCompoundBorder(titledBorder, paddingBorder);
	titledBorder.setTitlePosition(TitledBorder.LEFT);
	titledBorder.setTitleJustification(TitledBorder.CENTER);
	taskPanel.setBorder(taskBorder);
	cp.add(taskPanel,BorderLayout.CENTER);
	
	// Each row hangs 5 pixels below the previous row's check icon, and the first row, which has no
	// predecessor, sits 5 pixels below the container top. With three tasks, checks2 sits below
	// checks1, which sits below checks0.
	String	prevComp = "";	
	
	checks = new JLabel[taskList.size()];
	labels = new JLabel[taskList.size()];

	for (int i = 0; i < taskList.size(); i++)
		{
		checks[i] = new JLabel(ClientGui.TASK_INCOMPLETE_ICON);
		labels[i] = new JLabel ((String) taskList.get(i));
		// Labels start greyed out; blinking toggles this enabled state, and resetBlinker leaves a
		// finished label enabled.
		labels[i].setEnabled (false);
		taskPanel.add (checks[i], "checks" + i);
		taskPanel.add (labels[i], "labels" + i);
			
		if (prevComp.equals(""))
			{
			taskLayout.addConstraint("checks" + i,  AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP, 5 ));
			taskLayout.addConstraint("labels" + i,  AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP, 5 ));
			}
		else
			{
			taskLayout.addConstraint("checks" + i,  AttributeType.TOP, new AttributeConstraint(prevComp, AttributeType.BOTTOM, 5 ));
			taskLayout.addConstraint("labels" + i,  AttributeType.TOP, new AttributeConstraint(prevComp, AttributeType.BOTTOM, 5 ));
			}
		taskLayout.addConstraint("checks" + i,  AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT, 16 ));
		taskLayout.addConstraint("labels" + i,  AttributeType.LEFT, new AttributeConstraint("checks" + i, AttributeType.RIGHT, 8 ));
		prevComp = "checks" + i;
		}
	
	// Status field
	
	statusIcon = new JLabel (ClientGui.TASK_BLANK_ICON);
	status1 = new JLabel("");
	status2 = new JLabel("");
	
	taskPanel.add(statusIcon, "StatusIcon");
	taskPanel.add(status1, "Status1");
	taskPanel.add(status2, "Status2");
	
	taskLayout.addConstraint("StatusIcon",  AttributeType.TOP, new AttributeConstraint("checks" + (taskList.size() - 1), AttributeType.BOTTOM, 18 ));
	taskLayout.addConstraint("Status1",  AttributeType.TOP, new AttributeConstraint("checks" + (taskList.size() - 1), AttributeType.BOTTOM, 15 ));
	taskLayout.addConstraint("StatusIcon",  AttributeType.LEFT, new AttributeConstraint("_container", AttributeType.LEFT, 17 ));
	taskLayout.addConstraint("Status1",  AttributeType.LEFT, new AttributeConstraint("StatusIcon", AttributeType.RIGHT, 9 ));
	taskLayout.addConstraint("Status2",  AttributeType.TOP, new AttributeConstraint("StatusIcon", AttributeType.BOTTOM, 5 ));
	taskLayout.addConstraint("Status2",  AttributeType.LEFT, new AttributeConstraint("Status1", AttributeType.LEFT, 0 ));	
	
	
	
	// Buttons
	
	RelativeLayout buttonLayout = new RelativeLayout();
	JPanel buttonPanel = new JPanel(buttonLayout);
	cp.add(buttonPanel, BorderLayout.SOUTH);
	
	cancelButton = new JButton("Cancel");

	buttonPanel.add (cancelButton, "Cancel");
	
	// Special button borders for the cancel button when displaying
	// it as an ok button
	
	Border outer = BorderFactory.createEtchedBorder();
	Border inner = BorderFactory.createEmptyBorder(3, 28, 3, 28);
	okBorder = BorderFactory.createCompoundBorder(outer, inner);
	
	buttonLayout.addConstraint("Cancel",  AttributeType.TOP, new AttributeConstraint("_container", AttributeType.TOP, 10 ));
	buttonLayout.addConstraint("Cancel",  AttributeType.HORIZONTAL_CENTER, new AxisConstraint("_container", AttributeAxis.HORIZONTAL, .5 ));
	
	cancelButton.addActionListener(new ActionListener()
		{
  		public void actionPerformed(ActionEvent e)
	   		{
  	 		// After completion the same button reads OK, so pressing it only closes the dialog;
  	 		// before completion it cancels the worker first. In both cases the subclass is
  	 		// notified after the dialog is disposed.
  	 		if (!operationCompleted)
  	 			{
  	 			interrupt();
  	 			operationCancelled = true;
  	 			}
	   		display(false);
	   		operationCompletedEvent();
	   		}
		});
	}

public abstract void operationCompletedEvent();


// Shows the dialog, or disposes of it when hidden
public void display (boolean flag)
	{
	// Showing packs the dialog first so that it fits its rows; hiding disposes of the dialog
	// instead of just making it invisible.
	if (flag)
		{
		dialog.pack();
		dialog.setVisible(flag);
		}
	else
		{
		dialog.dispose();
		}
	}

public void startTasks()
	{
	// Start blinking the first task

	Runnable startedTask = new Runnable()
		{
		public void run()
			{
			// startTasks has to run before any finishedTask; the check runs on the event thread,
			// where the queued updates run in order.
			if (currentTask != 0)
				throw new RuntimeException("Start Task called out of sequence");
			
			// The timer fires every 500 ms and toggles the current label, so a step blinks once a
			// second.
			t1 = new Timer(500, new BlinkListener());
			t1.start();
			}
		};
	try
		{
		SwingUtilities.invokeLater(startedTask);
		}
	catch (Exception e)
		{
		e.printStackTrace();
		}
	}


public void finishedTask()
	{
	Runnable finishedTask = new Runnable()
		{
		public void run()
			{
			if (currentTask >= taskList.size())
				throw new RuntimeException("Finished Task called beyond list end ");
				
			// Restarting the timer gives the next step a full 500 ms before its first toggle, and
			// resetBlinker leaves the finished label enabled before the index advances. With three
			// tasks, the third call sets currentTask to 3, and the next tick stops the timer.
			t1.restart();
			resetBlinker();
			checks[currentTask].setIcon (ClientGui.TASK_COMPLETE_ICON);	
			currentTask++;
			}
		};
	try
		{
		SwingUtilities.invokeLater(finishedTask);
		}
	catch (Exception e)
		{
		e.printStackTrace();
		}
	}

public void operationSuccess()
	{
	Runnable completed = new Runnable()
		{
		public void run()
			{
			cancelButton.setText("OK");
			cancelButton.setBorder(okBorder);
			statusIcon.setIcon(ClientGui.SUCCESS_ICON);
			status1.setText("Completed Successfully");
			
			operationFailed = false;
			operationSuccess = true;
			operationCompleted = true;
			if (!pervasive)
			{
				display(false);
			operationCompletedEvent();
			}					}
		};
	try
		{
		SwingUtilities.invokeLater(completed);
		}
		catch (Exception e)
		{
				e.printStackTrace();
		}
	}

/**
 * Shows both message lines beside the failure icon and leaves the current step's label enabled;
 * the dialog stays open until the user closes it.
 */
public void operationFailure(String line1, String line2)
	{
	Runnable completed = new Runnable()
		{
		public void run()
			{
			cancelButton.setText("OK");
			cancelButton.setBorder(okBorder);
			statusIcon.setIcon(ClientGui.FAILURE_ICON);
			status1.setText(line1);
			status2.setText(line2);
			resetBlinker();
			
			operationFailed = true;
			operationSuccess = false;
			operationCompleted = true;
			}
		};
	try
		{
		SwingUtilities.invokeLater(completed);
		}
	catch (Exception e)
		{
		e.printStackTrace();
		}
	}

public boolean getOperationSuccess()
	{
	return operationSuccess;
	}

public boolean getOperationFailed()
	{
	return operationFailed;
	}

public boolean getOperationCancelled()
	{
	return operationCancelled;
	}

private void taskBlinkToggle ()
	{
	// Any end condition stops the timer: every step done, a recorded outcome, a cancel, or
	// hasFinished returning true.
	if (currentTask >= taskList.size() ||
		operationSuccess ||
		operationFailed ||
		operationCancelled ||
		hasFinished())
		{
		t1.stop();
		return;
		}
	blink = !blink;
	labels[currentTask].setEnabled(blink);	
	}

private void resetBlinker()
	{
	// After the last step currentTask equals the label count, so the bound check keeps the index
	// inside the array.
	if (currentTask < labels.length)
		labels[currentTask].setEnabled(true);	
	blink = false;
	}

class BlinkListener implements ActionListener
	{
	public void actionPerformed (ActionEvent evt)
		{
		taskBlinkToggle();
		}
	}
}
