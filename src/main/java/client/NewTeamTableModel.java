/*
 * Presents a new team as a read-only Swing table with one row per warrior and nine columns: name,
 * race, gender and six attribute numbers. setNewTeam swaps in the team object and triggers a full
 * redraw, while newTeamUpdatedEvent redraws a single row.
 */
package client;

import common.Constants;
import common.NewTeamAdjustments;

import javax.swing.table.AbstractTableModel;

public class NewTeamTableModel extends AbstractTableModel {

    private final String[] columnNames = {"Warrior Name", "Race", "Gender", "Str", "Dex", "Con", "Int", "Pre", "Size"};

    private NewTeamAdjustments t = null;

    public void setNewTeam(NewTeamAdjustments t) {
        this.t = t;
        fireTableDataChanged();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        // The row count is fixed by the constant even before a team is set; until then every row
        // shows empty cells because getValueAt returns null.
        return Constants.WARRIORS_PER_NEW_TEAM;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        if (t != null) {
            switch (col) {
                case 0:
                    return t.getNewWarrior(row).getName();
                case 1:
                    return t.getNewWarrior(row).getRace();
                case 2:
                    return t.getNewWarrior(row).getGender();
                case 3:
                    // The attribute columns box their ints so the values match the Number type
                    // from getColumnClass, and JTable right-aligns them.
                    return new Integer(t.getNewWarrior(row).getStr());
                case 4:
                    return new Integer(t.getNewWarrior(row).getDex());
                case 5:
                    return new Integer(t.getNewWarrior(row).getCon());
                case 6:
                    return new Integer(t.getNewWarrior(row).getInt());
                case 7:
                    return new Integer(t.getNewWarrior(row).getPre());
                case 8:
                    return new Integer(t.getNewWarrior(row).getSiz());
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    public Class getColumnClass(int c) {
        // Columns 0 to 2 are text and columns 3 onward are numeric; for example, column 3, Str,
        // returns Number.class.
        if (c > 2) {
            return Number.class;
        } else {
            return String.class;
        }
    }


    public void newTeamUpdatedEvent(int row) {
        fireTableRowsUpdated(row, row);
    }

}
