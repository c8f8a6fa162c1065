/*
 * Builds the relative directory and file names for arena newsletters and team and warrior fight
 * results, and regular expressions that match those names. Each file name has the same layout: a
 * type letter, a six-digit owner number, a four-digit turn sequence and a one-digit series, as in
 * W000123-0042-1.xml. Full names come from visitors that walk a descriptor's parent chain, and the
 * turn-key methods read fields back out of a name by fixed character positions.
 */
package common;

public class FileNamingSchema {

	/**
	 * Character positions of the turn sequence in a file name: in W000123-0042-1.xml, index 8 up
	 * to 12 gives 0042.
	 */
	protected static final int TURN_NUMBER_START = 8;
	protected static final int TURN_NUMBER_END = 12;
	
	protected static final int TURN_SERIES_START = 13;
	protected static final int TURN_SERIES_END = 14;
	
	/**
	 * Matches a type letter and three to six digits, a looser pattern than the file filters, which
	 * require exactly six digits.
	 */
	public static final String RESULTS_DIR_FILTER = "[NTW][0-9]{3,6}";
	public static final String RESULTS_FILE_FILTER = "[NTW][0-9]{6}-[0-9]{4}-[0-9]\\.xml";
	public static final String NEWSLETTER_FILTER = "N[0-9]{6}-[0-9]{4}-[0-9]\\.xml";
	public static final String WARRIOR_FIGHT_FILTER = "W[0-9]{6}-[0-9]{4}-[0-9]\\.xml";
	public static final String TEAM_FIGHT_FILTER = "T[0-9]{6}-[0-9]{4}-[0-9]\\.xml";

	/**
	 * A new visitor is needed for each call because FileNamingVisitor appends to its buffer and
	 * never clears it.
	 */
	public static String getFullFilename(Descriptor descriptor) {
		FileNamingVisitor filenameVisitor = new FileNamingVisitor();
		descriptor.accept(filenameVisitor);
		return filenameVisitor.getFilename();
	}

	public static String getFullPathname(Descriptor descriptor) {
		PathNamingVisitor pathnameVisitor = new PathNamingVisitor();
		descriptor.accept(pathnameVisitor);
		return pathnameVisitor.getPathname();
	}

	/**
	 * Uses the same six-digit width as getWarriorFileName, so it matches every turn and series
	 * file of one warrior.
	 */
	public static String getFilenameFilter(WarriorDescriptor wd) {
		return "W" + TextHelper.pad(wd.getWarriorNumber(), 6)
				+ "-[0-9]{4}-[0-9]\\.xml";
	}

	public static String getFilenameFilter(TeamDescriptor td) {
		return "T" + TextHelper.pad(td.getTeamNumber(), 6)
				+ "-[0-9]{4}-[0-9]\\.xml";
	}

	public static String getNewsletterFilter(ArenaDescriptor ad) {
		return "N" + TextHelper.pad(ad.getArenaNumber(), 6)
				+ "-[0-9]{4}-[0-9]\\.xml";
	}

	/**
	 * Names of 12 characters or fewer yield 0000 instead of throwing; for W000123-0042-1.xml the
	 * result is 0042.
	 */
	public static String getTurnNumberKey(String namingSchemaFilename) {
		if(namingSchemaFilename.length() > 12) {
			return namingSchemaFilename.substring(TURN_NUMBER_START,TURN_NUMBER_END);
		}
		return "0000";
	}

	/**
	 * Reads from index 8 to 14, so turn and series come back together: W000123-0042-1.xml gives
	 * 0042-1, and shorter names give 0000-0.
	 */
	public static String getTurnAndSeriesKey(String namingSchemaFilename) {
		if(namingSchemaFilename.length() > 14) {
			return namingSchemaFilename.substring(TURN_NUMBER_START, TURN_SERIES_END);
		}
		return "0000-0";
	}

	public static String getDirectoryName(ArenaDescriptor arena) {
		return FileNamingSchema.getArenaDirectoryName(arena.getArenaNumber());
	}

	public static String getDirectoryName(ManagerDescriptor manager) {
		return FileNamingSchema.getManagerDirectoryName(manager
				.getManagerNumber());
	}

	public static String getDirectoryName(TeamDescriptor team) {
		return FileNamingSchema.getTeamDirectoryName(team.getTeamNumber());
	}

	public static String getFileName(ArenaDescriptor arena) {
		return FileNamingSchema.getNewsFileName(arena.getTurnNumber(), arena
				.getArenaNumber());
	}

	public static String getFileName(TurnNumber turnNumber, TeamDescriptor team) {
		return FileNamingSchema.getTeamFileName(turnNumber, team
				.getTeamNumber());
	}
	
	public static String getFileName(TurnNumber turnNumber, WarriorDescriptor warrior) {
		return FileNamingSchema.getWarriorFileName(turnNumber, warrior
				.getWarriorNumber());
	}

	/**
	 * Directory names end in a slash so the visitor can join the arena, manager and team levels
	 * into one relative path.
	 */
	public static String getArenaDirectoryName(int arenaNumber) {
		return "A" + TextHelper.pad(arenaNumber, 3) + "/";
	}

	public static String getManagerDirectoryName(int accountNumber) {
		return "M" + TextHelper.pad(accountNumber, 4) + "/";
	}

	public static String getTeamDirectoryName(int teamNumber) {
		return "T" + TextHelper.pad(teamNumber, 5) + "/";
	}

	public static String getNewsFileName(TurnNumber turnNumber, int arenaNumber) {
		return "N" + TextHelper.pad(arenaNumber, 6) + "-"
				+ TextHelper.pad(turnNumber.getTurnSequence(), 4) + "-"
				+ TextHelper.pad(turnNumber.getTurnSeries(), 1) + ".xml";
	}

	public static String getTeamFileName(TurnNumber turnNumber, int teamNumber) {
		return "T" + TextHelper.pad(teamNumber, 6) + "-"
				+ TextHelper.pad(turnNumber.getTurnSequence(), 4) + "-"
				+ TextHelper.pad(turnNumber.getTurnSeries(), 1) + ".xml";
	}

	public static String getWarriorFileName(TurnNumber turnNumber,
			int warriorNumber) {
		return "W" + TextHelper.pad(warriorNumber, 6) + "-"
				+ TextHelper.pad(turnNumber.getTurnSequence(), 4) + "-"
				+ TextHelper.pad(turnNumber.getTurnSeries(), 1) + ".xml";
	}
} // FileNamingSchema
