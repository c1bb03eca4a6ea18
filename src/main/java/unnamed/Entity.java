package unnamed;

import java.util.Random;

/**
 * Base of everything that lives in a World: position, previous position, motion, rotation,
 * bounds, world, random, id, fire and the NBT round trip.
 */
public class Entity {
    private static int nextEntityId = 0;

    public int id = nextEntityId++;

    public World level;
    public Random random = new Random();

    public double x;
    public double y;
    public double z;
    public double prevX;
    public double prevY;
    public double prevZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float yaw;
    public float pitch;
    public float prevYaw;
    public float prevPitch;

    public AABB bounds = AABB.getBoundingBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    /** The size of the bounds, set by setSize. */
    public float entityWidth = 0.6F;
    public float entityHeight = 1.8F;
    /** Sizes that setSize also sets and a subclass may change after it; they do not shape the bounds. */
    public float width = 0.6F;
    public float height = 1.8F;
    /** Height of the position above the bottom of the bounds. */
    public float yOffset = 0.0F;

    public boolean onGround = false;
    public boolean isDead = false;
    public int ticksExisted = 0;
    public int fireTicks = 0;
    public int hurtTime = 0;
    public float fallDistance = 0.0F;

    public Entity(World world) {
        this.level = world;
        this.setPosition(0.0D, 0.0D, 0.0D);
    }

    public void setSize(float width, float height) {
        this.width = this.entityWidth = width;
        this.height = this.entityHeight = height;
        this.setPosition(this.x, this.y, this.z);
    }

    /** Moves the entity and rebuilds its bounds around the new position. */
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        double half = this.entityWidth / 2.0F;
        double bottom = y - this.yOffset;
        this.bounds = AABB.getBoundingBox(x - half, bottom, z - half, x + half, bottom + this.entityHeight, z + half);
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw % 360.0F;
        this.pitch = pitch % 360.0F;
    }

    /** Places the entity without interpolation: the previous position becomes the new one. */
    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
        this.prevYaw = this.yaw = yaw;
        this.prevPitch = this.pitch = pitch;
        this.setRotation(yaw, pitch);
        this.setPosition(x, y, z);
    }

    /** One world tick: remembers the previous position, burns, and applies motion. */
    public void onUpdate() {
        this.ticksExisted++;
        this.prevX = this.x;
        this.prevY = this.y;
        this.prevZ = this.z;
        this.prevYaw = this.yaw;
        this.prevPitch = this.pitch;
        if (this.hurtTime > 0) {
            this.hurtTime--;
        }
        if (this.fireTicks > 0) {
            if (this.fireTicks % 20 == 0) {
                this.attackEntityFrom(null, 1);
            }
            this.fireTicks--;
        }
        if (this.motionX != 0.0D || this.motionY != 0.0D || this.motionZ != 0.0D) {
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
        }
    }

    public void moveEntity(double dx, double dy, double dz) {
        this.setPosition(this.x + dx, this.y + dy, this.z + dz);
    }

    /** Base entities take no damage; living entities override this. */
    public boolean attackEntityFrom(Entity attacker, int damage) {
        return false;
    }

    /** Sets the entity on fire for the given seconds, never shortening a longer burn. */
    public void igniteEntity(int seconds) {
        this.fireTicks = Math.max(this.fireTicks, seconds * 20);
    }

    public void setDead() {
        this.isDead = true;
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(this.distanceSq(other.x, other.y, other.z));
    }

    public double distanceSq(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSqTo(Entity other) {
        return this.distanceSq(other.x, other.y, other.z);
    }

    /** Base entities take no target; living entities override this. */
    public boolean trySetTarget(Entity target, int distance) {
        return false;
    }

    /** Called when another entity touches this one; base entities ignore it. */
    public void applyEntityCollision(Entity other) {
    }

    protected float getEyeHeight() {
        return this.entityHeight * 0.85F;
    }

    /** Brightness at the entity's position. */
    public float getBrightness(float partialTicks) {
        return this.level.getBrightness(MathUtil.floor(this.x), MathUtil.floor(this.y + this.getEyeHeight()), MathUtil.floor(this.z));
    }

    /** Called when the entity is attached to a processor. */
    protected void onAttach(Processor processor) {
    }

    /** Called when the entity is detached from a processor. */
    protected void onDetach(Processor processor) {
    }

    /** Writes this entity to the tag (position, motion, rotation, fire). */
    public void writeNbt(NbtCompound tag) {
        tag.putDouble("PosX", this.x);
        tag.putDouble("PosY", this.y);
        tag.putDouble("PosZ", this.z);
        tag.putDouble("MotionX", this.motionX);
        tag.putDouble("MotionY", this.motionY);
        tag.putDouble("MotionZ", this.motionZ);
        tag.putFloat("Yaw", this.yaw);
        tag.putFloat("Pitch", this.pitch);
        tag.putShort("Fire", (short) this.fireTicks);
        tag.putBoolean("OnGround", this.onGround);
    }

    /** Reads what writeNbt wrote. */
    public void readNbt(NbtCompound tag) {
        this.motionX = tag.getDouble("MotionX");
        this.motionY = tag.getDouble("MotionY");
        this.motionZ = tag.getDouble("MotionZ");
        this.fireTicks = tag.getShort("Fire");
        this.onGround = tag.getBoolean("OnGround");
        this.setPositionAndRotation(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"),
                tag.getFloat("Yaw"), tag.getFloat("Pitch"));
    }

    /** The entity riding this one, or null; InteractiveFeature ignores touches from ridden entities. */
    public Entity rider;

    /** Told by a used plant block; a plain entity does nothing with it. */
    public void interact() {
    }

    /** Told by a used variant block to drop what it was doing; a plain entity has nothing to drop. */
    public void resetState() {
    }
}
