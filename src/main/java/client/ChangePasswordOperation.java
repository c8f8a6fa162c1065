/*
 * Changes a player's password on the remote RMI server as five reported tasks, in order: look up
 * the remote interface, check server status, check client compatibility, authenticate with the old
 * password, then send the old and new passwords. construct performs these steps in sequence,
 * calling finishedTask after each one, and maps any failure to an UploadStatusEnum value that it
 * passes to operationFailure. The outcome stays readable through getStatus, and
 * operationCompletedEvent hands this operation to the Observer supplied at construction.
 */
package client;

import client.rmi.AuthenticationException;
import client.rmi.ClientRmiInterface;
import client.rmi.DataSyncException;
import client.rmi.LockoutException;
import client.rmi.ServerStatusException;
import client.rmi.ValidationException;
import client.rmi.VersionException;

import java.awt.Frame;
import java.rmi.ConnectException;
import java.rmi.MarshalException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Vector;

public class ChangePasswordOperation extends HttpNamingOperation
{
  private int accountNumber = -1;
  private String oldPassword = "";
  private String newPassword = "";
  private Observer observer;
  private ClientRmiInterface pdi;

  private UploadStatusEnum status = UploadStatusEnum.NONE;

  /**
   * A change password operation is associated with the following
   * arguments:
   * <ul>
   * <li>The account number of the player.
   * <li>The old password.
   * <li>The new password.
   * <li>An owner for the operation.
   * <li>An observer of the operation.
   * </ul>
   */
  public ChangePasswordOperation(int accnt,
                                 String oldPwd,
                                 String newPwd,
                                 Frame owner,
                                 Observer myObserver)
  {
    super("Change Password", owner);
    this.accountNumber = accnt;
    this.oldPassword = oldPwd;
    this.newPassword = newPwd;
    this.observer = myObserver;

    init();
  }

  protected void init()
  {
    // The five labels match, in order, the five finishedTask calls in construct, so each step's
    // completion marks the right task.
    Vector tasks = new Vector();
    tasks.add("Connecting to server");
    tasks.add("Checking server status");
    tasks.add("Checking client version");
    tasks.add("Authenticating user");
    tasks.add("Sending new password data");
    super.init(tasks);
  }

  public Object construct()
  {
    try
    {
      Thread.yield();

      // Start the tasks.
      startTasks();

      // Access the remote RMI interface.
      doNamingLookup();
      // The name of the remote object comes from the client's RMI properties; a cast failure here
      // falls through to the generic Exception handler.
      pdi = (ClientRmiInterface)Naming.lookup(
        ClientFileManager.getRMIProperties().getRemoteInterfaceName());
      finishedTask();

      // Remotely check the server status.
      pdi.statusCheck();
      finishedTask();

      // Remotely check the compatibility against this code base.
      pdi.compatibilityCheck(FULL_VERSION);
      finishedTask();

      // Remotely authenticate the player.
      pdi.authenticatePlayer(accountNumber, oldPassword);
      // Authentication happens as its own step, so a wrong old password fails here before any
      // password data is sent.
      finishedTask();

      // Last, send the password data.
      pdi.setPasswordData(accountNumber, oldPassword, newPassword);
      finishedTask();

      // status is set before operationSuccess so that anything it triggers already sees SUCCESS
      // from getStatus.
      status = UploadStatusEnum.SUCCESS;
      operationSuccess();
    }
    catch (ConnectException e)
    {
      // ConnectException and MarshalException are subclasses of RemoteException, so their handlers
      // must come before the RemoteException one or they would never be reached.
      status = UploadStatusEnum.CONNECT_FAILURE;
      operationFailure(status.name(), status.toString());
      e.printStackTrace();
    }
    catch (MarshalException e)
    {
      status = UploadStatusEnum.SERIALIZATION_ERROR;
      operationFailure(status.name(), status.toString());
      e.printStackTrace();
    }
    catch (NotBoundException e)
    {
      status = UploadStatusEnum.RMI_FAILURE;
      operationFailure(status.name(), status.toString());
      e.printStackTrace();
    }
    catch (RemoteException e)
    {
      // Extract the cause from the Remote Exception.
      status = UploadStatusEnum.RMI_FAILURE;

      try
      {
        if (e.getCause() != null)
        {
          throw e.getCause();
        }
      }
      catch (ServerStatusException ssex)
      {
        status = UploadStatusEnum.SERVER_UNAVAILABLE;
        ssex.printStackTrace();
      }
      catch (LockoutException lex)
      {
        status = UploadStatusEnum.ACCOUNT_LOCKED;
        lex.printStackTrace();
      }
      catch (AuthenticationException aex)
      {
        status = UploadStatusEnum.AUTH_FAILURE;
        aex.printStackTrace();
      }
      catch (DataSyncException dex)
      {
        status = UploadStatusEnum.DATA_SYNC_FAILURE;
        dex.printStackTrace();
      }
      catch (ValidationException vex)
      {
        status = UploadStatusEnum.VALIDATION_FAILURE;
        vex.printStackTrace();
      }
      catch (VersionException vex)
      {
        status = UploadStatusEnum.VERSION_ERROR;
        vex.printStackTrace();
      }
      catch (Throwable t)
      {
        // Log any other cause.
        t.printStackTrace();
      }

      // A single failure report after the nested classification, whichever branch set the status.
      operationFailure(status.name(), status.toString());
    }
    catch (Exception e)
    {
      // Catches anything not handled above, such as a runtime exception from one of the steps.
      status = UploadStatusEnum.UNEXPECTED_ERROR;
      operationFailure(status.name(), status.toString());
      e.printStackTrace();
    }

    // The outcome travels through status and the observer, not through this return value.
    return null;
  }

  public void operationCompletedEvent()
  {
    observer.operationCompletedEvent(this);
  }

  public UploadStatusEnum getStatus()
  {
    return status;
  }

  public interface Observer
  {
    public void operationCompletedEvent(ChangePasswordOperation operation);
  }
}
