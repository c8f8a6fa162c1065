package server.rmi;

import client.rmi.RemoteTextFile;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is the interface for the RMI server.
 *
 */
public interface ServerRmiInterface extends Remote {

	/**
	 * Remote method to get the server status.
	 * 
	 * @see ServerStatusEnum
	 * 
	 * @return status of the server
	 * @exception java.rmi.RemoteException
	 */
	public ServerStatusEnum getServerStatus() throws RemoteException;

	/**
	 * Method to set the server status from a remote host.
	 * 
	 * @see ServerStatusEnum
	 * 
	 * @param password password needed to access RMI server
	 * @param status status of the server
	 * @exception java.rmi.RemoteException
	 */
	public void setServerStatus(String password, ServerStatusEnum status)
			throws RemoteException;

	/**
	 * Method to get a file from the server.
	 * 
	 * @param password password needed to access RMI server
	 * @param filename name of the file on the server
	 * @return a <code>RemoteTextFile</code> object of the downloaded file
	 * @exception java.rmi.RemoteException
	 * @see RemoteTextFile
	 */
	public RemoteTextFile getServerFile(String password, File filename)
			throws RemoteException;

	/**
	 * Method to upload a file to the server.
	 * 
	 * @param password password needed to access RMI server
	 * @param file <code>RemoteTextFile</code> to be uploaded to the server
	 * @exception java.rmi.RemoteException
	 */
	public void putServerFile(String password, RemoteTextFile file)
			throws RemoteException;

}
