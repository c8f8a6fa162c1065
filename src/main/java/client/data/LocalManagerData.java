package client.data;

// Contains the data for the manager that is not stored on the server

public class LocalManagerData extends LocalData
{
  private boolean hideWLK;

  public LocalManagerData()
  {
    super();

    // Defaults to false, so WLK is shown until setHideWLK(true) is called.
    hideWLK = false;
  }

  public boolean getHideWLK()
  {
    return hideWLK;
  }

  public void setHideWLK(boolean flag)
  {
    hideWLK = flag;
  }
}
