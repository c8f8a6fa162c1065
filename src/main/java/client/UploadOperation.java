/*
 * Runs an upload as a fixed sequence of remote calls. It looks up the server's RMI interface,
 * checks server status and client version, authenticates, and sends the manager data. It then
 * downloads arena and player data and joins them. Each step closes one of the progress tasks
 * declared in init, in the same order. Any exception is mapped to an UploadStatusEnum value and
 * reported to the base class. Callers read the outcome through getStatus and getClientData, and
 * operationCompletedEvent forwards this operation to the observer.
 */
package client;

import client.data.ArenaCOM;
import client.data.ManagerCOM;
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

public class UploadOperation
      extends HttpNamingOperation
{
   /**
    * Callback that receives the operation itself, so the listener can read its status and
    * downloaded data.
    */
   interface Observer
   {
      void operationCompletedEvent(UploadOperation op);
   }
   
   /**
    * The credentials are taken from the caller's manager and passed with authenticatePlayer,
    * setPlayerData and getPlayerData.
    */
   private int accountNumber = -1;
   private String password = "";
   private ManagerCOM upManager = null;
   private ArenaCOM clientData = null;
   private Observer observer;
   private ClientRmiInterface pdi;


   /**
    * Stays NONE until construct either succeeds or catches an exception; each of those paths sets
    * one value here before reporting.
    */
   private UploadStatusEnum status = UploadStatusEnum.NONE;
   
   public UploadOperation(ManagerCOM     upManager, 
                        Frame                    owner,
                        Observer      myObserver)
   {
      super("Upload", owner);
      this.accountNumber = upManager.getManagerNumber();
      this.password = upManager.getPassword();
      // The upload sends the object returned by cloneTree rather than the caller's manager; the
      // account number and password are read from the caller's manager just before.
      this.upManager = (ManagerCOM) upManager.cloneTree();      
      this.observer = myObserver;
      init();
   }
   
   protected void init()
   {
      // These seven labels must match the seven finishedTask calls in construct, in number and
      // order, one per completed step.
      Vector tasks = new Vector();
      tasks.add("Connecting to server");
      tasks.add("Checking server status");
      tasks.add("Checking client version");
      tasks.add("Authenticating user");
      tasks.add("Sending player data");
      tasks.add("Synchronizing arena data");
      tasks.add("Synchronizing player data");
      super.init(tasks);
   }

   public Object construct()
   {
      try
      {
         Thread.yield();
         startTasks();
         doNamingLookup();
                           
         /**
          * Gets the RMI proxy object to communicate with the server
          */
         pdi = (ClientRmiInterface)Naming.lookup(ClientFileManager.getRMIProperties().
                                  getRemoteInterfaceName());
         finishedTask();
         
         /**
          * Check server status
          */
         pdi.statusCheck();
         finishedTask();
         
         /**
          * Check compatibility
          */
         pdi.compatibilityCheck(FULL_VERSION);
         finishedTask();
         
         /**
          * Authenticate user
          */
         pdi.authenticatePlayer(accountNumber, password);
         finishedTask();
         
         /**
          * Send local player data
          */
         pdi.setPlayerData(accountNumber, password, upManager);
         finishedTask();
         
         /**
          * Get arena data
          */
         clientData = pdi.getArenaData(1);
         finishedTask();
         
         /**
          * Get player data
          */
         ManagerCOM downManager = pdi.getPlayerData(accountNumber, password);
         finishedTask();
         
         /**
          * Replace the arena's manager with the downloaded player data
          */
         clientData.setManager(downManager);
         clientData.localizeTree();
         
         status = UploadStatusEnum.SUCCESS;
         operationSuccess();
      }
      catch (ConnectException e)
      {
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
         // The cause is rethrown so that its type selects a more specific status. A null cause or
         // an unlisted type keeps RMI_FAILURE. Example: an AuthenticationException cause gives
         // AUTH_FAILURE, reported as "Authorization Failure" with "Invalid password".
         status = UploadStatusEnum.RMI_FAILURE;         
         try
         {         
            Throwable cause = e.getCause();
            if (cause != null) throw cause;
         }
         catch (ServerStatusException  e1) 
         { status = UploadStatusEnum.SERVER_UNAVAILABLE; 
           e1.printStackTrace();}
         catch (LockoutException  e1) 
         { status = UploadStatusEnum.ACCOUNT_LOCKED; 
           e1.printStackTrace();}
         catch (AuthenticationException  e1) 
         { status = UploadStatusEnum.AUTH_FAILURE; 
           e1.printStackTrace();}
         catch (DataSyncException  e1) 
         { status = UploadStatusEnum.DATA_SYNC_FAILURE; 
           e1.printStackTrace();}
         catch (ValidationException  e1) 
         { status = UploadStatusEnum.VALIDATION_FAILURE; 
           e1.printStackTrace();}
         catch (VersionException  e1) 
         { status = UploadStatusEnum.VERSION_ERROR; 
           e1.printStackTrace();}
         catch (Throwable e1) 
         { e1.printStackTrace();}
         operationFailure(status.name(), status.toString());
      }
      catch (Exception e)
      {
         status = UploadStatusEnum.UNEXPECTED_ERROR;
         operationFailure(status.name(), status.toString());
         e.printStackTrace();
      }
      // Always returns null; results are read through getStatus and getClientData.
      return null;
   }
   
   public void operationCompletedEvent()
   {
      observer.operationCompletedEvent(UploadOperation.this);
   }
   
   public UploadStatusEnum getStatus()
   {
      return status;
   }
   
   /**
    * This is set as soon as getArenaData returns, so it can be non-null even after a later step
    * failed; check getStatus for SUCCESS first.
    */
   public ArenaCOM getClientData()
   {
      return clientData;
   }
}
