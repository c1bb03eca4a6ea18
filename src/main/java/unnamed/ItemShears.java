/*
 * Keeps the health, targets and sounds of a living entity and runs its tick. onUpdate first runs
 * the Entity update. While health is above zero it then calls livingTick, possibly an ambient
 * sound, updateMovement, tickSpecial and afterTick, in that order; otherwise it only counts
 * deathTime. Damage arrives through attackEntityFrom, which can lead to onDeath and dropLoot.
 * Subclasses change behaviour by overriding hooks such as findTarget, knockbackTarget,
 * getDropItemId and the sound getters.
 */
package unnamed;

/**
 * A living entity (mobs and players): health, sounds, targets, death and drops.
 */
public class ItemShears extends Entity {
    public int health;
    public int maxHealth = 20;
    public int experience = 1;
    public float movementSpeed = 0.7F;
    public float scale = 1.0F;
    public float knockback = 0.4F;
    public float yawOffset = 0.0F;
    public String typeName = "";
    public boolean isJumping = false;
    public int stunTicks = 0;
    public int deathTime = 0;
    public Entity attackTarget;
    public Entity revengeTarget;
    public Entity lastAttacker;

    public ItemShears(World world) {
        super(world);
        // health takes maxHealth as it stands while this constructor runs, so a later change to
        // maxHealth needs another initHealth call.
        this.initHealth();
    }

    public void initHealth() {
        this.health = this.maxHealth;
    }

    protected void setScale(float scale) {
        this.scale = scale;
    }

    protected String getAmbientSound() {
        return null;
    }

    protected String getHurtSound() {
        return "random.hurt";
    }

    protected String getDeathSound() {
        return "random.hurt";
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    protected void playSound(String name) {
        if (name != null && this.level != null) {
            // A null name, such as the default ambient sound, plays nothing. The pitch is 1 plus
            // 0.2 times the difference of two draws, so it lies between 0.8 and 1.2.
            this.level.playSoundAtEntity(this, name, this.getSoundVolume(), (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
        }
    }

    /** How much this mob likes the block. */
    protected float getBlockPreference(int x, int y, int z) {
        return 0.0F;
    }

    /** The spot is free of blocks and of other living entities. */
    public boolean canSpawnHere() {
        // Only one block is checked: the one at the floored centre x and z and the bottom of the
        // bounds.
        if (this.level.getBlockId(MathUtil.floor(this.x), MathUtil.floor(this.bounds.minY), MathUtil.floor(this.z)) != 0) {
            return false;
        }
        for (ItemShears other : this.level.getEntitiesOfClass(ItemShears.class, this.bounds)) {
            if (other != this) {
                return false;
            }
        }
        return true;
    }

    public boolean interact(Entity player, int hand) {
        return false;
    }

    public void heal(int amount) {
        if (this.health > 0) {
            // Health at or below zero is not raised. Otherwise it is capped: with the default
            // maxHealth, 18 healed by 5 becomes 20.
            this.health = Math.min(this.maxHealth, this.health + amount);
        }
    }

    @Override
    public boolean attackEntityFrom(Entity attacker, int damage) {
        // While hurtTime is above zero, further hits are ignored and return false. A hit sets
        // hurtTime to 10, and health may drop below zero.
        if (this.health <= 0 || this.hurtTime > 0) {
            return false;
        }
        this.health -= damage;
        this.hurtTime = 10;
        // A null attacker or self-damage leaves the revenge and last-attacker fields unchanged.
        if (attacker != null && attacker != this) {
            this.revengeTarget = attacker;
            this.lastAttacker = attacker;
        }
        if (this.health <= 0) {
            this.playSound(this.getDeathSound());
            this.onDeath(attacker);
        } else {
            this.playSound(this.getHurtSound());
        }
        return true;
    }

    public void onDeath(Entity killer) {
        this.dropLoot();
    }

    /** The item this mob drops when it dies, or 0 for none. */
    protected int getDropItemId() {
        return 0;
    }

    /** Drops 0 to 2 of its loot item and is removed. */
    public void dropLoot() {
        int id = this.getDropItemId();
        // nextInt(3) yields 0, 1 or 2. A count of 0 or an id of 0 drops nothing, but the entity is
        // removed either way.
        int count = this.random.nextInt(3);
        if (id > 0 && count > 0) {
            this.dropItem(id, count);
        }
        this.setDead();
    }

    public ItemEntity dropItem(int id, int count) {
        return this.spawnItem(id, count, 0.0F);
    }

    public ItemEntity spawnItem(int id, int count, float yOffset) {
        ItemEntity item = new ItemEntity(this.level, this.x, this.y + yOffset, this.z, new ItemStack(id, count, 0));
        this.level.spawnEntity(item);
        return item;
    }

    protected Entity findTarget() {
        return null;
    }

    public boolean isValidTarget(Entity entity) {
        return entity != this && !entity.isDead;
    }

    /** Takes the target when it is alive and within the distance. */
    @Override
    public boolean trySetTarget(Entity target, int distance) {
        // The float from distanceTo is compared with the int limit, so a target exactly at the
        // limit is still taken.
        if (target == null || target.isDead || this.distanceTo(target) > distance) {
            return false;
        }
        this.attackTarget = target;
        return true;
    }

    /** Called each tick near the target with the distance to it. */
    protected void knockbackTarget(Entity target, float distance) {
    }

    public void onStatusEffect(StatusEffect effect) {
    }

    public void onStatusEffectRemoved(StatusEffect effect) {
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.health <= 0) {
            if (++this.deathTime >= 20) {
                this.setDead();
            }
            return;
        }
        this.livingTick();
        // The draw is below 1 one time in a thousand on average, giving that chance of an ambient
        // sound each tick.
        if (this.random.nextInt(1000) < 1) {
            this.playSound(this.getAmbientSound());
        }
        this.updateMovement();
        this.tickSpecial();
        this.afterTick();
    }

    /** State changes of one living tick, before movement. */
    public void livingTick() {
    }

    /** Chases the target (or finds one) and turns towards it. */
    public void updateMovement() {
        if (this.stunTicks > 0) {
            this.stunTicks--;
        }
        if (this.attackTarget == null || this.attackTarget.isDead) {
            this.attackTarget = this.findTarget();
        }
        if (this.attackTarget == null) {
            return;
        }
        Entity target = this.attackTarget;
        double dx = target.x - this.x;
        double dz = target.z - this.z;
        float distance = this.distanceTo(target);
        // Yaw is the angle from +x towards the target, minus 90 degrees. A target straight along
        // +x gives atan2(0, 1) = 0, so the yaw is -90.
        this.setRotation((float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F, this.pitch);
        // The guard avoids dividing by zero when the target is on the same spot. Motion is the
        // unit direction times movementSpeed times 0.1, which is 0.07 per tick at the default 0.7.
        if (distance > 0.0F) {
            this.motionX = dx / distance * this.movementSpeed * 0.1D;
            this.motionZ = dz / distance * this.movementSpeed * 0.1D;
        }
        this.knockbackTarget(target, distance);
    }

    public void tickSpecial() {
    }

    public void afterTick() {
        this.motionX *= 0.6D;
        this.motionZ *= 0.6D;
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        // Health is stored as a short, so values outside that range wrap. A tag without Health
        // reads back as 0 through NbtCompound.getShort.
        tag.putShort("Health", (short) this.health);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.health = tag.getShort("Health");
    }
}
