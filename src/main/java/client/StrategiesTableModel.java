/*
 * Presents a Strategies object as a six-column table with one row per strategy box
 * (Constants.NUM_STRATEGIES rows). Column 0 is the box label; the other columns read and write the
 * box's trigger, style, activity, aiming point and defense point. A box whose trigger is
 * TriggerEnum.NONE shows empty cells and only its trigger can be edited. The default box's trigger
 * cannot be edited. Until setStrategies is called every cell is null.
 */
package client;

import common.ActivityLevelEnum;
import common.AimingPointEnum;
import common.Constants;
import common.Strategies;
import common.StyleEnum;
import common.TriggerEnum;

import javax.swing.table.AbstractTableModel;

public class StrategiesTableModel extends AbstractTableModel
{
  private final String[] columnNames = { "Box", "Trigger", "Style", "Activity", "Aiming Point", "Defense Point" };
  private Strategies s = null;

  // ---------------------------------------------------------------------------
  public void setStrategies ( Strategies s )
  {
    this.s = s;
    // Repaints every row because all rows now read from the new Strategies.
    fireTableDataChanged();
  }

  // ---------------------------------------------------------------------------
  public int getColumnCount ()
  {
    return columnNames.length;
  }

  // ---------------------------------------------------------------------------
  public int getRowCount ()
  {
    return Constants.NUM_STRATEGIES;
  }

  // ---------------------------------------------------------------------------
  public String getColumnName ( int col )
  {
    return columnNames[col];
  }

  // ---------------------------------------------------------------------------
  public Object getValueAt ( int row, int col )
  {
    Object result = null;

    if ( s != null )
    {
      switch ( col )
      {
        case 0:
          // The default box is labelled "D"; every other row shows its 1-based number, so row 2
          // shows "3".
          if ( row == Constants.DEFAULT_STRATEGY_BOX )
            result = "D";
          else
            result = String.valueOf ( row + 1 );
          // Returns early so the label survives the blanking of NONE-trigger rows below.
          return result;
        case 1:
          result = s.getBox ( row ).getTrigger();
          break;
        case 2:
          result = s.getBox ( row ).getStyle();
          break;
        case 3:
          result = s.getBox ( row ).getActivity();
          break;
        case 4:
          result = s.getBox ( row ).getAimPoint();
          break;
        case 5:
          result = s.getBox ( row ).getDefPoint();
          break;
        default:
          result = null;
      }

      // Blanks columns 1 to 5 of a box with no trigger, including the trigger cell itself.
      if ( s.getBox ( row ).getTrigger() == TriggerEnum.NONE )
        result = null;
    }
    return result;
  }

  // ---------------------------------------------------------------------------
  public void setValueAt ( Object value, int row, int col )
  {
    if ( s != null && value != null )
    {
      switch ( col )
      {
        case 1:
          // The casts assume the editor supplies the matching enum type; any other type throws
          // ClassCastException.
          s.getBox ( row ).setTrigger ( (TriggerEnum)value );
          break;
        case 2:
          s.getBox ( row ).setStyle ( (StyleEnum)value );
          break;
        case 3:
          s.getBox ( row ).setActivity ( (ActivityLevelEnum)value );
          break;
        case 4:
          s.getBox ( row ).setAimPoint ( (AimingPointEnum)value );
          break;
        case 5:
          s.getBox ( row ).setDefPoint ( (AimingPointEnum)value );
          break;
        default:
          break;
      }
    }

    // A trigger change can blank or reveal the rest of the row, so the whole row is refreshed
    // instead of one cell.
    if ( col == 1 )
      fireTableRowsUpdated ( row, row );
    else
      fireTableCellUpdated ( row, col );
  }

  // ---------------------------------------------------------------------------
  public Class getColumnClass ( int c )
  {
    return String.class;
  }

  // ---------------------------------------------------------------------------
  public boolean isCellEditable ( int row, int col )
  {
    if ( col == 0 )
      return false;

    if ( row == Constants.DEFAULT_STRATEGY_BOX && col == 1 )
      return false;

    // While the trigger is NONE, or no Strategies is set, the columns to the right of the trigger
    // stay read-only.
    if ( col > 1 && ( s == null || s.getBox ( row ).getTrigger() == TriggerEnum.NONE ) )
      return false;

    return true;
  }
}
