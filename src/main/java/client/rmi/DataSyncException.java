package client.rmi;

import java.rmi.RemoteException;

//This class indicates that the data on the server is more up to date
// than what should be overwritten by client, so the client must
// bring its data up to date first

public class DataSyncException extends RemoteException
{
  /**
   * The no-argument form leaves the message null; the others pass message and cause straight to
   * RemoteException.
   */
  public DataSyncException()
  {
  }

  public DataSyncException(String s)
  {
    super(s);
  }
  
  public DataSyncException(String s, Throwable ex)
  {
    super(s,ex);
  }
}
