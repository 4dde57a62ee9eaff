/*
 * Builds every Help line once, in the enum constructors. The getters then return those finished
 * strings unchanged. Waepon derives its damage, DPS and rate of fire lines from raw figures
 * through figure(). Enemy adds labels to the parts it is given, and General and About each hold
 * one fixed text.
 */
package com.cylalio;

// lines of the Help pages; each getter gives one line
public class Strings
{
	// rounds to two decimals and drops a trailing ".0"
	private static String figure(float value)
	{
		// 2.5 gives "2.5", 3.0 gives "3", and 1/3 becomes 33.33, rounds to 33 and gives "0.33".
		final float rounded = Math.round(value * 100) / 100f;
		if(rounded == (int) rounded)
		{
			return Integer.toString((int) rounded);
		}
		return Float.toString(rounded);
	}

	// damage is Intersector's hit per weapon, price is Player.buyWaepon's,
	// pellets are Bullets' bullets per shot, the rest is GlobalConstants
	public enum Waepon
	{
		/**
		 * Arguments are name, accuracy, splash text (null for none), damage, damage per level and
		 * pellets per shot, then clip size, reload time and seconds per shot from GlobalConstants.
		 */
		MAGNUM("Magnum ($500)", "Accuracy: perfect, shoots through", null,
				60, 5, 1, GlobalConstants.round_magnum, GlobalConstants.reload_magnum, GlobalConstants.reload_per_shot_magnum),
		MP5("MP5 ($1000)", "Accuracy: high, slight spread", null,
				23, 2, 1, GlobalConstants.round_mp5, GlobalConstants.reload_mp5, GlobalConstants.reload_per_shot_mp5),
		GRENADES("Grenades ($1500)", "Accuracy: hits all in the blast", "Splash: 100 px, blows after 1 s",
				200, 0, 1, GlobalConstants.round_grenade, GlobalConstants.reload_grenade, GlobalConstants.reload_per_shot_grenade),
		SHOTGUN("Shotgun ($2500)", "Accuracy: pellets spread wide", null,
				40, 0, 8, GlobalConstants.round_shutgun, GlobalConstants.reload_shutgun, GlobalConstants.reload_per_shot_shutgun),
		UZI("Uzi ($3500)", "Accuracy: low, wide spread", null,
				37, 0, 1, GlobalConstants.round_uzi, GlobalConstants.reload_uzi, GlobalConstants.reload_per_shot_uzi),
		GRENADELAUNCHER("Grenade launcher ($5000)", "Accuracy: hits all in the blast", "Splash: 100 px, blows on impact",
				400, 0, 1, GlobalConstants.round_grenadelauncher, GlobalConstants.reload_grenadelauncher, GlobalConstants.reload_per_shot_grenadelauncher),
		M4("M4 ($6000)", "Accuracy: high, shoots through", null,
				60, 0, 1, GlobalConstants.round_m4, GlobalConstants.reload_m4, GlobalConstants.reload_per_shot_m4),
		SNIPER("Sniper rifle ($7500)", "Accuracy: perfect, shoots through", null,
				855, 0, 1, GlobalConstants.round_sniper, GlobalConstants.reload_sniper, GlobalConstants.reload_per_shot_sniper),
		DUPLETE("Duplete ($10000)", "Accuracy: pellets fan out wide", null,
				125, 0, 15, GlobalConstants.round_duplete, GlobalConstants.reload_duplete, GlobalConstants.reload_per_shot_duplete),
		MINIGUN("Minigun ($12500)", "Accuracy: high, slight spread", null,
				65, 0, 1, GlobalConstants.round_minigun, GlobalConstants.reload_minigun, GlobalConstants.reload_per_shot_minigun),
		PISTOL("Pistol (free)", "Accuracy: perfect", null,
				18, 0, 1, GlobalConstants.round_pistol, GlobalConstants.reload_pistol, GlobalConstants.reload_per_shot_pistol);

		private final String name;
		private final String damage;
		private final String accuracy;
		private final String splash;
		private final String bps;
		private final String clipSize;
		private final String reloadTime;
		private final String rateOfFire;
		private final String dps;

		private Waepon(String name, String accuracy, String splash, int damage, int damagePerLevel,
				int pellets, int clipSize, float reloadTime, float perShot)
		{
			String damageLine = "Damage: " + damage;
			// DPS is damage times pellets divided by the seconds per shot. With 0.5 s per shot,
			// SHOTGUN gives 40 * 8 / 0.5 = 640. The seconds per shot must be above zero for a
			// finite figure.
			String dpsLine = "DPS: " + figure(damage * pellets / perShot);
			// Only MAGNUM and MP5 have a per level bonus. MAGNUM reads "Damage: 60 + 5 per level".
			if(damagePerLevel > 0)
			{
				damageLine += " + " + damagePerLevel + " per level";
				dpsLine += " + " + figure(damagePerLevel * pellets / perShot) + " per level";
			}
			// Multi-pellet weapons state damage per pellet. SHOTGUN reads "Damage: 40 per pellet"
			// and its DPS ends with "if all hit".
			if(pellets > 1)
			{
				damageLine += " per pellet";
				dpsLine += " if all hit";
			}
			// Splash weapons mark damage as dealt in the blast. GRENADES reads "Damage: 200 in the
			// blast".
			if(splash != null)
			{
				damageLine += " in the blast";
				dpsLine += " per mob hit";
			}
			this.name = name;
			this.damage = damageLine;
			this.accuracy = accuracy;
			// A null splash is shown as "Splash: none".
			this.splash = splash != null ? splash : "Splash: none";
			this.bps = "Pellets per shot: " + pellets;
			this.clipSize = "Clip size: " + clipSize;
			this.reloadTime = "Reload time: " + figure(reloadTime) + " s";
			// Rate of fire is the inverse of the seconds per shot; 0.25 s gives "4 per second".
			this.rateOfFire = "Rate of fire: " + figure(1f / perShot) + " per second";
			this.dps = dpsLine;
		}

		/**
		 * Each getter returns a string fixed at construction.
		 */
		public String getName()
		{
			return name;
		}

		public String getDamage()
		{
			return damage;
		}

		public String getAccuracy()
		{
			return accuracy;
		}

		public String getSplash()
		{
			return splash;
		}

		public String getBPS()
		{
			return bps;
		}

		public String getClipSize()
		{
			return clipSize;
		}

		public String getReloadTime()
		{
			return reloadTime;
		}

		public String getRateOfFire()
		{
			return rateOfFire;
		}

		public String getDPS()
		{
			return dps;
		}
	}

	// hit points and speeds are Mobs', bounty is the money Mobs pays
	// for a kill, score is Score's points (a boss: tripled, at the level after its own)
	public enum Enemy
	{
		/**
		 * Arguments are name, description, money, score, hit points, speed and special. Money and
		 * score both go into the bounty line.
		 */
		SEAL("Seal", "The most common foe.", "$60", "26 + 21 per level, none as a crawler",
				"26 + 21 per level", "25-55 px/s", "May crawl on after it falls."),
		FATSEAL("Fat seal", "A big seal, hard to bring down.", "$200", "250 + 250 per level, boss 2250, none while healing",
				"250 per level, boss 1250, healing up to 1700", "35 px/s", "Stops once to heal, then goes on."),
		ACTIVIST("Activist", "Fast, and fights for the seals.", "$140-150, or $15 + $115 if it gets up", "30 + 35 per level",
				"30 + 35 per level", "55-100 px/s", "May drop a coub or get back up."),
		COUB("Coub", "Small and slow, but it keeps coming.", "$25", "10 + 5 per level",
				"10 + 5 per level", "22-37 px/s", "Dropped by a fallen activist."),
		PENGUIN("Penguin", "Waddles in, then slides.", "$110", "25 + 25 per level, boss 300, none once sliding",
				"25 per level, boss 50", "32-55 px/s, sliding 87-157", "Slides and zigzags after 3.5 s."),
		BEAR("Bear", "Big and tough.", "$500", "1700 + 1 per level, boss 5112, none once running",
				"1700, boss 2000", "49 px/s and up, boss 47 and up", "Runs faster the more it is hurt."),
		TORTOISE("Tortoise", "Armored boss of level 4.", "$500", "7515, none if cracked in its shell",
				"2500", "40 px/s, later 20", "Hides in shell; grenades crack it."),
		SEALION("Sea lion", "Huge boss of level 5.", "$60", "45018",
				"15000", "20 px/s", "Slow, but takes a lot of fire.");

		private final String name;
		private final String description;
		private final String bounty;
		private final String headShot;
		private final String hitPoints;
		private final String speed;
		private final String special;

		private Enemy(String name, String description, String money, String score,
				String hitPoints, String speed, String special)
		{
			this.name = name;
			this.description = description;
			// SEAL gives "Bounty: $60, score 26 + 21 per level, none as a crawler".
			this.bounty = "Bounty: " + money + ", score " + score;
			// Every enemy shows the same head shot line.
			this.headShot = "Head shot: no extra damage";
			this.hitPoints = "Hit points: " + hitPoints;
			this.speed = "Speed: " + speed;
			this.special = "Special: " + special;
		}

		public String getName()
		{
			return name;
		}

		public String getDescription()
		{
			return description;
		}

		public String getBounty()
		{
			return bounty;
		}

		public String getHeadShot()
		{
			return headShot;
		}

		public String getHitPoints()
		{
			return hitPoints;
		}

		public String getSpeed()
		{
			return speed;
		}

		public String getSpecial()
		{
			return special;
		}
	}

	// the whole page is one Text of Help, so it keeps under its 230 characters
	public enum General
	{
		/**
		 * The "\n" breaks become line breaks in the one Help Text.
		 */
		GENERAL("Mobs run in from the left.\n"
				+ "Move with the stick, tap Fire to shoot\n"
				+ "and Reload for a fresh clip.\n"
				+ "Kills pay money: tap the weapon bar\n"
				+ "to buy a weapon or switch to it.\n"
				+ "If one mob gets through, you lose.");

		private final String name;

		private General(String name)
		{
			this.name = name;
		}

		public String getName()
		{
			return name;
		}
	}

	public enum About
	{
		/**
		 * AboutActivity shows this same text.
		 */
		ABOUT("CylaLio\n"
				+ "A 2D shooter for Android.\n"
				+ "Hold the line against seals, penguins,\n"
				+ "bears and more with eleven weapons.\n"
				+ "Five levels, each ends with a boss.");

		private final String name;

		private About(String name)
		{
			this.name = name;
		}

		public String getName()
		{
			return name;
		}
	}
}
