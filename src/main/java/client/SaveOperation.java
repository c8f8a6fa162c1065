/*
 * Saves the player data held in an ArenaCOM through a SwingWorkerII subclass and reports the
 * outcome as a SaveStatusEnum. construct() calls ClientFileManager.savePlayerData and records
 * SUCCESS, or the status that matches the exception caught. finished() then notifies the Observer,
 * which reads the outcome through getStatus(). Reading the status before construct() has run gives
 * NONE.
 */
package client;

import client.data.ArenaCOM;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SaveOperation extends SwingWorkerII
{
  // ---------------------------------------------------------------------------
  //                                 Fields
  // ---------------------------------------------------------------------------
  private Observer observer;
  private ArenaCOM clientData;
  /**
   * Stays NONE until construct() sets one of the other three values.
   */
  private SaveStatusEnum status = SaveStatusEnum.NONE;

  // ---------------------------------------------------------------------------
  //                               Public Methods
  // ---------------------------------------------------------------------------
  public SaveOperation(
      ArenaCOM cData,
      Observer o
      )
  {
    this.clientData = cData;
    this.observer = o;
  }

  // ---------------------------------------------------------------------------
  public Object construct() 
  {
    try
    {
      ClientFileManager.savePlayerData( clientData );
      status = SaveStatusEnum.SUCCESS;
    }
    catch( FileNotFoundException e )
    {
      status = SaveStatusEnum.FILE_NOT_FOUND;
    }
    catch( IOException e )
    {
      e.printStackTrace();
      status = SaveStatusEnum.UNEXPECTED_ERROR;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      status = SaveStatusEnum.UNEXPECTED_ERROR;
    }

    // The worker's return value is not used; the outcome is carried only in status.
    return null;
  }

  // ---------------------------------------------------------------------------
  public void finished()
  {
    observer.operationCompletedEvent( this );
  }

  // ---------------------------------------------------------------------------
  public SaveStatusEnum getStatus()
  {
    return status;
  }

  // ---------------------------------------------------------------------------
  //                           Inner Class Interface
  // ---------------------------------------------------------------------------
  public interface Observer
  {
    public void operationCompletedEvent(
        SaveOperation op
        );
  }
}
// ---------------------------------------------------------------------------
