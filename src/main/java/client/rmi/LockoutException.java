package client.rmi;

import java.rmi.RemoteException;

//This class indicates that the account is locked out
// and can only be unlocked by an admin

public class LockoutException extends RemoteException
{
  /**
   * Carries no message; the type alone signals the lockout.
   */
  public LockoutException()
  {
  }
}
