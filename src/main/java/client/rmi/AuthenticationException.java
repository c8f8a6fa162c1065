package client.rmi;

import java.rmi.RemoteException;

// This class indicates that the player could not be authenticated

public class AuthenticationException extends RemoteException
{
  /**
   * Carries no message; the exception type alone tells the caller that authentication failed.
   */
  public AuthenticationException()
  {
  }
}
