/*
 * Computes the points for a killed mob from its ID, the level and a boss flag, all held in Calc's
 * static fields. The score is base + multiplier*level, tripled for a boss and clamped at 0. The
 * put methods set that shared state and calc reads it, so calls must come in that order;
 * putAllAndCalc does both in one step. Since the state is static, every caller shares the last
 * values set.
 */
package com.cylalio;

public class Score {
	
	private static final int SEAL = 0;
	private static final int FATSEAL = 1;
	/**
	 * IDs not listed here, such as 7, match no case in calc and score 0.
	 */
	private static final int COUB = 3;
	private static final int PENGUIN = 4;
	private static final int ACTIVIST = 2;
	private static final int BEAR = 5;
	private static final int TORTOISE = 6;
	private static final int SEALION = 8;
	
	private static final int COUBSCORE = 10;
	private static final int FATSEALSCORE = 250;
	private static final int PENGUINSCORE = 25;
	private static final int SEALSCORE = 26;
	private static final int ACTIVISTSCORE = 30;
	private static final int BEARSCORE = 1700;
	private static final int TORTOISESCORE = 2500;
	private static final int SEALIONSCORE = 15000;
	
	private static int MULTSEAL = 21;
	private static int MULTCOUB = 5;
	private static int MULTFATSEAL = 250;
	private static int MULTACTIVIST = 35;
	private static int MULTPENGUIN = 25;
	private static int MULTBEAR = 1;
	private static int MULTTORTOISE = 1;
	private static int MULTSEALION = 1;
	
	public static class Calc{
		private static int LVL;
		private static int ID;
		private static boolean BOSS;
		
		/**
		 * Every member of Calc is static, so this instance carries no state of its own.
		 */
		public static Calc Calculate = null;
				
		static{
			LVL = 1;
			ID = -1;
			BOSS = false;
			Calculate = new Calc();
		}
		
	    public static void	putLvl(int lvl)
	    {
	    	LVL = lvl;
	    }
	    
	    public static void	putMobID(int id)
	    {
	    	ID = id;
	    }
	    
	    public static void	boss(boolean isboss)
	    {
	    	BOSS = isboss;
	    }
	    
	    public static void	putAll(int lvl,int id,boolean isboss)
	    {
	    	LVL = lvl;
	    	ID = id;
	    	BOSS = isboss;
	    }
	    
	    public static int	putAllAndCalc(int lvl,int id,boolean isboss)
	    {
	    	LVL = lvl;
	    	ID = id;
	    	BOSS = isboss;
	    	return Calc.calc();
	    }
	    
	    public static int calc()
	    {
	    	int bufScore = 0;
	    	// An unmatched ID, including the initial -1, leaves bufScore at 0.
	    	switch(ID)
	    	{
	    		case SEAL:
	    			bufScore = calculation(SEALSCORE,MULTSEAL,LVL,BOSS);
	    			break;
	    		case FATSEAL:
	    			bufScore = calculation(FATSEALSCORE,MULTFATSEAL,LVL,BOSS);
	    			break;
	    		case COUB:
	    			bufScore = calculation(COUBSCORE,MULTCOUB,LVL,BOSS);
	    			break;
	    		case PENGUIN:
	    			bufScore = calculation(PENGUINSCORE,MULTPENGUIN,LVL,BOSS);
	    			break;
	    		case ACTIVIST:
	    			bufScore = calculation(ACTIVISTSCORE,MULTACTIVIST,LVL,BOSS);
	    			break;
	    		case BEAR:
	    			bufScore = calculation(BEARSCORE,MULTBEAR,LVL,BOSS);
	    			break;
	    		case TORTOISE:
	    			bufScore = calculation(TORTOISESCORE,MULTTORTOISE,LVL,BOSS);
	    			break;
	    		case SEALION:
	    			bufScore = calculation(SEALIONSCORE,MULTSEALION,LVL,BOSS);
	    			break;
	    	}
	    	// A negative result, such as seal at lvl -2 (26 - 42 = -16), is clamped to 0.
	    	if(bufScore <= 0)
	    	{
	    		bufScore = 0;
	    	}
	    	return bufScore;
	    }
	    
	    private static int calculation(int base,int mult,int lvl,boolean boss)
	    {
	    	// For a seal at level 3: 26 + 21*3 = 89, or 267 when the boss flag is set.
	    	int bufScore =  base+mult*lvl;
	    	if(boss)
	    	{
	    		bufScore *= 3;
	    	}
	    	return bufScore;
	    }
	}
}
