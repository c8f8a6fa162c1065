package client;

import client.rmi.AuthenticationException;
import client.rmi.ClientRmiInterface;
import client.rmi.CreateAccountResult;
import client.rmi.DataSyncException;
import client.rmi.LockoutException;
import client.rmi.ServerStatusException;
import client.rmi.ValidationException;

import java.awt.Frame;
import java.rmi.ConnectException;
import java.rmi.MarshalException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * This primarily provides functionality necessary to connect to the server for
 * the purpose of creating a new account.  Basic functionality present here also
 * ties in to the long operation event structure.
 */
public class CreateAccountOperation extends HttpNamingOperation {
	
	private String			screenName = "";
	private String			password = "";
	private String			emailAddress = "";
	private Observer		observer;
	private ClientRmiInterface	pdi;
	private CreateAccountResult	createAccountResult = new CreateAccountResult();
	private UploadStatusEnum	status = UploadStatusEnum.NONE;
	
	/**
	 * The minimum necessary information to create a new account is the screen name,
	 * password, and email address.
	 * 
	 * This class extends HttpNamingOperation so that the naming lookup is done
	 * before connecting to the server.
	 * 
	 *	@precondition	None
	 * 	@postconditions	None
	 */
	public CreateAccountOperation(String screenName_,
	  String password_,
	  String emailAddress_,
	  Frame parentFrame,
	  Observer myObserver,
	  boolean inhibitSlop)
	{
		// The base constructor runs before the fields are assigned. init is called only after they
		// are set.
		super("Create Account", parentFrame, inhibitSlop); // Calls base class
		screenName = screenName_;
		password = password_;
		emailAddress = emailAddress_;
		observer = myObserver;
		init();
	}	/* END of CreateAccountOperation() */
	
	/**
	 * Builds the list of steps of this operation and hands it to the base class.
	 * 
	 * @precondition	None
	 * @postconditions	None
	 */
	protected void init() {
		// Four steps, one for each finishedTask call in construct. Adding or removing a step here
		// needs a matching finishedTask there, or the progress count drifts.
		Vector taskList = new Vector();
		
		taskList.add("Connecting to server");
		taskList.add("Checking server status");
		taskList.add("Checking client version");
		taskList.add("Sending account data");
		
		super.init(taskList);
		
	}	/* END of init() */
	
	/**
	 * This function handles the primary functionality of the operation.  It does the
	 * traversal to the server.  It will appropriately handle errors and they will be
	 * reported by setting up the proper upload status.
	 * 
	 * @precondition	operation has not been initialized
	 * @postcondition	operation has been completed & upload status sent to observer
	 */
	public Object construct() {
		
		// ConnectException and MarshalException are subclasses of RemoteException, so they must be
		// caught before it. Otherwise they would fall into the generic RMI_FAILURE branch.
		try {
			Thread.yield();
			
			startTasks();
			
			// The naming lookup must come before Naming.lookup, which reads the remote interface
			// name from the RMI properties.
			doNamingLookup();
			
			pdi = (ClientRmiInterface) Naming.lookup(
			  ClientFileManager.getRMIProperties().getRemoteInterfaceName()
			);
			
			finishedTask();		// First task is finished.
			
			pdi.statusCheck();
			
			finishedTask();		// Second task is finished.

			// The version is checked before any account data is sent, so a rejected client fails
			// before step four.
			pdi.compatibilityCheck(FULL_VERSION);
			
			finishedTask();		// Third task is finished.
			
			createAccountResult = pdi.createAccount(screenName, password, emailAddress);
			// If createAccount throws, createAccountResult keeps the empty result from the field
			// initializer, so getResult does not return null after a failure. A null return would
			// throw here and be reported as UNEXPECTED_ERROR.
			createAccountResult.localize();
			
			finishedTask();		// Fourth task is finished.
			
			status = UploadStatusEnum.SUCCESS;
			operationSuccess();
			
		}
		catch (ConnectException ce) {
			// Connection to discovered location for server failed.
			status = UploadStatusEnum.CONNECT_FAILURE;
			operationFailure(status.name(), status.toString());
			ce.printStackTrace();
		}
		catch (MarshalException me) {
			// Couldn't send the serializable data.
			status = UploadStatusEnum.SERIALIZATION_ERROR;
			operationFailure(status.name(), status.toString());
			me.printStackTrace();
		}
		catch (NotBoundException nbe) {
			// The remote interface name isn't bound in the registry.
			status = UploadStatusEnum.RMI_FAILURE;
			operationFailure(status.name(), status.toString());
			nbe.printStackTrace();
		}
		catch (RemoteException re) {
			// Generic remote failure; the cause tells the actual problem.
			status = UploadStatusEnum.RMI_FAILURE;
			// Server-side exceptions arrive wrapped in a RemoteException. The cause is rethrown
			// only to choose a status by its type. With no cause, or a cause of any other type,
			// status stays RMI_FAILURE.
			try {
				if (re.getCause() != null)
					throw re.getCause();
			}
			catch (ServerStatusException sse) {
				status = UploadStatusEnum.SERVER_UNAVAILABLE;
		    		sse.printStackTrace();
			}
			catch (LockoutException le) {
				status = UploadStatusEnum.ACCOUNT_LOCKED;
		    		le.printStackTrace();
			}
			catch (AuthenticationException ae) {
				status = UploadStatusEnum.AUTH_FAILURE;
		    		ae.printStackTrace();
			}
			catch (DataSyncException dse) {
				// The server's version of this user's data isn't consistent
				// with what exists on the client.
				status = UploadStatusEnum.DATA_SYNC_FAILURE;
		    		dse.printStackTrace();
			}
	   		catch (ValidationException ve) {
	   			status = UploadStatusEnum.VALIDATION_FAILURE;
	   			ve.printStackTrace();
	   		}
			catch (Throwable o) {
				o.printStackTrace();
			}
			finally {
				// Runs once whichever cause branch was taken, so each failure is reported exactly
				// once.
				operationFailure(status.name(), status.toString());
			}
		}
		catch (Exception e) {
			// This is the basic catch-all exception trap for any exceptions not covered.
			status = UploadStatusEnum.UNEXPECTED_ERROR;
			operationFailure(status.name(), status.toString());
			e.printStackTrace();
		}
		
		// The outcome is read through getStatus and getResult, not through this return value.
		return null;	// Don't return anything to the dispatch handling
		
	}	/* END of construct() */
	
	/**
	 * This method is called upon successful or failed completion of the operation and
	 * notifies the observer.
	 * 
	 * @precondition	none
	 * @postcondition	none
	 */
	public void operationCompletedEvent() {
		// The observer is not checked; a null observer given to the constructor makes this throw.
		observer.operationCompletedEvent(this);
		
	}	/* END of operationCompletedEvent() */
	
	/**
	 * Returns the status of this upload -- Place after the long running dialog is done to determine the status.
	 * 
	 * @precondition	finished processing current operation
	 * @postcondition   none
	 */
	public UploadStatusEnum getStatus() {
        
		// Stays NONE until construct has finished one way or the other.
		return status;
		
	}	/* END of getStatus() */
	
	/**
	 * Returns a reference to the result of the pending createAccount operation.
	 * 
	 * @precondition	none
	 * @postcondition   none
	 */
	public CreateAccountResult getResult() {
		
		return createAccountResult;
		
	}	/* END of getResult() */
	
	/**
	 * Returns the screen name.
	 * 
	 * @precondition	screen name set
	 * @postcondition   none
	 */
	public String getScreenName() {
		
		return screenName;
		
	}   /* END of getScreenName() */
	
	/**
	 * Returns the email address.
	 * 
	 * @precondition	email address set
	 * @postcondition   none
	 */
	public String getEmailAddress() {
		
		return emailAddress;
		
	}   /* END of getEmailAddress() */
	
	/* -------- INTERFACES SECTION ------------------- */
	/**
	 * This interface receives the operation completed event.
	 */
	public interface Observer {
		
		public void operationCompletedEvent(CreateAccountOperation caOp);
		
	}	/* END of CreateAccountOperation.Observer */
	
}	/* END of CreateAccountOperation Class */
