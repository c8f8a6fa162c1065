package client.rmi;

import java.rmi.RemoteException;

// This class indicates that the server status check failed

public class ServerStatusException extends RemoteException
{
  /**
   * Carries no message; the type alone signals a failed status check.
   */
  public ServerStatusException()
  {
  }
}
