package common;

/**
 * Interface that defines the methods to be implemented for a class in order to
 * be ranked
 */
public interface Rankable extends Comparable
{

    // Attribute Accessors ----------------------------------------------------------
    /**
     * Get the number of wins associated with this rankable.
     * 
     * @return the number of wins
     */
    int getWins();

    /**
     * Get the number of losses associated with this rankable.
     * 
     * @return the number of losses
     */
    int getLosses();

    /**
     * Get the number of kills associated with this rankable.
     * 
     * @return the number of kills
     */
    int getKills();

    /**
     * Get the total number of fights associated with this rankable.
     * 
     * @return the total number of fights
     */
    int getTotalFights();

    /**
     * Get the current number of wins associated with this rankable.
     * 
     * @return the current number of wins
     */
    int getCurrentWins();

    /**
     * Get the current number of losses associated with this rankable.
     * 
     * @return the current number of losses
     */
    int getCurrentLosses();

    /**
     * Get the current number of kills associated with this rankable.
     * 
     * @return the current number of kills
     */
    int getCurrentKills();

    /**
     * Get the current total number of fights associated with this rankable.
     * 
     * @return the current total number of fights
     */
    int getCurrentTotalFights();

    /**
     * Get the number of wins for the current turn associated with this rankable.
     * 
     * @return the number of wins for the current turn
     */
    int getTurnWins();
    
    /**
     * Get the number of losses for the current turn associated with this rankable.
     * 
     * @return the number of losses for the current turn
     */
    int getTurnLosses();

    /**
     * Get the number of kills for the current turn associated with this rankable.
     * 
     * @return the number of kills for the current turn
     */
    int getTurnKills();
    
    /**
     * Get the total number of fights for the current turn associated with this rankable.
     * 
     * @return the total number of fights for the current turn
     */
    int getTurnTotalFights();
    
    /**
     * Get the win percent associated with this rankable.
     * 
     * @return the win percent
     */
    double getWinPercent();
    
    /**
     * Get the kill percent associated with this rankable.
     * 
     * @return the kill percent
     */
    double getKillPercent();
    

    /**
     * Get the matchup ranking  associated with this rankable.
     * 
     * @return the matchup ranking
     */
    double getMatchupRanking();

    
    /**
     * Get the alternate ranking  associated with this rankable.
     * 
     * @return the alternate ranking
     */
    double getAlternateRanking();
    
    /**
     * Get the ranking sequence number associated with this rankable.
     * 
     * @return the ranking sequence number
     */
    int getRankingSequence();
    
    
    
    // Attribute Mutators ----------------------------------------------------------	
    /**
     * Increment the number of wins by a number as specified in the parameter.
     * 
     * @param wins the number to use to increment the wins attribute
     */
    void incrementWins(int wins);

    /**
     * Increment the number of losses by a number as specified in the parameter.
     * 
     * @param losses the number to use to increment the losses attribute
     */
    void incrementLosses(int losses);

    /**
     * Increment the number of kills by a number as specified in the parameter.
     * 
     * @param kills the number to use to increment the kills attribute
     */
    void incrementKills(int kills);
    
    
    /**
     * Set the win percent
     * 
     * @param winPercent the percent to set
     */
    void setWinPercent(double winPercent);
    
    /**
     * Set the kill percent
     * 
     * @param killPercent the percent to set
     */
    void setKillPercent(double killPercent);
    

    /**
     * Set the matchup ranking
     * 
     * @param matchupRanking the ranking to set
     */
    void setMatchupRanking(double matchupRanking);

    /**
     * Set the alternate ranking 
     * 
     *
     * @param alternateRanking the ranking to set
     */
    void setAlternateRanking(double alternateRanking);

    
    /**
     * Set the ranking sequence number
     * 
     * @param rankingSequence the ranking to set
     */
    void setRankingSequence(int rankingSequence);

}
