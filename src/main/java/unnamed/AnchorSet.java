package unnamed;

/*
 * An anchor set is made up of two pairs of anchors: the first pair delimits the
 * source area, the second pair the destination area.
 */
public class AnchorSet
{
    // Points that provide the mins for the source area
    public Anchor firstAnchor;
    // Points that provide the max for the source area
    public Anchor secondAnchor;
    // Points that provide the mins for the destination area
    public Anchor thirdAnchor;
    // Points that provide the max for the destination area
    public Anchor fourthAnchor;
    
    public String label = "---";
    
    public AnchorSet(String label, Anchor first, Anchor second, Anchor third, Anchor fourth)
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

    public Position3D computeOffset(Entity entity)
    {
       // Same mapping as apply, but leaves the entity untouched.
       double newX = thirdAnchor.x + (entity.x - firstAnchor.x);
       double newY = thirdAnchor.y + (entity.y - firstAnchor.y);
       double newZ = thirdAnchor.z + (entity.z - firstAnchor.z);
       return new Position3D(newX, newY, newZ);
    }
    
    public static AnchorSet create(Context context, String label)
    {
        // Keys must match those written by buildContext so a saved set loads back into the same
        // slots.
        return new AnchorSet(label,
                Anchor.of(context, "AP1_1"), Anchor.of(context, "AP1_2"),
                Anchor.of(context, "AP2_1"), Anchor.of(context, "AP2_2"));
    }
    
    public Context buildContext()
    {
        Context context = new Context();
        firstAnchor.load(context, "AP1_1");
        secondAnchor.load(context, "AP1_2");
        thirdAnchor.load(context, "AP2_1");
        fourthAnchor.load(context, "AP2_2");
        return context;
    }
}
