package client.rmi;

import java.rmi.RemoteException;

// This class indicates that an invalid parameter has been passed to the server
public class ValidationException extends RemoteException
{
  public ValidationException()
  {
  }

  /**
   * The message and cause forms pass straight to RemoteException.
   */
  public ValidationException(String s)
  {
    super(s);
  }
  
  public ValidationException(String s, Throwable ex)
  {
    super(s,ex);
  }
}
