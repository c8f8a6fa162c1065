package client;

import javax.swing.SwingUtilities;

/**
 * Base of every background job. construct() runs on a worker thread started by start(); once it
 * has returned, finished() runs on the Swing event thread.
 */
public abstract class SwingWorkerII
{
  private Thread thread;
  private volatile boolean done = false;

  /**
   * The work, run on the worker thread.
   */
  public abstract Object construct();

  /**
   * Runs on the event thread after construct has returned.
   */
  public void finished()
  {
  }

  public void start()
  {
    thread = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          construct();
        }
        finally
        {
          done = true;
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              finished();
            }
          });
        }
      }
    });
    thread.start();
  }

  public void interrupt()
  {
    if (thread != null)
      thread.interrupt();
  }

  public boolean hasFinished()
  {
    return done;
  }
}
