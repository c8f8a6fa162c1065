package client.rmi;

import java.rmi.RemoteException;

// This class indicates that the client is not compatible with the server
// The server is considered the decision maker for compatibility

public class VersionException extends RemoteException
{
  /**
   * Carries no message; the type alone signals an incompatible client.
   */
  public VersionException()
  {
  }
}
