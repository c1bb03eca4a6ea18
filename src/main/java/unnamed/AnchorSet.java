package unnamed;

/*
 * An anchor set is made up of two pairs of anchors: the first pair delimits the
 * source area, the second pair the destination area.
 */
public class AnchorSet
{
    // Points that provide the mins for the source area
    public Placement firstAnchor;
    // Points that provide the max for the source area
    public Placement secondAnchor;
    // Points that provide the mins for the destination area
    public Placement thirdAnchor;
    // Points that provide the max for the destination area
    public Placement fourthAnchor;
    
    public String label = "---";
    
    public AnchorSet(String label, Placement first, Placement second, Placement third, Placement fourth)
    {
        this.label = label;
        this.firstAnchor = first;
        this.secondAnchor = second;
        this.thirdAnchor = third;
        this.fourthAnchor = fourth;
    }
    
    /**
     * Bounds are inclusive on all three axes and assume firstAnchor holds the lower value on each;
     * otherwise nothing is contained.
     */
    public boolean contains(Entity entity)
    {
        return (firstAnchor.x <= entity.x && entity.x <= secondAnchor.x) && (firstAnchor.y <= entity.y && entity.y <= secondAnchor.y) && (firstAnchor.z <= entity.z && entity.z <= secondAnchor.z);
    }
    
    public void apply(Entity entity)
    {
        // Keeps the entity's position relative to the source minimum: source min (0,0,0),
        // destination min (100,64,100), entity at (5,70,3) lands at (105,134,103).
        double newX = thirdAnchor.x + (entity.x - firstAnchor.x);
        double newY = thirdAnchor.y + (entity.y - firstAnchor.y);
        double newZ = thirdAnchor.z + (entity.z - firstAnchor.z);
        entity.x = newX;
        entity.y = newY + 0.001;
        entity.z = newZ;
        entity.setPosition(newX, newY, newZ);
    }

    public Position3D computeDestination(Entity entity)
    {
       // Same mapping as apply, but leaves the entity untouched.
       double newX = thirdAnchor.x + (entity.x - firstAnchor.x);
       double newY = thirdAnchor.y + (entity.y - firstAnchor.y);
       double newZ = thirdAnchor.z + (entity.z - firstAnchor.z);
       return new Position3D(newX, newY, newZ);
    }
    
    public static AnchorSet create(NbtCompound tag, String label)
    {
        // Keys must match those written by toNbt so a saved set loads back into the same
        // slots.
        return new AnchorSet(label,
                Placement.load(tag, "AP1_1"), Placement.load(tag, "AP1_2"),
                Placement.load(tag, "AP2_1"), Placement.load(tag, "AP2_2"));
    }
    
    public NbtCompound toNbt()
    {
        NbtCompound tag = new NbtCompound();
        firstAnchor.save(tag, "AP1_1");
        secondAnchor.save(tag, "AP1_2");
        thirdAnchor.save(tag, "AP2_1");
        fourthAnchor.save(tag, "AP2_2");
        return tag;
    }
}
