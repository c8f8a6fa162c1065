package client;

import static client.TestSupport.*;
import static org.junit.Assert.*;

import client.data.ArenaCOM;

import common.FileNamingSchema;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The background jobs under the screens: loading player data and the progress dialog.
 */
public class OperationsTest
{
  @Before
  public void setUp() throws Exception
  {
    resetWorkFolder();
  }

  private LoadOperation load(int account, String password) throws Exception
  {
    AtomicReference<LoadOperation> done = new AtomicReference<LoadOperation>();
    AtomicReference<Boolean> onEdt = new AtomicReference<Boolean>();
    LoadOperation op = new LoadOperation(1, account, password, e ->
    {
      onEdt.set(SwingUtilities.isEventDispatchThread());
      done.set(e);
    });
    op.start();
    waitFor("load", () -> done.get() != null);
    assertTrue(onEdt.get());
    assertTrue(op.hasFinished());
    return done.get();
  }

  @Test
  public void loadReportsSavedDataOrMissingFile() throws Exception
  {
    ArenaCOM saved = playerData();
    ClientFileManager.savePlayerData(saved);
    LoadOperation op = load(3, PASSWORD);
    assertSame(LoadStatusEnum.SUCCESS, op.getStatus());
    assertEquals(saved.getManager().getName(), op.getClientData().getManager().getName());
    assertEquals(1, op.getClientData().getManager().getChildCount());

    assertSame(LoadStatusEnum.FILE_NOT_FOUND, load(4, PASSWORD).getStatus());

    // A player.dat saved before the password was hashed still loads.
    try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(new File(
      FileNamingSchema.getFullPathname(saved.getManager()), ClientFileManager.PLAYER_SAVE_FILE))))
    {
      oos.writeObject(PASSWORD);
      oos.writeObject(saved);
    }
    assertSame(LoadStatusEnum.SUCCESS, load(3, PASSWORD).getStatus());
    assertSame(LoadStatusEnum.AUTH_FAILURE, load(3, "wrong12").getStatus());
  }

  @Test
  public void progressDialogShowsTasksStatusAndCancel() throws Exception
  {
    DownloadOperation op = new DownloadOperation(2, PASSWORD, null, e -> { }, false);
    SwingUtilities.invokeLater(() -> op.display(true));
    Window dialog = waitForWindow("Blood Pit Client Download");
    assertLaidOut(dialog);
    // Seven tasks and, with HTTP naming on, "Locating server".
    assertEquals(8, find(dialog, javax.swing.JLabel.class).stream()
      .filter(l -> l.getText() != null && l.getText().length() > 0).count());
    javax.swing.JButton cancel = (javax.swing.JButton)button(dialog, "Cancel");
    int centre = edt(() -> cancel.getX() + cancel.getWidth() / 2);
    assertEquals(edt(() -> cancel.getParent().getWidth() / 2), centre, 1);
    edt(() -> cancel.doClick());
    assertTrue(op.getOperationCancelled());
  }

  @Test
  public void progressDialogShowsAFailureAfterTheLastTask() throws Exception
  {
    DownloadOperation op = new DownloadOperation(2, PASSWORD, null, e -> { }, false);
    SwingUtilities.invokeLater(() -> op.display(true));
    waitForWindow("Blood Pit Client Download");
    int tasks = TestSupport.<java.util.List<?>>get(op, "taskList").size();
    op.startTasks();
    for (int i = 0; i < tasks; i++)
      op.finishedTask();
    op.operationFailure("Server gone", "Try later");
    waitFor("failure shown", () -> op.getOperationFailed());
  }
}
