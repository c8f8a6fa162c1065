/*
 * Wraps a Descriptor for display in the client and derives its icon, one-line label, summary text
 * and a list of name/value detail rows from the descriptor's concrete type. Each getter caches its
 * result, except for the user's own objects (descriptors that are a WarriorCore, TeamCore or
 * ManagerCore), which are recomputed on every call so changes show at once. The detail rows come
 * from DetailVisitor, which visits parent descriptors before adding its own rows, so ancestors'
 * rows come first and the descriptor's own rows last. The optional ClientPreferences only affect
 * how dead warriors are drawn.
 */
package client;

import common.ArenaDescriptor;
import common.Descriptor;
import common.FightOptionsEnum;
import common.GenerativeVisitor;
import common.ManagerCore;
import common.ManagerDescriptor;
import common.NullDescriptor;
import common.TeamCore;
import common.TeamDescriptor;
import common.TextHelper;
import common.WarriorCore;
import common.WarriorDescriptor;

import java.util.Vector;

import javax.swing.ImageIcon;

public class DescriptorDisplayAdapter {

    /**
     * Shared Boolean values returned by isMine(Descriptor); isMine is decided once, at
     * construction.
     */
    protected static final Boolean FALSE = new Boolean(false);
    protected static final Boolean TRUE = new Boolean(true);

	/**
	 * One labelled row of the detail list: name is the label, such as "Race:", and value is the
	 * text shown beside it.
	 */
	public class NVPair {
		public String name;
		public String value;
		
		public NVPair(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}
	
	/**
	 * getDetail makes a new instance for each call, because every visit appends to the one
	 * detailList this visitor owns and returns that same list.
	 */
	public class DetailVisitor extends GenerativeVisitor {
		Vector detailList = new Vector();
		
		/**
		 * A null descriptor adds no rows, so getDetail on NONE yields an empty list.
		 */
		public Vector visit(NullDescriptor nd) {
			return detailList;
		}
		
		public Vector visit(ArenaDescriptor ad) {
			detailList.add(new NVPair("Arena:", getDetailSummary(ad)));
			return detailList;
		}
		
		public Vector visit(ManagerDescriptor md) {
			// Visiting the parent first puts its rows into the shared list ahead of this manager's
			// row.
			md.getParent().accept(this);
			detailList.add(new NVPair("Manager:", getDetailSummary(md)));
			return detailList;
		}
		
		public Vector visit(TeamDescriptor td) {
			td.getParent().accept(this);
			detailList.add(new NVPair("Team:", getDetailSummary(td)));
			return detailList;			
		}
		
		/**
		 * A warrior adds five rows after its parents' rows: name with record, race, gender, and
		 * height and weight formatted by TextHelper.
		 */
		public Vector visit(WarriorDescriptor wd) {
			wd.getParent().accept(this);
			detailList.add(new NVPair("Warrior:", getDisplayString(wd)));
			detailList.add(new NVPair("Race:", wd.getRace().name()));
			detailList.add(new NVPair("Gender:", wd.getGender().name()));
			detailList.add(new NVPair("Height:", TextHelper.getHeightText(wd.getHeight())));
			detailList.add(new NVPair("Weight:", TextHelper.getWeightText(wd.getWeight())));
			return detailList;			
		}
		
	}
	
	/**
	 * Shared adapter for the empty selection; it has no preferences, and its label and summary are
	 * both "None".
	 */
	public static final DescriptorDisplayAdapter NONE = new DescriptorDisplayAdapter(NullDescriptor.NONE);
	
    protected Descriptor descriptor;
    /**
     * Stays null when the one-argument constructor is used, and then dead warriors always get a
     * dead icon.
     */
    protected ClientPreferences preferences = null;
    protected Boolean isMine;
    /**
     * Cached results of the four getters; null means not yet computed.
     */
    protected ImageIcon displayIcon;
    protected String displayString;
    protected String detailSummary;
    protected Vector detail;

    public DescriptorDisplayAdapter(Descriptor descriptor) {
        this.descriptor = descriptor;
        this.isMine = isMine(descriptor);
    }

    public DescriptorDisplayAdapter(Descriptor descriptor, ClientPreferences preferences) {
        this.descriptor = descriptor;
        this.preferences = preferences;
        this.isMine = isMine(descriptor);
    }

    public Descriptor getDescriptor() {
        return descriptor;
    }

    public String toString() {
        return descriptor.toString();
    }
    
    public boolean isMine() {
        return isMine.booleanValue();
    }

    /**
     * Only objects that are not the user's own and not built in can be challenged.
     */
    public boolean isChallengable() {
    		return !isMine() && !descriptor.isBuiltIn();
    	}
    
    public ImageIcon getIcon() {
        // The user's own objects bypass the cache so a changed name, record or state shows at
        // once; all others are computed once.
        if (isMine() || displayIcon == null) {
            displayIcon = getIcon(descriptor);
        }
        return displayIcon;
    }

    public String getDisplayString() {
        if (isMine() || displayString == null) {
            displayString = getDisplayString(descriptor);
        }
        return displayString;
    }

    public String getDetailSummary() {
        if (isMine() || detailSummary == null) {
            detailSummary = getDetailSummary(descriptor);
        }
        return detailSummary;
    }

    public Vector getDetail() {
        if (isMine() || detail == null) {
            DetailVisitor detailCollector = new DetailVisitor();
            // The visitor hands back its list through accept, hence the cast.
            detail = (Vector)descriptor.accept(detailCollector);
        }
        return detail;
    }

    protected Boolean isMine(Descriptor d) {
        if ( (d instanceof WarriorCore) ||
             (d instanceof TeamCore) ||
             (d instanceof ManagerCore) ) {
                 return TRUE;
             } else {
                 return FALSE;
             }
    }

    /**
     * Dispatches on the runtime type so the matching overload below is chosen; any other type gets
     * the unknown icon.
     */
    protected ImageIcon getIcon(Descriptor d) {
        if (d instanceof WarriorDescriptor) {
            return getIcon((WarriorDescriptor)d);
        } else if (d instanceof TeamDescriptor) {
            return getIcon((TeamDescriptor)d);
        } else if (d instanceof ManagerDescriptor) {
            return getIcon((ManagerDescriptor)d);
        } else if (d instanceof ArenaDescriptor) {
            return getIcon((ArenaDescriptor)d);
        } else if (d instanceof NullDescriptor) {
            return getIcon((NullDescriptor)d);
        } else {
            return MainGui.UNKNOWN_ICON;
        }
    }

    /**
     * An arena shows as "All", a warrior as its name with record, and managers, teams and other
     * types as name with number.
     */
    protected String getDisplayString(Descriptor d) {
        if (d instanceof NullDescriptor){
        	  return "None";
        }
        if (d instanceof ArenaDescriptor) {
            return "All";
        } else if (d instanceof WarriorDescriptor) {
            return d.getNameRecordText();
        } else {
            return d.getNameNumberText();
        }
    }

    /**
     * Unlike the label, the summary names an arena by name and number and every other non-null
     * descriptor by name and record.
     */
    protected String getDetailSummary(Descriptor d) {
        if (d instanceof NullDescriptor){
      	  return "None";
        }
        if (d instanceof ArenaDescriptor) {
            return d.getNameNumberText();
        } else {
            return d.getNameRecordText();
        }
    }

    protected ImageIcon getIcon(NullDescriptor nd) {
        return MainGui.NONE_ICON;
    }
    
    protected ImageIcon getIcon(ArenaDescriptor ad) {
        return MainGui.ARENA_ICON;
    }

    protected ImageIcon getIcon(ManagerDescriptor md) {
        if (md.isActive()) {
            return MainGui.ACTIVE_MANAGER_ICON;
        } else {
            return MainGui.INACTIVE_MANAGER_ICON;
        }
    }

    protected ImageIcon getIcon(TeamDescriptor td) {
        if (td.isActive()) {
            return MainGui.ACTIVE_TEAM_ICON;
        } else {
            return MainGui.INACTIVE_TEAM_ICON;
        }
    }

    protected ImageIcon getIcon(WarriorDescriptor wd) {
    		// A dead warrior gets a dead icon unless preferences exist and ask to hide that state;
    		// when it is hidden, the checks below decide. Example: 50 total fights gives the
    		// veteran icon, 49 the plain dead one.
    		if (wd.isDead() && (preferences==null || !preferences.getHideWLK())) {
    			if (wd.getTotalFights() >= 50) {
    				return MainGui.DEAD_VETERAN_ICON;
    			} else {
    				return MainGui.DEAD_WARRIOR_ICON;
    			}
    		}
    		// Retirement outranks the fight option.
    		if (wd.isRetired()) {
    			return MainGui.RETIRED_WARRIOR_ICON;
    		}
        if (wd.getFightOptions()==FightOptionsEnum.SINGLES_FIGHT) {
            return MainGui.WARRIOR_ICON;
        }
        if (wd.getFightOptions()==FightOptionsEnum.TEAM_FIGHT) {
            return MainGui.TEAM_FIGHT_ICON;
        }
        if (wd.getFightOptions()==FightOptionsEnum.MONSTER) {
            return MainGui.MONSTER_WARRIOR_ICON;
        }
        if (wd.getFightOptions()==FightOptionsEnum.RETIRE) {
            return MainGui.RETIRE_WARRIOR_ICON;
        }
        if (wd.getFightOptions()==FightOptionsEnum.EVENT) {
            return MainGui.EVENT_WARRIOR_ICON;
        }
        // Any fight option not matched above, including null, shows the ordinary warrior icon.
        return MainGui.WARRIOR_ICON;
    }

}
