package common;

/**
 * The WarriorDescriptor class provides class attributes and methods
 * for Warrior (Warrior) maintenance.
 */
public class WarriorDescriptor extends Descriptor {
	
	// attributes
	
	// warrior identity
	protected RaceEnum race;
	protected GenderEnum gender;
	
	// warrior base attributes
	protected int height;			// inches
	protected int weight;			// pounds
	protected WarriorStatusEnum status;			// alive, dead, retired
	protected FightOptionsEnum fightOptions;	//	singles vs team
	
	// constructor
	
	public WarriorDescriptor(
		int warriorNumber, 			// unique
		int forTeamNumber,
		String warriorName,
		RaceEnum race,
		GenderEnum gender,
		int wins,
		int losses,
		int kills,
		int height,					// inches
		int weight,					// pounds
		WarriorStatusEnum status,
		FightOptionsEnum fightOptions
		) {
				
		// calls parent's constructor
		super(
			warriorNumber, 
			forTeamNumber, 
			warriorName,
			wins,
			losses,
			kills
		);

		// warrior identity
		this.race = race;
		this.gender = gender;
		
		// warrior attributes
		this.height = height;
		this.weight = weight;
		this.status = status;
		this.fightOptions = fightOptions;
	}
			
	// methods
	
	//	returns Warrior number of this Warrior Descriptor
	public int getWarriorNumber() { return number; }
	//	returns the team the Warrior belongs to
	public int getForTeamNumber() { return parentNumber; }
	//	returns the name of the Warrior
	public String getWarriorName() { return name; }
	
	public RaceEnum getRace() { return race; }
	public GenderEnum getGender() { return gender; }
	
	public int getHeight() { return height; }
	public int getWeight() { return weight; }
	
	/**
	 * Status checks compare by identity, so they hold only while status is one of the registered
	 * WarriorStatusEnum instances; localize restores that.
	 */
	public boolean isActive() { return status == WarriorStatusEnum.ACTIVE; }		
	public boolean isDead() { return status == WarriorStatusEnum.DEAD; }		
	public boolean isRetired() { return status == WarriorStatusEnum.RETIRED; }
	public boolean isDeadOrRetired() { return 
		status == WarriorStatusEnum.DEAD || status == WarriorStatusEnum.RETIRED ; }
	
	public WarriorStatusEnum getStatus() { return this.status; }
	public FightOptionsEnum getFightOptions() { return this.fightOptions; }
	
	public void setFightOptions(FightOptionsEnum fopt) { this.fightOptions = fopt; }

	//	returns true if the Warrior's parent is built-in
	public boolean isBuiltIn() { return ((Descriptor) getParent()).isBuiltIn(); }
		
	//	returns number of wins, losses, kills, and total fights
	public int getCurrentWins() { return this.getWins(); }
	public int getCurrentLosses() { return this.getLosses(); }
	public int getCurrentKills() { return this.getKills(); }
	public int getCurrentTotalFights() { return this.getTotalFights(); }
	
	/**
	 * returns the name of the Warrior and the number of its parent enclosed in parenthesis.
	 * Ex: Grimbold (32)
	 * 
	 * @return		the String representation of the name and number
	 */
	public String getNameNumberText() {
		// The number shown is the parent's, not this warrior's own number. getParent() must return
		// a Descriptor or the cast throws ClassCastException.
		StringBuffer sb = new StringBuffer();
		sb.append(this.getName());
		sb.append(" (");
		sb.append(((Descriptor)this.getParent()).getNumber());
		sb.append(")");
		return sb.toString();
	}

	//	localize the Warrior descriptor
	public void localize() {

		// call super.localize
		super.localize();
		
		//	warrior identity
		race = RaceEnum.get(race.value());
		gender = GenderEnum.get(gender.value());
		// Status must be swapped back to the registered instance, or isActive, isDead and
		// isRetired all return false.
		status = WarriorStatusEnum.get(status.value());
		fightOptions = FightOptionsEnum.get(fightOptions.value());

	}

}
