/*
 * Loads a player's saved arena data from local files for a given arena, account and password.
 * construct does the work and records the result in status and clientData, and finished then hands
 * the operation to the observer, which reads those two getters.
 */
package client;

import client.data.ArenaCOM;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;

/**
 * This class controls the loading operation in a separate thread
 */
public class LoadOperation extends SwingWorkerII {
    
	private Observer observer;

    private int arenaNumber;
    private int accountNumber;
    private String password;
    private ArenaCOM clientData;
    private LoadStatusEnum status = LoadStatusEnum.NONE;

    /**
     * Constructor
     */
    public LoadOperation(int arenaNumber, int accountNumber, String password, Observer observer) {
    	this.accountNumber = accountNumber;
        this.arenaNumber = arenaNumber;
        this.password = password;
        this.observer = observer;
    }
    
    /*
     * Compute the value.
     */
    public Object construct() {
        try {
            Thread.currentThread().yield();
            // A null result is taken to mean the account and password did not match, and becomes
            // AUTH_FAILURE.
            clientData = ClientFileManager.loadPlayerData(arenaNumber, accountNumber, password);
            
            if (clientData != null) {
                // The loaded tree is localized before success is reported.
                clientData.localizeTree();
                status = LoadStatusEnum.SUCCESS;   
            } else {
                status = LoadStatusEnum.AUTH_FAILURE;
            }
    
        } catch (FileNotFoundException e)  {
                // FileNotFoundException and InvalidClassException are IOExceptions, so they must
                // be caught before the IOException handler; these expected cases print no stack
                // trace.
                status = LoadStatusEnum.FILE_NOT_FOUND; 
        } catch (InvalidClassException e) {
            status = LoadStatusEnum.SERIALIZATION_ERROR;
        } catch (IOException e) {
            e.printStackTrace();
            status = LoadStatusEnum.UNEXPECTED_ERROR;
        } catch (ClassNotFoundException e) {
        		e.printStackTrace();
            status = LoadStatusEnum.UNEXPECTED_ERROR;
        } catch (Exception e) {
        		e.printStackTrace();
            status = LoadStatusEnum.UNEXPECTED_ERROR;
        }
        // The return value is unused; results travel through status and clientData.
        return null;
    }

    public void finished() {
        observer.operationCompletedEvent(this);
    }

    public ArenaCOM getClientData() {
        return clientData;
    }

    public LoadStatusEnum getStatus() {
        return status;
    }

    public interface Observer {
        public void operationCompletedEvent(LoadOperation e);
    }
}
