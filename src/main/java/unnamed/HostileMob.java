package unnamed;

public class HostileMob extends Monster implements TypedFeature {
    /**
     * Distance handed to a knocked-back target's trySetTarget so that the target turns on this
     * mob.
     */
    protected int pathDistance = 2;

    public HostileMob(World world) {
        super(world);
        this.maxHealth = 20;
    }

    @Override
    public void livingTick() {
        // Above half brightness, fire ticks grow by two on each tick before the base living logic
        // runs.
        if (this.getBrightness(1f) > 0.5f)
            this.fireTicks += 2;
        super.livingTick();
    }

    @Override
    public void afterTick() {
        super.afterTick();
        // Loot drops at the end of any tick in which the level's sun level is zero.
        if (level.sunLevel == 0) {
            this.dropLoot();
        }
    }

    @Override
    protected Entity findTarget() {
        Entity player = level.findNearestPlayer(this, 16d);
        return player != null && this.isValidTarget(player) ? player : null;
    }

    @Override
    public boolean trySetTarget(Entity target, int distance) {
        if (super.trySetTarget(target, distance)) {
            // The new target is recorded as last attacker only when it is neither the current
            // attack target nor the revenge target, and is not this mob itself.
            if (this.attackTarget != target && this.revengeTarget != target) {
                if (target != this)
                    this.lastAttacker = target;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void knockbackTarget(Entity target, float strength) {
        // only when the target's bounds overlap this mob's bounds vertically
        if (strength < 2.5d && target.bounds.maxY > bounds.minY
                && target.bounds.minY < bounds.maxY) {
            this.stunTicks = 20;
            target.trySetTarget(this, this.pathDistance);
        }
    }

    @Override
    protected float getBlockPreference(int x, int y, int z) {
        // Darker blocks score higher: light 0 gives 0.5, and light 1 gives -0.5.
        return 0.5f - level.getLightLevel(x, y, z);
    }

    @Override
    public void onStatusEffect(StatusEffect effect) {
        super.onStatusEffect(effect);
    }

    @Override
    public void onStatusEffectRemoved(StatusEffect effect) {
        super.onStatusEffectRemoved(effect);
    }

    @Override
    public boolean canSpawnHere() {
        int x = MathUtil.floor(this.x);
        int y = MathUtil.floor(bounds.minY);
        int z = MathUtil.floor(this.z);
        // Sky light above a random 0..31 rejects the spot outright. Otherwise block light must be
        // at most a random 0..7, so light 5 passes only on a roll of 5, 6 or 7, and the base check
        // must also pass.
        return level.getLightLevel(BlockType.Sky, x, y, z) > this.random.nextInt(32) ? false
                : level.getLightLevel(x, y, z) <= this.random.nextInt(8) && super.canSpawnHere();
    }

    public int getGroupSize() {
        return 1;
    }
}
