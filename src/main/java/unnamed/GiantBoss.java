/*
 * A large monster boss whose constructors enlarge the hitbox sixfold and multiply knockback by
 * six. The one-argument constructor registers it with GiantBossManager as the active boss; the
 * player-count constructor scales health by player count instead. baseHealth keeps the starting
 * health, from that constructor or the first initHealth, and death resets the manager's boss
 * state.
 */
package unnamed;

public class GiantBoss extends Monster {
	public int baseHealth = -1;

    public GiantBoss(World level) {
        super(level);
        this.scale = 0.5f;
        this.pathDistance = 50;
        this.knockback *= 6;
        this.setSize(this.width * 6f, this.height * 6f);
        GiantBossManager.bossActive = true;
        GiantBossManager.activeBoss = this;
        GiantBossManager.bossTitle = "Dormant Giant";
    }

    public GiantBoss(World level, int playerCount) {
        super(level);
        // Non-positive counts are treated as one player, so health is never multiplied by zero or
        // less.
        if (playerCount <= 0)
        	playerCount = 1;
        this.scale = 0.5f;
        this.pathDistance = 50;
        // How much health per additional player
        int playerHealth = 4;
		// Cap on additional player health
		int playerHealthMax = 800;
		// Example: three players give a multiplier of 12; it reaches the 800 cap at 200 players.
		this.health *= Math.min(playerHealth * playerCount, playerHealthMax);
		this.baseHealth = this.health;
        
        this.knockback *= 6;
        this.setSize(this.width * 6f, this.height * 6f);
    }

    @Override
    protected float getBlockPreference(int x, int y, int z) {
        // Brightness under 0.5 gives a negative preference.
        return level.getBrightness(x, y, z) - 0.5f;
    }

    // Scale changes are ignored
    @Override
    protected void setScale(float scale) {
    }

    @Override
    protected String getAmbientSound() {
        return "ext.giantambient";
    }

    @Override
    protected String getHurtSound() {
        return "ext.gianthurt";
    }

    @Override
    protected String getDeathSound() {
        return "ext.giantdead";
    }

    @Override
    public void onDeath(Entity killer) {
		GiantBossManager.resetBossState(this);

        super.onDeath(killer);
        
        // True for 39 of 50 values, so a heart drops on roughly 78% of deaths.
        if(random.nextInt(50) > 10) {
        	this.dropItem(Drops.HEART.shiftedId, 1);
        }
    }

	@Override
	public void initHealth() {
		super.initHealth();
		
		// -1 marks baseHealth as unset, so a value set by the player-count constructor is kept.
		if (this.baseHealth == -1)
			this.baseHealth = this.health;
	}

    @Override
    public void tickSpecial() {
        super.tickSpecial();
    }

    @Override
    public int getGroupSize() {
        // Yields 36 to 47.
        return 36 + this.random.nextInt(12);
    }
}
