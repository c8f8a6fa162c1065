/*
 * Runs a full sign-in and download against the game server over RMI and reports progress as a list
 * of named tasks. init builds the task list, and the superclass puts a locating step in front when
 * HTTP naming is enabled. construct then performs each step in the same order and calls
 * finishedTask after each, so progress stays in step with the list. On success the arena data
 * holds the player's manager; on failure status records what ended the run, and the observer reads
 * getStatus and getClientData once the operation completes.
 */
package client;

import client.data.ArenaCOM;
import client.data.ManagerCOM;
import client.rmi.AuthenticationException;
import client.rmi.ClientRmiInterface;
import client.rmi.LockoutException;
import client.rmi.RemoteTextFile;
import client.rmi.ServerStatusException;
import client.rmi.VersionException;

import java.awt.Frame;
import java.io.File;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.Vector;

/**
 * This class controls the download operation in a separate thread
 */
public class DownloadOperation extends HttpNamingOperation {
    
    /**
     * A local file shorter than this many bytes is taken as incomplete and fetched again: a 4-byte
     * file is downloaded, a 5-byte file is kept.
     */
    public static final long MIN_DOWNLOAD_FILE_LENGTH = 5;
    
    private int accountNumber = -1;
    private String password = "";
    private Observer observer;
    private ClientRmiInterface pdi;
    private ArenaCOM clientData;
    private DownloadStatusEnum status = DownloadStatusEnum.NONE;
    
    /**
     * Constructor
     */
    public DownloadOperation(int accnt, String pwd, java.awt.Frame owner, Observer myObserver,boolean pervasive) {
    		super("Download",owner,pervasive);
        this.accountNumber = accnt;
        this.password = pwd;
        this.observer = myObserver;
        init();
    }
    
    /**
     * Constructor
     */
    public DownloadOperation(ManagerCOM mgr, java.awt.Frame owner, Observer myObserver) {
    		super("Download",owner);
        this.accountNumber = mgr.getManagerNumber();
        this.password = mgr.getPassword();
        this.observer = myObserver;
        init();
    }
    
    protected void init() {
        // Seven names, one for each finishedTask call in construct after the optional lookup step.
        Vector tasks = new Vector();
        tasks.add("Connecting to server");
        tasks.add("Checking server status");
        tasks.add("Checking client version");
        tasks.add("Authenticating user");
        tasks.add("Downloading arena data");
        tasks.add("Downloading player data");
        tasks.add("Downloading new files");
        super.init(tasks);
    }
    
    /*
     * Compute the value.
     */
    public Object construct() {
        try {
            Thread.currentThread().yield();
            startTasks();
            
            // Must run before Naming.lookup, because it may replace the RMI properties that the
            // lookup name is read from.
            doNamingLookup();
            pdi = (ClientRmiInterface) Naming.lookup(ClientFileManager.getRMIProperties().getRemoteInterfaceName());
            finishedTask();
            
            pdi.statusCheck();
            finishedTask();
            pdi.compatibilityCheck(FULL_VERSION);
            finishedTask();
            pdi.authenticatePlayer(accountNumber, password);
            finishedTask();
            clientData = pdi.getArenaData(1);
            finishedTask();
            ManagerCOM manager = pdi.getPlayerData(accountNumber, password);
            finishedTask();
            
            // The position of each File in this list is the handle passed to getFile, so the loop
            // index doubles as the file handle.
            Vector remoteFileList = pdi.getFileList(accountNumber, password);
            // Loop over list of local filenames, download if missing or too short
            for(int fileHandle=0; fileHandle<remoteFileList.size(); fileHandle++) {
                File fileName = (File)remoteFileList.get(fileHandle);
                if ((!fileName.exists()) || (fileName.length() < MIN_DOWNLOAD_FILE_LENGTH)) {
                    // need to download this file:
                	  RemoteTextFile remoteFile = pdi.getFile(this.accountNumber, this.password, fileHandle);
                    remoteFile.writeFile();  // writes data to disk
                }
            }
            finishedTask();
                
            
            // The manager is attached and the tree localized only after every download step has
            // succeeded.
            clientData.setManager(manager);
            clientData.localizeTree();
            
            // done
            status = DownloadStatusEnum.SUCCESS;
            operationSuccess();
        } catch (ConnectException e) {
            // ConnectException and UnmarshalException are subclasses of RemoteException, so they
            // must be caught ahead of the general RemoteException handler.
            status = DownloadStatusEnum.CONNECT_FAILURE;
            operationFailure(status.name(),status.toString());
            e.printStackTrace();
        } catch (UnmarshalException e) {
            status = DownloadStatusEnum.SERIALIZATION_ERROR;
            operationFailure(status.name(),status.toString());
            e.printStackTrace();
        } catch (NotBoundException e) {
            status = DownloadStatusEnum.RMI_FAILURE;
            operationFailure(status.name(),status.toString());
            e.printStackTrace();
        } catch (RemoteException e) {
            // Starts as RMI_FAILURE; rethrowing the cause sorts known server-side exceptions into
            // specific statuses, while a missing or unrecognised cause keeps RMI_FAILURE.
            status = DownloadStatusEnum.RMI_FAILURE;
        	try{
						if(e.getCause()!=null) {
							throw e.getCause();
						}
        	} 
        	catch (ServerStatusException cause) {
        		status = DownloadStatusEnum.SERVER_UNAVAILABLE;
        		cause.printStackTrace();
        	} 
        	catch (LockoutException cause) {
        		status = DownloadStatusEnum.ACCOUNT_LOCKED;
        		cause.printStackTrace();
        	} 
        	catch (AuthenticationException cause) {
        		status = DownloadStatusEnum.AUTH_FAILURE;
        		cause.printStackTrace();
        	} 
        	catch (VersionException cause) {
        		status = DownloadStatusEnum.VERSION_ERROR;
        		cause.printStackTrace();
        	} 
        	catch (Throwable cause) {
        		cause.printStackTrace();
        	}
            operationFailure(status.name(),status.toString());
        } catch (Exception e) {
            status = DownloadStatusEnum.UNEXPECTED_ERROR;
            operationFailure(status.name(),status.toString());
            e.printStackTrace();
        }
        // Results travel through status and clientData, not the return value; clientData is set as
        // soon as arena data arrives, so check status before using it.
        return null;
    }

    public void operationCompletedEvent() {
        observer.operationCompletedEvent(this);
    }
    
    /**
     * @return the status
     */
    public DownloadStatusEnum getStatus() {
        return status;
    }

    /**
     * @return the clientData
     */
    public ArenaCOM getClientData() {
        return clientData;
    }

    interface Observer {
        public void operationCompletedEvent(DownloadOperation e);
    }
}
