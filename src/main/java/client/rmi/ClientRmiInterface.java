package client.rmi;

import client.data.ArenaCOM;
import client.data.ManagerCOM;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

// This interface defines the methods that can be invoked remotely
// by the client

public interface ClientRmiInterface extends Remote
{
  // Queries the server status

  public void statusCheck() throws RemoteException;
  
  // Determines if the client is compatible with the server,
  // based on version number

  public void compatibilityCheck(String clientVersion) throws RemoteException;
  
  // Create a new player account, or return the reason
  // why it failed

  public CreateAccountResult createAccount(String screenName,
                                           String password,
                                           String emailAddress)
    throws RemoteException;
  
  // Validates the player against the database

  public void authenticatePlayer(int managerNumber, String password) 
    throws RemoteException;

  // Get all of the client compatible parts of the specified manager

  public ManagerCOM getPlayerData(int managerNumber, String password) 
    throws RemoteException;

  // Get a copy of the public info for an arena

  public ArenaCOM getArenaData(int arenaNumber) throws RemoteException;
  
  // Set the player's data on the database

  public void setPlayerData(int managerNumber, String password, ManagerCOM manager) 
    throws RemoteException;
 
  // Return a list of the filenames that exist in the turn dir
  // Filenames will be relative to the turn dir

  public Vector getFileList(int managerNumber,String password) throws RemoteException;

  // Fetches the file specified by file number

  public RemoteTextFile getFile(int managerNumber, String password, int fileNumber) 
    throws RemoteException;

  // Sets the player password

  public void setPasswordData(int managerNumber, 
                              String oldPassword,
                              String newWebPassword)
    throws RemoteException;
}
